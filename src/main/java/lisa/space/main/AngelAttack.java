/*
 * Animates a sprite that flies in a straight line from a start point to an end point on a canvas,
 * then spins before hiding. Call initAngelAttack first, then setStartPoint before setEndPoint,
 * since setEndPoint builds the path from the current position. On each frame, analyMovePath
 * advances the position that drawAngelPoint draws, and the arrival flag it sets switches drawing
 * over to the spin.
 */
package lisa.space.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class AngelAttack {
	private Bitmap[] angelAttackPoint;
	private int angelDeceleraNum;
	private int angelSpeedNum;
	private int destinationX;
	private int destinationY;
	private Point angelEndPo;
	private int currentX;
	private int currentY;
	private Point angelStartPo;
	private int diffX = destinationX-currentX;
	private int diffY = destinationY-currentY;
	private boolean isArriveBo;
	private Paint angelPaint;
	private int repeatNum = 1;
	private int angelConvertNum = 1;
	
	private int xie;
	private int angelMoveDistance;
	private float angelMoveX;
	private float angelMoveY;
	private float angelFormulaX;
	private float angelFormulaY;
	private boolean isRotationBo;
	private int angelFinalNum;
	
	private boolean isShowBo;
	
	public void setAngelSpeedNum(int angelSpeedNum) {
		this.angelSpeedNum = angelSpeedNum;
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

	public void initAngelAttack(){
		angelPaint = new Paint();
		isArriveBo = false;
		isRotationBo = false;
		isShowBo = false;
		angelFinalNum = 1;
		angelSpeedNum = 3;
		angelDeceleraNum = 16;
	}
	
	public void setEndPoint(Point endPoint){
		angelEndPo = endPoint;
		this.destinationX = angelEndPo.x;
		this.destinationY = angelEndPo.y;
		angelFinalNum = 1;
		isArriveBo = false;
		isRotationBo = true;
		diffX = destinationX-currentX;
		diffY = destinationY-currentY;
		xie = (int) Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2));
		angelMoveX = currentX;
		angelMoveY = currentY;
		// Unit direction of travel. Example: from (0,0) to (30,40), xie is 50 and the direction is
		// (0.6, 0.8).
		angelFormulaX = (destinationX - currentX) / (float) xie;
		angelFormulaY = (destinationY - currentY)  / (float) xie;
		angelMoveDistance = 0;
	}
	
	public void setStartPoint(Point startPoint){
		angelStartPo = startPoint;
		this.currentX = angelStartPo.x;
		this.currentY = angelStartPo.y;
	}
	
	public void setAngelAttackBitmap(Bitmap[] angelAttackBit){
		this.angelAttackPoint = angelAttackBit;
	}
	
	public void drawAngelPoint(Canvas canvas){
		if (!isArriveBo && isShowBo) {
			
			canvas.drawBitmap(angelAttackPoint[angelConvertNum-1],
					angelMoveX,
					angelMoveY, angelPaint);

			// Each bitmap is held for about 15 calls. Past the fourth bitmap the cycle restarts at
			// the second, so the array needs at least four entries.
			if (repeatNum > 15) {
				repeatNum = 1;
				angelConvertNum = angelConvertNum + 1;

			}
			repeatNum = repeatNum + 1;
			if (angelConvertNum > 4) {
				angelConvertNum = 2;
			}
		}else{			
			// This branch runs after arrival and also while hidden. It draws only while
			// isRotationBo is set, taking bitmaps 1, 2, 3, 0 in turn from angelFinalNum modulo 4.
			if (isRotationBo) {
				canvas.drawBitmap(angelAttackPoint[angelFinalNum % 4],
						angelMoveX,
						angelMoveY, angelPaint);
			}
			
			
			// Starting from 1, about 40 spin frames pass before both flags clear and drawing
			// stops.
			if (angelFinalNum > 40) {
				isRotationBo = false;
				isShowBo = false;
			}else{
				angelFinalNum = angelFinalNum + 1;
			}
		}
	}
	
	public void analyMovePath(){
		
		if (angelMoveDistance > xie) {			
			angelMoveX = destinationX - 10;
			angelMoveY = destinationY - 10;
			isArriveBo = true;
		}else {
			angelMoveX = currentX + angelMoveDistance * angelFormulaX - 10;
			angelMoveY = currentY + angelMoveDistance * angelFormulaY - 10;
			// Steps 3 pixels until within 20 of the end, then 1. With xie 50 the distance runs 0,
			// 3 … 30, 33, 34 … 51, and 51 pins the sprite at the end.
			if (angelMoveDistance > xie-20) {
				angelMoveDistance =  angelMoveDistance + 1;
			}else {
				angelMoveDistance =  angelMoveDistance +  3;
			}
		}
	}

	public void analysisPath() {
		diffX = destinationX - currentX;
		diffY = destinationY - currentY;

		if (diffX == 0 && diffY == 0) {
			isArriveBo = true;
		}

		if (diffX < 0) {
			// Each axis moves on its own, 3 pixels per call, or 1 pixel once within 3 × 16 = 48 of
			// its target after init, so the path can bend. Arrival is flagged one call after both
			// axes reach the target.
			if (diffX > -(angelSpeedNum * angelDeceleraNum)) {
				currentX = currentX - 1;
			} else {
				currentX = currentX - angelSpeedNum;
			}
		} else if (diffX > 0) {
			if (diffX < (angelSpeedNum * angelDeceleraNum)) {
				currentX = currentX + 1;
			} else {
				currentX = currentX + angelSpeedNum;
			}
		}

		if (diffY < 0) {
			if (diffY > -(angelSpeedNum * angelDeceleraNum)) {
				currentY = currentY - 1;
			} else {
				currentY = currentY - angelSpeedNum;
			}
		} else if (diffY > 0) {
			if (diffY < (angelSpeedNum * angelDeceleraNum)) {
				currentY = currentY + 1;
			} else {
				currentY = currentY + angelSpeedNum;
			}
		}
	}
}
