/*
 * Plays a looping four-frame animation at a fixed screen position. After initNimbus,
 * setNimbusBitmap and setStartPoint, each drawAngelPoint call draws the current bitmap while
 * isShowBo is set. It also advances a hold counter that picks the next frame.
 */
package lisa.space.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class Nimbus {
	private Bitmap[] angelAttackPoint;
	private int angelDeceleraNum;
	private int nimbusRate;
	private int destinationX;
	private int destinationY;
	private Point angelEndPo;
	private int currentX;
	private int currentY;
	private Point angelStartPo;
	private boolean isArriveBo;
	private Paint angelPaint;
	private int repeatNum = 1;
	private int angelConvertNum = 1;
	
	private boolean isShowBo;
	
	public void setNimbusRate(int nimbusRate) {
		this.nimbusRate = nimbusRate;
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
	public void initNimbus(){
		angelPaint = new Paint();
		isArriveBo = false;
		isShowBo = false;
		angelDeceleraNum = 16;
		nimbusRate = 10;
	}
	
	public void setEndPoint(int NimbusX,int NimbusY){
		this.destinationX = NimbusX;
		this.destinationY = NimbusY;
		isArriveBo = false;
	}
	
	public void setStartPoint(int NimbusX,int NimbusY){
		this.currentX = NimbusX;
		this.currentY = NimbusY;
	}
	
	public void setNimbusBitmap(Bitmap[] angelAttackBit){
		this.angelAttackPoint = angelAttackBit;
	}
	
	public void drawAngelPoint(Canvas canvas){
		if (isShowBo) {
						
			canvas.drawBitmap(angelAttackPoint[angelConvertNum-1],
					currentX ,
					currentY , angelPaint);

			// Example with nimbusRate 10: each bitmap is drawn with repeatNum 1 through 11, so it
			// is held for 11 calls. After the fourth bitmap the cycle wraps to the first, so the
			// array needs four entries.
			if (repeatNum > nimbusRate) {
				repeatNum = 0;
				angelConvertNum = angelConvertNum + 1;

			}
			repeatNum = repeatNum + 1;
			if (angelConvertNum > 4) {
				angelConvertNum = 1;
			}
			
		}
	}
}
