/*
 * Shows a four-page help slideshow in a fullscreen activity, where srInfoImage displays the page
 * resource picked by srInfoNum. The back and next buttons step that index. Stepping before the
 * first page or past the last one opens SRmainScreenActivity and finishes this activity, and
 * confirming the quit dialog opened by the Back key does the same. mScaleRate, the screen width
 * divided by 1280, is handed to BitmapList before its shared drawables are read for the buttons
 * and dialogs.
 */
package lisa.space.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class SnakeRingInfoActivity extends Activity {

	private ImageView srInfoImage,srBackImage,srNextImage;
	
	
	/**
	 * Page resource IDs indexed by srInfoNum; the page shown comes from these, not from
	 * SnakeRingInfoImages.
	 */
	private int[] SnakeRingInfoImage;
	/**
	 * BitmapList drawables for the same four pages, in the same order.
	 */
	private Drawable[] SnakeRingInfoImages;
	
	/**
	 * Valid pages are 0 to 3; a step outside that range leaves the activity instead of indexing
	 * the arrays.
	 */
	private int srInfoNum=0;
	/**
	 * Screen width over 1280, which multiplies every pixel size in initDialogLayout.
	 */
	protected float mScaleRate;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Only an explicit non-portrait request is forced to landscape; a portrait or unspecified
		// orientation is left alone.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED &&  
                getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
		
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.srinfoimage);
		
		// The rate is computed first because BitmapList.InitValue receives it; a display 1920
		// pixels wide gives 1.5.
		mScaleRate = adjustScreenRate();
		BitmapList.InitValue(this,mScaleRate);
		BitmapList.getInstance();
		
	    // The order of both arrays is the page order: two play pages, settings, then members.
	    SnakeRingInfoImage = new int[4];
	    
	    SnakeRingInfoImage[0] = R.drawable.sr_info_playo;
	    SnakeRingInfoImage[1] = R.drawable.sr_info_playt;
	    SnakeRingInfoImage[2] = R.drawable.sr_info_set;
	    SnakeRingInfoImage[3] = R.drawable.sr_info_mb;
	    
	    SnakeRingInfoImages = new Drawable[4];
	    SnakeRingInfoImages[0] = BitmapList.infoPlayOne;
	    SnakeRingInfoImages[1] = BitmapList.infoPlaySecond;
	    SnakeRingInfoImages[2] = BitmapList.infoSet;
	    SnakeRingInfoImages[3] = BitmapList.infoMember;
	    
	    srInfoImage = (ImageView)this.findViewById(R.id.srInfoImage);
	    // The slideshow always opens on page 0.
	    srInfoImage.setBackgroundResource(SnakeRingInfoImage[srInfoNum]);
	    
	    srBackImage = (ImageView)this.findViewById(R.id.srBackImage);
	    srBackImage.setBackgroundDrawable(BitmapList.infoBackBtn);
	    
	    srNextImage = (ImageView)this.findViewById(R.id.srNextImage);
	    srNextImage.setBackgroundDrawable(BitmapList.infoNextBtn);
	    // Decrements first and then checks, so a touch on page 0 gives -1 and returns to the main
	    // screen.
	    srBackImage.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
            	srInfoNum--;
            	if(srInfoNum<0)
            	{
            		backSnakeRingMain();
            		
            	}
            	else
            		srInfoImage.setBackgroundResource(SnakeRingInfoImage[srInfoNum]);
            	// Returning false leaves the touch event unconsumed by the listener.
            	return false; 
            }});
	    
	    srNextImage.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
            	srInfoNum++;
            	// Page 3 plus one gives 4, past the last index, so the main screen opens instead.
            	if(srInfoNum>3){    
            		backSnakeRingMain();
            		
            	}   
            	else
            		srInfoImage.setBackgroundResource(SnakeRingInfoImage[srInfoNum]);
            	return false; 
            }});
	}
	
	public float adjustScreenRate() 
	{
		Display _display = this.getWindowManager().getDefaultDisplay(); 
		int mWidth = _display.getWidth(); 
		int mHeight = _display.getHeight(); 
		// Only the width sets the rate and the height is just logged; a screen 800 pixels wide
		// gives 0.625.
		float widthRate = mWidth/1280f;
		Log.e("Main","width : "+mWidth+" height : "+mHeight); 
		return widthRate;
	}
	
	

	public boolean checkOutGame()
	{
		 // Uses the srdialogstyle layout with text size 36 in the default unit, not multiplied by
		 // mScaleRate as in initDialogLayout.
		 final Dialog dialog = new Dialog(this,R.style.dialog);
		 dialog.setContentView(R.layout.srdialogstyle);
		 dialog.show(); 
		 TextView srDiamg = (TextView)dialog.findViewById(R.id.srDiaMs);
		 srDiamg.setText("          Are you sure\n                want to quit info?");
		 srDiamg.setTextColor(Color.BLUE);
		 srDiamg.setTextSize(36f);                                       
		 ImageView dialogOK = (ImageView)dialog.findViewById(R.id.srDiaOK);  
		 dialogOK.setOnTouchListener(new View.OnTouchListener() {
	            @Override
	            public boolean onTouch(View arg0, MotionEvent arg1) {
	                dialog.dismiss();
	                // OK dismisses the dialog first and then leaves for the main screen.
	                backSnakeRingMain();
	                return false;
	            }
	        });
		 
		 ImageView dialogNo = (ImageView)dialog.findViewById(R.id.srDiaNo);  
		 dialogNo.setOnTouchListener(new View.OnTouchListener() {
	            @Override
	            public boolean onTouch(View arg0, MotionEvent arg1) {
	                dialog.dismiss();
	                return false;
	            }
	        });

		 // Always returns true; the Back handler ignores the value.
		 return true;
	}
	
	public View initDialogLayout(final Dialog inDialog)
	{
		 // Builds the dialog in code from a background, a centred message, OK at the lower left
		 // and Cancel at the lower right, with each offset taken from a 1280-wide design and
		 // multiplied by mScaleRate.
		 RelativeLayout _dialogLayout = new RelativeLayout(this);
		 
		 ImageView _dialogBg = new ImageView(this);
		 // Fixed IDs let the RelativeLayout rules below refer to the background and OK views;
		 // Cancel gets none because no rule refers to it.
		 _dialogBg.setId(80000001);
		_dialogBg.setBackgroundDrawable(BitmapList.dialogBg);
		 
		_dialogLayout.addView(_dialogBg);
		
		TextView _dialogMessage = new TextView(this);
		 _dialogMessage.setText("          Are you sure\n                want to quit set?");
		 _dialogMessage.setTextColor(Color.BLUE);
		 // Sizes are in pixels after scaling: at rate 1.5 the text is 54 px and the top margin is
		 // 90 px.
		 _dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,36f*mScaleRate);
		 RelativeLayout.LayoutParams _dialogMessageLayoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
		 _dialogMessageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		 _dialogMessageLayoutParams.setMargins(0, (int)(60f*mScaleRate), 0, 0);
		 _dialogMessage.setLayoutParams(_dialogMessageLayoutParams);
		 _dialogLayout.addView(_dialogMessage);
		 
		 ImageView _btnOk = new ImageView(this);
		 _btnOk.setId(80000002);
		 _btnOk.setBackgroundDrawable(BitmapList.dialogOk);
		 RelativeLayout.LayoutParams _btnOkLayoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
		 _btnOkLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, _dialogBg.getId());
		 _btnOkLayoutParams.setMargins((int)(59f*mScaleRate), 0, 0, (int)(15f*mScaleRate));
		 _btnOk.setLayoutParams(_btnOkLayoutParams);
		 
		 _btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
			}
		});
		 
		 ImageView _btnCancel = new ImageView(this);
		 _btnCancel.setBackgroundDrawable(BitmapList.dialogCancel);
		 RelativeLayout.LayoutParams _btnCancelLayoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
		 // Cancel shares OK's bottom edge, which sits on the background's bottom, and is pulled 47
		 // scaled pixels in from the right.
		 _btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, _btnOk.getId());
		 _btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,_dialogBg.getId());
		 _btnCancelLayoutParams.setMargins(0, 0, (int)(47f*mScaleRate), 0);
		 _btnCancel.setLayoutParams(_btnCancelLayoutParams);
		 _btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Cancel only dismisses the dialog that was passed in.
				inDialog.dismiss();
				
			}
		});
		 
		 _dialogLayout.addView(_btnOk);
		 _dialogLayout.addView(_btnCancel);
		 
		 return _dialogLayout;
	}
	
	public void backSnakeRingMain()
	{
		
		// An explicit intent to the main screen; finishing this activity keeps Back on the main
		// screen from returning here.
		Intent intent = new Intent();
		intent.setClass(this, SRmainScreenActivity.class);
		startActivity(intent);
		this.finish();
	}
	
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is consumed and replaced by the quit dialog, so the activity closes only through OK
		// or by paging out.
		if (keyCode == KeyEvent.KEYCODE_BACK) {  
			
			checkOutGame();
			return true;
        }  
        return super.onKeyDown(keyCode, event);  
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#getRequestedOrientation()
	 */
	@Override
	public int getRequestedOrientation() {
		
		return super.getRequestedOrientation();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#setRequestedOrientation(int)
	 */
	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		
		super.setRequestedOrientation(requestedOrientation);
	}
	
	private final Bitmap getImage(final Context context,final int i) {

        Bitmap bitmap = null;
        // RGB_565 uses two bytes per pixel, and the purgeable and shareable options apply to the
        // decoded bitmap.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        // 获取资源图片
        InputStream is = context.getResources().openRawResource(i);
               bitmap = BitmapFactory.decodeStream(is, null, opt);
        try {
            // The stream is closed after decoding, and a close failure is only printed; the bitmap
            // is still returned, or null if BitmapFactory could not decode it.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
