/*
 * Runs the game's main menu. onCreate makes the window full screen, scales the shared bitmaps to
 * the display width, wires the play, info and setting buttons, and sets a status line from a trial
 * deadline object built from the device id. The play button either starts the game or, once the
 * trial has expired, opens a dialog that offers to extend it. When two other packages are both
 * installed, the deadline is ignored for play. The back key opens a quit dialog whose OK button
 * updates the trial record and then kills the process.
 */
package lisa.space.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SRmainScreenActivity extends Activity {
	
	private ImageView srm_play_image;
	private ImageView srm_info_image;
	private ImageView srm_set_image;
	private TextView srlinetv;
	private RotateAnimation _RotateAnim;
	
	private Context mContext;
	
	private AnimationSet set;
	
	private Thread srThread;
	private boolean snakeRingQuit = true;
	
	private SnakeRingFreeDeadline snakeRingFreeDeadline;
	
	private String srIMEI;
    private TextView srMsgtv;
    private boolean isAppExist;
    
    Dialog getdialog;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Landscape is forced only when an orientation was already requested and that orientation
		// is not portrait; unspecified and portrait are left as they are.
		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		setContentView(R.layout.main);
		
		//初始化所有需要的图片
		mScaleRate = adjustScreenRate();
		// The scale rate must already be computed at this point, and this call comes before any
		// BitmapList drawable is read below.
		BitmapList.InitValue(this, mScaleRate);
		BitmapList.getInstance();
		
		// init image Button
		srm_play_image = (ImageView)findViewById(R.id.imageplaybtn);
		srm_play_image.setBackgroundDrawable(BitmapList.playBtn);
		
		srm_info_image = (ImageView)findViewById(R.id.imageinfobtn);
		srm_info_image.setBackgroundDrawable(BitmapList.infoBtn);
		
		srm_set_image = (ImageView)findViewById(R.id.imagesetbtn);	
	
		srlinetv =(TextView) findViewById(R.id.srlinetv);
		
		
		// layout play image
	    RelativeLayout.LayoutParams _playImageLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		_playImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		_playImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		srm_play_image.setLayoutParams(_playImageLayoutParams);
		
		//setbuttUN 动画
		initSettingAnim();	
		
	    // Worked out once here and reused by the status text and by the play button, so a package
	    // installed later is not noticed until the menu is created again.
	    isAppExist = checkAppExits();

        TelephonyManager srTm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE); 
        // The same id goes to every encode and decode call in SnakeRingFreeDeadline and to
        // SnakeRingFreeProlong, so both objects must be given this value.
        srIMEI = srTm.getDeviceId();
        snakeRingFreeDeadline = new SnakeRingFreeDeadline(this,srIMEI);		
       
        // An expired trial opens the extend dialog straight away unless both packages are present.
        if(snakeRingFreeDeadline.isDeadlinebo())
        {
        	if(!isAppExist)
        	{
        	checkGetGame();

        	}
    		srlinetv.setTextColor(Color.BLUE);
			srlinetv.setTextSize(20);
			srlinetv.setText("Game deadline over!! ");
        }
        else
        {
    		srlinetv.setTextColor(Color.BLUE);
			srlinetv.setTextSize(20);
			srlinetv.setText(snakeRingFreeDeadline.getDisday() + " day deadline!!");        	
        }
        // This check runs after the deadline branches, so its text replaces whichever deadline
        // message was set above.
        if(isAppExist)
        {
    		srlinetv.setTextColor(Color.BLUE);
			srlinetv.setTextSize(20);
			srlinetv.setText("Guardian angel ");
        }
        //paly button click listener
        srm_play_image.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				// Widths of 480 px or less get a toast instead of play; for example, 480 × 320 is
				// refused and 800 × 480 goes on.
				if(mWidth <= 480){

				String _message = "Sorry , screen resolution must than 480 * 320, now is " + mWidth + " * " + mHeight;
				Toast.makeText(getApplicationContext(), _message, Toast.LENGTH_LONG).show();
				}
				else
				{
					// When both packages are present the deadline is skipped; otherwise an expired
					// trial reopens the extend dialog instead of starting the game.
					if(isAppExist)
	                {
						
						Intent intent = new Intent();  
						intent.setClass(SRmainScreenActivity.this, SnakeRingPlayActivity.class);  
						
						startActivity(intent);
						
						// Every navigation from the menu finishes the menu, so it is not left
						// beneath the next screen.
						finish();

	                	
	                }
	                else 
	                {
	                	if(snakeRingFreeDeadline.isDeadlinebo())
	                	{
	                		checkGetGame();                    				

	                	}	
	                	else
	                	{

							Intent intent = new Intent();  
							intent.setClass(SRmainScreenActivity.this, SnakeRingPlayActivity.class);  
							
							startActivity(intent);
							
							finish();

	                	} 
	                }

					
				}
			}
		});
		// info button click listener
		srm_info_image.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				
				Intent intent = new Intent();  
				intent.setClass(SRmainScreenActivity.this, captionActivity.class);  
				
				startActivity(intent);
				
				finish();
				
			}
		});
		
		// setting button click listener
		srm_set_image.setOnClickListener(new OnClickListener(){
			public void onClick(View v){

				Intent intent = new Intent();  
				intent.setClass(SRmainScreenActivity.this, SnakeRingStyle.class);  
				
				startActivity(intent);
				
				finish();
			}
		});
	}
	
	/**
	 * Setting Button Animation
	 */
	public void initSettingAnim(){
		// Four frames at 200 ms each make an 800 ms cycle, which repeats because one-shot is
		// turned off below.
		AnimationDrawable mAnim = new AnimationDrawable();
		mAnim.addFrame(BitmapList.setBtn, 200);
		mAnim.addFrame(BitmapList.setBtnTwo, 200);
		mAnim.addFrame(BitmapList.setBtnThree, 200);
		mAnim.addFrame(BitmapList.setBtnFour, 200);
		
		//设置一次还是反复
		mAnim.setOneShot(false);
		//将这个动画设置给我们的image
		srm_set_image.setBackgroundDrawable(mAnim);
		//开始这个动画
		mAnim.start();
	}
    /**
     * Posts an empty message, so mHandler starts rocketAnimation on the thread that owns the
     * handler.
     */
    private Runnable srRunnable = new Runnable() {
    	@Override
    	public void run() {
            mHandler.sendMessage(mHandler.obtainMessage());
        }
     };
  
     /**
      * Returns true only when launch intents resolve for both packages; if either one is missing,
      * the result is false.
      */
     public boolean checkAppExits()
     {
 		Boolean isAppExist = false;
 		Intent _colorIntent = this.getPackageManager()
 		.getLaunchIntentForPackage("com.lisaspace.record.widget");
		Intent _ooxxIntent = this.getPackageManager()
		.getLaunchIntentForPackage("com.lisaspace.ooxx");
 		if ((_colorIntent != null)&&(_ooxxIntent!=null)) {
 			return isAppExist = true;
 		}else
 		{
 			return isAppExist;
 		}     }
     
 	Handler mHandler = new Handler() { 
		public void handleMessage(Message msg) { 
			super.handleMessage(msg); 
			rocketAnimation.start();
		} 
	};
	AnimationDrawable rocketAnimation;
  	/**
  	 * Returns true as soon as the dialog is shown; it does not wait for the user's choice.
  	 */
  	public boolean checkGetGame()
    {
  		    		
  		// The dialog is kept in a field because the button listeners built in initDealDialogLayout
  		// dismiss it through getdialog.
  		getdialog = new Dialog(this, R.style.dialog);
  		getdialog.setContentView(initDealDialogLayout());
		getdialog.show();
		return true;
    }	
 	public boolean checkOutGame()
    {
  		
  		// The dialog is kept in a local variable and passed to the layout builder, so its buttons
  		// dismiss this exact instance without using a field.
  		final Dialog _dialog = new Dialog(this, R.style.dialog);
		_dialog.setContentView(initDialogLayout(_dialog));
		_dialog.show();
		return true;
    }	
 	public void setsnakeRingQuit(boolean SnakeRingQuit)
 	{
 	    this.snakeRingQuit = SnakeRingQuit;
 	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if(keyCode == KeyEvent.KEYCODE_BACK){			
			checkOutGame();  
			// the quit dialog decides whether to leave
			return true;
		}
		// Keys other than back get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	public View initDealDialogLayout(){
		
		// initial dialog layout
		RelativeLayout _dialogLayout = new RelativeLayout(this);
		
		// initial dialog background
		ImageView _dialogBg = new ImageView(this);
		// The fixed ids let the buttons place themselves against the background through
		// RelativeLayout rules; the quit dialog uses its own set of ids.
		_dialogBg.setId(80000011);
		_dialogBg.setBackgroundDrawable(BitmapList.dialogBg);
		_dialogLayout.addView(_dialogBg);
		
		// initial dialog message
		TextView _dialogMessage = new TextView(this);
		
		_dialogMessage.setText(" Sorry!!  Time over\n" +
	    "Whether to \n" +
	    "           extend the deadline?");
		_dialogMessage.setTextColor(Color.BLUE);
		// The unit is pixels, so the text is 36 px at a 1280 px width and 18 px at 640 px.
		_dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36*mScaleRate);
		RelativeLayout.LayoutParams _dialogMessageLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		_dialogMessageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		_dialogMessageLayoutParams.setMargins(0, (int)(60 * mScaleRate), 0, 0);
		_dialogMessage.setLayoutParams(_dialogMessageLayoutParams);
		_dialogLayout.addView(_dialogMessage);
		
		// initial dialog ok button
		ImageView _btnOk = new ImageView(this);
		_btnOk.setId(80000012);
		_btnOk.setBackgroundDrawable(BitmapList.dialogOk);
		RelativeLayout.LayoutParams _btnOkLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		_btnOkLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,_dialogBg.getId());
		_btnOkLayoutParams.setMargins((int)(59 * mScaleRate), 0, 0, (int)(15 * mScaleRate)) ;
		_btnOk.setLayoutParams(_btnOkLayoutParams);
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {				
				// The extension is requested by constructing SnakeRingFreeProlong with the same
				// device id; the new object is not kept.
				new SnakeRingFreeProlong(SRmainScreenActivity.this, srIMEI);
				Intent intent = new Intent();  
				intent.setClass(SRmainScreenActivity.this, SnakeRingStyle.class);  
				
				startActivity(intent);
				
				finish();
				// getdialog still refers to the dialog created in checkGetGame, so it is dismissed
				// here even though finish() has already been called.
				getdialog.dismiss();
			    
			}
		}); 
	 
	// initial dialog cancel button
	ImageView _btnCancel = new ImageView(this);
	_btnCancel.setBackgroundDrawable(BitmapList.dialogCancel);
	RelativeLayout.LayoutParams _btnCancelLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,_btnOk.getId());
	_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,_dialogBg.getId());
	_btnCancelLayoutParams.setMargins(0, 0, (int)(47 * mScaleRate), 0);
	_btnCancel.setLayoutParams(_btnCancelLayoutParams);
	_btnCancel.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {			
			getdialog.dismiss();
			// Declining the extension closes the dialog and then kills the whole process through
			// exit method 1.
			SRmainScreenActivity.this.exitActivity(1);
		}
	});
	
	_dialogLayout.addView(_btnOk);
	_dialogLayout.addView(_btnCancel);	
	return _dialogLayout;	
	} 
	
	public View initDialogLayout(final Dialog inDialog){
		// initial dialog layout
		RelativeLayout _dialogLayout = new RelativeLayout(this);
		
		// initial dialog background
		ImageView _dialogBg = new ImageView(this);
		_dialogBg.setId(80000001);
		_dialogBg.setBackgroundDrawable(BitmapList.dialogBg);
		_dialogLayout.addView(_dialogBg);
		
		// initial dialog message
		TextView _dialogMessage = new TextView(this);
		_dialogMessage.setText("         Are you sure\n" +
	    "              quit snakering ?");
		_dialogMessage.setTextColor(Color.BLUE);
		_dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36*mScaleRate);
		RelativeLayout.LayoutParams _dialogMessageLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		_dialogMessageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		_dialogMessageLayoutParams.setMargins(0, (int)(60 * mScaleRate), 0, 0);
		_dialogMessage.setLayoutParams(_dialogMessageLayoutParams);
		_dialogLayout.addView(_dialogMessage);
		
		// initial dialog ok button
		ImageView _btnOk = new ImageView(this);
		_btnOk.setId(80000002);
		_btnOk.setBackgroundDrawable(BitmapList.dialogOk);
		RelativeLayout.LayoutParams _btnOkLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		_btnOkLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,_dialogBg.getId());
		_btnOkLayoutParams.setMargins((int)(59 * mScaleRate), 0, 0, (int)(15 * mScaleRate)) ;
		_btnOk.setLayoutParams(_btnOkLayoutParams);
		_btnOk.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {				
				// The update in updateFreeProlong uses commit(), which finishes writing before
				// exitActivity kills the process.
				snakeRingFreeDeadline.updateFreeProlong();
			    inDialog.dismiss();
				SRmainScreenActivity.this.exitActivity(1);
			}
		}); 

	// initial dialog cancel button
	ImageView _btnCancel = new ImageView(this);
	_btnCancel.setBackgroundDrawable(BitmapList.dialogCancel);
	RelativeLayout.LayoutParams _btnCancelLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,_btnOk.getId());
	_btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,_dialogBg.getId());
	_btnCancelLayoutParams.setMargins(0, 0, (int)(47 * mScaleRate), 0);
	_btnCancel.setLayoutParams(_btnCancelLayoutParams);
	_btnCancel.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {				
			// Cancel only closes the dialog, and the menu stays open.
			inDialog.dismiss();
		}
	});
	
	_dialogLayout.addView(_btnOk);
	_dialogLayout.addView(_btnCancel);	
	return _dialogLayout;		
	}
	
	/**
	 * Saves the display size in mWidth and mHeight and returns the width divided by 1280. For
	 * example, 1280 gives 1.0 and 800 gives 0.625, and every dialog text size and margin is
	 * multiplied by this value.
	 */
	public float adjustScreenRate(){		
		Display _display = getWindowManager().getDefaultDisplay();
		mWidth = _display.getWidth();
		mHeight = _display.getHeight();
		
		return mWidth / 1280f;
	}
	protected float mScaleRate;
	
	public int getRequestedOrientation() {
		return super.getRequestedOrientation();
	}
	public void setRequestedOrientation(int requestedOrientation) {		 
		super.setRequestedOrientation(requestedOrientation);
	}
	
	@Override 
	public void onWindowFocusChanged(boolean hasFocus){
		
	}

	int  mWidth;
	int  mHeight;	
	
	/*
	0: Exit method through system.exit(0)
	1: Exit method through android.os.Process.killProcess(android.os.Process.myPid()):
	2: Exit method through finish()
	*/
	public void exitActivity(int ExitMethod){
		// A code other than 0, 1 or 2 matches no case, so nothing happens. If an exit call throws,
		// the stack trace is printed and finish() closes only this activity.
		try{
			switch(ExitMethod){
				case 0:
				System.exit(0);
				break;
				case 1:
				android.os.Process.killProcess(android.os.Process.myPid());  
				break;
				case 2:
				finish();
				break;
			} 
		}catch(Exception exception) {
			exception.printStackTrace();
		    finish();
		}
		
	}
	
}
