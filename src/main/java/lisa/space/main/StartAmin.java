/*
 * Runs a start countdown: it draws a 3, 2, 1 image at the point SnakeRingInfo provides, and drives
 * a StartAminMark that pulses marks at two points. Call initNimbus first, then setNimbusPoint and
 * updateAminMarkPoint, then drawAngelPoint each frame. When the count passes 1, it clears
 * SnakeRingInfo's reci flag to signal the end.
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

public class StartAmin {
    private SnakeRingInfo sAsnakeRingInfo;
    private Bitmap[] srRightAminMarkImage;
    private Bitmap[] srNimbusImage;
    private Bitmap srNimbusBitmap;

    private StartAminMark srNimbus;

    private Paint startAminPaint;
    private Paint startAminRePaint;

    private Point startAminrightPoint;
    private Point startAminredPoint;

    private Point startAminPoint;
    private int startAminReTotal;
    /**
     * Counts down from 3 and indexes srReciImage as startAminNumber - 1, so any value set must be
     * 1 to 3.
     */
    private int startAminNumber = 3;

    private Bitmap[] srReciImage;
    private int repeatNum = 1;
    private boolean isShowBo;
    private boolean isArriveBo;

    public void setStartAminNumber(int startAminNumber) {
        this.startAminNumber = startAminNumber;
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

    /**
     * Builds two four-frame sets from one mark image: one unrotated, and one turned 180 degrees.
     * It also loads the three countdown images and shows the mark.
     */
    public void initNimbus(Context srContext, SnakeRingInfo snakeRingInfo) {
        sAsnakeRingInfo = snakeRingInfo;
        startAminPoint = sAsnakeRingInfo.getsRIfReciPoint();
        startAminPaint = new Paint();
        startAminPaint.setTextSize(60);
        startAminPaint.setColor(Color.RED);
        startAminReTotal = 60;
        startAminNumber = 3;
        repeatNum = 1;
        startAminRePaint = new Paint();
        startAminRePaint.setAntiAlias(true);
        startAminRePaint.setColor(Color.WHITE);
        Matrix matrix = new Matrix();
        srNimbus = new StartAminMark();
        srNimbusImage = new Bitmap[4];
        srNimbusBitmap = getImage(srContext, R.drawable.sr_hand_mark);
        float scaleNum = 1.0f;
        // The matrix is not reset inside the loop, so each postScale compounds on the last: the
        // frame scales come out as 1.0, 1.12, about 1.39 and about 1.89.
        for (int i = 0; i < 4; i++) {
            float scaleN = (float) (scaleNum+i*0.12);
            matrix.postScale(scaleN, scaleN);
            srNimbusImage[i] = Bitmap.createBitmap(srNimbusBitmap, 0,
                    0, srNimbusBitmap.getWidth(), srNimbusBitmap.getHeight(),
                    matrix, true);
        }
        srNimbus.setNimbusBitmap(srNimbusImage);


        srRightAminMarkImage = new Bitmap[4];
        // setRotate replaces the accumulated scale with a pure 180-degree rotation, so this set
        // compounds the same four scales again, this time on the rotated image.
        matrix.setRotate(180);
        for (int i = 0; i < 4; i++) {
            float scaleN = (float) (scaleNum+i*0.12);
            matrix.postScale(scaleN, scaleN);
            srRightAminMarkImage[i] = Bitmap.createBitmap(srNimbusBitmap, 0,
                    0, srNimbusBitmap.getWidth(), srNimbusBitmap.getHeight(),
                    matrix, true);
        }
        srNimbus.setRightAminMarkBitmap(srRightAminMarkImage);
        srNimbus.initAminMark();
        srNimbus.setShowBo(true);

        srReciImage = new Bitmap[3];
        srReciImage[0] = getImage(srContext,
                R.drawable.sr_reci_one);
        srReciImage[1] = getImage(srContext,
                R.drawable.sr_reci_two);
        srReciImage[2] = getImage(srContext,
                R.drawable.sr_reci_three);
    }


    /**
     * Only stores the points; updateAminMarkPoint must run before the marks move, and it needs
     * both points set.
     */
    public void setNimbusPoint(Point redPoint,Point rightPoint) {
        startAminredPoint=redPoint;
        startAminrightPoint=rightPoint;
    }
    public void updateAminMarkPoint(){
        // Each mark is shifted 20 pixels left and up from its given point.
        srNimbus.setRedStartPoint(startAminredPoint.x-20,startAminredPoint.y-20);
        srNimbus.setRightStartPoint(startAminrightPoint.x-20, startAminrightPoint.y-20);
    }
    /**
     * Each number is drawn for 61 ticks, since repeatNum runs 1 to 61 before it resets to 0 and is
     * incremented. Callers must stop once the reci flag is cleared, because the next call would
     * index -1.
     */
    public void drawAngelPoint(Canvas canvas){
        canvas.drawBitmap(srReciImage[startAminNumber - 1], startAminPoint.x, startAminPoint.y,
                startAminPaint);
        srNimbus.drawAngelPoint(canvas);
        if (repeatNum > startAminReTotal) {
            repeatNum = 0;
            startAminNumber--;
        }
        repeatNum++;
        if (startAminNumber < 1) {
            sAsnakeRingInfo.setsRIfReciBo(false);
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
