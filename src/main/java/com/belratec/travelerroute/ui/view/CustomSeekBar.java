/*
 * Draws filled white circles on top of a standard seek bar at the progress values given to
 * setIndexMarkers. Every constructor builds the paint, and each redraw places each marker at a
 * horizontal position proportional to the bar's maximum.
 */
package com.belratec.travelerroute.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class CustomSeekBar extends AppCompatSeekBar {
    public Paint paint;
    /**
     * Progress values to mark; a null or empty list draws nothing.
     */
    public List<Integer> indexMarkers;

    public CustomSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The normal track and thumb are drawn first, so the markers are painted over them.
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        // 绘制标记点（使用indexMarkers）
        if (indexMarkers != null && !indexMarkers.isEmpty()) {
            // For example, marker 25 with max 100 on a 400-pixel-wide view lands at x = 100,
            // centred vertically with a 5 dp radius; a max of 0 gives an infinite or NaN x, since
            // the division is in float.
            for (Integer seekBarIndex : indexMarkers) {
                // 按进度比例计算标记点的横坐标
                float seekBarPosition = ((float) seekBarIndex / getMax()) * width;
                // 绘制标记点
                canvas.drawCircle(seekBarPosition, height / 2f, SizeUtils.dp2px(5.0F), paint);
            }
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE); // 设置Marker颜色为白色
        paint.setStyle(Paint.Style.FILL); // 设置为填充样式
    }

    // 设置Marker位置列表
    public void setIndexMarkers(List<Integer> indexMarkers) {
        // The caller's list is stored as is, not copied, and invalidate schedules onDraw to
        // repaint; passing null removes all markers.
        this.indexMarkers = indexMarkers;
        invalidate(); // 重新绘制
    }
}
