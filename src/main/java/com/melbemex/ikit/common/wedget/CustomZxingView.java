/*
 * Draws the barcode scanner overlay in place of the default ViewfinderView drawing. Each onDraw
 * pass refreshes the framing rect, paints four green corner brackets and shades everything outside
 * the frame. It then either shows the captured result bitmap or animates a scan line that moves
 * down 5 px per frame and wraps at the frame height. While scanning it also plots candidate result
 * points from the inherited point lists. It then schedules the next frame by invalidating only the
 * frame area after 16 ms.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描二维码管理
 */
public class CustomZxingView extends ViewfinderView {

    /**
     * Rebuilt on every scanning frame, so the field only keeps the latest instance.
     */
    public LinearGradient shader;
    /**
     * Distance in pixels of the scan line below framingRect.top; it persists across frames so the
     * line keeps moving.
     */
    public int scanOffset = 0; // 动画滚动值
    public float[] positions = {0.0f, 0.5f, 1.0f}; // 0.0代表起点位置，1.0代表终点位置
    /**
     * All three stops share one colour, so the gradient paints a solid bar; a fade would only show
     * if these entries differed.
     */
    public int[] colors = {0xFF0699E6, 0xFF0699E6, 0xFF0699E6}; // 颜色数组

    public CustomZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // Until the superclass can compute framingRect it stays null, and nothing is drawn.
        if (framingRect == null) {
            return;
        }
        /*
          二维码区域
         */
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //画扫描框四个边角
        paint.setColor(Color.parseColor("#139D57"));
        //左上角
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + 100, framingRect.top + 10, paint);
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + 10, framingRect.top + 100, paint);
        //右上角
        canvas.drawRect(framingRect.right - 100, framingRect.top, framingRect.right, framingRect.top + 10, paint);
        canvas.drawRect(framingRect.right - 10, framingRect.top, framingRect.right, framingRect.top + 100, paint);
        //左下角
        canvas.drawRect(framingRect.left, framingRect.bottom - 10, framingRect.left + 100, framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - 100, framingRect.left + 10, framingRect.bottom, paint);
        //右下角
        canvas.drawRect(framingRect.right - 100, framingRect.bottom - 10, framingRect.right, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - 10, framingRect.bottom - 100, framingRect.right, framingRect.bottom, paint);

        // Mask colour while scanning, result colour once a result bitmap is present.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // 画矩形区域四周的阴影
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        // Four bands surround the frame: full width above and below, with side strips between
        // them; the side strips reach bottom + 1 so they meet the lower band without a gap.
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);
        if (resultBitmap != null) {
            // 绘制透明遮罩 + 二维码
            paint.setAlpha(160); // 透明度
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {
            //画扫描线
            int middle = framingRect.height() / 2 + framingRect.top;
            // With a 600 px tall frame the line steps 0, 5, ... 600; the next step gives 605,
            // which exceeds the height and wraps back to 0.
            scanOffset += 5;
            if (scanOffset > framingRect.height()) {
                scanOffset = 0;
            }
            // The gradient spans the same rectangle as the bar it fills, one frame side to the
            // other and 10 px tall.
            shader = new LinearGradient(framingRect.left + 1, framingRect.top + scanOffset, framingRect.right - 1, framingRect.top + scanOffset + 10, colors, positions, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            canvas.drawRect(framingRect.left + 1, framingRect.top + scanOffset, framingRect.right - 1, framingRect.top + scanOffset + 10, paint);
            //清除使用的shader，以免影响后续比较绘制的图像
            paint.setShader(null);

            Rect previewFramingRect = cameraPreview.getPreviewFramingRect();
            // Result points are in preview coordinates, so they are scaled by the frame-to-preview
            // ratio and offset by the frame origin before drawing.
            float scaleX = framingRect.width() / (float) previewFramingRect.width();
            float scaleY = framingRect.height() / (float) previewFramingRect.height();
            // 绘制中间的结果点
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // The lists rotate each frame: new candidates are drawn large at alpha 160, then
            // become the faded previous set (radius 3, alpha 80) on the next frame, while a fresh
            // list collects new points; with no new points the previous set is still drawn once,
            // then dropped.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setColor(resultPointColor);
                paint.setAlpha(160);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setColor(resultPointColor);
                paint.setAlpha(80);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
            }
            /*
             * 刷新扫描框区域
             * 防止刷新全屏提高app性能
             */
            postInvalidateDelayed(16, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
        }
    }
}
