/*
 * Runs a two-player snake match on a SurfaceView: a red snake and a green snake, two
 * SnakeRingMoveView objects linked to each other, steered from two on-screen pads, with lucky
 * points, one-shot speed items, a roaming squid and a match score that ends at a configured win
 * count. The constructor reads every layout point, rate and switch from SnakeRingInfo, then builds
 * the snakes, bitmaps and touch rectangles. surfaceCreated starts snakeRingThread, which keeps
 * locking the canvas and calling draw, and draw both advances and paints a frame. Touches arrive
 * on the UI thread through onTouchEvent into checkTouchSRBtn, which shares the view's lock with
 * draw. reInitSnakeRing prepares each following round.
 */
package lisa.space.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SnakeRingSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	/**
	 * Render thread. A fresh one is made in each surfaceCreated, and surfaceDestroyed stops and
	 * joins it.
	 */
	private snakeRingThread srThread;
	private SurfaceHolder surfaceHolder;
	private Point SnakeRingTouchRangeTwo = new Point();
	private int SnakeRingLeftWin = 0;
	private int SnakeRingRightWin = 0;
	/**
	 * True while the current round is live and its result has not been scored. draw clears it when
	 * a snake stops, so the same loss is not counted again on later frames. A restart press sets
	 * it again. drawAngelPoint hides the squid while it is false.
	 */
	private boolean SnakeRingWin = true;
	/**
	 * Direction codes are 1 up, 2 right, 3 down and 4 left, and both arrays are indexed by code
	 * minus 1. Each entry is the start angle of the 90-degree pie drawSRBtn lays over a pad, in
	 * Canvas degrees clockwise from the positive x axis. For the green pad, code 1 gives 135, so
	 * the pie spans 135 to 225, the same sector that snakeRingRightSense maps to code 1.
	 */
	private int[] snakeRingTip = { 135, 225, -45, 45 };
	/**
	 * Red pad start angles, indexed by snakeRingRedNextDirec minus 1. Code 2 gives 45, so the pie
	 * covers 45 to 135, the sector snakeRingRedSense maps to code 2.
	 */
	private int[] snakeRingTipTwo = { -45, 45, 135, 225 };
	/**
	 * Scratch values that getRad overwrites on every call. They carry nothing from one touch to
	 * the next.
	 */
	private float x;
	private float y;
	private float xie;
	private float cosAngle;
	private float rad;
	/**
	 * Last pad angles from getRad, brought into 0 to 360 by the pad handlers.
	 */
	private double snakeRingRightRad;
	private double snakeRingRedRad;
	private Bitmap snakeRingGameoverBt;
	// 控制表示参数
	private final int snakeRingUp = 1;
	private final int snakeRingDown = 3;
	private final int snakeRingLeft = 4;
	private final int snakeRingRight = 2;
	private Context mMainContext;
	private Context srcontext;
	private MediaPlayer snakeRingbgMedia;
	private SoundPool snakeRingbtnSoundPool;
	private int btnSoundPoolfx;
	private int lostSoundPoolfx;
	private int pauseSoundPoolfx;
	/**
	 * SoundPool volumes for the round-lost cue and for button presses, each passed as both the
	 * left and the right volume.
	 */
	private float lostvol = 0.03f;
	private float btnvol = 0.05f;
	// 游戏数据数据读取
	private SnakeRingInfo srIf;
	// 摇杆圆心坐标，大小
	private Point snakeRingBtnRedCenter;
	private Point snakeRingBtnGreenCenter;
	private int snakeRingBtnSize;
	// 绿方摇杆坐标
	private Point[] snakeRingRightbtnPoint;
	// 红方摇杆坐标
	private Point[] snakeRingRedbtnPoint;
	private Point[] snakeRingRightSensePoint;
	private Point[] snakeRingRedSensePoint;
	private Point snakeRingReStartPoint;
	private Point[] snakeRingReSensePoint;
	private Point snakeMarkPoint;
	private Point snakeRedWinPoint;
	private Point snakeRightWinPoint;
	private Point snakeRedAttPoint;
	private Point snakeRightAttPoint;
	private Point snakeRedSpePoint;
	private Point snakeRightSpePoint;
	private Point snakeRingWinLosePo;
	// 变动变量
	private Paint mPaint;
	private Path[] snakeRingTextPath;
	private int snakeRingRedDirec; // 红蛇方向
	private SnakeRingMoveView SnakeRingMVRed;
	/**
	 * Direction code shown on the red pad. It is kept apart from the snake's own direction: it
	 * starts as the opposite of the start direction and is then set by snakeRingRedSense. It
	 * selects the red cover, the red arrows and the highlighted sector in drawSRBtn.
	 */
	private int snakeRingRedNextDirec;
	private int snakeRingRightDirec; // 绿蛇右摇杆显示方向
	private SnakeRingMoveView SnakeRingMVRight;
	private Paint srMpaint;
	private int[] snakeRingDirColors = { Color.GREEN, Color.BLUE,
			Color.rgb(0, 255, 255), Color.RED, Color.GRAY, Color.YELLOW };
	/**
	 * Pad highlight colours picked from snakeRingDirColors by style indexes from SnakeRingInfo, so
	 * those indexes must lie in 0 to 5.
	 */
	private int snakeRingRightDirCo;
	private int snakeRingLeftDirCo;
	private Paint SnakeRingCoverPaint;
	private Bitmap[] SnakeRingBtnGreen;
	private Bitmap[] SnakeRingBtnRed;
	private Bitmap[] snakeRingVictory;
	private Bitmap[] snakeRingLose;
	private Bitmap[] snakeRingRedSpecBt;
	private Bitmap[] snakeRingRightSpecBt;
	private Point[] SnakeRingTouCoverRed;
	private Point[] SnakeRingTouCoverRight;
	private Bitmap SnakeRingCover;
	private Point srTouchPoint;
	private RectF snakeRingReRightF;
	private RectF snakeRingReRedF;
	private Rect snakeRingReRight;
	private Point snakeRingRightTouPo;
	private Rect snakeRingReRed;
	private Rect snakeRingReStart;
	private Point snakeRingRedTouPo;
	private RectF snakeRingRightWinReF;
	private RectF snakeRingRedWinReF;
	/**
	 * Alphas of the two result images. The result touch areas toggle them between 255 and 100, and
	 * a restart resets both to 255.
	 */
	private int snakeRingWinRightAlpha;
	private int snakeRingWinRedAlpha;
	private RectF snakeRingRedLuckyRF;
	/**
	 * True while the red player's lucky (fire) mode is on. drawSRBtn turns it off once the red
	 * lucky count reaches 0.
	 */
	private boolean snakeRingRedLuckyBo;
	private RectF snakeRingRightLuckyRF;
	private boolean snakeRingRightLuckyBo;
	private RectF snakeRingRedSpeRF;
	private RectF snakeRingRightSpeRF;
	private RectF snakeRingPauseRF;
	private SquidAI squidAI;
	/**
	 * With 9, the squid is triggered when the combined path length is a multiple of 18 or 19 (see
	 * drawAngelPoint).
	 */
	private int squidAIShowFreqNum;
	private int squidAISpeedNum;
	/**
	 * Gate that lets the squid pick a new target only after its previous attack has ended.
	 */
	private boolean squidAIangelBo = true;
	private int squidAITotalNum;
	private boolean squidAISpeedBo = true;
	/**
	 * True while the result screen is up. It sends touches to the result controls and makes draw
	 * paint the win or lose images.
	 */
	private boolean snakeVictoryBo;
	private boolean snakeRingPauseBo;
	private ArrayList<Point> snakeRingLuckyPoint;
	private StartAmin snakeRingStartAmin;
	private int snakeRingSAStart;
	private boolean snakeRingGameOver;
	/**
	 * Round wins that end the match. Each score is compared with it by equality.
	 */
	private int snakeRingVictoryNum;
	private Bitmap snakeCenterMark;
	private Bitmap snakeRedAttack;
	private Bitmap snakeRightAttack;
	private Bitmap stBtnStart;
	private Bitmap stBtnReStart;
	private Bitmap snakeRingLuckyBit;
	private Bitmap snakeRingRedLuckyBt;
	private Bitmap snakeRingRightLuckyBt;
	private Bitmap snakeRingRightSpeBt;
	private Bitmap snakeRingRedSpeBt;
	private Bitmap SnakeRingbackGruup;
	private Bitmap snakeRingWinLoseBt;
	private boolean musicSwitchBo;
	private boolean SoundSwitchBo;

	/**
	 * Builds the whole game state in a fixed order. analyInfo must run before any SnakeRingInfo
	 * getter, and generateStartPoint before the start points are read. Both snakes must exist with
	 * their special types set before initSRBtn runs, because it indexes the item icons by
	 * getSrMSpecialType() minus 1. Each touch rectangle is set from a two-point pair read as
	 * left-top, then right-bottom. The music and sound objects exist only when their switches are
	 * on, and every later use checks the same switch.
	 */
	public SnakeRingSurfaceView(Context context, Context mainContext) {
		super(context);
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		srcontext = context;
		mMainContext = mainContext;

		srIf = new SnakeRingInfo(context);
		srIf.analyInfo();
		// 生成红渠方点坐标
		srIf.generateStartPoint();
		// 背景音乐播放
		musicSwitchBo = srIf.issRIfMusicSwitchBo();
		SoundSwitchBo = srIf.issRIfSoundSwitchBo();
		// The looping background player starts at once, before the surface exists.
		if (musicSwitchBo) {
			snakeRingbgMedia = MediaPlayer.create(context, R.raw.sr_bgmusic);
			snakeRingbgMedia.setLooping(true);
			snakeRingbgMedia.start();
		}
		if (SoundSwitchBo) {
			// Up to 10 streams on the system stream. The ids returned by load are the ones play
			// uses later.
			snakeRingbtnSoundPool = new SoundPool(10,
					AudioManager.STREAM_SYSTEM, 5);

			btnSoundPoolfx = snakeRingbtnSoundPool.load(context,
					R.raw.sr_btnmusic, 0);
			lostSoundPoolfx = snakeRingbtnSoundPool.load(context,
					R.raw.sr_lost, 0);
			pauseSoundPoolfx = snakeRingbtnSoundPool.load(context,
					R.raw.sr_pause, 0);
		}
		// 初始化摇杆按钮位置、大小
		snakeRingBtnRedCenter = srIf.getRedBtnCenter();
		snakeRingBtnGreenCenter = srIf.getGreenBtnCenter();
		snakeRingBtnSize = srIf.getsRIfbtnSize();
		// 摇杆坐标
		snakeRingRightbtnPoint = srIf.getRightbtnPoint();
		snakeRingRedbtnPoint = srIf.getRedbtnPoint();
		// 碰触范围
		snakeRingRightSensePoint = srIf.getsRIfRightSensePoint();
		snakeRingRedSensePoint = srIf.getsRIfRedSensePoint();
		// 重新开始按钮坐标
		snakeRingReStartPoint = srIf.getsRIfReStartPoint();
		snakeRingReSensePoint = srIf.getsRIfReSensePoint();
		// 标记点
		snakeMarkPoint = srIf.getsRIfMarkPoint();
		// 赢得按钮
		snakeRedWinPoint = srIf.getsRIfRedWinPoint();
		snakeRightWinPoint = srIf.getsRIfRightWinPoint();
		// 攻击按钮
		snakeRedAttPoint = srIf.getsRIfRedAttackPoint();
		snakeRightAttPoint = srIf.getsRIfRightAttackPoint();
		// 特殊道具显示
		snakeRedSpePoint = srIf.getsRIfRedSpecialPoint();
		snakeRightSpePoint = srIf.getsRIfRightSpecialPoint();
		snakeRingWinLosePo = srIf.getsRIfWinLosePoint();
		// 画笔初始化
		mPaint = new Paint();
		// 获取颜色，资源中得到的颜色是一个值类型数值四个颜色值各占八位
		mPaint.setColor(getResources().getColor(R.drawable.blue));
		// 抗锯齿功能
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);
		mPaint.setTextSize(20);
		snakeRingTextPath = srIf.getsRIfTextPath();
		// 红蛇初始化，方向随机
		snakeRingRedDirec = srIf.getsnakeRingStartDirection();
		SnakeRingMVRed = new SnakeRingMoveView();
		SnakeRingMVRed.setContext(context, srIf);
		SnakeRingMVRed.setStStartPoint(srIf.getsRIfRedStartPoint(), 0);
		SnakeRingMVRed.setSrMNowDirection(snakeRingRedDirec);
		SnakeRingMVRed.setSrMRunRate(srIf.getsRIfRunRate());
		SnakeRingMVRed.initSnakeRing();

		SnakeRingMVRed.setInitHand();
		SnakeRingMVRed.setSRTurnPoint(3);
		SnakeRingMVRed.setSrMSpecialType(srIf.getsRIfSpecialType());

		// The red pad shows the opposite of the red snake's start direction: up and down swap, and
		// left and right swap. For example, a start direction of 2 (right) shows 4 (left).
		// reInitSnakeRing repeats this mapping.
		snakeRingRedNextDirec = snakeRingRedDirec;
		if (snakeRingRedDirec == snakeRingUp) {
			snakeRingRedNextDirec = snakeRingDown;
		} else if (snakeRingRedDirec == snakeRingDown) {
			snakeRingRedNextDirec = snakeRingUp;
		} else if (snakeRingRedDirec == snakeRingRight) {
			snakeRingRedNextDirec = snakeRingLeft;
		} else if (snakeRingRedDirec == snakeRingLeft) {
			snakeRingRedNextDirec = snakeRingRight;
		}

		// 绿 蛇
		snakeRingRightDirec = srIf.getsnakeRingStartDirection();
		SnakeRingMVRight = new SnakeRingMoveView();
		SnakeRingMVRight.setContext(context, srIf);
		SnakeRingMVRight.setStStartPoint(srIf.getsRIfRightStartPoint(), 1);
		SnakeRingMVRight.setSrMNowDirection(snakeRingRightDirec);
		SnakeRingMVRight.setSrMRunRate(srIf.getsRIfRunRate());
		SnakeRingMVRight.initSnakeRing();

		SnakeRingMVRight.setInitHand();
		SnakeRingMVRight.setSRTurnPoint(3);
		SnakeRingMVRight.setSrMSpecialType(srIf.getsRIfSpecialType());

		// Each snake holds a reference to the other, so each SnakeRingMoveView can reach its
		// opponent.
		SnakeRingMVRight.setSnakeRingMoveViewOther(SnakeRingMVRed);
		SnakeRingMVRed.setSnakeRingMoveViewOther(SnakeRingMVRight);

		// Both snakes start with the move-location and move-hit flags cleared. reInitSnakeRing
		// clears them again every round.
		SnakeRingMVRed.setSrMMoveLocaBo(false);
		SnakeRingMVRed.setSrMMoveHitbo(false);
		SnakeRingMVRight.setSrMMoveLocaBo(false);
		SnakeRingMVRight.setSrMMoveHitbo(false);
		// srMpaint透明支援度初化
		srMpaint = new Paint();
		// 绿色圆心颜色提示颜色
		snakeRingRightDirCo = snakeRingDirColors[srIf.getsRIfRightStyle()];
		snakeRingLeftDirCo = snakeRingDirColors[srIf.getsRIfRedStyle()];
		// 遮挡paint
		SnakeRingCoverPaint = new Paint();
		SnakeRingCoverPaint.setAntiAlias(true);
		SnakeRingCoverPaint.setColor(Color.WHITE);

		SnakeRingBtnGreen = new Bitmap[4];
		SnakeRingBtnRed = new Bitmap[4];
		snakeRingVictory = new Bitmap[2];
		snakeRingLose = new Bitmap[2];
		snakeRingRedSpecBt = new Bitmap[4];
		snakeRingRightSpecBt = new Bitmap[4];

		SnakeRingTouchRangeTwo.x = -100;
		SnakeRingTouchRangeTwo.y = -100;
		// 生成瓦片角度特殊位置坐标
		SnakeRingTouCoverRed = srIf.getRedCover();
		SnakeRingTouCoverRight = srIf.getRightCover();
		SnakeRingCover = getImage(context, R.drawable.sr_fire);

		srTouchPoint = new Point();

		// 初始化SR 按钮
		initSRBtn();

		snakeRingReRightF = new RectF();
		snakeRingReRedF = new RectF();

		snakeRingReRight = new Rect();
		snakeRingRightTouPo = new Point();
		snakeRingReRed = new Rect();
		snakeRingReStart = new Rect();
		snakeRingRedTouPo = new Point();
		snakeRingRightWinReF = new RectF();
		snakeRingRedWinReF = new RectF();
		snakeRingWinRightAlpha = 255;
		snakeRingWinRedAlpha = 255;

		snakeRingRedLuckyRF = new RectF();
		snakeRingRedLuckyBo = false;

		snakeRingRightLuckyRF = new RectF();
		snakeRingRightLuckyBo = false;

		snakeRingRedSpeRF = new RectF();
		snakeRingRightSpeRF = new RectF();
		snakeRingPauseRF = new RectF();

		snakeRingReRightF.set(snakeRingRightSensePoint[0].x,
				snakeRingRightSensePoint[0].y, snakeRingRightSensePoint[1].x,
				snakeRingRightSensePoint[1].y);

		snakeRingReRedF.set(snakeRingRedSensePoint[0].x,
				snakeRingRedSensePoint[0].y, snakeRingRedSensePoint[1].x,
				snakeRingRedSensePoint[1].y);

		snakeRingRedLuckyRF.set(srIf.getsRIfRedLuckySensePoint()[0].x, srIf
				.getsRIfRedLuckySensePoint()[0].y, srIf
				.getsRIfRedLuckySensePoint()[1].x, srIf
				.getsRIfRedLuckySensePoint()[1].y);

		snakeRingRightLuckyRF.set(srIf.getsRIfRightLuckySensePoint()[0].x,
				srIf.getsRIfRightLuckySensePoint()[0].y,
				srIf.getsRIfRightLuckySensePoint()[1].x,
				srIf.getsRIfRightLuckySensePoint()[1].y);

		snakeRingRedSpeRF.set(srIf.getsRIfRedSpeSensePoint()[0].x,
				srIf.getsRIfRedSpeSensePoint()[0].y,
				srIf.getsRIfRedSpeSensePoint()[1].x,
				srIf.getsRIfRedSpeSensePoint()[1].y);

		snakeRingRightSpeRF.set(srIf.getsRIfRightSpeSensePoint()[0].x,
				srIf.getsRIfRightSpeSensePoint()[0].y,
				srIf.getsRIfRightSpeSensePoint()[1].x,
				srIf.getsRIfRightSpeSensePoint()[1].y);

		snakeRingRightWinReF.set(srIf.getSRIfRightWinSensePoint()[0].x,
				srIf.getSRIfRightWinSensePoint()[0].y,
				srIf.getSRIfRightWinSensePoint()[1].x,
				srIf.getSRIfRightWinSensePoint()[1].y);
		snakeRingRedWinReF.set(srIf.getSRIfRedWinSensePoint()[0].x,
				srIf.getSRIfRedWinSensePoint()[0].y,
				srIf.getSRIfRedWinSensePoint()[1].x,
				srIf.getSRIfRedWinSensePoint()[1].y);
		snakeRingReStart.set(snakeRingReSensePoint[0].x,
				snakeRingReSensePoint[0].y, snakeRingReSensePoint[1].x,
				snakeRingReSensePoint[1].y);
		snakeRingPauseRF.set(srIf.getsRIfMarkSensePoint()[0].x,
				srIf.getsRIfMarkSensePoint()[0].y,
				srIf.getsRIfMarkSensePoint()[1].x,
				srIf.getsRIfMarkSensePoint()[1].y);

		// 设置小怪兽
		squidAI = new SquidAI();
		squidAI.setCanvas(context, srIf.getsRIfScreenX(), srIf.getsRIfScreenY());
		squidAI.setSquidAiShowPoint(srIf.getRandomPoint());
		squidAI.initSquid();
		// The squid receives the two snakes' move-path lists, the same lists drawAngelPoint
		// measures to time its attacks.
		squidAI.setSnakeRingPath(SnakeRingMVRed.getSrMMovePath(),
				SnakeRingMVRight.getSrMMovePath());
		squidAI.setIsShowBo(false);
		squidAIShowFreqNum = 9;
		squidAISpeedNum = 50;

		snakeVictoryBo = false;
		snakeRingPauseBo = false;

		// Lucky points are generated after the place array is reset. The list is kept by reference
		// for drawLuckyPoint.
		srIf.initsRIfPlaceArray();
		srIf.generateLuckyPoint();
		snakeRingLuckyPoint = srIf.getsRIfLuckyPoint();
		snakeRingStartAmin = new StartAmin();
		snakeRingStartAmin.setNimbusPoint(srIf.getsRIfRedStartPoint(),
				srIf.getsRIfRightStartPoint());
		snakeRingStartAmin.initNimbus(context, srIf);
		snakeRingStartAmin.updateAminMarkPoint();
		snakeRingSAStart = 0;
		snakeRingGameOver = false;
		snakeRingVictoryNum = srIf.getsRIfVictoryNum();

		SnakeRingMVRed.setSrMWallSwitchbo(srIf.issRIfWallSwitchBo());
		SnakeRingMVRight.setSrMWallSwitchbo(srIf.issRIfWallSwitchBo());

	}

	/**
	 * Stops and releases the background player and drops the reference. It acts only while music
	 * is on, because otherwise the player was never created.
	 */
	public void setSnakeRingbgMediaStop() {
		if (musicSwitchBo) {
			snakeRingbgMedia.stop();
			snakeRingbgMedia.release();
			snakeRingbgMedia = null;
		}
	}

	public void setSnakeRingPauseBo(boolean snakeRingPauseBo) {
		this.snakeRingPauseBo = snakeRingPauseBo;
	}

	/**
	 * Advances one game step and paints it. The render thread and getScreenBitmap both call it,
	 * under the lock it shares with checkTouchSRBtn. While paused, nothing is drawn or moved.
	 * Otherwise the order is: lucky points, then either the setup drawing or the snake step, then
	 * the controls, lucky counts and item icons, round-end scoring, result images, scores, the
	 * squid and the game-over banner.
	 */
	public synchronized void draw(Canvas canvas) {
		super.onDraw(canvas);
		if (!snakeRingPauseBo) {
			canvas.drawColor(Color.WHITE);
			// 设置画笔颜色
			mPaint.setColor(Color.BLUE);
			mPaint.setTextSize(20);
			drawLuckyPoint(canvas);

			// While SnakeRingInfo's flag is set, the snakes are drawn by drawReciSnakeRing and the
			// start animation runs, and nothing moves. Otherwise the snakes check arrival, move,
			// update and draw, in that order.
			if (srIf.issRIfReciBo()) {
				// 画划分点
				SnakeRingMVRed.drawReciSnakeRing(canvas);
				SnakeRingMVRight.drawReciSnakeRing(canvas);
				// 动画
				snakeRingStartAmin.drawAngelPoint(canvas);
			} else {
				// 碰撞检测
				SnakeRingMVRed.checkMoveArrive();
				SnakeRingMVRight.checkMoveArrive();
				// 移动磁点
				SnakeRingMVRed.moveSnakeRing();
				SnakeRingMVRight.moveSnakeRing();
				// 蛇体颜色更新
				SnakeRingMVRed.updateMoveStat();
				SnakeRingMVRight.updateMoveStat();
				// 画动蛇
				SnakeRingMVRed.drawTotalSnakeRing(canvas);
				SnakeRingMVRight.drawTotalSnakeRing(canvas);
			}
			// 绘制控制按钮
			drawSRBtn(canvas);
			mPaint.setTextSize(50);
			mPaint.setColor(Color.WHITE);
			// Each snake's lucky count is written in 50-pixel white text along its own path from
			// SnakeRingInfo.
			canvas.drawTextOnPath(
					SnakeRingMVRed.getSrMluckyNum() + "",
					snakeRingTextPath[0], 0, 0, mPaint);
			canvas.drawTextOnPath(SnakeRingMVRight.getSrMluckyNum() + "",
					snakeRingTextPath[1], 0, 0, mPaint);
			// 特殊道具
			drawSpecialTip(canvas);
			mPaint.setTextSize(40);
			// Round-end scoring runs once per round. If both snakes stop on the same frame, nobody
			// scores. Otherwise the stopped snake gives a point to the other side: a red stop adds
			// to SnakeRingRightWin, and a green stop adds to SnakeRingLeftWin. Every branch stops
			// the music and plays the lost cue. Example: with a win count of 3 and the score at 2
			// to 1, a green stop makes SnakeRingLeftWin 3 and ends the match.
			if (SnakeRingWin) {
				if (!SnakeRingMVRed.isSrMRunBO()
						&& !SnakeRingMVRight.isSrMRunBO()) {
					SnakeRingWin = false;
					snakeVictoryBo = true;
					if (musicSwitchBo) {
						snakeRingbgMedia.stop();
					}
					if (SoundSwitchBo) {
						snakeRingbtnSoundPool.play(lostSoundPoolfx, lostvol,
								lostvol, 0, 0, 1);
					}
				} else {
					if (!SnakeRingMVRed.isSrMRunBO()) {
						SnakeRingRightWin += 1;
						SnakeRingWin = false;
						snakeVictoryBo = true;
						if (musicSwitchBo) {
							snakeRingbgMedia.stop();
						}
						if (SoundSwitchBo) {
							snakeRingbtnSoundPool.play(lostSoundPoolfx,
									lostvol, lostvol, 0, 0, 1);
						}
					}
					if (!SnakeRingMVRight.isSrMRunBO()) {
						SnakeRingLeftWin += 1;
						SnakeRingWin = false;
						snakeVictoryBo = true;
						if (musicSwitchBo) {
							snakeRingbgMedia.stop();
						}
						if (SoundSwitchBo) {
							snakeRingbtnSoundPool.play(lostSoundPoolfx,
									lostvol, lostvol, 0, 0, 1);
						}
					}
				}
				// 游戏结束
				if (SnakeRingLeftWin == snakeRingVictoryNum
						|| SnakeRingRightWin == snakeRingVictoryNum) {
					snakeRingGameOver = true;
				}
			}
			srMpaint.setAlpha(200);
			// 胜利界面显示
			if (snakeVictoryBo) {
				// The image at snakeRightWinPoint shows victory or loss depending on whether the
				// red snake still runs, and it uses snakeRingWinRedAlpha. The image at
				// snakeRedWinPoint follows the green snake and snakeRingWinRightAlpha. In both
				// arrays, index 1 is the rotated copy made in initSRBtn.
				srMpaint.setAlpha(snakeRingWinRedAlpha);
				if (SnakeRingMVRed.isSrMRunBO()) {
					canvas.drawBitmap(snakeRingVictory[1], snakeRightWinPoint.x,
							snakeRightWinPoint.y, srMpaint);
				} else {
					canvas.drawBitmap(snakeRingLose[1], snakeRightWinPoint.x,
							snakeRightWinPoint.y, srMpaint);
				}
				srMpaint.setAlpha(snakeRingWinRightAlpha);
				if (SnakeRingMVRight.isSrMRunBO()) {
					canvas.drawBitmap(snakeRingVictory[0], snakeRedWinPoint.x,
							snakeRedWinPoint.y, srMpaint);
				} else {
					canvas.drawBitmap(snakeRingLose[0], snakeRedWinPoint.x,
							snakeRedWinPoint.y, srMpaint);
				}
				srMpaint.setAlpha(255);
				// After the final round the button shows the replay image; otherwise it shows the
				// restart image. Both sit on the same touch rectangle.
				if (snakeRingGameOver) {
					canvas.drawBitmap(stBtnReStart, snakeRingReStartPoint.x,
							snakeRingReStartPoint.y, srMpaint);
				} else {
					canvas.drawBitmap(stBtnStart, snakeRingReStartPoint.x,
							snakeRingReStartPoint.y, srMpaint);
				}
			}

			mPaint.setColor(Color.BLUE);
			mPaint.setTextSize(30);
			// The scores sit around half the screen width, and the left one is shifted by the pad
			// button size plus 20. On a 480-pixel-wide screen with a size of 60, SnakeRingLeftWin
			// starts at x 160 and SnakeRingRightWin at x 300, both on baseline 50.
			canvas.drawText(SnakeRingLeftWin + "", srIf.getsRIfScreenX() / 2
					- snakeRingBtnSize - 20, 50, mPaint);
			canvas.drawText(SnakeRingRightWin + "", srIf.getsRIfScreenX() / 2
					+ snakeRingBtnSize, 50, mPaint);
			// 小怪兽
			drawAngelPoint(canvas);
			// Once the match is over, the banner is drawn every frame and both lucky counts are
			// held at 0, so both lucky buttons stay dim until restart.
			if (snakeRingGameOver) {
				srMpaint.setAlpha(255);
				canvas.drawBitmap(snakeRingGameoverBt, srIf.getsRIfGameOverPoint().x,
						srIf.getsRIfGameOverPoint().y, srMpaint);

				SnakeRingMVRed.setSrMluckyNum(0);
				SnakeRingMVRight.setSrMluckyNum(0);
			}
		}
	}

	/**
	 * Draws the lucky-point bitmap, fully opaque, at each point of the list taken from
	 * SnakeRingInfo.
	 */
	public void drawLuckyPoint(Canvas canvas) {
		srMpaint.setAlpha(255);
		for (Point luPoint : snakeRingLuckyPoint) {
			canvas.drawBitmap(snakeRingLuckyBit, luPoint.x, luPoint.y,
					srMpaint);
		}
	}

	/**
	 * Shows the squid only while a round is live, and hides it and its attack once the round has
	 * ended. Its attack is timed by the combined length of both snakes' move paths. With
	 * squidAIShowFreqNum at 9, it fires when that total divides by 18 or 19, for example at 36 or
	 * 38, but only if squidAIangelBo is open. After firing, the gate stays closed until the squid
	 * reports its attack is no longer shown, so a running attack is never restarted.
	 */
	public void drawAngelPoint(Canvas canvas) {
		if (!SnakeRingWin) {
			squidAI.setIsShowBo(false);
			squidAI.getAngelAttack().setShowBo(false);
		} else {
			squidAI.drawSquid(canvas);
			squidAITotalNum = SnakeRingMVRed.getSrMMovePath().size()
					+ SnakeRingMVRight.getSrMMovePath().size();
			// 随机和时间混合出典位置
			if ((squidAITotalNum % (squidAIShowFreqNum * 2) == 0 || squidAITotalNum
					% (squidAIShowFreqNum * 2 + 1) == 0) && squidAIangelBo) {
				squidAI.getAngelAttackGoal();
				squidAIangelBo = false;
				squidAI.setIsShowBo(true);
				squidAISpeedBo = true;
			}
			// 当小怪兽失去作用时小怪兽才消失
			if (!squidAI.getAngelAttack().isShowBo()) {
				squidAIangelBo = true;
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first finger arrives through ACTION_DOWN at pointer 0's coordinates. Returning true
		// for every event keeps the later pointers of the gesture arriving, which lets both
		// players press at the same time.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			srTouchPoint.x = (int) event.getX();
			srTouchPoint.y = (int) event.getY();
			checkTouchSRBtn(srTouchPoint);

			break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			// Reads the pointer that went down. Moves and releases are ignored, so only presses
			// steer or press buttons.
			int index = event.getActionIndex();
			srTouchPoint.x = (int) event.getX(index);
			srTouchPoint.y = (int) event.getY(index);
			checkTouchSRBtn(srTouchPoint);
			break;
		}
		}
		return true;
	}

	/**
	 * Resets state for the next round when checkTouchSRBtn gets a restart press. The player is
	 * prepared again because draw stopped it at round end, and a stopped MediaPlayer must be
	 * prepared before it can start. Scores are cleared only when the match had ended. New start
	 * points and directions come from SnakeRingInfo, item rates return to 0 and new item types are
	 * assigned. Setting the SnakeRingInfo flag makes the next frames run the start animation
	 * instead of moving the snakes.
	 */
	public void reInitSnakeRing() {
		if (musicSwitchBo) {
			try {
				snakeRingbgMedia.prepare();
				snakeRingbgMedia.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (snakeRingGameOver) {
			SnakeRingLeftWin = 0;
			SnakeRingRightWin = 0;
		}
		snakeRingWinRightAlpha = 255;
		snakeRingWinRedAlpha = 255;
		srIf.generateStartPoint();
		// 红 蛇
		SnakeRingMVRed.setStStartPoint(srIf.getsRIfRedStartPoint(), 0);
		snakeRingRedDirec = srIf.getsnakeRingStartDirection();
		SnakeRingMVRed.setSrMNowDirection(snakeRingRedDirec);
		SnakeRingMVRed.setSrMRunRate(srIf.getsRIfRunRate());
		SnakeRingMVRed.restartSnakeRing();
		SnakeRingMVRed.setSrMSpecialRate(0);
		// 绿 蛇
		snakeRingRightDirec = srIf.getsnakeRingStartDirection();
		SnakeRingMVRight.setStStartPoint(srIf.getsRIfRightStartPoint(), 1);
		SnakeRingMVRight.setSrMNowDirection(snakeRingRightDirec);
		SnakeRingMVRight.setSrMRunRate(srIf.getsRIfRunRate());
		SnakeRingMVRight.restartSnakeRing();
		SnakeRingMVRight.setSrMSpecialRate(0);

		SnakeRingMVRed.setInitHand();
		SnakeRingMVRed.setSRTurnPoint(3);
		SnakeRingMVRed.setSrMSpecialType(srIf.getsRIfSpecialType());

		SnakeRingMVRight.setInitHand();
		SnakeRingMVRight.setSRTurnPoint(3);
		SnakeRingMVRight.setSrMSpecialType(srIf.getsRIfSpecialType());
		// 特殊道具设置
		snakeRingRightSpeBt = snakeRingRedSpecBt[SnakeRingMVRight
				.getSrMSpecialType() - 1];
		snakeRingRedSpeBt = snakeRingRightSpecBt[SnakeRingMVRed
				.getSrMSpecialType() - 1];

		SnakeRingMVRed.setSrMRunBO(true);
		SnakeRingMVRight.setSrMRunBO(true);

		SnakeRingMVRed.setSrMMoveLocaBo(false);
		SnakeRingMVRed.setSrMMoveHitbo(false);
		SnakeRingMVRight.setSrMMoveLocaBo(false);
		SnakeRingMVRight.setSrMMoveHitbo(false);
		// 下一次转向
		snakeRingRedNextDirec = snakeRingRedDirec;
		if (snakeRingRedDirec == snakeRingUp) {
			snakeRingRedNextDirec = snakeRingDown;
		} else if (snakeRingRedDirec == snakeRingDown) {
			snakeRingRedNextDirec = snakeRingUp;
		} else if (snakeRingRedDirec == snakeRingRight) {
			snakeRingRedNextDirec = snakeRingLeft;
		} else if (snakeRingRedDirec == snakeRingLeft) {
			snakeRingRedNextDirec = snakeRingRight;
		}

		snakeVictoryBo = false;
		snakeRingPauseBo = false;

		srIf.initsRIfPlaceArray();
		srIf.generateLuckyPoint();
		snakeRingLuckyPoint = srIf.getsRIfLuckyPoint();
		snakeRingSAStart = 0;
		// The start animation counter is reset to 3, and its marks are placed at the new start
		// points.
		snakeRingStartAmin.setStartAminNumber(3);
		snakeRingStartAmin.setNimbusPoint(srIf.getsRIfRedStartPoint(),
				srIf.getsRIfRightStartPoint());
		snakeRingStartAmin.updateAminMarkPoint();
		srIf.setsRIfReciBo(true);

		snakeRingGameOver = false;
	}

	// 通过方向参数，确定蛇头角度
	public int checksnakeRingHand(int snakeRingDirectionType) {
		int snakeRingDirections = 0;
		if (snakeRingDirectionType == snakeRingUp) {
			snakeRingDirections = -90;
		} else if (snakeRingDirectionType == snakeRingRight) {
			snakeRingDirections = 0;
		} else if (snakeRingDirectionType == snakeRingDown) {
			snakeRingDirections = 90;
		} else if (snakeRingDirectionType == snakeRingLeft) {
			snakeRingDirections = 180;
		}
		return snakeRingDirections;
	}

	/**
	 * Loads all control and result bitmaps and makes 180-degree rotated copies. setRotate replaces
	 * the matrix each time, so every repeated call keeps the same 180-degree rotation. The arrow
	 * copies crop the source from its top-left corner to snakeRingBtnSize by snakeRingBtnSize
	 * minus 10 (or the reverse), so the source images must be at least that large or createBitmap
	 * throws. Green and red store their plain and rotated side arrows at swapped indexes.
	 */
	public void initSRBtn() {
		Matrix matrix = new Matrix();
		matrix.setRotate(180);
		Bitmap temp = getImage(srcontext, R.drawable.sr_btn_one);
		SnakeRingBtnGreen[2] = temp;
		SnakeRingBtnGreen[3] = Bitmap.createBitmap(temp, 0, 0,
				snakeRingBtnSize - 10, snakeRingBtnSize, matrix, true);
		temp = getImage(srcontext, R.drawable.sr_btn_one_lr);
		SnakeRingBtnGreen[1] = temp;
		SnakeRingBtnGreen[0] = Bitmap.createBitmap(temp, 0, 0, snakeRingBtnSize
				, snakeRingBtnSize - 10, matrix, true);
		temp = getImage(srcontext, R.drawable.sr_btn_one);
		SnakeRingBtnRed[2] = temp;
		SnakeRingBtnRed[3] = Bitmap.createBitmap(temp, 0, 0,
				snakeRingBtnSize - 10, snakeRingBtnSize, matrix, true);
		temp = getImage(srcontext, R.drawable.sr_btn_one_lr);
		SnakeRingBtnRed[0] = temp;
		SnakeRingBtnRed[1] = Bitmap.createBitmap(temp, 0, 0, snakeRingBtnSize
				, snakeRingBtnSize - 10, matrix, true);

		stBtnStart = getImage(srcontext, R.drawable.sr_restart);
		stBtnReStart = getImage(srcontext, R.drawable.sr_replay);

		temp = getImage(srcontext, R.drawable.sr_victory);
		snakeRingVictory[0] = temp;
		matrix.setRotate(180);
		snakeRingVictory[1] = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
				temp.getHeight(), matrix, true);
		temp = getImage(srcontext, R.drawable.sr_sad);
		snakeRingLose[0] = temp;
		matrix.setRotate(180);
		snakeRingLose[1] = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(),
				temp.getHeight(), matrix, true);
		snakeCenterMark = getImage(srcontext, R.drawable.sr_favorites);
		matrix.setRotate(180);
		snakeRightAttack = getImage(srcontext, R.drawable.sr_through_btn);
		snakeRedAttack = Bitmap.createBitmap(snakeRightAttack, 0, 0,
				snakeRightAttack.getWidth(), snakeRightAttack.getHeight(),
				matrix, true);
		snakeRingLuckyBit = getImage(srcontext, R.drawable.sr_luckypoint);

		matrix.setRotate(180);
		snakeRingRightLuckyBt = getImage(srcontext, R.drawable.sr_fire_btn);
		snakeRingRedLuckyBt = Bitmap.createBitmap(snakeRingRightLuckyBt, 0, 0,
				snakeRingRightLuckyBt.getWidth(),
				snakeRingRightLuckyBt.getHeight(), matrix, true);
		// 特殊方块图片
		snakeRingRedSpecBt[0] = getImage(srcontext, R.drawable.sr_special_oq);
		snakeRingRedSpecBt[1] = getImage(srcontext, R.drawable.sr_special_or);
		snakeRingRedSpecBt[2] = getImage(srcontext, R.drawable.sr_special_rq);
		snakeRingRedSpecBt[3] = getImage(srcontext, R.drawable.sr_special_rr);
		// The green icon is chosen before the rotated set exists, so it comes from the plain set.
		// The red icon below comes from the rotated set. Both assume the snake's type is 1 to 4.
		snakeRingRightSpeBt = snakeRingRedSpecBt[SnakeRingMVRight
				.getSrMSpecialType() - 1];
		matrix.setRotate(180);
		snakeRingRightSpecBt[0] = Bitmap.createBitmap(snakeRingRedSpecBt[0], 0,
				0, snakeRingRedSpecBt[0].getWidth(),
				snakeRingRedSpecBt[0].getHeight(), matrix, true);
		snakeRingRightSpecBt[1] = Bitmap.createBitmap(snakeRingRedSpecBt[1], 0,
				0, snakeRingRedSpecBt[1].getWidth(),
				snakeRingRedSpecBt[1].getHeight(), matrix, true);
		snakeRingRightSpecBt[2] = Bitmap.createBitmap(snakeRingRedSpecBt[2], 0,
				0, snakeRingRedSpecBt[2].getWidth(),
				snakeRingRedSpecBt[2].getHeight(), matrix, true);
		snakeRingRightSpecBt[3] = Bitmap.createBitmap(snakeRingRedSpecBt[3], 0,
				0, snakeRingRedSpecBt[3].getWidth(),
				snakeRingRedSpecBt[3].getHeight(), matrix, true);
		snakeRingRedSpeBt = snakeRingRightSpecBt[SnakeRingMVRed
				.getSrMSpecialType() - 1];
		snakeRingWinLoseBt = getImage(srcontext, R.drawable.sr_winlosebg);
		snakeRingGameoverBt = getImage(srcontext, R.drawable.sr_gameover);
	}

	/**
	 * Draws each snake's item icon at alpha 200, only while its type is non-zero. Using an item
	 * sets the type to 0, which hides the icon.
	 */
	public void drawSpecialTip(Canvas canvas) {
		mPaint.setTextSize(20);
		mPaint.setColor(Color.BLUE);
		if (SnakeRingMVRed.getSrMSpecialType() != 0) {
			mPaint.setAlpha(200);
			canvas.drawBitmap(snakeRingRedSpeBt, snakeRedSpePoint.x,
					snakeRedSpePoint.y, mPaint);
		}
		if (SnakeRingMVRight.getSrMSpecialType() != 0) {
			mPaint.setAlpha(200);
			canvas.drawBitmap(snakeRingRightSpeBt, snakeRightSpePoint.x,
					snakeRightSpePoint.y, mPaint);
		}

	}

	/**
	 * Paints the fixed controls and both pads. mPaint is reused with changing alpha, so each draw
	 * depends on the alpha set just before it. A lucky button is bright (200) when its snake has
	 * lucky points or lucky mode is on, and dim (80) otherwise. Each pad gets a cover image at the
	 * spot for its shown direction, three of its four arrows (which one is left out depends on the
	 * direction), and a translucent 90-degree wedge in the pad colour over the sector that selects
	 * that direction.
	 */
	public void drawSRBtn(Canvas canvas) {
		// 胜利还有失败按钮
		canvas.drawBitmap(snakeRingWinLoseBt, snakeRingWinLosePo.x,
				snakeRingWinLosePo.y, mPaint);
		mPaint.setAlpha(80);
		canvas.drawBitmap(snakeCenterMark, snakeMarkPoint.x, snakeMarkPoint.y,
				mPaint);
		if (SnakeRingMVRed.getSrMluckyNum() > 0 || snakeRingRedLuckyBo) {
			mPaint.setAlpha(200);
		} else {
			mPaint.setAlpha(80);
		}
		// While lucky mode is on, the fire button is shown. When the count runs out, the mode is
		// turned off both in the view and in the snake, so the next frame shows the plain attack
		// button.
		if (snakeRingRedLuckyBo) {
			canvas.drawBitmap(snakeRingRedLuckyBt, snakeRedAttPoint.x,
					snakeRedAttPoint.y, mPaint);
			if (SnakeRingMVRed.getSrMluckyNum() == 0) {
				snakeRingRedLuckyBo = false;
				SnakeRingMVRed.setSrMluckyUo(false);
			}
		} else {
			canvas.drawBitmap(snakeRedAttack, snakeRedAttPoint.x,
					snakeRedAttPoint.y, mPaint);
		}

		if (SnakeRingMVRight.getSrMluckyNum() > 0 || snakeRingRightLuckyBo) {
			mPaint.setAlpha(200);
		} else {
			mPaint.setAlpha(80);
		}
		if (snakeRingRightLuckyBo) {
			canvas.drawBitmap(snakeRingRightLuckyBt, snakeRightAttPoint.x,
					snakeRightAttPoint.y, mPaint);
			if (SnakeRingMVRight.getSrMluckyNum() == 0) {
				snakeRingRightLuckyBo = false;
				SnakeRingMVRight.setSrMluckyUo(false);
			}
		} else {
			canvas.drawBitmap(snakeRightAttack, snakeRightAttPoint.x,
					snakeRightAttPoint.y, mPaint);
		}

		srMpaint.setAlpha(200);
		// snakeRingRightDirec is updated only when a touch is handled, not read from the snake
		// each frame. It must be 1 to 4 to index the cover and tip arrays.
		snakeRingRightTouPo = SnakeRingTouCoverRight[snakeRingRightDirec - 1];
		canvas.drawBitmap(SnakeRingCover, snakeRingRightTouPo.x,
				snakeRingRightTouPo.y, srMpaint);

		if (snakeRingRightDirec == snakeRingUp) {
			canvas.drawBitmap(SnakeRingBtnGreen[0],
					snakeRingRightbtnPoint[0].x, snakeRingRightbtnPoint[0].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[1],
					snakeRingRightbtnPoint[1].x, snakeRingRightbtnPoint[1].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[3],
					snakeRingRightbtnPoint[3].x, snakeRingRightbtnPoint[3].y,
					srMpaint);
		} else if (snakeRingRightDirec == snakeRingDown) {
			canvas.drawBitmap(SnakeRingBtnGreen[0],
					snakeRingRightbtnPoint[0].x, snakeRingRightbtnPoint[0].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[1],
					snakeRingRightbtnPoint[1].x, snakeRingRightbtnPoint[1].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[2],
					snakeRingRightbtnPoint[2].x, snakeRingRightbtnPoint[2].y,
					srMpaint);
		} else if (snakeRingRightDirec == snakeRingRight) {
			canvas.drawBitmap(SnakeRingBtnGreen[1],
					snakeRingRightbtnPoint[1].x, snakeRingRightbtnPoint[1].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[2],
					snakeRingRightbtnPoint[2].x, snakeRingRightbtnPoint[2].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[3],
					snakeRingRightbtnPoint[3].x, snakeRingRightbtnPoint[3].y,
					srMpaint);
		} else if (snakeRingRightDirec == snakeRingLeft) {
			canvas.drawBitmap(SnakeRingBtnGreen[0],
					snakeRingRightbtnPoint[0].x, snakeRingRightbtnPoint[0].y,
					srMpaint);
			canvas.drawBitmap(SnakeRingBtnGreen[2],
					snakeRingRightbtnPoint[2].x, snakeRingRightbtnPoint[2].y,
					srMpaint);

			canvas.drawBitmap(SnakeRingBtnGreen[3],
					snakeRingRightbtnPoint[3].x, snakeRingRightbtnPoint[3].y,
					srMpaint);
		}

		// setColor also resets the alpha, so the alpha is set after it. Because useCenter is true,
		// the arc is drawn as a wedge from the centre.
		mPaint.setColor(snakeRingRightDirCo);
		mPaint.setAlpha(64);
		canvas.drawArc(snakeRingReRightF,
				snakeRingTip[snakeRingRightDirec - 1], 90, true, mPaint);

		snakeRingRedTouPo = SnakeRingTouCoverRed[snakeRingRedNextDirec - 1];
		canvas.drawBitmap(SnakeRingCover, snakeRingRedTouPo.x,
				snakeRingRedTouPo.y, srMpaint);

		if (snakeRingRedNextDirec == snakeRingUp) {
			canvas.drawBitmap(SnakeRingBtnRed[1], snakeRingRedbtnPoint[0].x,
					snakeRingRedbtnPoint[0].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[0], snakeRingRedbtnPoint[1].x,
					snakeRingRedbtnPoint[1].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[2], snakeRingRedbtnPoint[2].x,
					snakeRingRedbtnPoint[2].y, srMpaint);
		} else if (snakeRingRedNextDirec == snakeRingDown) {
			canvas.drawBitmap(SnakeRingBtnRed[1], snakeRingRedbtnPoint[0].x,
					snakeRingRedbtnPoint[0].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[0], snakeRingRedbtnPoint[1].x,
					snakeRingRedbtnPoint[1].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[3], snakeRingRedbtnPoint[3].x,
					snakeRingRedbtnPoint[3].y, srMpaint);
		} else if (snakeRingRedNextDirec == snakeRingRight) {
			canvas.drawBitmap(SnakeRingBtnRed[1], snakeRingRedbtnPoint[0].x,
					snakeRingRedbtnPoint[0].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[2], snakeRingRedbtnPoint[2].x,
					snakeRingRedbtnPoint[2].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[3], snakeRingRedbtnPoint[3].x,
					snakeRingRedbtnPoint[3].y, srMpaint);
		} else if (snakeRingRedNextDirec == snakeRingLeft) {
			canvas.drawBitmap(SnakeRingBtnRed[0], snakeRingRedbtnPoint[1].x,
					snakeRingRedbtnPoint[1].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[2], snakeRingRedbtnPoint[2].x,
					snakeRingRedbtnPoint[2].y, srMpaint);
			canvas.drawBitmap(SnakeRingBtnRed[3], snakeRingRedbtnPoint[3].x,
					snakeRingRedbtnPoint[3].y, srMpaint);
		}
		mPaint.setColor(snakeRingLeftDirCo);
		mPaint.setAlpha(40);
		canvas.drawArc(snakeRingReRedF,
				snakeRingTipTwo[snakeRingRedNextDirec - 1], 90, true, mPaint);
	}

	// 碰触检测
	public synchronized void checkTouchSRBtn(Point point) {
		// During the result screen only the two result toggles and restart react to touches.
		// During play, every control is tested for each press, and steering and buttons still
		// respond while paused. Touches and frames hold the view's lock, so neither sees the
		// other half done.
		if (snakeVictoryBo) {
			redWinBtnSense(point);
			rightWinBtnSense(point);
			// Restart works only while the result screen is up. SnakeRingWin is set after
			// reInitSnakeRing so that scoring resumes for the new round.
			if (snakeRingReStart.contains(point.x, point.y)) {
				reInitSnakeRing();
				SnakeRingWin = true;
			}
		} else {
			gamePauseBtnSense(point);
			snakeRingRedSense(point);
			snakeRingRightSense(point);
			redLuckybtnSense(point);
			rightLuckybtnSense(point);
			redSpecialBtnSense(point);
			rightSpecialbtnSense(point);
		}
	}

	/**
	 * Toggles red lucky mode on a press inside its rectangle. Turning it on needs at least one
	 * lucky point. Turning it off always works, because the active flag alone passes the test. The
	 * view's flag and the snake's flag change together.
	 */
	public void redLuckybtnSense(Point point) {
		if (snakeRingRedLuckyRF.contains(point.x, point.y)
				&& (SnakeRingMVRed.getSrMluckyNum() > 0 || snakeRingRedLuckyBo)) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}
			if (snakeRingRedLuckyBo) {
				snakeRingRedLuckyBo = false;
				SnakeRingMVRed.setSrMluckyBo(false);
			} else {
				snakeRingRedLuckyBo = true;
				SnakeRingMVRed.setSrMluckyBo(true);
			}
		}
	}

	/**
	 * Same toggle for the green lucky mode, using the green rectangle, count and snake.
	 */
	public void rightLuckybtnSense(Point point) {
		if (snakeRingRightLuckyRF.contains(point.x, point.y)
				&& (SnakeRingMVRight.getSrMluckyNum() > 0 || snakeRingRightLuckyBo)) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}
			if (snakeRingRightLuckyBo) {
				snakeRingRightLuckyBo = false;
				SnakeRingMVRight.setSrMluckyBo(false);
			} else {
				snakeRingRightLuckyBo = true;
				SnakeRingMVRight.setSrMluckyBo(true);
			}
		}
	}

	/**
	 * Uses the red item once. Type 1 sets red's special rate to -12 and type 2 sets it to 12;
	 * types 3 and 4 do the same to the green snake. Every case also sets the duration from
	 * SnakeRingInfo and the animation type to the same value. The type is then cleared, which
	 * hides the icon and makes the button ignore presses until a new type is assigned.
	 */
	public void redSpecialBtnSense(Point point) {
		if (SnakeRingMVRed.getSrMSpecialType() != 0
				&& (snakeRingRedSpeRF.contains(point.x, point.y))) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}
			// 1、2 改变自己的速度，3、4 改变对方的速度
			if (SnakeRingMVRed.getSrMSpecialType() == 1) {
				SnakeRingMVRed.setSrMSpecialRate(-12);
				SnakeRingMVRed
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRed.setSrAminSpecialType(-12);
			} else if (SnakeRingMVRed.getSrMSpecialType() == 2) {
				SnakeRingMVRed.setSrMSpecialRate(12);
				SnakeRingMVRed
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRed.setSrAminSpecialType(12);
			} else if (SnakeRingMVRed.getSrMSpecialType() == 3) {
				SnakeRingMVRight.setSrMSpecialRate(-12);
				SnakeRingMVRight.setSrMSpecialRateTime(srIf
						.getsRIfSpecialTime());
				SnakeRingMVRight.setSrAminSpecialType(-12);
			} else if (SnakeRingMVRed.getSrMSpecialType() == 4) {
				SnakeRingMVRight.setSrMSpecialRate(12);
				SnakeRingMVRight
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRight.setSrAminSpecialType(12);
			}
			SnakeRingMVRed.setSrMSpecialType(0);
		}
	}

	/**
	 * Mirror of redSpecialBtnSense for green. Types 1 and 2 set green's own rate to -12 or 12, and
	 * types 3 and 4 set the red snake's rate.
	 */
	public void rightSpecialbtnSense(Point point) {
		if (SnakeRingMVRight.getSrMSpecialType() != 0
				&& (snakeRingRightSpeRF.contains(point.x, point.y))) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}
			// 1、2 改变自己的速度，3、4 改变对方的速度
			if (SnakeRingMVRight.getSrMSpecialType() == 1) {
				SnakeRingMVRight.setSrMSpecialRate(-12);
				SnakeRingMVRight.setSrMSpecialRateTime(srIf
						.getsRIfSpecialTime());
				SnakeRingMVRight.setSrAminSpecialType(-12);
			} else if (SnakeRingMVRight.getSrMSpecialType() == 2) {
				SnakeRingMVRight.setSrMSpecialRate(12);
				SnakeRingMVRight
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRight.setSrAminSpecialType(12);
			} else if (SnakeRingMVRight.getSrMSpecialType() == 3) {
				SnakeRingMVRed.setSrMSpecialRate(-12);
				SnakeRingMVRed
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRed.setSrAminSpecialType(-12);
			} else if (SnakeRingMVRight.getSrMSpecialType() == 4) {
				SnakeRingMVRed.setSrMSpecialRate(12);
				SnakeRingMVRed
						.setSrMSpecialRateTime(srIf.getsRIfSpecialTime());
				SnakeRingMVRed.setSrAminSpecialType(12);
			}
			SnakeRingMVRight.setSrMSpecialType(0);
		}
	}

	/**
	 * Toggles the alpha of the image at snakeRightWinPoint between 255 and 100 when
	 * snakeRingRightWinReF is touched. Any other value goes back to 255.
	 */
	public void redWinBtnSense(Point point) {
		if (snakeRingRightWinReF.contains(point.x, point.y)) {
			if (snakeRingWinRedAlpha == 255) {
				snakeRingWinRedAlpha = 100;
			} else if (snakeRingWinRedAlpha == 100) {
				snakeRingWinRedAlpha = 255;
			} else {
				snakeRingWinRedAlpha = 255;
			}
		}

	}

	/**
	 * Same toggle for the image at snakeRedWinPoint, triggered from snakeRingRedWinReF.
	 */
	public void rightWinBtnSense(Point point) {
		if (snakeRingRedWinReF.contains(point.x, point.y)) {
			if (snakeRingWinRightAlpha == 255) {
				snakeRingWinRightAlpha = 100;
			} else if (snakeRingWinRightAlpha == 100) {
				snakeRingWinRightAlpha = 255;
			} else {
				snakeRingWinRightAlpha = 255;
			}
		}

	}

	/**
	 * Flips the pause flag and plays the pause cue. draw neither paints nor advances anything
	 * while the flag is set.
	 */
	public void gamePauseBtnSense(Point point) {
		if (snakeRingPauseRF.contains(point.x, point.y)) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(pauseSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}
			if (snakeRingPauseBo) {
				snakeRingPauseBo = false;
			} else {
				snakeRingPauseBo = true;
			}
		}
	}

	/**
	 * Renders one frame off-screen into an ARGB_8888 bitmap of the configured screen size. Because
	 * draw also advances the game, taking a snapshot moves the snakes and can score a round, just
	 * like a normal frame.
	 */
	public Bitmap getScreenBitmap() {
		int w = srIf.getsRIfScreenX();
		int h = srIf.getsRIfScreenY();
		Bitmap canvasBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas cn = new Canvas(canvasBmp);
		this.draw(cn);
		cn.save(Canvas.ALL_SAVE_FLAG);
		cn.restore();
		return canvasBmp;
	}

	/**
	 * Shows that snapshot as the only content of a Dialog built on the main context with the
	 * dialog style.
	 */
	public void initDialog() {
		RelativeLayout _dialogLayout = new RelativeLayout(mMainContext);
		ImageView _dialogBg = new ImageView(mMainContext);
		_dialogBg.setId(80000001);
		_dialogBg.setImageBitmap(getScreenBitmap());
		_dialogLayout.addView(_dialogBg);
		// 实例化Dialog
		Dialog dialog = new Dialog(mMainContext, R.style.dialog);
		// 调用Dialog.show()方法来显示对话框
		dialog.setContentView(_dialogLayout);
		dialog.show();
	}

	/**
	 * Steers red from a press inside its pad rectangle. The angle from the pad centre is split
	 * into four 90-degree sectors: above 315 or up to 45, 45 to 135, 135 to 225, and 225 to 315. A
	 * sector takes effect only when it names a direction perpendicular to the snake's current one,
	 * so presses that would repeat or reverse it are ignored. In that case it passes 1 or 0 to
	 * setSRTurnPoint and records the shown direction. The button sound plays for any press inside
	 * the pad.
	 */
	public void snakeRingRedSense(Point point) {
		snakeRingRedDirec = SnakeRingMVRed.getSrMNowDirection();
		if (snakeRingReRedF.contains(point.x, point.y)) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}

			snakeRingRedRad = getRad(snakeRingBtnRedCenter.x,
					snakeRingBtnRedCenter.y, point.x, point.y);
			// getRad returns -180 to 180, with negative values above the centre; adding 360 moves
			// these to 180 to 360. With the centre at (100,100), a press at (150,100) gives 0 and
			// lands in the first sector. A press at (100,50) gives -90, which becomes 270 and
			// lands in 225 to 315.
			if (snakeRingRedRad < 0) {
				snakeRingRedRad = snakeRingRedRad + 360;
			}
			// 右
			if (snakeRingRedRad > 315 || snakeRingRedRad <= 45
					&& snakeRingRedRad >= 0) {
				if (snakeRingRedDirec != snakeRingUp
						&& snakeRingRedDirec != snakeRingDown) {
					SnakeRingMVRed.setSRTurnPoint(1);
					snakeRingRedNextDirec = snakeRingUp;
				}
			}
			// 下
			else if (snakeRingRedRad > 225 && snakeRingRedRad <= 315) {
				if (snakeRingRedDirec != snakeRingLeft
						&& snakeRingRedDirec != snakeRingRight) {
					SnakeRingMVRed.setSRTurnPoint(0);
					snakeRingRedNextDirec = snakeRingLeft;
				}
			}
			// 左
			else if (snakeRingRedRad > 135 && snakeRingRedRad <= 225) {
				if (snakeRingRedDirec != snakeRingDown
						&& snakeRingRedDirec != snakeRingUp) {
					SnakeRingMVRed.setSRTurnPoint(0);
					snakeRingRedNextDirec = snakeRingDown;
				}
			}
			// 上
			else if (snakeRingRedRad > 45 && snakeRingRedRad <= 135) {
				if (snakeRingRedDirec != snakeRingRight
						&& snakeRingRedDirec != snakeRingLeft) {
					SnakeRingMVRed.setSRTurnPoint(1);
					snakeRingRedNextDirec = snakeRingRight;
				}
			}
		}
	}

	/**
	 * Same scheme for green, with the sectors mapped to other codes. Here the shown direction is
	 * snakeRingRightDirec itself, which is reloaded from the snake's current direction on every
	 * touch, even one outside the pad.
	 */
	public void snakeRingRightSense(Point point) {
		snakeRingRightDirec = SnakeRingMVRight.getSrMNowDirection();
		if (snakeRingReRightF.contains(point.x, point.y)) {
			if (SoundSwitchBo) {
				snakeRingbtnSoundPool.play(btnSoundPoolfx, btnvol, btnvol, 0,
						0, 1);
			}

			snakeRingRightRad = getRad(snakeRingBtnGreenCenter.x,
					snakeRingBtnGreenCenter.y, point.x, point.y);
			// A press exactly on the pad centre makes getRad divide 0 by 0. The result is NaN,
			// which fails every comparison, so only the sound plays.
			if (snakeRingRightRad < 0) {
				snakeRingRightRad = snakeRingRightRad + 360;
			}
			// 右
			if (snakeRingRightRad > 315 || snakeRingRightRad <= 45
					&& snakeRingRightRad >= 0) {
				if (snakeRingRightDirec != snakeRingDown
						&& snakeRingRightDirec != snakeRingUp) {
					SnakeRingMVRight.setSRTurnPoint(1);
					snakeRingRightDirec = snakeRingDown;
				}
			}
			// 下
			else if (snakeRingRightRad > 225 && snakeRingRightRad <= 315) {
				if (snakeRingRightDirec != snakeRingRight
						&& snakeRingRightDirec != snakeRingLeft) {
					SnakeRingMVRight.setSRTurnPoint(0);
					snakeRingRightDirec = snakeRingRight;
				}
			}
			// 左
			else if (snakeRingRightRad > 135 && snakeRingRightRad <= 225) {
				if (snakeRingRightDirec != snakeRingUp
						&& snakeRingRightDirec != snakeRingDown) {
					SnakeRingMVRight.setSRTurnPoint(0);
					snakeRingRightDirec = snakeRingUp;
				}
			}
			// 上
			else if (snakeRingRightRad > 45 && snakeRingRightRad <= 135) {
				if (snakeRingRightDirec != snakeRingLeft
						&& snakeRingRightDirec != snakeRingRight) {
					SnakeRingMVRight.setSRTurnPoint(1);
					snakeRingRightDirec = snakeRingLeft;
				}
			}
		}
	}

	/**
	 * Returns the angle in degrees of the line from (px1,py1) to (px2,py2), measured clockwise on
	 * screen from the positive x axis. acos of the horizontal share gives 0 to 180, and the sign
	 * flips when the second point lies above the first. Results run from -180 to 180, and points
	 * below the first come out positive because screen y grows downward.
	 */
	public double getRad(float px1, float py1, float px2, float py2) {
		x = px2 - px1;
		y = py1 - py2;
		xie = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		cosAngle = x / xie;
		rad = (float) Math.acos(cosAngle);
		if (py2 < py1) {
			rad = -rad;
		}
		return (rad * 180) / (Math.PI);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * A new thread is made each time because a finished Java Thread cannot be started again. The
	 * flag is set before start so the loop runs.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		srThread = new snakeRingThread(holder, this);
		srThread.setSrBo(true);
		srThread.start();
	}

	/**
	 * Clears the flag and waits until the thread has left its loop, before the surface goes.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		srThread.setSrBo(false);
		try {
			srThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes a raw resource as an RGB_565 bitmap (16 bits per pixel, no alpha channel) and then
	 * closes the stream; a failed close is only logged. decodeStream returns null when the data
	 * cannot be decoded.
	 */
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

	/**
	 * Render loop: while srBo is set, it locks the canvas, calls draw and posts the result. There
	 * is no delay between frames, so the pace comes from how fast draw runs and how fast the
	 * surface accepts frames.
	 */
	class snakeRingThread extends Thread {
		private SurfaceHolder srHolder;
		private SnakeRingSurfaceView srSurfaceView;
		/**
		 * volatile so that the loop sees surfaceDestroyed clearing the flag from the UI thread.
		 */
		private volatile boolean srBo;

		public snakeRingThread(SurfaceHolder holder, SnakeRingSurfaceView sr) {
			this.srHolder = holder;
			this.srSurfaceView = sr;
		}

		public boolean isSrBo() {
			return srBo;
		}

		public void setSrBo(boolean srBo) {
			this.srBo = srBo;
		}

		@Override
		public void run() {
			Canvas canvas = null;
			while (srBo) {
				try {
					// lockCanvas returns null when the surface is not ready, and nothing is drawn.
					canvas = srHolder.lockCanvas(null);
					if (canvas != null) {
						srSurfaceView.draw(canvas);
					}
				} finally {
					// Posting in finally releases a locked canvas even if draw throws, so the
					// surface is not left locked.
					if (canvas != null) {
						srHolder.unlockCanvasAndPost(canvas);
					}
				}

			}
		}
	}

}
