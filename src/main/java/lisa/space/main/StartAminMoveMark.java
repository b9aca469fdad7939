/*
 * Draws one pulsing four-frame mark at a given point, taking each frame from the quick set or the
 * slower set by srSlowrQuickBo. Call setAminQuickBitmap before initAminMark, since the centring
 * offsets come from the quick frames' widths. Those same offsets are used when drawing the slower
 * frames.
 */
package lisa.space.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class StartAminMoveMark {
	private Bitmap[] sAminQuickBt;
	private Bitmap[] sAminSlowerBt;
	private Paint angelPaint;

	private int currentX;
	private int currentY;

	private int srMKRightX;
	private int srMKRightY;

	private int srMkMoveX;
	private int srMkMoveY;
	private boolean srSlowrQuickBo;
	private int repeatNum = 1;
	private int angelConvertNum = 1;
	private int nimbusRate;
	private boolean isShowBo;
	private int[] srMKOffset = new int[4];
	private int srMKRightPointX;
	private int srMKRightPointY;

	public void setSrSlowrQuickBo(boolean srSlowrQuickBo) {
		this.srSlowrQuickBo = srSlowrQuickBo;
	}

	public void setNimbusRate(int nimbusRate) {
		this.nimbusRate = nimbusRate;
	}

	public boolean isShowBo() {
		return isShowBo;
	}

	public void setShowBo(boolean isShowBo) {
		this.isShowBo = isShowBo;
	}

	public void initAminMark() {
		angelPaint = new Paint();
		// Overwrites any rate set earlier, so setNimbusRate only takes effect after initAminMark.
		nimbusRate = 10;

		srMKOffset[0] = 0;
		srMKOffset[1] = (sAminQuickBt[1].getWidth() - sAminQuickBt[0]
				.getWidth()) / 2;
		srMKOffset[2] = (sAminQuickBt[2].getWidth() - sAminQuickBt[0]
				.getWidth()) / 2;
		srMKOffset[3] = (sAminQuickBt[3].getWidth() - sAminQuickBt[0]
				.getWidth()) / 2;
	}

	public void setMoveShowPoint(int NimbusX,int NimbusY) {
		currentX = NimbusX;
		currentY = NimbusY;
	}

	public void setAminQuickBitmap(Bitmap[] aminQuickPoint) {
		this.sAminQuickBt = aminQuickPoint;
	}

	public void setAminSlowerBitmap(Bitmap[] aminSlowerAminbt) {
		this.sAminSlowerBt = aminSlowerAminbt;
	}

	public void drawAngelPoint(Canvas canvas) {
		if (isShowBo) {
			// The shift of half the width growth keeps a larger frame centred where frame 0 would
			// sit; both axes use the width-based offset.
			srMkMoveX = currentX - srMKOffset[angelConvertNum - 1];
			srMkMoveY = currentY - srMKOffset[angelConvertNum - 1];
			if (srSlowrQuickBo) {
				canvas.drawBitmap(
						sAminQuickBt[angelConvertNum - 1],
						srMkMoveX, srMkMoveY, angelPaint);
			} else {
				canvas.drawBitmap(
						sAminSlowerBt[angelConvertNum - 1],
						srMkMoveX, srMkMoveY, angelPaint);
			}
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
}
