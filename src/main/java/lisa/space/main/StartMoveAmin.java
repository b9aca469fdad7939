/*
 * Builds rotating, growing four-frame sets from a quick image and a slower image, and draws one
 * set at a move point, chosen by an int type. Type 1 draws the quick frames fully opaque, and type
 * 0 draws the slower frames with falling alpha; any other value draws nothing, though the frame
 * counter still advances. initNimbus must run before setAminMovePoint or drawing, because it
 * creates startAminMovePoint. setSrAminSpecialType must follow initNimbus, which resets the rate
 * to 10. Nothing is drawn until setShowBo(true).
 */
package lisa.space.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;

public class StartMoveAmin {
	private SnakeRingInfo sAsnakeRingInfo;
	private Bitmap[] srAminQuickImage;
	private Bitmap srAminQuickBt;
	//sr_slower
	private Bitmap[] srAminSlowerImage;
	private Bitmap srAminSlowerBt;
	private Paint startAminPaint;
	private Paint startAminRePaint;
	private int srMkMoveX;
	private int srMkMoveY;
	/**
	 * 1 selects the quick frames and 0 the slower ones; any other value leaves a frame undrawn.
	 */
	private int srSlowrQuickBo;
	private Point startAminMovePoint;
	private int nimbusRate;
	private Point startAminPoint;
	private int startAminReTotal;
	private int srAminSpecialType;
	private int repeatNum = 1;
	private int[] srMKOffset = new int[4];
	private int angelConvertNum = 1;
	private boolean isShowBo;
	private boolean isArriveBo;
	/**
	 * Per-frame alpha for the slower set, from 200 at frame 1 down to 130 at frame 4.
	 */
	private int[] srSlowerAlpha={200,180,150,130};

	private int srMoveRotate;

	/**
	 * The first argument becomes the frame rate and the second the draw type; this order is the
	 * reverse of the field names.
	 */
	public void setSrAminSpecialType(int srAminRate,int srAminSpecial) {
		this.srSlowrQuickBo=srAminSpecial;
		this.nimbusRate=srAminRate;
	}

	public boolean isArriveBo() {
		return isArriveBo;
	}

	public boolean isShowBo() {
		return isShowBo;
	}

	public void setShowBo(boolean isShowBo) {
		this.isShowBo = isShowBo;
	}

	public void initNimbus(Context srContext, SnakeRingInfo snakeRingInfo) {
		sAsnakeRingInfo = snakeRingInfo;
		startAminPoint = sAsnakeRingInfo.getsRIfReciPoint();
		startAminPaint = new Paint();
		startAminReTotal = 60;
		repeatNum = 1;
		nimbusRate = 10;
		startAminMovePoint = new Point();
		startAminRePaint = new Paint();
		startAminRePaint.setAntiAlias(true);
		startAminRePaint.setColor(Color.WHITE);
		Matrix matrix = new Matrix();
		srAminQuickImage = new Bitmap[4];
		srAminQuickBt = getImage(srContext, R.drawable.sr_quick);
		float scaleNum = 1.0f;
		srMoveRotate=45;
		for (int i = 0; i < 4; i++) {
			// setRotate resets the matrix on each pass, so the frames are rotated 0, 45, 90 and
			// 135 degrees, with scales of 1.0, 1.12, 1.24 and 1.36 that do not compound.
			matrix.setRotate(i*srMoveRotate);
			float scaleN = (float) (scaleNum + i * 0.12);
			matrix.postScale(scaleN, scaleN);
			srAminQuickImage[i] = Bitmap.createBitmap(srAminQuickBt, 0, 0,
					srAminQuickBt.getWidth(), srAminQuickBt.getHeight(), matrix,
					true);
		}
		srAminSlowerBt = getImage(srContext, R.drawable.sr_slower);
		srMoveRotate=45;
		srAminSlowerImage = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			matrix.setRotate(i*srMoveRotate);
			float scaleN = (float) (scaleNum + i * 0.12);
			matrix.postScale(scaleN, scaleN);
			srAminSlowerImage[i] = Bitmap.createBitmap(srAminSlowerBt, 0, 0,
					srAminSlowerBt.getWidth(), srAminSlowerBt.getHeight(), matrix,
					true);
		}
		srMKOffset[0] = 0;
		// The offsets come only from the quick frames, whose rotated bounding boxes widen. The
		// slower frames are shifted by these same values.
		srMKOffset[1] = (srAminQuickImage[1].getWidth() - srAminQuickImage[0]
				.getWidth()) / 2;
		srMKOffset[2] = (srAminQuickImage[2].getWidth() - srAminQuickImage[0]
				.getWidth()) / 2;
		srMKOffset[3] = (srAminQuickImage[3].getWidth() - srAminQuickImage[0]
				.getWidth()) / 2;
	}	
	public void setAminMovePoint(int AminMoveX,int AminMoveY){
		// The stored point is shifted 10 pixels left and up from the coordinates passed in.
		startAminMovePoint.x=AminMoveX-10;
		startAminMovePoint.y=AminMoveY-10;
	}
	public void drawSQMoveMark(Canvas canvas){
		if (isShowBo) {
			srMkMoveX = startAminMovePoint.x
					- srMKOffset[angelConvertNum - 1];
			srMkMoveY = startAminMovePoint.y
					- srMKOffset[angelConvertNum - 1];
			if(srSlowrQuickBo==1) {
				startAminPaint.setAlpha(255);
				canvas.drawBitmap(srAminQuickImage[angelConvertNum - 1], srMkMoveX,
						srMkMoveY, startAminPaint);
			}
			else if(srSlowrQuickBo==0){
				startAminPaint.setAlpha(srSlowerAlpha[angelConvertNum-1]);
				canvas.drawBitmap(srAminSlowerImage[angelConvertNum - 1], srMkMoveX,
						srMkMoveY, startAminPaint);
			}
			// With rate 10, each frame is drawn 11 times before the next, and frame 4 wraps back
			// to frame 1.
			if (repeatNum > nimbusRate) {
				repeatNum = 0;
				angelConvertNum++;
			}
			repeatNum++;
			if (angelConvertNum > 4) {
				angelConvertNum = 1;
			}
		}
	}

	private final Bitmap getImage(Context context, int id) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(id);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
