/*
 * Decodes drawable resources into scaled Drawables and keeps them in public static fields for the
 * rest of the program to read. InitValue must run before getInstance or any loader, because every
 * decode reads resources through the stored context and the constructor applies the stored scale
 * rate. The first getInstance call builds the single instance, and its constructor loads the
 * dialog, button, icon and message images. initCaptionBg loads the caption and dot images
 * separately and reloads them if called again. Every loader follows one path: decode as RGB_565,
 * close the stream, then scale.
 */
package lisa.space.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class BitmapList {
	public static Drawable infoPlayOne;
	public static Drawable infoPlaySecond;
	public static Drawable infoSet;
	public static Drawable infoMember;
	public static Drawable capDelete;
	public static Drawable dotSelect;
	public static Drawable dotUnSelect;
	
	/**
	 * Set only by InitValue; every loader reads resources through it.
	 */
	private static Context mContext;
	/**
	 * Factor applied to most images. Backgrounds and caption pages pass 1f instead and keep their
	 * decoded size.
	 */
	private static float mScaleRate;
	
	public static Drawable dialogBg;
	public static Drawable dialogOk;
	public static Drawable dialogCancel;
	public static Drawable playBtn;
	public static Drawable setBtn;
	public static Drawable infoBtn;
	
	public static Drawable setBtnTwo;
	public static Drawable setBtnThree;
	public static Drawable setBtnFour;
	
	public static Drawable msg_bg;
	public static Drawable msg_back;
	public static Drawable infoNextBtn;
	public static Drawable infoBackBtn;
	public static Drawable fbshareIcon;
	public static Drawable setOkBtn;
	public static Drawable setSeBg;
	public static Drawable setUnbg;
	
	public static Drawable setBg;
	
	public static Drawable colorIcon;
	public static Drawable ooxxIcon;
	
	public static void InitValue(Context context,float inScaleRate) {
		mContext = context;
		mScaleRate = inScaleRate;
	}
	
	/**
	 * Lazily creates the instance. The first call also runs the constructor's full image load, so
	 * it must come after InitValue.
	 */
	public static BitmapList getInstance() {
		if (mBitmapList == null){
			mBitmapList = new BitmapList();
		}
		return mBitmapList;
	}
	
	static BitmapList mBitmapList = null;
	
	/**
	 * The info pages load at 1f, while the delete button and page dots follow mScaleRate.
	 */
	public void initCaptionBg() {
		infoPlayOne = getScaleRateDrawable(R.drawable.sr_info_playo,1f);
		infoPlaySecond = getScaleRateDrawable(R.drawable.sr_info_playt,1f);
		infoSet = getScaleRateDrawable(R.drawable.sr_info_set,1f);
		infoMember = getScaleRateDrawable(R.drawable.sr_info_mb,1f);

		capDelete = getScaleRateDrawable(R.drawable.cap_delete,mScaleRate);

		dotSelect = getScaleRateDrawable(R.drawable.index_dot2,mScaleRate);
		dotUnSelect = getScaleRateDrawable(R.drawable.index_dot,mScaleRate);
	}

	/**
	 * Loads most images at mScaleRate and the three settings backgrounds at 1f. Any image whose
	 * decode runs out of memory leaves its field null.
	 */
	@SuppressLint("NewApi")
	private BitmapList() {

		dialogBg = getScaleRateDrawable(R.drawable.sr_dig_bg,mScaleRate);
		dialogOk = getScaleRateDrawable(R.drawable.sr_dig_ok,mScaleRate);
		dialogCancel = getScaleRateDrawable(R.drawable.sr_dig_no,mScaleRate);
		
		playBtn = getScaleRateDrawable(R.drawable.sr_playbtdown,mScaleRate);
		setBtn = getScaleRateDrawable(R.drawable.sr_setbtn,mScaleRate);
		infoBtn = getScaleRateDrawable(R.drawable.sr_infobtn,mScaleRate);

		setBtnTwo = getScaleRateDrawable(R.drawable.sr_setbtn_1,mScaleRate);
		setBtnThree = getScaleRateDrawable(R.drawable.sr_setbtn_2,mScaleRate);
		setBtnFour = getScaleRateDrawable(R.drawable.sr_setbtn_3,mScaleRate);
		
		infoNextBtn = getScaleRateDrawable(R.drawable.sr_info_next,mScaleRate);
		infoBackBtn = getScaleRateDrawable(R.drawable.sr_info_back,mScaleRate);
		
		fbshareIcon = getScaleRateDrawable(R.drawable.fbshare,mScaleRate);
		setOkBtn  = getScaleRateDrawable(R.drawable.sr_set_ok,mScaleRate);
		
		setSeBg  = getScaleRateDrawable(R.drawable.sr_set_bg,1F);
		setUnbg  = getScaleRateDrawable(R.drawable.sr_set_unbg,1F);
		setBg  = getScaleRateDrawable(R.drawable.sr_bgset,1F);
		
		colorIcon = getScaleRateDrawable(R.drawable.color_icon,mScaleRate);
		ooxxIcon = getScaleRateDrawable(R.drawable.ooxx_icon,mScaleRate);
	
		msg_bg = getScaleRateDrawable(R.drawable.msg_bg,mScaleRate);
		msg_back = getScaleRateDrawable(R.drawable.msg_back,mScaleRate);
		
		
	}

	/**
	 * Returns the decoded image unscaled. Unlike the loaders below, it lets running out of memory
	 * through.
	 */
	public final Bitmap getImage(int iconID) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel and has no alpha channel, so transparent areas are
		// not kept.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = mContext.getResources().openRawResource(iconID);
		Bitmap _bitmap = BitmapFactory.decodeStream(is, null, opt);
		// The stream is closed after decoding; a failure to close is only printed.
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _bitmap;
	}
	
	/**
	 * Decodes and scales the resource, returning null if decoding or scaling runs out of memory.
	 */
	public Bitmap getScaleRateBitmap(int iconID,float scaleRate) {
		Bitmap bitmap = null;
		try { 
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream is = mContext.getResources().openRawResource(iconID);
			Bitmap _bitmap = BitmapFactory.decodeStream(is, null, opt);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Both sides are multiplied by scaleRate and truncated, so a 200×100 image at 0.75
			// becomes 150×75. Filtering is on for smoother scaling.
			bitmap = Bitmap.createScaledBitmap(_bitmap,
			(int) (_bitmap.getWidth() * scaleRate),
			(int) (_bitmap.getHeight() * scaleRate), true);
		} catch (java.lang.OutOfMemoryError e) {

		}

		return bitmap;
	}
	
	/**
	 * Same decode and scale as getScaleRateBitmap, wrapped in a BitmapDrawable built with the
	 * context's resources. Returns null on out-of-memory.
	 */
	@SuppressWarnings("deprecation")
	public Drawable getScaleRateDrawable(int iconID,float scaleRate) {
		BitmapDrawable bitmapDrawable = null;
		try { 
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream is = mContext.getResources().openRawResource(iconID);
			Bitmap _bitmap = BitmapFactory.decodeStream(is, null, opt);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmapDrawable = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(_bitmap,
			(int) (_bitmap.getWidth() * scaleRate),
			(int) (_bitmap.getHeight() * scaleRate), true));
		} catch (java.lang.OutOfMemoryError e) {

		}

		return bitmapDrawable;
	}
	
	/**
	 * Always returns false.
	 */
	public static boolean isRecycleBitmap() {
		return false;
	}
	
	/**
	 * Same steps and result as getScaleRateDrawable.
	 */
	@SuppressWarnings("deprecation")
	public Drawable getScaleRateNoCaseDrawable(int iconID,float scaleRate) {
		BitmapDrawable bitmapDrawable = null;
		try { 
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream is = mContext.getResources().openRawResource(iconID);
			Bitmap _bitmap = BitmapFactory.decodeStream(is, null, opt);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmapDrawable = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(_bitmap,
			(int) (_bitmap.getWidth() * scaleRate),
			(int) (_bitmap.getHeight() * scaleRate), true));
		} catch (java.lang.OutOfMemoryError e) {

		}

		return bitmapDrawable;
	}
	
	/**
	 * Static form of the same loader, usable without getInstance, but it still depends on
	 * InitValue having set the context.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable getStaticScaleRateDrawable(int iconID,float scaleRate) {
		BitmapDrawable bitmapDrawable = null;
		try { 
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			InputStream is = mContext.getResources().openRawResource(iconID);
			Bitmap _bitmap = BitmapFactory.decodeStream(is, null, opt);
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmapDrawable = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(_bitmap,
			(int) (_bitmap.getWidth() * scaleRate),
			(int) (_bitmap.getHeight() * scaleRate), true));
		} catch (java.lang.OutOfMemoryError e) {

		}

		return bitmapDrawable;
	}
}
