/*
 * Holds the screen layout and game settings for a two-snake touch game. analyInfo must run first:
 * it reads the device ID and display size, splits the screen into 30-pixel cells, creates the cell
 * grid and every Point, array and Path holder, and copies the saved settings. After that, the
 * getters compute pixel positions for the control pads, attack buttons, win images and touch
 * rectangles. They write into those shared holders and return them, and several read points that
 * other getters must already have filled. The start points and the lucky cells are drawn at random
 * on the grid, and each lucky cell is marked 3 in the place array.
 */
package lisa.space.main;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most getters return the same Point or array instance on every call and overwrite it in place, so
 * a caller that keeps the result sees it change when the getter is called again.
 */
public class SnakeRingInfo
{
	private Context sRIfContext;

	private String srIMEI;

	/**
	 * Grid of cells indexed [x][y]. This class writes only 0, when clearing, and 3, for lucky
	 * cells; callers write any other values through the setters.
	 */
	private int[][] sRIfPlaceArray;
	/**
	 * Column and row counts set by analyInfo: width divided by 30, and height divided by 30 minus
	 * 2.
	 */
	private int sRIfx;
	private int sRIfy;

	private SnakeRingSetVo snakeRingSetVo;
	private boolean sRIfSoundSwitchBo;
	private boolean sRIfMusicSwitchBo;
	private boolean sRIfShockSwitchBo;
	private boolean sRIfWallSwitchBo;
	/**
	 * The saved special-time setting multiplied by the row count.
	 */
	private int sRIfSpecialTime; 
	private int sRIfRunRate;
	private int sRIfVictoryNum; 
	private int sRIfRedStyle;
	private int sRIfRightStyle;
	/**
	 * The saved setting; only 5, 7 and 10 change the lucky-cell count range in generateLuckyPoint.
	 */
	private int sRIfLuckyPointNum;

	/**
	 * Used only by getsnakeRingStartDirection; the placement methods create their own local
	 * Random.
	 */
	private Random SnakeRingRandom;
	private Point sRIfRedStartPoint;
	private Point sRIfRightStartPoint;
	private int sRIfStartDirec;
	private Point sRIfReStartPoint;
	private Point sRIfRedPoint;
	private Point[] sRIfRightCover;
	private Point[] sRIfRedCover;
	private Point[] sRIfRightbtnPoint;
	private Point[] sRIfRedbtnPoint;
	private Point sRIfGreenPoint;
	private Point sRIfMarkPoint;
	private ArrayList<Point> sRIfLuckyPoint;

	private Point[] sRIfRightSensePoint;
	private Point[] sRIfRightLuckySensePoint;
	private Point[] sRIfRedSensePoint;
	private Point[] sRIfRedLuckySensePoint;
	private Point[] sRIfReSensePoint;
	
	private Point[] sRIfRedSpeSensePoint;
	private Point[] sRIfRightSpeSensePoint;
	private Point[] sRIfMarkSensePoint;
	private int sRIfRedBodySize = 30;//定义红贪角一节的像素 
	/**
	 * Both analyInfo's grid size and the pixel positions of the right start point use this size,
	 * while the red snake, lucky cells and layouts use sRIfRedBodySize.
	 */
	private int sRIfGreenBodySize = 30;
	private int sRIfbtnSize = 70;
	private int sRIfbtnCenterSize = 25;
	private int sRIfDirecSize = 25;
	private int sRIfHeadSize = 30;
	private int sRIfRestartSize = 100;
	private int sRIfZoomSenseSize = 10;
	
	/**
	 * Both win images use this width and height for their draw point and touch rectangle.
	 */
	private int sRIfRedWinSizeX = 280;
	private int sRIfRedWinSizeY = 210;
	private int sRIfAttackSize = 128;
	private int sRIfSpecialSize = 120;
	private int sRIfRateNum;

	private int sRIfScreenX;
	private int sRIfScreenY;

	private Point sRIfRedWinPoint;
	private Point sRIfRightWinPoint;
	private Point[] sRIfRedWinSensePoint;
	private Point[] sRIfRightWinSensePoint;
	private Point sRIfGameOverPoint;
	private Point sRIfWinLosePoint;
	private Point sRIfReciPoint;
	private boolean sRIfReciBo;
	/**
	 * Used only by getRandomPoint.
	 */
	private Random snakeRingSnowRandom;
	private int sRIfPauseSize = 150;
	
	private Point sRIfRedAttackPoint;
	private Point sRIfRightAttackPoint;
	private Point sRIfRedSpecialPoint;
	private Point sRIfRightSpecialPoint;
	private Path[] sRIfTextPath; 

	public String getSrIMEI()
	{
		return srIMEI;
	}


	public boolean issRIfReciBo()
	{
		return sRIfReciBo;
	}


	public void setsRIfReciBo(boolean sRIfReciBo)
	{
		this.sRIfReciBo = sRIfReciBo;
	}


	public int getsRIfRedStyle()
	{
		return sRIfRedStyle;
	}


	public int getsRIfRightStyle()
	{
		return sRIfRightStyle;
	}


	public int getsRIfSpecialTime()
	{
		return sRIfSpecialTime;
	}


	public int getsRIfVictoryNum()
	{
		return sRIfVictoryNum;
	}


	public boolean issRIfWallSwitchBo()
	{
		return sRIfWallSwitchBo;
	}


	public boolean issRIfShockSwitchBo()
	{
		return sRIfShockSwitchBo;
	}


	public boolean issRIfMusicSwitchBo()
	{
		return sRIfMusicSwitchBo;
	}


	public boolean issRIfSoundSwitchBo()
	{
		return sRIfSoundSwitchBo;
	}


	public SnakeRingInfo(Context context)
	{
		this.sRIfContext = context;
	}
	
	/**
	 * Recomputed on every call from the current width; a 1080-pixel screen gives (368, 0).
	 */
	public Point getsRIfWinLosePoint()
	{
		sRIfWinLosePoint.x = sRIfScreenX/2-172;
		sRIfWinLosePoint.y = 0;
		return sRIfWinLosePoint;
	}
	
	/**
	 * A 1080 by 1920 screen gives (480, 960).
	 */
	public Point getsRIfReciPoint()
	{
		sRIfReciPoint.x = sRIfScreenX/2-60;
		sRIfReciPoint.y = sRIfScreenY/2;
		return sRIfReciPoint;
	}
	
	/**
	 * A 1080-pixel width gives (283, 100).
	 */
	public Point getsRIfGameOverPoint()
	{
		sRIfGameOverPoint.x = sRIfScreenX/2-257;
		sRIfGameOverPoint.y = 100;
		return sRIfGameOverPoint;
	}
	
	/**
	 * Builds four 30- or 105-pixel vertical segments beside the attack and special buttons, and
	 * the two sides' segments run in opposite directions. The attack and special getters must have
	 * run first; otherwise the stale or zero points are used.
	 */
	public Path[] getsRIfTextPath()
	{
		sRIfTextPath[0] = new Path();
		sRIfTextPath[0].moveTo(sRIfRedAttackPoint.x+42 , sRIfRedAttackPoint.y+50);
		sRIfTextPath[0].lineTo(sRIfRedAttackPoint.x+42,sRIfRedAttackPoint.y+50+30);
		sRIfTextPath[1] = new Path();
		sRIfTextPath[1].moveTo(sRIfRightAttackPoint.x+55,sRIfRightAttackPoint.y+80);
		sRIfTextPath[1].lineTo(sRIfRightAttackPoint.x+55,sRIfRightAttackPoint.y+80-30);
		sRIfTextPath[2] = new Path();
		sRIfTextPath[2].moveTo(sRIfRedSpecialPoint.x+sRIfSpecialSize+10,sRIfRedSpecialPoint.y-20);
		sRIfTextPath[2].lineTo(sRIfRedSpecialPoint.x+sRIfSpecialSize+10,sRIfRedSpecialPoint.y+85);
		sRIfTextPath[3] = new Path();
		sRIfTextPath[3].moveTo(sRIfRightSpecialPoint.x-10,sRIfRightSpecialPoint.y+sRIfSpecialSize+20);
		sRIfTextPath[3].lineTo(sRIfRightSpecialPoint.x-10,sRIfRightSpecialPoint.y+sRIfSpecialSize-85);
		return sRIfTextPath;
	}
	
	//怪兽的特殊攻击
	public int getsRIfSpecialType()
	{
		// Draws 1 to 4 from a new Random, matching the four names in getsRIfSpecialName.
		Random rand = new Random();
		return rand.nextInt(4)+1;
	}
	//怪兽的特殊攻击名称
	public String getsRIfSpecialName(int specialType)
	{
		// Any value outside 1 to 4 returns this empty string.
		String specialName = "";
		if(specialType == 1)
		{
			specialName = "Own quicken";
		}
		else if(specialType == 2)
		{
			specialName = "Own retard";
		}
		else if(specialType == 3)
		{
			specialName = "Rival quicken";
		}
		else if(specialType == 4)
		{
			specialName = "Rival retard";
		}
		return specialName;
	}
	
	
	public int getsRIfRateNum()
	{
		// Eighty percent of the column count, truncated: 36 columns give 28.
		sRIfRateNum = (int) (sRIfx*0.8);
		return sRIfRateNum;
	}
	
	public ArrayList<Point> getsRIfLuckyPoint()
	{
		return sRIfLuckyPoint;
	}

	public int[][] getsRIfPlaceArray()
	{
		return sRIfPlaceArray;
	}

	public int getsRIfPlaceArrayValue(int sRIfx ,int sRIfy)
	{
		// No bounds check is made; an index outside the grid throws
		// ArrayIndexOutOfBoundsException.
		return sRIfPlaceArray[sRIfx][sRIfy];
	}


	public void setsRIfPlaceArray(int[][] sRIfPlaceArray)
	{
		// sRIfx and sRIfy are not updated, so initsRIfPlaceArray and generateLuckyPoint need an
		// array at least that large.
		this.sRIfPlaceArray = sRIfPlaceArray;
	}

	public void setsRIfPlaceArrayValue(int sRIfx ,int sRIfy ,int sRIfV)
	{
		this.sRIfPlaceArray[sRIfx][sRIfy] = sRIfV;
	}


	public void analyInfo()
	{
		// The device ID is read first because the settings loader below is given it.
		TelephonyManager srTm = (TelephonyManager)sRIfContext.getSystemService(Context.TELEPHONY_SERVICE);//得到本机的IMEI号码做标记
	  srIMEI = srTm.getDeviceId();

		DisplayMetrics SnakeRingDm = sRIfContext.getResources().getDisplayMetrics();
		sRIfScreenX = SnakeRingDm.widthPixels;
		sRIfScreenY = SnakeRingDm.heightPixels;
		
		
		// On a 1080 by 1920 screen this gives 36 columns and 62 rows. Setting a new body size or
		// screen size later does not recompute these counts.
		sRIfx = sRIfScreenX/sRIfGreenBodySize;//屏幕X轴上有多少小方块，用于分析得分
		sRIfy = (sRIfScreenY/sRIfGreenBodySize)-2 ;//屏幕y轴上有多少小方块，用于分析得分

		// Filled with 0. Cells are indexed [x][y] in cells, not pixels.
		sRIfPlaceArray = new int[sRIfx][sRIfy];
		
		// Every holder is created here, and the getters fill them in place; arrays of 4 hold one
		// entry per direction, and arrays of 2 hold the top-left and bottom-right corners of a
		// touch rectangle.
		sRIfRightStartPoint = new Point();
		sRIfRedStartPoint = new Point();
		SnakeRingRandom = new Random();

		sRIfRightCover = new Point[4];
		sRIfGreenPoint = new Point();
		sRIfRightbtnPoint = new Point[4];
		sRIfRightSensePoint = new Point[2];
		sRIfRightLuckySensePoint = new Point[2];
		sRIfRightSpeSensePoint = new Point[2];
		
		sRIfRedPoint = new Point();
		sRIfRedCover = new Point[4];
		sRIfRedbtnPoint = new Point[4];
		sRIfRedSensePoint = new Point[2];
		sRIfRedLuckySensePoint = new Point[2];
		sRIfRedSpeSensePoint = new Point[2];
		
		sRIfReStartPoint = new Point();
		sRIfReSensePoint = new Point[2];
		sRIfMarkSensePoint = new Point[2];
		sRIfMarkPoint = new Point();
		
		sRIfRedWinPoint = new Point();
		sRIfRightWinPoint = new Point();
		sRIfRedWinSensePoint = new Point[2];
		sRIfRightWinSensePoint = new Point[2];
		
		sRIfRedAttackPoint = new Point();
		sRIfRightAttackPoint = new Point();
		sRIfRedSpecialPoint = new Point();
		sRIfRightSpecialPoint = new Point();
		// Four slots, one per segment built by getsRIfTextPath.
		sRIfTextPath = new Path[4];
		snakeRingSnowRandom = new Random();

		sRIfWinLosePoint = new Point();
		sRIfGameOverPoint = new Point();
		sRIfReciPoint = new Point();
		// Starts true and is changed only by the setter.
		sRIfReciBo = true;
		//读取游戏设置参数
		snakeRingSetVo = new SnakeRingSetVo();
		// Settings are copied once here; values saved later take effect only after another
		// analyInfo call.
		snakeRingSetVo.getsnakeRingSharedPreferences(sRIfContext, srIMEI);
		sRIfRunRate = snakeRingSetVo.getInitSpeedNum();
		// A setting of 3 on a 62-row grid gives 186.
		sRIfSpecialTime = snakeRingSetVo.getSpecialTimeNum()*sRIfy;
		sRIfLuckyPointNum = snakeRingSetVo.getAngelPointNum();
		sRIfVictoryNum = snakeRingSetVo.getVictoryTimeNum();
		sRIfWallSwitchBo = snakeRingSetVo.getWallSwitch();
		sRIfShockSwitchBo = snakeRingSetVo.getShockSwitch();
		sRIfRedStyle = snakeRingSetVo.getSnakeRingStyle();
		sRIfRightStyle = snakeRingSetVo.getSnakeRingStyleR();
		sRIfMusicSwitchBo = snakeRingSetVo.getMusicSwitch();
		sRIfSoundSwitchBo = snakeRingSetVo.getSoundSwitch();

	}

	//初始化地图数组
	public void initsRIfPlaceArray()
	{
		
		// Sets every cell back to 0, including the lucky marks left by generateLuckyPoint; the
		// order of the loops does not matter.
		for(int pax = sRIfx - 1;  pax >= 0 ; pax--)
		{
			for(int pay = sRIfy - 1;  pay >= 0 ; pay--)
			{
				sRIfPlaceArray[pax][pay] = 0;
			}
		}
	}

	
	//随即生成礼物
	public void generateLuckyPoint()
	{
		// Only the list is replaced; the 3 marks from an earlier call stay in the grid unless
		// initsRIfPlaceArray runs first.
		sRIfLuckyPoint = new ArrayList<Point>();
		Random SnakeRingRandom = new Random();
		int LuckyPointNum = 2;
		// A setting of 5 gives 2 to 5 cells, 7 gives 3 to 7, 10 gives 4 to 10, and any other value
		// gives 2.
		if(sRIfLuckyPointNum == 5)
		{
			LuckyPointNum = SnakeRingRandom.nextInt(4)+2;
		}
		else if(sRIfLuckyPointNum == 7)
		{
			LuckyPointNum = SnakeRingRandom.nextInt(5)+3;
		}
		else if(sRIfLuckyPointNum == 10)
		{
			LuckyPointNum = SnakeRingRandom.nextInt(7)+4;
		}
		int Num = 0;
		do{
			// Cells are drawn from columns 0 to sRIfx-4 and rows 0 to sRIfy-4. Either count must
			// exceed 3, or nextInt throws IllegalArgumentException. The loop ends only once enough
			// cells pass checkLuckyPoint, so the grid must offer at least that many.
			int sRIfLx = SnakeRingRandom.nextInt(sRIfx-3);
			int sRIfLy = SnakeRingRandom.nextInt(sRIfy-3);
			if(checkLuckyPoint(sRIfLx , sRIfLy))
			{
				sRIfPlaceArray[sRIfLx][sRIfLy] = 3;
				// The pixel position is the cell index times the red body size.
				Point sRIfLkP = new Point(sRIfRedBodySize*sRIfLx,sRIfRedBodySize*sRIfLy);
				sRIfLuckyPoint.add(sRIfLkP);
				Num++;
			}
		}while(Num < LuckyPointNum);
	}
	
	public boolean checkLuckyPoint(int sRIfLx , int sRIfLy)
	{
		// Squared pixel distances are compared with 30*36 = 1080. A cell 30 pixels beside a start
		// point gives 900 and is rejected, while a diagonal one at (30, 30) gives 1800 and is
		// accepted. The start points must already be placed; otherwise they are still (0, 0).
		int sRIfLxx = sRIfLx*sRIfRedBodySize;
		int sRIfLyy = sRIfLy*sRIfRedBodySize;
		int sRIfTwoPointDis = (int) (Math.pow(sRIfLxx-sRIfRightStartPoint.x, 2)+Math.pow(sRIfLyy-sRIfRightStartPoint.y, 2));
		if(sRIfTwoPointDis <= (sRIfRedBodySize*36.0))
		{
			return false;
		}
		int sRIfTwoPointDisx = (int) (Math.pow(sRIfLxx-sRIfRedStartPoint.x, 2)+Math.pow(sRIfLyy-sRIfRedStartPoint.y, 2));
		if(sRIfTwoPointDisx <= (sRIfRedBodySize*36.0))
		{
			return false;
		}
		// Rejects a cell already chosen; cells holding values other than 3 are not rejected.
		if(sRIfPlaceArray[sRIfLx][sRIfLy] == 3)
		{
			return false;
		}
		
		return true;
	}
	


	//红贪吃蛇虚拟btn中心点
	public Point getRedBtnCenter()
	{
		// Places the red pad near the bottom left. x is 30+10+70+25 = 135, and 62 rows give y =
		// 1860-70-45 = 1745. It must be called before the red button, cover, touch and attack
		// getters.
		int sRIfRedx = sRIfRedBodySize + 10 + sRIfbtnSize + sRIfbtnCenterSize;
		int sRIfRedy = sRIfy*sRIfRedBodySize - sRIfbtnSize - 45;
		sRIfRedPoint.x = sRIfRedx;
		sRIfRedPoint.y = sRIfRedy;
		return sRIfRedPoint;
	}
	//绿贪吃蛇虚拟btn中心点
	public Point getGreenBtnCenter()
	{
		// Places the green pad near the top right. 36 columns give x = 1080-70-30 = 980, and y is
		// 135.
		int sRIfGreenx = sRIfx*sRIfGreenBodySize-sRIfbtnSize-30;
		int sRIfGreeny = sRIfGreenBodySize + 10 +sRIfbtnSize + sRIfbtnCenterSize;
		sRIfGreenPoint.x = sRIfGreenx;
		sRIfGreenPoint.y = sRIfGreeny;
		return sRIfGreenPoint;
	}

	//红贪吃蛇虚拟btn四个圆端点
	public Point[] getRedbtnPoint()
	{
		// Index 0 is above the center (100 up), 1 below (40 down), 2 to the left (100 left) and 3
		// to the right (40 right).
		sRIfRedbtnPoint[0] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-10,sRIfRedPoint.y-sRIfbtnCenterSize-sRIfbtnSize-5);
		sRIfRedbtnPoint[1] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-10,sRIfRedPoint.y+sRIfbtnCenterSize+15);
		sRIfRedbtnPoint[2] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-sRIfbtnSize-5,sRIfRedPoint.y-sRIfbtnCenterSize-10);
		sRIfRedbtnPoint[3] = new Point(sRIfRedPoint.x+sRIfbtnCenterSize+15,sRIfRedPoint.y-sRIfbtnCenterSize-10);
		return sRIfRedbtnPoint;
	}
	//红贪吃蛇虚拟btn四个方向的目标点
	public  Point[] getRedCover()
	{
		// The order here is right, below, left, above, which differs from getRedbtnPoint.
		sRIfRedCover[0] = new Point(sRIfRedPoint.x+sRIfbtnCenterSize , sRIfRedPoint.y-sRIfbtnCenterSize-10);
		sRIfRedCover[1] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-10+sRIfZoomSenseSize,sRIfRedPoint.y+sRIfbtnCenterSize);
		sRIfRedCover[2] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-sRIfbtnSize , sRIfRedPoint.y-sRIfbtnCenterSize-10);
		sRIfRedCover[3] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-10+sRIfZoomSenseSize,sRIfRedPoint.y-sRIfbtnCenterSize-sRIfbtnSize);
		return sRIfRedCover;
	}
	//红贪吃蛇虚拟btn左上右下两个缩放点
	public Point[] getsRIfRedSensePoint()
	{
		// Each corner is 25+70+10+15 = 120 pixels from the center, so a center of (135, 1745)
		// gives (15, 1625) to (255, 1865).
		sRIfRedSensePoint[0] = new Point(sRIfRedPoint.x-sRIfbtnCenterSize-sRIfbtnSize-sRIfZoomSenseSize-15,sRIfRedPoint.y-sRIfbtnCenterSize-sRIfbtnSize-sRIfZoomSenseSize-15);
		sRIfRedSensePoint[1] = new Point(sRIfRedPoint.x+sRIfbtnCenterSize+sRIfbtnSize+sRIfZoomSenseSize+15,sRIfRedPoint.y+sRIfbtnCenterSize+sRIfbtnSize+sRIfZoomSenseSize+15);
		return sRIfRedSensePoint;
	}
	//绿贪吃蛇虚拟btn左上右下两个缩放点
	public Point[] getsRIfRightSensePoint()
	{
		// The extra -5 terms make the left edge 125 pixels from the center and the right edge 115,
		// while the top and bottom are 120 pixels away.
		sRIfRightSensePoint[0] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-sRIfbtnSize-5-sRIfZoomSenseSize-15,sRIfGreenPoint.y-sRIfbtnCenterSize-sRIfbtnSize-sRIfZoomSenseSize-15);
		sRIfRightSensePoint[1] = new Point(sRIfGreenPoint.x+sRIfbtnCenterSize-5+sRIfbtnSize+sRIfZoomSenseSize+15,sRIfGreenPoint.y+sRIfbtnCenterSize+sRIfbtnSize+sRIfZoomSenseSize+15);
		return sRIfRightSensePoint;
	}

	//绿贪吃蛇虚拟btn四个圆端点
	public Point[] getRightbtnPoint()
	{
		// Index 0 is above, 1 below, 2 left (105 pixels) and 3 right (35 pixels).
		sRIfRightbtnPoint[0] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-15,sRIfGreenPoint.y-sRIfbtnCenterSize-sRIfbtnSize-5);
		sRIfRightbtnPoint[1] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-15,sRIfGreenPoint.y+sRIfbtnCenterSize+15);
		sRIfRightbtnPoint[2] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-sRIfbtnSize-5-5,sRIfGreenPoint.y-sRIfbtnCenterSize-10);
		sRIfRightbtnPoint[3] = new Point(sRIfGreenPoint.x+sRIfbtnCenterSize-5+15,sRIfGreenPoint.y-sRIfbtnCenterSize-10);
		return sRIfRightbtnPoint;
	}
	//绿贪吃蛇虚拟btn四个方向的目标点
	public Point[] getRightCover()
	{
		// The order here is left, above, right, below, unlike getRedCover.
		sRIfRightCover[0] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-sRIfbtnSize-5,sRIfGreenPoint.y-sRIfbtnCenterSize-10);
		sRIfRightCover[1] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-15+sRIfZoomSenseSize,sRIfGreenPoint.y-sRIfbtnCenterSize-sRIfbtnSize);
		sRIfRightCover[2] = new Point(sRIfGreenPoint.x+sRIfbtnCenterSize-5,sRIfGreenPoint.y-sRIfbtnCenterSize-10);
		sRIfRightCover[3] = new Point(sRIfGreenPoint.x-sRIfbtnCenterSize-15+sRIfZoomSenseSize,sRIfGreenPoint.y+sRIfbtnCenterSize);
		return sRIfRightCover;
	}
	//返回从新开始的按钮
	public Point getsRIfReStartPoint()
	{
		// 1080 by 1920 gives (504, 1710): half the width less a thirtieth, and 210 pixels above
		// the bottom.
		sRIfReStartPoint.x = sRIfScreenX/2-sRIfScreenX/30;
		sRIfReStartPoint.y = sRIfScreenY-sRIfbtnSize*3;
		return sRIfReStartPoint;
	}

	//从新开始触屏区域
	public Point[] getsRIfReSensePoint()
	{
		// A 100-pixel square padded by 10 pixels on each side; getsRIfReStartPoint must run first.
		sRIfReSensePoint[0] = new Point(sRIfReStartPoint.x-sRIfZoomSenseSize,sRIfReStartPoint.y-sRIfZoomSenseSize);
		sRIfReSensePoint[1] = new Point(sRIfReStartPoint.x+sRIfRestartSize+sRIfZoomSenseSize,sRIfReStartPoint.y+sRIfRestartSize+sRIfZoomSenseSize);
		return sRIfReSensePoint;
	}
	
	//输赢图片出现的点
	public Point getsRIfRedWinPoint()
	{
		// Right of center: a 1080 by 1920 screen gives (680, 640).
		sRIfRedWinPoint.x = sRIfScreenX/2+sRIfRedWinSizeX/2;
		sRIfRedWinPoint.y = sRIfScreenY/3;
		return sRIfRedWinPoint;
	}
	
	//输赢图片触屏区域
	public Point[] getSRIfRedWinSensePoint()
	{
		// A 280 by 210 rectangle from the point; getsRIfRedWinPoint must run first.
		sRIfRedWinSensePoint[0] = new Point(sRIfRedWinPoint.x,sRIfRedWinPoint.y);
		sRIfRedWinSensePoint[1] = new Point(sRIfRedWinPoint.x+sRIfRedWinSizeX,sRIfRedWinPoint.y+sRIfRedWinSizeY);
		return sRIfRedWinSensePoint;
	}
	public Point getsRIfRightWinPoint()
	{
		// Left of center: 540-70-280 gives x = 190, which leaves 210 pixels between the two
		// images.
		sRIfRightWinPoint.x = sRIfScreenX/2-sRIfRedWinSizeX/4-sRIfRedWinSizeX;
		sRIfRightWinPoint.y = sRIfScreenY/3;
		return sRIfRightWinPoint;
	}
	public Point[] getSRIfRightWinSensePoint()
	{
		sRIfRightWinSensePoint[0] = new Point(sRIfRightWinPoint.x,sRIfRightWinPoint.y);
		sRIfRightWinSensePoint[1] = new Point(sRIfRightWinPoint.x+sRIfRedWinSizeX,sRIfRightWinPoint.y+sRIfRedWinSizeY);
		return sRIfRightWinSensePoint;
	}
	//红贪吃蛇幸运星攻击显示点
	public Point getsRIfRedAttackPoint()
	{
		// x comes from the red pad's center and y from the green pad's center, so both center
		// getters must run first; with the examples above this gives (71, 71).
		sRIfRedAttackPoint.x = sRIfRedPoint.x-sRIfAttackSize/2;
		sRIfRedAttackPoint.y = sRIfGreenPoint.y-sRIfAttackSize/2;
		return sRIfRedAttackPoint;
	}
	
	//红贪吃蛇幸运星攻击触摸区域
	public Point[] getsRIfRedLuckySensePoint()
	{
		// A 128-pixel square from the red attack point.
		sRIfRedLuckySensePoint[0] = new Point(sRIfRedAttackPoint.x,sRIfRedAttackPoint.y);
		sRIfRedLuckySensePoint[1] = new Point(sRIfRedAttackPoint.x+sRIfAttackSize,sRIfRedAttackPoint.y+sRIfAttackSize);
		return sRIfRedLuckySensePoint;
	}
	//红贪吃蛇特殊攻击显示点
	public Point getsRIfRedSpecialPoint()
	{
		// Placed directly right of the red attack button, at x = 71+128 = 199 in the example.
		sRIfRedSpecialPoint.x = sRIfRedAttackPoint.x+sRIfAttackSize;
		sRIfRedSpecialPoint.y = sRIfRedAttackPoint.y;
		return sRIfRedSpecialPoint;
	}
	
	//红贪吃蛇特殊攻击触摸区域
	public Point[] getsRIfRedSpeSensePoint()
	{
		// A 120-pixel square from the red special point.
		sRIfRedSpeSensePoint[0] = new Point(sRIfRedSpecialPoint.x,sRIfRedSpecialPoint.y);
		sRIfRedSpeSensePoint[1] = new Point(sRIfRedSpecialPoint.x+sRIfSpecialSize,sRIfRedSpecialPoint.y+sRIfSpecialSize);
		return sRIfRedSpeSensePoint;
	}
	//绿贪吃蛇特殊攻击显示点
	public Point getsRIfRightSpecialPoint()
	{
		// Placed 128 pixels left of the right attack point and 25 pixels lower;
		// getsRIfRightAttackPoint must run first.
		sRIfRightSpecialPoint.x = sRIfRightAttackPoint.x-sRIfAttackSize;
		sRIfRightSpecialPoint.y = sRIfRightAttackPoint.y+sRIfAttackSize/5;
		return sRIfRightSpecialPoint;
	}
	
	/**
	 * A 120-pixel square from the right special point.
	 */
	public Point[] getsRIfRightSpeSensePoint()
	{
		sRIfRightSpeSensePoint[0] = new Point(sRIfRightSpecialPoint.x,sRIfRightSpecialPoint.y);
		sRIfRightSpeSensePoint[1] = new Point(sRIfRightSpecialPoint.x+sRIfSpecialSize,sRIfRightSpecialPoint.y+sRIfSpecialSize);
		return sRIfRightSpeSensePoint;
	}
	/**
	 * Mirrors the red side: x from the green center and y from the red center, giving (916, 1681)
	 * in the example.
	 */
	public Point getsRIfRightAttackPoint()
	{
		sRIfRightAttackPoint.x = sRIfGreenPoint.x-sRIfAttackSize/2;
		sRIfRightAttackPoint.y = sRIfRedPoint.y-sRIfAttackSize/2;
		return sRIfRightAttackPoint;
	}
	//绿贪吃蛇幸运星攻击触摸区域
	public Point[] getsRIfRightLuckySensePoint()
	{
		// A 128-pixel square from the right attack point.
		sRIfRightLuckySensePoint[0] = new Point(sRIfRightAttackPoint.x,sRIfRightAttackPoint.y);
		sRIfRightLuckySensePoint[1] = new Point(sRIfRightAttackPoint.x+sRIfAttackSize,sRIfRightAttackPoint.y+sRIfAttackSize);
		return sRIfRightLuckySensePoint;
	}
	//返回暂停的按钮
	public Point getsRIfMarkPoint()
	{
		// A 1080 by 1920 screen gives (465, 480).
		sRIfMarkPoint.x =  sRIfScreenX/2-sRIfPauseSize/2;
		sRIfMarkPoint.y = sRIfScreenY/4;
		return sRIfMarkPoint;
	}
	/*暂停触屏区域*/
	public Point[] getsRIfMarkSensePoint()
	{
		// A 150-pixel square from the pause point; getsRIfMarkPoint must run first.
		sRIfMarkSensePoint[0] = new Point(sRIfMarkPoint.x,sRIfMarkPoint.y);
		sRIfMarkSensePoint[1] = new Point(sRIfMarkPoint.x+sRIfPauseSize,sRIfMarkPoint.y+sRIfPauseSize);
		return sRIfMarkSensePoint;
	}

	//随即生成起始方向
	public int getsnakeRingStartDirection()
	{
		// Returns 1 to 4 and also stores it in sRIfStartDirec.
		sRIfStartDirec =  SnakeRingRandom.nextInt(4)+1; 
		return sRIfStartDirec;
	}
	public int getsRIfbtnCenterSize()
	{
		return sRIfbtnCenterSize;
	}

	public int getsRIfHeadSize()
	{
		return sRIfHeadSize;
	}

	public int getsRIfZoomSenseSize()
	{
		return sRIfZoomSenseSize;
	}

	public int getsRIfRestartSize()
	{
		return sRIfRestartSize;
	}

	public int getsRIfDirecSize()
	{
		return sRIfDirecSize;
	}
	
	public int getsRIfRunRate()
	{
		return sRIfRunRate;
	}

	public int getsRIfbtnSize()
	{
		return sRIfbtnSize;
	}

	public int getsRIfx()
	{
		return sRIfx;
	}

	public int getsRIfy()
	{
		return sRIfy;
	}

	public int getsRIfScreenX()
	{
		return sRIfScreenX;
	}

	/**
	 * Moves the screen-based layouts, but the grid counts set by analyInfo stay the same.
	 */
	public void setsRIfScreenX(int sRIfScreenX)
	{
		this.sRIfScreenX = sRIfScreenX;
	}

	public int getsRIfScreenY()
	{
		return sRIfScreenY;
	}

	public void setsRIfScreenY(int sRIfScreenY)
	{
		this.sRIfScreenY = sRIfScreenY;
	}

	public int getsRIfRedBodySize()
	{
		return sRIfRedBodySize;
	}

	/**
	 * Changes the pixel conversions for lucky cells, the red start and the pad layouts, but not
	 * the grid dimensions, which come from the green size.
	 */
	public void setsRIfRedBodySize(int sRIfRedBodySize)
	{
		this.sRIfRedBodySize = sRIfRedBodySize;
	}

	public int getsRIfGreenBodySize()
	{
		return sRIfGreenBodySize;
	}

	public void setsRIfGreenBodySize(int sRIfGreenBodySize)
	{
		this.sRIfGreenBodySize = sRIfGreenBodySize;
	}

	public Point getsRIfRightStartPoint()
	{
		return sRIfRightStartPoint;
	}

	public Point getsRIfRedStartPoint()
	{
		return sRIfRedStartPoint;
	}

	/**
	 * The given object is used directly, so generateStartPoint later writes into the caller's
	 * Point.
	 */
	public void setsRIfRedStartPoint(Point srRedpoint)
	{
		sRIfRedStartPoint = srRedpoint;
	}

	public void setsRIfRightStartPoint(Point srRightpoint)
	{
		sRIfRightStartPoint = srRightpoint;
	}
	
	
	//生成两个贪吃蛇的起始点
	public void generateStartPoint()
	{
		// Cells are drawn from 4 to wallx+3. With 36 columns, wallx is 28, so columns 4 to 31 are
		// used; grids of 8 cells or fewer use only 4 or 5.
		int wallx = 2;
		int wally = 2;
		if(sRIfx > 8)
		{
			wallx = sRIfx-8;
		}
		if(sRIfy > 8)
		{
			wally = sRIfy-8;
		}
		Random SnakeRingRandom = new Random();
		int snakeRingX = SnakeRingRandom.nextInt(wallx)+4;
		int snakeRingY = SnakeRingRandom.nextInt(wally)+4;
		sRIfRightStartPoint.x = sRIfGreenBodySize*snakeRingX;
		sRIfRightStartPoint.y = sRIfGreenBodySize*snakeRingY;
		
		//让两个蛇之间的距离到达安全区域
		int sRIfFarX = Math.max(snakeRingX-4, wallx+3-snakeRingX);
		int sRIfFarY = Math.max(0, Math.max(snakeRingY-5, wally+2-snakeRingY));
		int SRIfxx;
		int SRIfyy;
		boolean generateFin = false;
		do
		{
			 SRIfxx = SnakeRingRandom.nextInt(wallx)+4;
			 SRIfyy = SnakeRingRandom.nextInt(wally)+4;
			 //两蛇格子坐标差之和保持为奇数
			int sRIfEvenCheck = (SRIfxx - snakeRingX)+(SRIfyy-snakeRingY);
			if(sRIfEvenCheck%2 == 0)
			{
				// Adding 1 keeps the sum odd but can place the red snake at row wally+4, one past
				// the drawn range.
				SRIfyy+=1;
			}
			int sRIfTwoPointDis = (int) (Math.pow(SRIfxx - snakeRingX,2)+Math.pow(SRIfyy-snakeRingY,2));
			// The squared cell distance must exceed 49, so the snakes start more than 7 cells
			// apart, or, on a grid too small for that, reach the farthest column of the start area
			// and the row next to its farthest one. Draws are repeated until that holds.
			if(sRIfTwoPointDis > 7*7 || sRIfTwoPointDis >= sRIfFarX*sRIfFarX+sRIfFarY*sRIfFarY)
			{
				// The red start is written only for an accepted draw.
				generateFin = true;
				sRIfRedStartPoint.x = sRIfRedBodySize*SRIfxx;
				sRIfRedStartPoint.y = sRIfRedBodySize*SRIfyy;
			}
		}
		while(!generateFin);
	}
	
	//随机生成双方起始坐标
	public void analyStartPoint()
	{
		Random SnakeRingRandom = new Random();
		// The right start may be any cell, edges included, and no distance rule is applied between
		// the two starts.
		int snakeRingX = SnakeRingRandom.nextInt(sRIfx);
		int snakeRingY = SnakeRingRandom.nextInt(sRIfy);
		sRIfRightStartPoint.x = sRIfGreenBodySize*snakeRingX;
		sRIfRightStartPoint.y = sRIfGreenBodySize*snakeRingY;
		int SRIfxx;
		int SRIfyy;
		do
		{
			 // Redraws until the cell index is even. The offset of 8 wraps around the grid.
			 SRIfxx = (SnakeRingRandom.nextInt(sRIfx)+8)%sRIfx;
			 int StartDire = SRIfxx%2;
			 if(StartDire == 0)
			 {
				 break;
			 }
			
			 
		}
		while(true);
		////////////////////////////////////
		do
		{
			 SRIfyy = (SnakeRingRandom.nextInt(sRIfy)+8)%sRIfy;
			 int StartDire = SRIfyy%2;
			 if(StartDire == 0)
			 {
				 break;
			 }
			
			 
		}
		while(true);
		////////////////////////////
		sRIfRedStartPoint.x = sRIfRedBodySize*SRIfxx;
		sRIfRedStartPoint.y = sRIfRedBodySize*SRIfyy;
	}
	
	public Point getRandomPoint()
	{
		// A point shifted back inside the screen: x never exceeds width-134 and y never exceeds
		// height-193, so x = 1000 on a 1080 width becomes 866.
		int RandomX = snakeRingSnowRandom.nextInt(sRIfScreenX);
		int RandomY = snakeRingSnowRandom.nextInt(sRIfScreenY);
		if(RandomX > sRIfScreenX-134)
		{
			RandomX -= 134;
		}
		if(RandomY > sRIfScreenY-193)
		{
			RandomY -= 193;
		}
		return new Point(RandomX,RandomY);
	}
}
