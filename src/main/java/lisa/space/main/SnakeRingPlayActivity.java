/*
 * Runs the game screen: a SnakeRingSurfaceView, built with the application context and this
 * activity, is added at full width to the srPlayLayout container. The Back key pauses that view
 * and opens a quit dialog built in code. OK stops the view's background media and returns to
 * SRmainScreenActivity, while Cancel dismisses the dialog and unpauses the game. mScaleRate, the
 * display width over 1280, scales the dialog's text and margins.
 */
package lisa.space.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SnakeRingPlayActivity extends Activity {

	private SnakeRingSurfaceView srSurfaceView;
	private LinearLayout srLinearLayout;
	protected float mScaleRate;
	
	/**
	 * When true, exitActivity logs any exception under TAG with strDebugPreFix.
	 */
	public static boolean srDebug = false;
	public static String TAG = "SnakeRing_dEBUG";
	public static String strDebugPreFix = "SnakeRing:";
	
	@Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An unspecified orientation is only logged; any other non-portrait request is forced to
        // landscape, and portrait stays.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ) {	
            
            Log.e("---space---srActivity", "not to ratation");
		}else if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT )
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.playscreen);
        mScaleRate = adjustScreenRate();
        
    	srLinearLayout = (LinearLayout)this.findViewById(R.id.srPlayLayout);
    	// Full width, with the height taken from the view's own measurement.
    	LinearLayout.LayoutParams srllp = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    	

    	srSurfaceView = new SnakeRingSurfaceView(getApplicationContext(),this);
    	srLinearLayout.addView(srSurfaceView,srllp );
    	
    	
    	
	}
	
	public boolean checkOutGame()
	{
		 final Dialog dialog = new Dialog(this,R.style.dialog);
		 // The content comes from initDialogLayout, which receives the dialog so its buttons can
		 // close it.
		 dialog.setContentView(initDialogLayout(dialog));				  
		 dialog.show(); 

		 return true;
	}
	
	public void backSnakeRingMain()
	{
		// The reference is dropped here, so callers must finish using srSurfaceView before this
		// call, as the OK handler does by stopping the media first.
		srSurfaceView = null;
		Intent intent = new Intent();
		intent.setClass(this, SRmainScreenActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 if (keyCode == KeyEvent.KEYCODE_BACK) {  
               
			 // Pauses the game before showing the dialog; Cancel undoes this with
			 // setSnakeRingPauseBo(false).
			 srSurfaceView.setSnakeRingPauseBo(true);
			 checkOutGame();
			 return true;
         }  
         return super.onKeyDown(keyCode, event);  
	}
	
	public View initDialogLayout(final Dialog inDialog)
	{
		 RelativeLayout _dialogLayout = new RelativeLayout(this);
		 
		 ImageView _dialogBg = new ImageView(this);
		 // Fixed IDs are the anchors for the ALIGN_BOTTOM and ALIGN_RIGHT rules of the buttons.
		 _dialogBg.setId(80000001);
		_dialogBg.setBackgroundDrawable(BitmapList.dialogBg);
		 
		_dialogLayout.addView(_dialogBg);
		
		TextView _dialogMessage = new TextView(this);
		 _dialogMessage.setText("          Are you sure\n                want to quit play?");
		 _dialogMessage.setTextColor(Color.BLUE);
		 // At rate 0.625 the text is 22.5 px, and the top margin of 60 times 0.625 is 37.5,
		 // truncated to 37 px.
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
				
				// Media must be stopped first, because backSnakeRingMain sets srSurfaceView to
				// null.
				srSurfaceView.setSnakeRingbgMediaStop();
				inDialog.dismiss();
				backSnakeRingMain();
				inDialog.dismiss();
				
				
				
			}
		});
		 
		 ImageView _btnCancel = new ImageView(this);
		 _btnCancel.setBackgroundDrawable(BitmapList.dialogCancel);
		 RelativeLayout.LayoutParams _btnCancelLayoutParams = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
		 _btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, _btnOk.getId());
		 _btnCancelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,_dialogBg.getId());
		 _btnCancelLayoutParams.setMargins(0, 0, (int)(47f*mScaleRate), 0);
		 _btnCancel.setLayoutParams(_btnCancelLayoutParams);
		 _btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				inDialog.dismiss();
				// Resumes the game paused by onKeyDown.
				srSurfaceView.setSnakeRingPauseBo(false);
				
			}
		});
		 
		 _dialogLayout.addView(_btnOk);
		 _dialogLayout.addView(_btnCancel);
		 
		 return _dialogLayout;
	}
	
	
	public float adjustScreenRate() 
	{
		Display _display = this.getWindowManager().getDefaultDisplay(); 
		int mWidth = _display.getWidth(); 
		int mHeight = _display.getHeight(); 
		// Only the width sets the rate; 1280 pixels gives 1.0, the design size.
		float widthRate = mWidth/1280f;
		Log.e("Main","width : "+mWidth+" height : "+mHeight); 
		return widthRate;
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
	
	@Override
	protected void onPause() { 
		super.onPause(); 
	}
	
	// operation for exit
	public void exitActivity(int exitMethod)
	{
		try
		{
			// 0 ends the VM with status 0, 1 kills this process by its pid, 2 only finishes the
			// activity, and any other value does nothing.
			switch(exitMethod)
			{
			case 0:
				System.exit(0);
				break;
			case 1:
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case 2:
				this.finish();
				break;
			default:
				
			}
				
		}catch(Exception e)
		{
		    // If an exit path throws, the activity is still finished; the error is logged only
		    // when srDebug is set.
		    if (srDebug)
			{
				Log.e(TAG, strDebugPreFix + e.toString());
				e.printStackTrace();
			}
		    this.finish();
		}
			
	}  
}
