/*
 * Draws two pulsing four-frame marks, one at the red point and one at the right point, and steps
 * both through the same frame number. Call setNimbusBitmap before initAminMark, which reads the
 * widths of four frames to work out centring offsets. The right frames must also number at least
 * four. Drawing happens only after setShowBo(true).
 */
package lisa.space.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class StartAminMark {
    private Bitmap[] angelAttackPoint;
    private Bitmap[] rightMarkAminbits;
    private Paint angelPaint;

    private int currentX;
    private int currentY;

    private int srMKRightX;
    private int srMKRightY;
    private int srMKRightPointX;
    private int srMKRightPointY;

    private int srMkLeftX;
    private int srMkLeftY;
    private int repeatNum = 1;
    private int angelConvertNum = 1;
    /**
     * Set to 10 by initAminMark, so a rate set before initAminMark is overwritten. With rate 10,
     * each frame is drawn 11 times: repeatNum runs 1 to 11, resets to 0, and the increment makes
     * it 1.
     */
    private int nimbusRate;
    private boolean isShowBo;
    private int[] srMKOffset = new int[4];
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
        nimbusRate = 10;

        srMKOffset[0] = 0;
        // Half the width growth from frame 0 is applied to both x and y, so each larger frame
        // stays centred on the same spot. For example, widths of 40 and 56 give an offset of 8.
        srMKOffset[1] = (angelAttackPoint[1].getWidth() - angelAttackPoint[0]
                .getWidth()) / 2;
        srMKOffset[2] = (angelAttackPoint[2].getWidth() - angelAttackPoint[0]
                .getWidth()) / 2;
        srMKOffset[3] = (angelAttackPoint[3].getWidth() - angelAttackPoint[0]
                .getWidth()) / 2;
    }

    public void setRedStartPoint(int NimbusX,int NimbusY) {
        currentX = NimbusX;
        currentY = NimbusY;
    }

    public void setRightStartPoint(int RightPointX,int RightPointY) {
        srMKRightPointX = RightPointX;
        srMKRightPointY = RightPointY;

    }

    public void setNimbusBitmap(Bitmap[] angelAttackPoint) {
        this.angelAttackPoint = angelAttackPoint;
    }

    public void setRightAminMarkBitmap(Bitmap[] rightAminbt) {
        this.rightMarkAminbits = rightAminbt;
    }

    public void drawAngelPoint(Canvas canvas) {
        if (isShowBo) {
            srMkLeftX=currentX-srMKOffset[angelConvertNum - 1];
            srMkLeftY = currentY - srMKOffset[angelConvertNum - 1];
            // The right mark reuses the offsets taken from the red set's widths.
            srMKRightX = srMKRightPointX - srMKOffset[angelConvertNum - 1];
            srMKRightY = srMKRightPointY - srMKOffset[angelConvertNum - 1];

            canvas.drawBitmap(
                    angelAttackPoint[angelConvertNum - 1],srMkLeftX,
                    srMkLeftY, angelPaint);
            canvas.drawBitmap(
                    rightMarkAminbits[angelConvertNum - 1], srMKRightX, srMKRightY,
                    angelPaint);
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
