/*
 * Keeps one player's snake on a grid and draws it on a Canvas: its cells as a list of points with
 * the head last, its heading, speed and power-up counters. Two instances play against each other,
 * and each holds the other so that collisions test both bodies and a snake only advances while the
 * other is still running. Movement is tick based: a repeat counter grows each tick, and once it
 * passes the current step period, checkSRMDirection moves the start point one cell and a copy of
 * it is appended to the path. Either the split sequence checkMoveArrive, moveSnakeRing,
 * updateMoveStat or the all-in-one drawSnakeRing drives these steps. setContext, setStStartPoint
 * and setSrMNowDirection must come before initSnakeRing, which loads bitmaps and builds the first
 * two cells.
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
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SnakeRingMoveView {

	//左上右下 1,2,3,4
	private int srMDirection;
	/**
	 * Side of one grid cell in pixels; each step moves the head by this much along x or y.
	 */
	private int srMbodySize;
	/**
	 * Hand rotation in degrees for each heading, indexed by heading minus one: left -90, up 0,
	 * right 90, down 180, so the unrotated hand is the one used when moving up.
	 */
	private int[] srMDir={-90,0,90,180};
	/**
	 * Current heading, 1 to 4 as listed above: 1 lowers x by a cell, 2 lowers y, 3 raises x and 4
	 * raises y.
	 */
	private int srMNowDirection;
	private Paint srMDirectionPaint;
	private int srMDirecRightX;
	private int srMDirecRightY;
	private int srMDirecRedY;
	private int srMDirecSize;
	private int srMheadSize;
	//arraylist 保存移动过的点
	private ArrayList<Point> srMMovePath;
	//保存手的样式
	private Bitmap[] srMHandBits;
	
	private SnakeRingInfo srMsnakeRingInfo;
	private Context srMVcontext;
	//保存执行的点
	private Point srMStartPoint; 
	/**
	 * Last Point created for the path; each step allocates a fresh copy of srMStartPoint so that
	 * later in-place moves of the start point do not shift stored cells.
	 */
	private Point srMMovedPoint;
	
	/**
	 * Set once enough ticks have passed for one step; updateMoveStat consumes and clears it.
	 */
	private boolean srMMoveLocaBo=false;
	/**
	 * Collision result from checkMoveHit, which only ever sets it; updateMoveStat clears it after
	 * handling.
	 */
	private boolean srMMoveHitbo=false;
	/**
	 * Head coordinates just after the step and before wrapping, used for the bounds test.
	 */
	private int srMPointX;
	private int srMPointY;
	private int pointX;
	private int pointY;
	/**
	 * Ticks since the last step; a step is due once this exceeds srMTotalRate.
	 */
	private int srMRepeat;
	/**
	 * Allows one vibration per round; it is cleared after vibrating and set again by
	 * restartSnakeRing.
	 */
	private boolean srMShockBO;
	private boolean srMShockSwitch;
	/**
	 * Number of steps after which the run rate is lowered, read from SnakeRingInfo; srMrunRateNum
	 * counts toward it.
	 */
	private int srMRateNum;
	private int srMrunRateNum;
	/**
	 * Power-up count: raised when the head lands on a lucky point and spent once for each
	 * collision passed through.
	 */
	private int srMluckyNum;
	private int srMSpecialType;
	/**
	 * Extra ticks added to each step period while non-zero; srMSpecialRateTime counts down the
	 * steps it still lasts.
	 */
	private int srMSpecialRate;
	private int srMSpecialRateTime;
	/**
	 * True while the snake is alive; a collision without a power-up clears it.
	 */
	private boolean srMRunBO;
	private Paint paint;
	private Paint srRePaint;
	private Vibrator srMVibrator;
	/**
	 * Base ticks per step, so a lower value means a faster snake. srMTotalRate is this plus
	 * srMSpecialRate and is never below 9.
	 */
	private int srMRunRate;
	private int srMTotalRate;
	/**
	 * Player index, 0 or 1; it picks the style from SnakeRingInfo and the side on which the
	 * direction arrow is drawn.
	 */
	private int srMType;
	/**
	 * Set by checkSRMDirection when walls are on and the head leaves the board; a power-up cannot
	 * carry the head through this kind of hit.
	 */
	private boolean srMWallStrikebo;
	private boolean srMWallSwitchbo;
	/**
	 * The opposing snake; its path is part of every collision test, and its run flag gates this
	 * snake's steps.
	 */
	private SnakeRingMoveView srMMoveViewOther;
	private boolean srMluckyBo;
	//改变道具 
	private boolean srMluckyUo;
	
	private Bitmap srMbodyBitmap;
	private Bitmap srMhandBitmap;
	private Bitmap srMCryBitmap;
	private Bitmap srNimbusBitmap;
	private StartMoveAmin startMoveAmin;
	
	//移动方向的图片
	private Bitmap[] srMDirecImage;
	//获取图片集合
	private Bitmap[] srNimbusImage;

	public void setSrMMoveLocaBo(boolean srMMoveLocaBo) {
		this.srMMoveLocaBo = srMMoveLocaBo;
	}

	public void setSrMMoveHitbo(boolean srMMoveHitbo) {
		this.srMMoveHitbo = srMMoveHitbo;
	}
	
	public void setSrMWallSwitchbo(boolean srMWallSwitchbo) {
		this.srMWallSwitchbo = srMWallSwitchbo;
	}
	public void setSrMSpecialRateTime(int srMSpecialRateTime) {
		this.srMSpecialRateTime = srMSpecialRateTime;
	}
	public int getSrMSpecialType() {
		return srMSpecialType;
	}

	public void setSrMSpecialType(int srMSpecialType) {
		this.srMSpecialType = srMSpecialType;
	}
	
	public void setSrMSpecialRate(int srMSpecialRate) {
		this.srMSpecialRate = srMSpecialRate;
	}
	

	/**
	 * Shows the speed-change animation and passes it one of two fixed parameter pairs, chosen by
	 * whether the argument is positive.
	 */
	public void setSrAminSpecialType(int srMspecial){
		startMoveAmin.setShowBo(true);
		if(srMspecial>0){
			startMoveAmin.setSrAminSpecialType(45,0);
		}else{
			startMoveAmin.setSrAminSpecialType(15,1);
		}	
	}
	
	//道具改变
	//选择另一个手的样式
	public void setSrMluckyUo(boolean srMluckyUo) {
		this.srMluckyUo = srMluckyUo;
	}
	
	public boolean isSrMluckyUo() {
		return srMluckyUo;
	}

	public boolean isSrMluckyBo() {
		return srMluckyBo;
	}

	public void setSrMluckyBo(boolean srMluckyBo) {
		this.srMluckyBo = srMluckyBo;
	}

	public int getSrMluckyNum() {
		return srMluckyNum;
	}

	public void setSrMluckyNum(int srMluckyNum) {
		this.srMluckyNum = srMluckyNum;
	}

	/**
	 * Steps and collision tests read the other snake without a null check, so this must be set
	 * before the first tick.
	 */
	public void setSnakeRingMoveViewOther(
			SnakeRingMoveView srMoveViewOther) {
		this.srMMoveViewOther = srMoveViewOther;
	}

	public boolean isSrMRunBO() {
		return srMRunBO;
	}

	public void setSrMRunBO(boolean srMRunBO) {
		this.srMRunBO = srMRunBO;
	}

	public void setSrMRunRate(int srRunRate) {
		this.srMRunRate = srRunRate;
	}
	
	public int getSrMRunRate() {
		return srMRunRate;
	}

	/**
	 * Returns the live list, not a copy; the other snake reads it for its collision tests.
	 */
	public ArrayList<Point> getSrMMovePath() {
		return srMMovePath;
	}

	public void setSrMNowDirection(int srNowDirection) {
		this.srMNowDirection = srNowDirection;
	}

	public int getSrMNowDirection() {
		return srMNowDirection;
	}

	/**
	 * Stores the given Point itself, and checkSRMDirection later moves it in place, so the
	 * caller's object changes as the snake moves.
	 */
	public void setStStartPoint(Point srStartPoint,int srType) {
		this.srMStartPoint = srStartPoint;
		this.srMType=srType;
	}
	//从外部获取context
	public void setContext(Context srContext,SnakeRingInfo snakeRingInfo) {
		this.srMVcontext = srContext;
		this.srMsnakeRingInfo=snakeRingInfo;
	}
	//初始化了View属性
	public void initSnakeRing(){
		// The style, sizes and first cells all come from SnakeRingInfo, srMType, the start point
		// and the heading, so those must be set before this runs.
		paint=new Paint();
		srRePaint=new Paint();
		srRePaint.setColor(Color.BLUE);
		srRePaint.setTextSize(40);
		srMMovePath=new ArrayList<Point>();
		srMMovedPoint=new Point();
		srMRepeat=0;
		srMrunRateNum=0;
		srMluckyNum=0;
		srMSpecialType=0;
		srMTotalRate=0;
		// initStyleImage replaces this array when srMType is 0 or 1 and the style is 0 to 5;
		// otherwise the four entries stay null.
		srMHandBits=new Bitmap[4];
		initStyleImage();
		startMoveAmin=new StartMoveAmin();
		startMoveAmin.initNimbus(srMVcontext,srMsnakeRingInfo);
		srMRateNum=srMsnakeRingInfo.getsRIfRateNum();
		srMbodySize=srMsnakeRingInfo.getsRIfGreenBodySize();
		srMDirecSize=srMsnakeRingInfo.getsRIfDirecSize();
		// The right-hand player's arrow sits two arrow widths in from the right screen edge, at
		// half the screen height.
		srMDirecRightX=srMsnakeRingInfo.getsRIfScreenX()-srMsnakeRingInfo.getsRIfDirecSize()*2;
		srMDirecRightY=srMsnakeRingInfo.getsRIfScreenY()/2;
		srMDirecRedY=srMsnakeRingInfo.getsRIfScreenY()/2;
		srMheadSize=srMsnakeRingInfo.getsRIfHeadSize();
		//初始化移动方向画笔
		srMDirectionPaint=new Paint();
		srMDirectionPaint.setAntiAlias(true);
		srMDirectionPaint.setStrokeWidth(2);
		srMDirectionPaint.setTextSize(30);
		srMDirecImage=new Bitmap[4];
		initDirectionImage();
		srMVibrator = (Vibrator) srMVcontext.getSystemService(Context.VIBRATOR_SERVICE);
		srMShockBO=true;
		srMShockSwitch=srMsnakeRingInfo.issRIfShockSwitchBo();
		srMluckyUo=false;
		srMluckyBo=false;
		srMRunBO=true;
		srMWallSwitchbo=false;
		srMWallStrikebo=false;
		// Seeds the path with a body cell one step behind the head, opposite to the heading:
		// heading 3 from (300,150) with 30 px cells gives (270,150), then the head at (300,150).
		// An unknown heading leaves the tail at (0,0).
		if(srMNowDirection==3){
			srMMovedPoint.x=srMStartPoint.x-srMbodySize;
			srMMovedPoint.y=srMStartPoint.y;
		}else if(srMNowDirection==1){
			srMMovedPoint.x=srMStartPoint.x+srMbodySize;
			srMMovedPoint.y=srMStartPoint.y;	
		}else if(srMNowDirection==2){
			srMMovedPoint.x=srMStartPoint.x;
			srMMovedPoint.y=srMStartPoint.y+srMbodySize;
		}else if(srMNowDirection==4){
			srMMovedPoint.x=srMStartPoint.x;
			srMMovedPoint.y=srMStartPoint.y-srMbodySize;	
		}
		srMMovePath.add(srMMovedPoint);
		//添加手所在点
		srMMovedPoint=new Point();
		srMMovedPoint.x=srMStartPoint.x;
		srMMovedPoint.y=srMStartPoint.y;
		srMMovePath.add(srMMovedPoint);
	}
	
	//设置初始换手的图片
	public void setInitHand(){
		//先初始化图标
		srMhandBitmap=srMHandBits[srMNowDirection-1];
	}
	
	
	//提前加载四个方向的手的图片
	public Bitmap[] loadRotaSnakeRingHand(){
		// Builds four rotated copies of the current hand image, one per heading in srMDir order;
		// srMhandBitmap must already be loaded.
		Bitmap[] hands=new Bitmap[4];
		Matrix matrix=new Matrix();
		for(int i=0;i<4;i++){
			matrix.setRotate(srMDir[i]);
			hands[i]=Bitmap.createBitmap(srMhandBitmap,0, 0, srMhandBitmap.getWidth(), srMhandBitmap.getHeight(), matrix, true);
		}
		return hands;
	}
	
	//设置贪吃蛇图片
	public void setStyleImage(int styleNum){
		// Styles 0 to 5 each load a body, hand and crash image and rebuild the rotated hands; any
		// other value leaves all of them unchanged.
		if(styleNum==0){
			srMbodyBitmap=getImage(srMVcontext,R.drawable.sr_color_one);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_one);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_one);
			srMHandBits=loadRotaSnakeRingHand();
		}else if(styleNum==1){
			srMbodyBitmap=getImage(srMVcontext, R.drawable.sr_color_two);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_two);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_two);
			srMHandBits=loadRotaSnakeRingHand();
		}else if(styleNum==2){
			srMbodyBitmap=getImage(srMVcontext, R.drawable.sr_color_third);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_third);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_third);
			srMHandBits=loadRotaSnakeRingHand();
		}else if(styleNum==3){
			srMbodyBitmap=getImage(srMVcontext, R.drawable.sr_color_fourth);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_fourth);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_fourth);
			srMHandBits=loadRotaSnakeRingHand();
		}else if(styleNum==4){
			srMbodyBitmap=getImage(srMVcontext, R.drawable.sr_color_fifth);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_fifth);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_fifth);
			srMHandBits=loadRotaSnakeRingHand();
		}else if(styleNum==5){
			srMbodyBitmap=getImage(srMVcontext, R.drawable.sr_color_sixth);
			srMhandBitmap=getImage(srMVcontext,R.drawable.sr_hand_sixth);
			srMCryBitmap=getImage(srMVcontext,R.drawable.sr_cry_sixth);
			srMHandBits=loadRotaSnakeRingHand();
		}
	}
	
	public void initStyleImage(){
		// Player 0 takes the red style and player 1 the right style from SnakeRingInfo; any other
		// type loads nothing.
		if(srMType==0){
			setStyleImage(srMsnakeRingInfo.getsRIfRedStyle());
		}else if(srMType==1){
			setStyleImage(srMsnakeRingInfo.getsRIfRightStyle());
		}
	}
	
	public void initDirectionImage(){
		Matrix matrix=new Matrix();
		//图片默认的是左的图片
		matrix.setRotate(180);
		// The arrow drawable is stored unrotated in slot 0; slots 1 to 3 are rotated copies of its
		// top-left square of srMDirecSize pixels, which createBitmap refuses if the image is
		// smaller.
		Bitmap srImageDirection=getImage(srMVcontext,R.drawable.sr_btn_one);
		srMDirecImage[0]=srImageDirection;
		//右
		matrix.setRotate(180);
		srMDirecImage[1]=Bitmap.createBitmap(srImageDirection,0,0,srMDirecSize, srMDirecSize, matrix, true);
		//上
		matrix.setRotate(90);
		srMDirecImage[2]=Bitmap.createBitmap(srImageDirection,0,0,srMDirecSize, srMDirecSize, matrix, true);
		matrix.setRotate(-90);
		//下
		srMDirecImage[3]=Bitmap.createBitmap(srImageDirection,0,0,srMDirecSize, srMDirecSize, matrix, true);
	}
	
	/**
	 * Moves the head for a due step. updateMoveStat must follow this and not come before it,
	 * because until the head moves it equals the last path cell and would count as a hit.
	 */
	public void moveSnakeRing(){
		if(srMRunBO){
			if(srMMoveLocaBo){
				checkSRMDirection();
			}
		}
	}
	/**
	 * Resolves a due step: a wall strike ends the round, other hits are passed through or end it
	 * depending on the power-up, and a free cell is appended. Both flags are cleared, so the next
	 * step waits for checkMoveArrive.
	 */
	public void updateMoveStat(){
		if(srMRunBO){
			if(srMMoveLocaBo){
				checkMoveHit();
				if(srMMoveHitbo){
					//有撞墙的情况，游戏结束
					if(srMWallStrikebo){
						updateEndStat();
					}else{
						throughHitPoint();
					}
					srMMoveHitbo=false;
				}else{
				     normalMoveSnakeRing();
				}	
				srMMoveLocaBo=false;
			}
		}	
	}
	//检测贪吃蛇移动时，是否碰到贪吃蛇或撞墙
	public void checkMoveHit(){
		// Point.equals compares x and y, so this finds any stored cell equal to the new head in
		// either snake; the wall flag counts as a hit too.
		if(srMMoveViewOther.getSrMMovePath().contains(srMStartPoint)||srMMovePath.contains(srMStartPoint)||srMWallStrikebo){
			srMMoveHitbo=true;
		}
	}

	public void updateEndStat(){
		// Swaps the head for the crash image turned to the current heading and stops the snake;
		// the vibration runs at most once per round and only when the shock setting is on.
		setRotaSnakeRingEnd(checksnakeRingHand(srMNowDirection));
		srMRunBO=false;
		if(srMShockBO&&srMShockSwitch){
			srMVibrator.vibrate(1000);
			srMShockBO=false;
		}		
	}
	
	public void throughHitPoint(){
		// With a power-up the head is appended over the hit cell instead of ending the round; each
		// pass uses one, and the flag clears once the count reaches zero or below.
		if(srMluckyBo){
			srMluckyNum--;
			if(srMluckyNum<=0){
				srMluckyBo=false;
			}
			srMluckyUo=true;
			srMMovedPoint = new Point();
			srMMovedPoint.x = srMStartPoint.x;
			srMMovedPoint.y = srMStartPoint.y;
			srMMovePath.add(srMMovedPoint);
			// Keeps the ticks beyond the step period: repeat 12 with a total of 9 leaves 3 for the
			// next step.
			if(srMRepeat>srMTotalRate){
				srMRepeat=srMRepeat-srMTotalRate;
			}else{
				srMRepeat=0;
			}
			// Every srMRateNum+1 steps the run rate drops: by 4 above 19, by 3 from 14 to 19 and
			// by 2 from 10 to 13. From 24 it goes 20, 16, 13, 11, 9 and then stays.
			srMrunRateNum++;
			if(srMrunRateNum>srMRateNum){
			   srMrunRateNum=0;
			   if(srMRunRate>19){
				 srMRunRate=srMRunRate-4;
			   }else if((srMRunRate<20)&&(srMRunRate>13)){
				 srMRunRate=srMRunRate-3;
			   }else if((srMRunRate<14)&&(srMRunRate>9)){
				 srMRunRate=srMRunRate-2;
			   }
			}
			// While a special rate is active, each step counts its time down; the step that finds
			// the time at 0 removes the rate and hides the animation, so a time of 2 clears it on
			// the third step.
			if(srMSpecialRate!=0){
		      if(srMSpecialRateTime==0){
		   	   srMSpecialRate=0;
			   startMoveAmin.setShowBo(false);
			  }
			  srMSpecialRateTime=srMSpecialRateTime-1;
		    }
		}else{
			updateEndStat();
		}
		
	}
	
	/**
	 * Appends a copy of the new head as a normal step, then updates the tick carry-over, the
	 * speed, the special-rate countdown and power-up pickup.
	 */
	public void normalMoveSnakeRing(){
		//存入新的移动的点
		srMMovedPoint = new Point();
		srMMovedPoint.x = srMStartPoint.x;
		srMMovedPoint.y = srMStartPoint.y;
		srMMovePath.add(srMMovedPoint);
		if(srMRepeat>srMTotalRate){
		     srMRepeat=srMRepeat-srMTotalRate;
		}else{
		     srMRepeat=0;
		}
		srMrunRateNum++;
		// Here the lowest band is 9 to 13, so from 24 the rate goes 20, 16, 13, 11, 9, 7 and
		// stops; srMTotalRate still lifts anything below 9 back to 9.
		if(srMrunRateNum>srMRateNum){
		   srMrunRateNum=0;
		   if(srMRunRate>19){
			 srMRunRate=srMRunRate-4;
		   }else if((srMRunRate<20)&&(srMRunRate>13)){
			 srMRunRate=srMRunRate-3;
		   }else if((srMRunRate<14)&&(srMRunRate>8)){
			 srMRunRate=srMRunRate-2;
		   }
		}	
		if(srMSpecialRate!=0){
	      if(srMSpecialRateTime==0){
	   	    srMSpecialRate=0;
		    startMoveAmin.setShowBo(false);
		  }
		  srMSpecialRateTime=srMSpecialRateTime-1;
	    }
		//增加道具点
		if(srMsnakeRingInfo.getsRIfLuckyPoint().contains(srMMovedPoint)){
			srMluckyNum++;
			srMsnakeRingInfo.getsRIfLuckyPoint().remove(srMMovedPoint);
		}
	}
	
	
	public void checkMoveArrive(){
		// Ticks only while the other snake runs, so a finished round freezes both snakes. With run
		// rate 12 and no special rate, the step is flagged on the tick where repeat is 13.
		if(srMMoveViewOther.isSrMRunBO()){
			srMTotalRate=srMRunRate+srMSpecialRate;
			if(srMTotalRate<9){
				srMTotalRate=9;
			}
			if(srMRepeat>srMTotalRate){
				srMMoveLocaBo=true;
			}	
			srMRepeat++;
		}
	}
	
	//画statue的贪吃蛇
	public void drawReciSnakeRing(Canvas canvas){
		// Reads index 0 and the last index, so the path must not be empty; initSnakeRing and
		// restartSnakeRing always leave two cells.
		pointX=srMMovePath.get(0).x;
		pointY=srMMovePath.get(0).y;
		canvas.drawBitmap(srMbodyBitmap, pointX, pointY, paint);
		pointX = srMMovePath.get(srMMovePath.size() - 1).x;
		pointY = srMMovePath.get(srMMovePath.size() - 1).y;
		canvas.drawBitmap(srMhandBitmap, pointX, pointY, paint);
	}
	
	//画整条贪吃蛇
	public void drawTotalSnakeRing(Canvas canvas){
		// Every cell except the last is drawn with the body image and the last with the head
		// image; the special-rate mark is anchored at the head.
		if((srMMovePath==null)||srMMovePath.size()<=1){
			return;
		}
		for(int i=0;i<srMMovePath.size()-1;i++){
			pointX=srMMovePath.get(i).x;
			pointY=srMMovePath.get(i).y;
			canvas.drawBitmap(srMbodyBitmap, pointX, pointY, paint);
		}
		if(srMMovePath.size()-1>0){
		  pointX = srMMovePath.get(srMMovePath.size() - 1).x;
		  pointY = srMMovePath.get(srMMovePath.size() - 1).y;
		  canvas.drawBitmap(srMhandBitmap, pointX, pointY, paint);
		}
		//随机画速度变快变慢
		if(srMSpecialRate!=0){
			startMoveAmin.setAminMovePoint(pointX, pointY);
			startMoveAmin.drawSQMoveMark(canvas);
		}
	}
	
	//画移动方向图片
	public void drawDirection(Canvas canvas){
		// Heading 1 uses arrow slot 0, heading 2 slot 2, heading 3 slot 1 and heading 4 slot 3.
		// Player 1 draws at the right-hand position and any other type at x 10, both at half the
		// screen height.
		if(srMType==1){
			if(srMNowDirection==1){
				canvas.drawBitmap(srMDirecImage[0],srMDirecRightX,srMDirecRightY,paint);
			}else if(srMNowDirection==2){
				canvas.drawBitmap(srMDirecImage[2],srMDirecRightX,srMDirecRightY,paint);
			}else if(srMNowDirection==3){
				canvas.drawBitmap(srMDirecImage[1],srMDirecRightX,srMDirecRightY,paint);
			}else if(srMNowDirection==4){
				canvas.drawBitmap(srMDirecImage[3],srMDirecRightX,srMDirecRightY,paint);
			}
		}else{
			if(srMNowDirection==1){
				canvas.drawBitmap(srMDirecImage[0],10,srMDirecRedY,paint);
			}else if(srMNowDirection==2){
				canvas.drawBitmap(srMDirecImage[2],10,srMDirecRedY,paint);
			}else if(srMNowDirection==3){
				canvas.drawBitmap(srMDirecImage[1],10,srMDirecRedY,paint);
			}else if(srMNowDirection==4){
				canvas.drawBitmap(srMDirecImage[3],10,srMDirecRedY,paint);
			}
		}	
	}
	
	public void drawSnakeRing(Canvas canvas){
		// When SnakeRingInfo reports this mode, nothing moves and only the first cell and the head
		// are drawn.
		if(srMsnakeRingInfo.issRIfReciBo()){
			pointX=srMMovePath.get(0).x;
			pointY=srMMovePath.get(0).y;
			canvas.drawBitmap(srMbodyBitmap, pointX, pointY, paint);
			pointX = srMMovePath.get(srMMovePath.size() - 1).x;
			pointY = srMMovePath.get(srMMovePath.size() - 1).y;
			canvas.drawBitmap(srMhandBitmap, pointX, pointY, paint);
	    }else{
	    	// Otherwise this one method runs the whole tick: period check, move, collision test,
	    	// append or crash, drawing and the tick increment. Unlike the split path, it resets
	    	// repeat to 0 instead of keeping the surplus.
	    	srMTotalRate=srMRunRate+srMSpecialRate;
	    	if(srMTotalRate<9){
	    		srMTotalRate=9;
	    	}
	    	if(srMRepeat>srMTotalRate){
	    		if(srMRunBO&&srMMoveViewOther.isSrMRunBO()){
	    		  checkSRMDirection();
	    		}
	    		//画移动的贪吃蛇
	    		if(srMMoveViewOther.isSrMRunBO()){
	    			// A free cell is appended with the same speed, countdown and pickup rules as
	    			// normalMoveSnakeRing.
	    			if((!srMMoveViewOther.getSrMMovePath().contains(srMStartPoint))&&(!srMMovePath.contains(srMStartPoint))&&!srMWallStrikebo){
	    				//存入新的移动的点
	    				srMMovedPoint = new Point();
	    				srMMovedPoint.x = srMStartPoint.x;
	    				srMMovedPoint.y = srMStartPoint.y;
	    				srMMovePath.add(srMMovedPoint);
	    				srMRepeat = 0;
	    				srMrunRateNum++;
	    				if(srMrunRateNum>srMRateNum){
	    				   srMrunRateNum=0;				
	    				   if(srMRunRate>19){
	    				     srMRunRate=srMRunRate-4;
	    				  
	    				   }else if((srMRunRate<20)&&(srMRunRate>13)){
	    					 srMRunRate=srMRunRate-3;
	    				   
	    				   }else if((srMRunRate<14)&&(srMRunRate>8)){
	    					 srMRunRate=srMRunRate-2;
	    				   	}
	    				   }
	    				if(srMSpecialRate!=0){
	    					if(srMSpecialRateTime==0){
	    						srMSpecialRate=0;
	    					    startMoveAmin.setShowBo(false);
	    					}
	    					srMSpecialRateTime=srMSpecialRateTime-1;
	    				 }
	    				//增加道具点
				   	    if(srMsnakeRingInfo.getsRIfLuckyPoint().contains(srMMovedPoint)){
				   	    	srMluckyNum++;
							srMsnakeRingInfo.getsRIfLuckyPoint().remove(srMMovedPoint);
						}
	    			}else{
	    				//有道具时不结束，直接穿过碰撞点
	    				if(srMluckyBo&&!srMWallStrikebo){
	    					srMluckyNum--;
	    					if(srMluckyNum==0){
	       						srMluckyBo=false;
	       					}
	       					srMluckyUo=true;
	    					srMMovedPoint = new Point();
	    					srMMovedPoint.x = srMStartPoint.x;
	    					srMMovedPoint.y = srMStartPoint.y;
	    					srMMovePath.add(srMMovedPoint);
	    					srMRepeat = 0;
	    					srMrunRateNum++;
	    					if(srMrunRateNum>srMRateNum){
	    					   srMrunRateNum=0;				
	    					   if(srMRunRate>19){
	    					     srMRunRate=srMRunRate-4;
	    					  
	    					   }else if((srMRunRate<20)&&(srMRunRate>13)){
	    						 srMRunRate=srMRunRate-3;
	    					   
	    					   }else if((srMRunRate<14)&&(srMRunRate>9)){
	    						 srMRunRate=srMRunRate-2;
	    					   	}
	    					   }
	    					if(srMSpecialRate!=0){
	    						if(srMSpecialRateTime==0){
	    						   srMSpecialRate=0;
	    						   startMoveAmin.setShowBo(false);
	    						}
	    						srMSpecialRateTime=srMSpecialRateTime-1;
	    					}
	    				}else{
	    				// The crash has the same effect as updateEndStat, with a log line before
	    				// the vibration.
	    				setRotaSnakeRingEnd(checksnakeRingHand(srMNowDirection));
	    				srMRunBO=false;
	    				if(srMShockBO&&srMShockSwitch){
	    					Log.e("---space---", "open shock");
							srMVibrator.vibrate(1000);
							srMShockBO=false;
						}
	    				}			
	    			}
	    		}	   		
	    	}
	    	// The body and head are drawn after any step, so a new head shows in the same frame.
	    	if(srMMovePath.size()>1){
	    		for(int i=0;i<srMMovePath.size()-1;i++){
	   			 pointX=srMMovePath.get(i).x;
	   			 pointY=srMMovePath.get(i).y;
	   			 canvas.drawBitmap(srMbodyBitmap, pointX, pointY, paint);
	   		     }		  
	    		 pointX = srMMovePath.get(srMMovePath.size() - 1).x;
	    		 pointY = srMMovePath.get(srMMovePath.size() - 1).y;
	    		 canvas.drawBitmap(srMhandBitmap, pointX, pointY, paint);
	    		 if(srMSpecialRate!=0){
	    			startMoveAmin.setAminMovePoint(pointX, pointY);
	    			startMoveAmin.drawSQMoveMark(canvas);
	    		 }
	    	}
	    	if(srMType==1){
	    	    if(srMNowDirection==1){
	       			canvas.drawBitmap(srMDirecImage[0],srMDirecRightX,srMDirecRightY,paint);
	    		}else if(srMNowDirection==2){
	    			canvas.drawBitmap(srMDirecImage[2],srMDirecRightX,srMDirecRightY,paint);
	    		}else if(srMNowDirection==3){
	    			canvas.drawBitmap(srMDirecImage[1],srMDirecRightX,srMDirecRightY,paint);
	    		}else if(srMNowDirection==4){
	    			canvas.drawBitmap(srMDirecImage[3],srMDirecRightX,srMDirecRightY,paint);
	    		}
	    	}else{
	    		if(srMNowDirection==1){
	       		  canvas.drawBitmap(srMDirecImage[0],10,srMDirecRedY,paint);
	    	    }else if(srMNowDirection==2){
	    		   canvas.drawBitmap(srMDirecImage[2],10,srMDirecRedY,paint);
	    	    }else if(srMNowDirection==3){
	    		   canvas.drawBitmap(srMDirecImage[1],10,srMDirecRedY,paint);
	    		}else if(srMNowDirection==4){
	    			canvas.drawBitmap(srMDirecImage[3],10,srMDirecRedY,paint);
	    		}
	    	}
    	  // Counted after drawing, so a tick that appended a point leaves repeat at 1.
    	  srMRepeat++;
	  }

	}
	
	/**
	 * Applies the pending turn and moves the start point one cell in place. Turn 0 sends a
	 * horizontal mover up and a vertical mover left, turn 1 sends a horizontal mover down and a
	 * vertical mover right, and any other value keeps it going straight. For example, heading 1 at
	 * (300,150) with turn 0 and 30 px cells gives (300,120) and heading 2.
	 */
	public void checkSRMDirection(){
		if(srMNowDirection==1){
			if(srMDirection==0){
				srMStartPoint.y=srMStartPoint.y-srMbodySize;
				srMNowDirection=2;
			}else if (srMDirection==1){
				srMStartPoint.y=srMStartPoint.y+srMbodySize;
				srMNowDirection=4;
			}else {
				srMStartPoint.x=srMStartPoint.x-srMbodySize;
			}
		}else if(srMNowDirection==2){
			if(srMDirection==0){
				srMStartPoint.x=srMStartPoint.x-srMbodySize;
				srMNowDirection=1;
			}else if (srMDirection==1){
				srMStartPoint.x=srMStartPoint.x+srMbodySize;
				srMNowDirection=3;
			}else{
				srMStartPoint.y=srMStartPoint.y-srMbodySize;
			}
		}else if(srMNowDirection==3){
			if(srMDirection==0){
				srMStartPoint.y=srMStartPoint.y-srMbodySize;
				srMNowDirection=2;
			}else if (srMDirection==1){
				srMStartPoint.y=srMStartPoint.y+srMbodySize;
				srMNowDirection=4;
			}else{
				srMStartPoint.x=srMStartPoint.x+srMbodySize;
			}		
		}else if(srMNowDirection==4){
			if(srMDirection==0){
				srMStartPoint.x=srMStartPoint.x-srMbodySize;
				srMNowDirection=1;
			}else if (srMDirection==1){
				srMStartPoint.x=srMStartPoint.x+srMbodySize;
				srMNowDirection=3;
			}else{
				srMStartPoint.y=srMStartPoint.y+srMbodySize;
			}	
		}
		srMPointX=srMStartPoint.x;
		srMPointY=srMStartPoint.y;
		// With walls on, leaving the board ends the round through srMWallStrikebo; with walls off
		// the head wraps. Columns times cell size is the first value outside, so with 20 columns
		// of 30 the last column is at x 570, x -30 wraps to 570 and x 600 wraps to 0.
		if(srMWallSwitchbo){
			if(srMPointX>=srMsnakeRingInfo.getsRIfx()*srMsnakeRingInfo.getsRIfGreenBodySize()){
				srMWallStrikebo=true;
			}else if(srMPointX<0){
				srMWallStrikebo=true;
			}
			if(srMPointY>=srMsnakeRingInfo.getsRIfy()*srMsnakeRingInfo.getsRIfGreenBodySize()){
				srMWallStrikebo=true;
			}else if(srMPointY<0){
				srMWallStrikebo=true;
			}
		}
		else{
	       if(srMPointX>=srMsnakeRingInfo.getsRIfx()*srMsnakeRingInfo.getsRIfGreenBodySize()){
				srMStartPoint.x=0;
			}else if(srMPointX<0){
				srMStartPoint.x=(srMsnakeRingInfo.getsRIfx()-1)*srMsnakeRingInfo.getsRIfGreenBodySize();
			}
			if(srMPointY>=srMsnakeRingInfo.getsRIfy()*srMsnakeRingInfo.getsRIfGreenBodySize()){
				srMStartPoint.y=0;
			}else if(srMPointY<0){
				srMStartPoint.y=(srMsnakeRingInfo.getsRIfy()-1)*srMsnakeRingInfo.getsRIfGreenBodySize();
			}
		}
		// Resetting the turn to 3 makes each request apply to one step only; the hand image
		// follows the new heading.
		srMDirection=3;
		srMhandBitmap=srMHandBits[srMNowDirection-1];
	}
	
	/**
	 * Queues a turn for the next step; checkSRMDirection reads it and then resets it.
	 */
	public void setSRTurnPoint(int srDirection){
		srMDirection=srDirection;
	}
	
	//作为初始点，选择换手
	public void setRotateSnakeRing(int srMangle){
		// Loads a fixed hand drawable chosen by player, not by style, and rotates its top-left
		// srMheadSize square by the given degrees.
		if(srMType==0){
			srMhandBitmap=getImage(srMVcontext, R.drawable.sr_hand_two);
		}else if(srMType==1){
			srMhandBitmap=getImage(srMVcontext, R.drawable.sr_hand_one);
		}
		Matrix matrix=new Matrix();
		matrix.setRotate(srMangle);
		srMhandBitmap=Bitmap.createBitmap(srMhandBitmap, 0, 0, srMheadSize,srMheadSize, matrix, true);
	}
	
	public void setRotaSnakeRingEnd(int srMangle){
		// Builds the crash head from the top-left srMheadSize square of srMCryBitmap, rotated like
		// the hand so that it faces the heading.
		Matrix matrix=new Matrix();
		matrix.setRotate(srMangle);
		srMhandBitmap=Bitmap.createBitmap(srMCryBitmap, 0, 0, srMheadSize,srMheadSize, matrix, true);
		
	}
	
	/**
	 * Maps a heading to the same angles as srMDir; any value outside 1 to 4 gives 0.
	 */
	public int checksnakeRingHand(int snakeRingDirectionType){
		int snakeRingDirections=0;
		if(snakeRingDirectionType==1){
			snakeRingDirections=-90;
		}else if(snakeRingDirectionType==2){
			snakeRingDirections=0;	
		}else if(snakeRingDirectionType==3){
			snakeRingDirections=90;
		}else if(snakeRingDirectionType==4){
			snakeRingDirections=180;
		}
		return snakeRingDirections;
	}
	
	/**
	 * Rebuilds the two-cell start path from the current start point and heading and revives the
	 * snake; the run rate, power-ups, special rate and wall setting keep their values.
	 * srMMovedPoint can be reused for the tail because clear() has already dropped it from the
	 * path.
	 */
	public void restartSnakeRing(){
		srMRepeat=0;
		srMrunRateNum=0;
		srMShockBO=true;
		srMRunBO=true;
		srMWallStrikebo=false;
		srMMovePath.clear();
		if(srMNowDirection==3){
			srMMovedPoint.x=srMStartPoint.x-srMbodySize;
			srMMovedPoint.y=srMStartPoint.y;
		}else if(srMNowDirection==1){
			srMMovedPoint.x=srMStartPoint.x+srMbodySize;
			srMMovedPoint.y=srMStartPoint.y;	
		}else if(srMNowDirection==2){
			srMMovedPoint.x=srMStartPoint.x;
			srMMovedPoint.y=srMStartPoint.y+srMbodySize;
		}else if(srMNowDirection==4){
			srMMovedPoint.x=srMStartPoint.x;
			srMMovedPoint.y=srMStartPoint.y-srMbodySize;	
		}
		srMMovePath.add(srMMovedPoint);
		//添加手所在点
		srMMovedPoint=new Point();
		srMMovedPoint.x=srMStartPoint.x;
		srMMovedPoint.y=srMStartPoint.y;
		srMMovePath.add(srMMovedPoint);
	}
	
    /**
     * Decodes a raw resource as RGB_565, which uses two bytes per pixel and has no alpha;
     * decodeStream returns null if the data cannot be decoded, and a failure to close the stream
     * is printed and ignored.
     */
    private final Bitmap getImage(Context context, int resourceId) {
		   // 以RGB_565格式解码，节省内存
		   BitmapFactory.Options opt = new BitmapFactory.Options();
		   opt.inPreferredConfig = Bitmap.Config.RGB_565;
		   opt.inPurgeable = true;
		   opt.inInputShareable = true;
		   //get the bitmap.
		   InputStream is = context.getResources().openRawResource(resourceId);
		   Bitmap bitmap = BitmapFactory.decodeStream(is,null, opt);
		   try {
			   is.close();
		   } catch (IOException e) {
			   e.printStackTrace();
		   }
		   return bitmap;
	 }

}
