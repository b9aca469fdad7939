/*
 * Shows an animated sprite at a spot taken from SnakeRingInfo and fires an AngelAttack from it
 * toward a random point on one of two caller-supplied path lists. The calls must come in order:
 * setCanvas first, for the context and the canvas bounds; then initSquid, which loads the frames
 * and builds the attack; then setSnakeRingPath and setSquidAiShowPoint before getAngelAttackGoal
 * or drawSquid. drawSquid runs once per frame. While isShowBo is true it plays the seven-frame set
 * once, switches to the fourteen-frame set, and advances the attack. When the attack arrives, its
 * target is removed from the shared path lists. analysisPath is a separate walker that steps a
 * point one pixel per axis toward a random target.
 */
package lisa.space.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

//人物下来
public class SquidAI {
    /**
     * Sized 10, but only indexes 0 to 6 are filled by initSquid; these frames are drawn while
     * snowRe is 0.
     */
    private Bitmap[] squids;
    /**
     * Drawn once snowRe is above 0. Indexes 8 to 13 load the same resources as 6 down to 1, so the
     * loop plays forward and then back.
     */
    private Bitmap[] snowBit;
    // 积雪人
    private int repeatNum = 1;
    /**
     * convertNum is the 1-based frame number, so draws index convertNum - 1; repeatNum counts the
     * ticks the current frame has been shown.
     */
    private int convertNum = 1;
    /**
     * A boxed Boolean that is null until initSquid sets it. drawSquid unboxes it, so drawing
     * before initSquid, or after setIsShowBo(null), throws NullPointerException.
     */
    private Boolean isShowBo;
    private SnakeRingInfo squidAisrIf;
    private AngelAttack angelAttack;
    private Bitmap[] angelAttackPoint;
    /**
     * Held by reference, not copied: drawSquid removes reached targets from these same lists, so
     * the caller sees the change.
     */
    private ArrayList<Point> movePathRed;
    private ArrayList<Point> movePathRight;

    /**
     * Any value above 0 makes drawSquid use the snowBit frames; drawSquid resets it to 0 whenever
     * the sprite is hidden.
     */
    public void setSnowRe(int snowRe) {
        this.snowRe = snowRe;
    }

    // 当前坐标
    private int currentX = 50;
    private int currentY = 50;
    // 目的地坐标
    int destinationX = 50;
    int destinationY = 50;
    // 本次运动所需要的X轴
    int diffX;
    // 本次运动所需要的Y轴
    int diffY;
    // 本次运动所需要X轴的增量
    int incrementX = -1;
    // 本次运动所需要Y轴的增量
    int incrementY = -1;
    private Random mRandom01 = new Random();

    /**
     * Used as exclusive upper bounds for Random.nextInt, so both must be positive before initSquid
     * or analysisPath runs, or nextInt throws IllegalArgumentException.
     */
    private int canvasX = 0;
    private int canvasY = 0;
    /**
     * Holds two random targets, though analysisPath reads and refreshes only index 0.
     */
    private CharacterVO[] characterVOs;
    private int snowRe = 0;

    public AngelAttack getAngelAttack() {
        return angelAttack;
    }

    /**
     * srPoint is the chosen index in the picked list, srType picks the list (0 for red, 1 for
     * right), and outPoint is the target handed to the attack.
     */
    private int srPoint;
    private int srType;
    private Point outPoint;
    private Paint mPaint01;
    private Context context;

    public void setSquidAiShowPoint(Point squidAiShowPoint) {
        this.squidAiShowPoint = squidAiShowPoint;
    }

    /**
     * Top-left corner where the sprite is drawn; the attack starts at offset (67, 96) from it.
     */
    private Point squidAiShowPoint;
    private Bitmap angelAttackBitmap;
    private Bitmap squidInterim;
    private int angelConvertNum = 1;
    private int angelRepeatNum = 1;

    public void setIsShowBo(Boolean isShowBo) {
        this.isShowBo = isShowBo;
    }

    public void setObjectXY(int showX, int showY) {
        this.canvasX = showX;
        this.canvasY = showY;
    }


    public void setCanvas(Context context, int CanvasX, int CanvasY) {
        this.context = context;
        this.canvasX = CanvasX;
        this.canvasY = CanvasY;
    }

    /**
     * Needs setCanvas first, since it uses context and the canvas bounds. It builds the frame
     * arrays, places both targets at random points within the bounds, and creates the attack with
     * its four frames.
     */
    public void initSquid() {
        characterVOs = new CharacterVO[2];

        squids = new Bitmap[10];
        squidAisrIf = new SnakeRingInfo(context);
        squidAisrIf.analyInfo();
        isShowBo = false;
        mPaint01 = new Paint();
        // An alpha of 200 out of 255 draws every sprite frame slightly see-through.
        mPaint01.setAlpha(200);
        for (int i = 0; i < characterVOs.length; i++) {
            characterVOs[i] = new CharacterVO();
            characterVOs[i].setObject_x(mRandom01.nextInt(canvasX));
            characterVOs[i].setObject_y(mRandom01.nextInt(canvasY));
        }
        squids[0] = getImage(context,
                R.drawable.sr_snowman1);
        squids[1] = getImage(context,
                R.drawable.sr_snowman2);
        squids[2] = getImage(context,
                R.drawable.sr_snowman3);
        squids[3] = getImage(context,
                R.drawable.sr_snowman4);
        squids[4] = getImage(context,
                R.drawable.sr_snowman5);
        squids[5] = getImage(context,
                R.drawable.sr_snowman6);
        squids[6] = getImage(context,
                R.drawable.sr_snowman7);
        snowBit = new Bitmap[14];
        snowBit[0] = getImage(context,
                R.drawable.sr_snowman1);
        snowBit[1] = getImage(context,
                R.drawable.sr_snowmana2);
        snowBit[2] = getImage(context,
                R.drawable.sr_snowmana3);
        snowBit[3] = getImage(context,
                R.drawable.sr_snowmana4);
        snowBit[4] = getImage(context,
                R.drawable.sr_snowmana5);
        snowBit[5] = getImage(context,
                R.drawable.sr_snowmana6);
        snowBit[6] = getImage(context,
                R.drawable.sr_snowmana7);
        snowBit[7] = getImage(context,
                R.drawable.sr_snowmana8);
        snowBit[8] = getImage(context,
                R.drawable.sr_snowmana7);
        snowBit[9] = getImage(context,
                R.drawable.sr_snowmana6);
        snowBit[10] = getImage(context,
                R.drawable.sr_snowmana5);
        snowBit[11] = getImage(context,
                R.drawable.sr_snowmana4);
        snowBit[12] = getImage(context,
                R.drawable.sr_snowmana3);
        snowBit[13] = getImage(context,
                R.drawable.sr_snowmana2);

        // Frames 0 and 3 load the same resource.
        angelAttackPoint = new Bitmap[4];
        angelAttackPoint[0] = getImage(context,
                R.drawable.snowman_darts_blood);
        angelAttackPoint[1] = getImage(context,
                R.drawable.snowman_darts_bloods);
        angelAttackPoint[2] = getImage(context,
                R.drawable.snowman_darts_bloodt);
        angelAttackPoint[3] = getImage(context,
                R.drawable.snowman_darts_blood);

        angelAttack = new AngelAttack();
        angelAttack.setAngelAttackBitmap(angelAttackPoint);
        angelAttack.initAngelAttack();
        outPoint = new Point();
    }


    public void setSnakeRingPath(ArrayList<Point> srMMovePathRed, ArrayList<Point> srMMovePathRight) {
        this.movePathRed = srMMovePathRed;
        this.movePathRight = srMMovePathRight;
    }

    /**
     * Picks one of the two lists by coin flip and then a random index in it; for a list of 5, the
     * index is 0 to 4. An empty chosen list makes nextInt(0) throw. Both lists and
     * squidAiShowPoint must already be set.
     */
    public void getAngelAttackGoal() {
        srType = mRandom01.nextInt(2);
        if (srType == 0) {
            srPoint = mRandom01.nextInt(movePathRed.size());
            outPoint = movePathRed.get(srPoint);
        } else {
            srPoint = mRandom01.nextInt(movePathRight.size());
            outPoint = movePathRight.get(srPoint);
        }
        angelAttack.setStartPoint(new Point(squidAiShowPoint.x + 67, squidAiShowPoint.y + 96));
        angelAttack.setEndPoint(outPoint);
        angelAttack.setShowBo(true);
    }

    public void drawSquid(Canvas canvas) {
        // Once the attack has arrived and is no longer shown, the sprite hides itself; the next
        // call then takes the else branch and picks a new spot.
        if (angelAttack.isArriveBo()) {
            if (!angelAttack.isShowBo()) {
                isShowBo = false;
            }
        }
        if (isShowBo) {
            if (snowRe > 0) {
                // convertNum runs 1 to 14 in this branch and 1 to 7 in the other, matching the
                // filled part of each array.
                canvas.drawBitmap(snowBit[convertNum - 1], squidAiShowPoint.x, squidAiShowPoint.y,
                        mPaint01);
            } else {
                canvas.drawBitmap(squids[convertNum - 1], squidAiShowPoint.x, squidAiShowPoint.y,
                        mPaint01);
            }
            if (snowRe > 0) {
                // The frame is drawn before the counter advances. At threshold 10 the first frame
                // lasts 11 ticks (repeatNum 1 to 11) and each later frame lasts 10 (repeatNum 2 to
                // 11, after the reset to 1 and the increment).
                if (repeatNum > 10) {
                    convertNum++;
                    repeatNum = 1;
                }
                repeatNum++;
                // snowRe stays above 0 here, so the fourteen frames loop until the sprite is
                // hidden.
                if (convertNum > 14) {
                    convertNum = 1;

                }
            } else {
                if (repeatNum > 15) {
                    convertNum++;
                    repeatNum = 1;
                }
                repeatNum++;

                // After the seventh frame, snowRe rises above 0, so the next tick draws snowBit
                // frame 1. The value 8 is never drawn because the wrap happens first.
                if (convertNum > 7) {
                    convertNum = 1;
                    snowRe++;
                }
            }

            // While the attack is not flying, its start point keeps following the sprite, so the
            // next launch begins at the sprite's current spot.
            if (angelAttack.isShowBo()) {
                angelAttack.analyMovePath();
                angelAttack.drawAngelPoint(canvas);
            } else {
                angelAttack.setStartPoint(new Point(squidAiShowPoint.x + 67, squidAiShowPoint.y + 96));
            }
            if (angelAttack.isArriveBo()) {
                // Point.equals compares x and y, so remove drops the first equal entry. Both lists
                // are checked because outPoint may have come from either.
                if (movePathRed.contains(outPoint)) {
                    movePathRed.remove(outPoint);
                }
                if (movePathRight.contains(outPoint)) {
                    movePathRight.remove(outPoint);
                }
                // The value 3 matches neither list; getAngelAttackGoal overwrites srType before
                // reading it.
                srType = 3;
            }
        } else {
            // Hidden branch: choose a new random spot and restart at frame 1 of the first set.
            // repeatNum keeps its count, so that first frame may be shown for fewer ticks.
            setSquidAiShowPoint(squidAisrIf.getRandomPoint());
            snowRe = 0;
            convertNum = 1;

        }
    }

    /**
     * Moves the current point at most one pixel on each axis per call toward characterVOs[0],
     * picking a new random target first if already there. For example, from (50, 50) toward (53,
     * 48): diffX 3 gives incrementX 0 and x becomes 51; diffY -2 gives incrementY 1 and y becomes
     * 49.
     */
    public void analysisPath() {
        diffX = characterVOs[0].getObject_x() - currentX;
        diffY = characterVOs[0].getObject_y() - currentY;
        if (diffX == 0 && diffY == 0) {
            characterVOs[0].setObject_x(mRandom01.nextInt(canvasX));
            characterVOs[0].setObject_y(mRandom01.nextInt(canvasY));
            diffX = characterVOs[0].getObject_x() - currentX;
            diffY = characterVOs[0].getObject_y() - currentY;
        }
        // 增量: 1 向左/向上, 0 向右/向下, -1 不动
        if (diffX < 0) {
            incrementX = 1;
        } else if (diffX > 0) {
            incrementX = 0;
        } else {
            incrementX = -1;
        }
        if (diffY < 0) {
            incrementY = 1;
        } else if (diffY > 0) {
            incrementY = 0;
        } else {
            incrementY = -1;
        }
        // When a diff is 0 the axis stays put, so a target in line with the point is reached by a
        // straight move.
        if (diffX != 0) {
            if (incrementX == 0) {
                currentX++;
            } else if (incrementX == 1) {
                currentX--;
            }
        }
        if (diffY != 0) {
            if (incrementY == 0) {
                currentY++;
            } else if (incrementY == 1) {
                currentY--;
            }
        }

    }

    /**
     * 根据资源id读取一张图片，解码为RGB_565格式的位图。
     * <p/>
     * inPurgeable 和 inInputShareable 同时使用，内存紧张时可被回收。
     *
     * @param id 图片的资源编号
     * @return 返回一张 无缩放 的位图
     */
    private final Bitmap getImage(Context context, int id) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // The stream is closed right after decoding. An IOException on close is only printed and
        // the decoded bitmap is still returned; decodeStream gives null for data it cannot decode.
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
