/*
 * Builds a full-screen tutorial screen in code: an endless ViewPager of four picture pages with a
 * row of dot indicators, a close button that returns to SRmainScreenActivity, and a Facebook share
 * area. Sizes and margins derive from mScaleRate, the display width over 1280, which onCreate
 * computes before BitmapList is initialised and its drawables are read. GuidePageAdapter folds any
 * pager position onto the four pages by modulo, and GuidePageChangeListener folds it back onto the
 * four dots and hides the share area on the fourth page. Back opens a quit dialog. Sharing first
 * authorizes through the Facebook SDK, then opens a feed dialog.
 */
package lisa.space.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONStringer;

public class captionActivity extends Activity {
	/**
	 * Created anew on each share click; null until the first click, which is why onActivityResult
	 * checks it.
	 */
	Facebook facebook;// facebook 協助連線物件
	private boolean isShowDialog = true;
	private ImageView mFBView;
	private ImageView mPlayOneView;
	private ImageView mPlaySecondView;
	private ImageView mAuthorView;
	private ImageView mSetView;
	private LinearLayout fbLayout;

	/**
	 * The four tutorial pages in display order; the adapter and the dots both depend on this
	 * count.
	 */
	private ArrayList<View> pageViews;

	private ViewGroup mainGuide;
	private ViewPager viewPager;
	/**
	 * One dot per page; its length is the modulo used in onPageSelected, so it must match
	 * pageViews.size().
	 */
	private ImageView[] dotViews;
	/** 裝載"點點"的view **/
	private LinearLayout dotGroup;

	private GuidePageAdapter mGuidePageAdapter;
	private Context mContext;
	private boolean isShowZh; // 判斷是否顯示中文,true:顯示中文,false:顯示英文；

	/**
	 * Display width divided by 1280; multiplies pixel margins and text sizes so layouts scale from
	 * a 1280-wide design.
	 */
	protected float mScaleRate;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		/** 去除標題 **/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/** 去除狀態欄 **/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mContext = this;

		LinearLayout _rightLayout = new LinearLayout(this);
		RelativeLayout _mainLayout = new RelativeLayout(this);

		// Must be computed before BitmapList.InitValue, which receives it.
		mScaleRate = adjustScreenRate();
		BitmapList.InitValue(this, mScaleRate);
		BitmapList _BitmapList = BitmapList.getInstance();

		isShowZh = false;
		_BitmapList.initCaptionBg();

		// 以下為Layout的取得
		ImageView _cancel = new ImageView(this);
		_cancel.setBackgroundDrawable(BitmapList.capDelete);
		// Same result as the quit dialog's OK: start the main screen, then finish this activity.
		_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(captionActivity.this, SRmainScreenActivity.class);
				startActivity(intent);
				finish();
			}
		});
		RelativeLayout.LayoutParams _cancelViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_cancelViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_cancelViewParams.setMargins(0, 20, 20, 0);
		_cancel.setLayoutParams(_cancelViewParams);
		// fb建立
		fbLayout = new LinearLayout(this);
		fbLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams _fbLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_fbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_fbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Only the bottom margin scales: on a 720-px-wide display it is 50 * 0.5625 = 28.125, cast
		// down to 28 px, while the left margin stays 40 px.
		_fbLayoutParams.setMargins(40, 0, 0, (int) (50 * mScaleRate));
		fbLayout.setLayoutParams(_fbLayoutParams);

		mFBView = new ImageView(this);
		mFBView.setBackgroundDrawable(BitmapList.fbshareIcon);
		mFBView.setOnClickListener(_BtnFBListener);
		LinearLayout.LayoutParams _fbViewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mFBView.setLayoutParams(_fbViewParams);

		TextView _fbTip = new TextView(this);
		_fbTip.setText("Share can be obtain fifty day");
		LinearLayout.LayoutParams _fbTipParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_fbTip.setLayoutParams(_fbTipParams);

		fbLayout.addView(mFBView);
		fbLayout.addView(_fbTip);

		// fbLayout is created above this call because the page listener installed here changes its
		// visibility.
		_rightLayout.addView(makecaptionView());

		_mainLayout.addView(_rightLayout);
		// Children added later draw on top, so the close button and share area sit above the
		// pager.
		_mainLayout.addView(_cancel);
		_mainLayout.addView(fbLayout);
		setContentView(_mainLayout);
	}

	/**
	 * make the Tutorial view
	 */
	public View makecaptionView() {
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		mPlayOneView = new ImageView(this);
		if (isShowZh) {
			mPlayOneView.setBackgroundDrawable(BitmapList.infoPlayOne);
		} else {
			mPlayOneView.setBackgroundDrawable(BitmapList.infoPlayOne);
		}
		mPlaySecondView = new ImageView(this);
		if (isShowZh) {
			mPlaySecondView.setBackgroundDrawable(BitmapList.infoPlaySecond);
		} else {
			mPlaySecondView.setBackgroundDrawable(BitmapList.infoPlaySecond);
		}

		mSetView = new ImageView(this);
		if (isShowZh) {
			mSetView.setBackgroundDrawable(BitmapList.infoSet);
		} else {
			mSetView.setBackgroundDrawable(BitmapList.infoSet);
		}
		mAuthorView = new ImageView(this);
		mAuthorView.setBackgroundDrawable(BitmapList.infoMember);

		pageViews.add(mPlayOneView);
		pageViews.add(mPlaySecondView);
		pageViews.add(mSetView);
		pageViews.add(mAuthorView);

		mainGuide = (ViewGroup) inflater.inflate(R.layout.guide_main, null);
		dotGroup = (LinearLayout) mainGuide.findViewById(R.id.viewGroup);
		viewPager = (ViewPager) mainGuide.findViewById(R.id.guidePages);

		// Fixed at four to match the four pages added above.
		dotViews = new ImageView[4];
		// 循环取得小點图片
		LinearLayout.LayoutParams _pageViewsParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Dot 0 starts selected, matching the first page.
		for (int i = 0; i < 4; i++) {
			imageView = new ImageView(this);
			imageView.setLayoutParams(_pageViewsParams);
			dotViews[i] = imageView;
			if (i == 0) {
				dotViews[i].setBackgroundDrawable(BitmapList.dotSelect);
			} else {
				dotViews[i].setBackgroundDrawable(BitmapList.dotUnSelect);
			}
			dotGroup.addView(dotViews[i]);
		}
		mGuidePageAdapter = new GuidePageAdapter(pageViews);
		mGuidePageAdapter.setItemData(pageViews);
		mGuidePageAdapter.notifyDataSetChanged();
		viewPager.setAdapter(mGuidePageAdapter);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		// Starts away from position 0 so the user can also swipe left; 40 % 4 = 0, so the first
		// page is shown.
		viewPager.setCurrentItem(40);
		return mainGuide;
	}

	/**
	 * Wraps v in a LinearLayout that fills its parent; the same params object is given to both
	 * views.
	 */
	public View setViewByLayout(View v) {
		LinearLayout _linearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams _pageViewsParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		v.setLayoutParams(_pageViewsParams);
		_linearLayout.addView(v);
		_linearLayout.setLayoutParams(_pageViewsParams);
		return _linearLayout;
	}

	public void showRateAppDialog() {
	}

	/***************************************************************
	 * 
	 * 臉書平台至指定網址
	 * 
	 **************************************************************/
	public void doPostPB(String inMessage, String inMessage2, String inPic) {

		// facebook must already be set; in this class doPostPB is called only from the authorize
		// onComplete, after the click listener has created it.
		Bundle parameters = new Bundle();
		parameters.putString("name", inMessage);
		parameters.putString("message", inMessage2);
		parameters.putString("description", inMessage2);
		parameters.putString("picture",
				inPic);

		parameters.putString("link",
				"https://store.example/apps/details?id=com.example.record.widget");
		// If building the JSON fails, the error is logged and the dialog still opens, without an
		// actions entry.
		try {
			// The actions value is a JSON object string whose name is the app name and whose link
			// is the same as the link above.
			parameters.putString("actions", new JSONStringer().object()
					.key("name").value(getString(R.string.app_name)).key("link")
					.value("https://store.example/apps/details?id=com.example.record.widget").endObject().toString());
		} catch (JSONException e) {
			Log.e("CpationActivity", "JSONException : " + e.toString());
			e.printStackTrace();
		}

		// The callbacks only log; the outcome of the post is not passed on.
		facebook.dialog(captionActivity.this, "feed", parameters,
				new Facebook.DialogListener() {

					@Override
					public void onComplete(Bundle values) {
						Log.e("CaptionActivtiy",
								"doPostPB facebook onComplete");
					}

					@Override
					public void onFacebookError(FacebookError e) {
						Log.e("CaptionActivtiy",
								"doPostPB facebook onFacebookError");

					}

					@Override
					public void onError(DialogError e) {
						Log.e("CaptionActivtiy", "doPostPB facebook onError");

					}

					@Override
					public void onCancel() {
						Log.e("CaptionActivtiy", "doPostPB facebook onCancel");

					}
				});
	}

	/***************************************************************
	 * 
	 * fb Listener
	 * 
	 **************************************************************/
	private OnClickListener _BtnFBListener = new OnClickListener() {
		public void onClick(View v) {
			String inTitle = getString(R.string.app_name);
			// Each click replaces any earlier instance, so onActivityResult forwards to the latest
			// one.
			facebook = new Facebook("YOUR_FACEBOOK_APP_ID");//application ID

			// Asks for the publish_stream permission; only a completed authorization goes on to
			// doPostPB, with the app name as title and an empty message.
			facebook.authorize(captionActivity.this,
					new String[] { "publish_stream" },
					new Facebook.DialogListener() {
						public void onComplete(Bundle values) {
							Log.e("CaptionActivtiy", "facebook onComplete");
							doPostPB(inTitle, "",
									"https://images.example/share-icon.png");
						}

						public void onFacebookError(FacebookError e) {
							Log.e("CaptionActivtiy", "facebook onFacebookError");
						}

						public void onError(DialogError e) {
							Log.e("CaptionActivtiy", "facebook onError");
						}

						public void onCancel() {

							Log.e("CaptionActivtiy", "facebook onCancel");

						}
					});
		}

	};
	/***************************************************************
	 * 
	 * AuthorizeCallback
	 * 
	 **************************************************************/
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result of the authorize flow started by the share click back to the SDK so it
		// can finish that flow; skipped when no share was attempted.
		if (facebook != null)
			facebook.authorizeCallback(requestCode, resultCode, data);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back opens the quit dialog, which decides whether to leave.
			checkOutGame();
			// Returning true consumes Back, so the activity stays open until the dialog's OK
			// button is pressed.
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean checkOutGame() {
		// R.style.dialog supplies the window style; the content is built anew each time Back is
		// pressed.
		final Dialog dialog = new Dialog(this, R.style.dialog);

		dialog.setContentView(initDialogLayout(dialog));
		dialog.show();

		// Always true, whatever the user later picks in the dialog.
		return true;
	}

	/**
	 * 離開Dialog Layout初始化
	 * 
	 * @param mDialog
	 *            : 離開Dialog參考點
	 * @return 設定完成的離開Dialog Layout
	 */
	public View initDialogLayout(final Dialog mDialog) {
		RelativeLayout _dialogLayout = new RelativeLayout(this);
		ImageView _dialogBg = new ImageView(this);
		// Ids are set only on the views that RelativeLayout rules refer to; the cancel button
		// needs none.
		_dialogBg.setId(80000001);
		_dialogBg.setBackgroundDrawable(BitmapList.dialogBg);
		_dialogLayout.addView(_dialogBg);

		TextView _dialogMessage = new TextView(this);
		_dialogMessage.setText("   Are you sure\n     quit information?");
		_dialogMessage.setTextColor(Color.BLUE);
		// Size is in raw pixels, e.g. 36 * 1.5 = 54 px on a 1920-wide display.
		_dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36 * mScaleRate);
		RelativeLayout.LayoutParams _dialogMessageLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		_dialogMessageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		_dialogMessageLayoutParams.setMargins(0, (int) (mScaleRate * 60), 0, 0);
		_dialogMessage.setLayoutParams(_dialogMessageLayoutParams);
		_dialogLayout.addView(_dialogMessage);

		ImageView _btnOk = new ImageView(this);
		_btnOk.setId(80000002);
		_btnOk.setBackgroundDrawable(BitmapList.dialogOk);
		RelativeLayout.LayoutParams _btnOkLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// OK sits on the background's bottom edge, 59 scaled px from the left and 15 scaled px up.
		_btnOkLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, _dialogBg.getId());
		_btnOkLayoutParams.setMargins((int) (mScaleRate * 59), 0, 0,
				(int) (mScaleRate * 15));
		_btnOk.setLayoutParams(_btnOkLayoutParams);
		_btnOk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(captionActivity.this, SRmainScreenActivity.class);
				startActivity(intent);
				finish();
				// Dismissing as well keeps the dialog window from outliving the finished activity.
				mDialog.dismiss();
			}
		});

		ImageView _btnCancel = new ImageView(this);
		_btnCancel.setBackgroundDrawable(BitmapList.dialogCancel);
		RelativeLayout.LayoutParams _btnCancelLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Cancel lines up with OK's bottom and with the background's right edge, inset by 47
		// scaled px.
		_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, _btnOk.getId());
		_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
				_dialogBg.getId());
		_btnCancelLayoutParams.setMargins(0, 0, (int) (mScaleRate * 47), 0);
		_btnCancel.setLayoutParams(_btnCancelLayoutParams);
		_btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}

		});

		_dialogLayout.addView(_btnOk);
		_dialogLayout.addView(_btnCancel);

		return _dialogLayout;
	}

	public String getLocaleLanguage() {
		Locale l = Locale.getDefault();
		// Joins the language and country codes, e.g. "en-US" for an English, United States default
		// locale.
		return String.format("%s-%s", l.getLanguage(), l.getCountry());
	}

	public float adjustScreenRate() {
		int mWidth;
		int mHeight;
		Display _display = getWindowManager().getDefaultDisplay();
		// getWidth gives the current width in pixels, so the rate depends on the orientation at
		// creation time; height is only logged.
		mWidth = _display.getWidth();
		mHeight = _display.getHeight();
		// Float division, e.g. 1920 / 1280f = 1.5 and 800 / 1280f = 0.625.
		float widthRate = mWidth / 1280f;

		Log.e("Main", "width : " + mWidth + " height : " + mHeight);
		return widthRate;
	}

	public float getScreenWidthRate() {
		return 1.0f;
	}

	public float getScreenHeightRate() {
		return 1.0f;
	}

	class GuidePageChangeListener implements OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int arg0) {
			if (isShowDialog && ((arg0 + 1) % 5) == 0) {
				isShowDialog = false;
			}
			// Hides the share area on every fourth position, which is the last page: position 43
			// gives 44 % 4 == 0, and 43 % 4 = 3 is the member page.
			if (((arg0 + 1) % 4) == 0) {
				fbLayout.setVisibility(View.INVISIBLE);
			} else {
				fbLayout.setVisibility(View.VISIBLE);
			}

			// arg0代表第幾張圖片，當arg0轉到Android_page時，將會有無窮取值 1.2.3.4.1.2.3.4.1.2.3.4......
			// 我們透過模數轉回1.2.3.4
			if (arg0 > 2) {
				// Positions 0 to 2 are already valid dot indices; for example 41 % 4 = 1 selects
				// the second dot.
				arg0 = arg0 % dotViews.length;
			}
			// 更換点点背景
			for (int i = 0; i < dotViews.length; i++) {
				dotViews[arg0].setBackgroundDrawable(BitmapList.dotSelect);
				if (arg0 != i) {
					dotViews[i].setBackgroundDrawable(BitmapList.dotUnSelect);
				}
			}

		}

	}

	/**
	 * Serves the pages endlessly: each position folds onto the page list by modulo its size.
	 */
	class GuidePageAdapter extends PagerAdapter {
		/**
		 * Must not be empty, since positions are taken modulo its size and a size of zero would
		 * throw ArithmeticException.
		 */
		private ArrayList<View> pages;
		/** The position that each page was last served at. */
		private int[] pagePositions;

		public GuidePageAdapter(ArrayList<View> pages) {
			setItemData(pages);
		}

		public void setItemData(ArrayList<View> pages) {
			this.pages = pages;
			// Replacing the list also resets every recorded position to 0.
			pagePositions = new int[pages.size()];
		}

		@Override
		public int getCount() {
			// Makes the pager effectively endless; the starting position of 40 leaves room to
			// swipe both ways.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are their own keys, because instantiateItem returns the view itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// With four pages, position 43 serves index 3, the same view as positions 3, 7, ...
			// 39.
			View page = pages.get(position % pages.size());
			// A page that is still shown at another position moves here.
			container.removeView(page);
			// Removing first matters because addView throws if the view still has a parent.
			container.addView(page);
			// Records the latest position so destroyItem can tell a stale call from a current one.
			pagePositions[position % pages.size()] = position;
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// A page that was already served again at another position stays in the pager.
			if (pagePositions[position % pages.size()] == position) {
				// Example: page 3 served at 43 after 39; destroying 39 finds 43 recorded and
				// leaves the view in place.
				container.removeView((View) object);
			}
		}
	}

	/**
	 * Reused as the temporary holder for each new dot in makecaptionView.
	 */
	private ImageView imageView;
}
