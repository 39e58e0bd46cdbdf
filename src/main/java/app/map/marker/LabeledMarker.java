/*
 * Map marker that draws an icon, or an outline box when no icon is set, with a distance line above
 * a title line, both taken from its GeoLocation. measure sizes the marker from text bounds and
 * paddings, and the titleBounds and distanceBounds it stores are then reused by drawContent to
 * place the text. A non-null location update lets the base class refresh position, distance and
 * bearing, then reformats the distance text and measures again.
 */
package app.map.marker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.blankj.utilcode.util.SizeUtils;

import app.text.StringDecoder;
import routing.CoordUtil;
import render.DrawContext;

public class LabeledMarker extends MapMarker {
    /**
     * Drawn when set; selectedIcon replaces it while selected, overlayIcon is drawn on top of it,
     * and with no icon an outline rectangle is drawn instead.
     */
    public Drawable icon;
    public Drawable selectedIcon;
    public Drawable overlayIcon;

    public int paddingLeft = 0;
    public int paddingTop;
    public int paddingRight = 0;
    public int paddingBottom;

    // Title/Distance
    public String distanceText;
    public float titleTextSize = 40.0f;
    public int titleColor = Color.RED;
    public int selectedTitleColor = Color.RED;
    /**
     * Filled by measure and read by drawContent to place both text lines; it stays empty until
     * measure runs.
     */
    public Rect titleBounds = new Rect();
    public float distanceTextSize = 20.0f;
    public int distanceColor = Color.WHITE;
    public int selectedDistanceColor  = Color.RED;
    public int lineSpacing;
    public Paint.Align textAlign = Paint.Align.CENTER;

    public Rect distanceBounds = new Rect();

    public LabeledMarker(GeoLocation location) {
        super(location);
        paddingLeft = 20;
        paddingTop = 10;
        paddingRight = 20;
        paddingBottom = 10;
        lineSpacing = 10;
        // Replaced with the formatted distance on each non-null location update.
        distanceText = StringDecoder.decrypt("", "");
    }

    @Override public void drawContent(float x, float y, Canvas canvas, DrawContext context) {
        Paint paint = context.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // Stroke colour for the fallback outline rectangle only; the text colours are set
        // separately below.
        int color = selected ?  Color.GREEN : Color.RED;
        paint.setColor(color);

        canvas.save();
        float sc = getScale();
        // Undoes the camera rotation around the marker point so icon and text stay upright, then
        // shifts by offsetY and scales about the same point; restore at the end undoes all three.
        canvas.rotate(-context.getCamera().getRotation(), x, y);
        canvas.translate(0, offsetY);
        canvas.scale(sc, sc, x, y);
        if(icon!=null) {
            Drawable iconToDraw = selected && selectedIcon != null ? selectedIcon : icon;
            iconToDraw.setAlpha(alpha);
            // Icon box is the measured size widened by 10dp on each side and extended 10dp below.
            int left = (int)(x-width/2)-SizeUtils.dp2px(10);
            int top = (int)(y-height/2);
            int right = (int)(x+width/2)+SizeUtils.dp2px(10);
            int bottom = (int)(y+height/2)+SizeUtils.dp2px(10);
            iconToDraw.setBounds(left, top,  right, bottom);
            iconToDraw.draw(canvas);
            if (overlayIcon != null) {
                overlayIcon.setAlpha(alpha);
                // Overlay shares the icon's left, right and bottom but starts lower, a quarter
                // height above the centre plus 12dp.
                top = (int) (y - height / 4) + SizeUtils.dp2px(12);
                overlayIcon.setBounds(left, top,  right, bottom);
                overlayIcon.draw(canvas);
            }
        } else {
            canvas.drawRect(x-width/2, y-height/2, x+width/2, y+height/2, paint);
        }

        String fmtDistance = distanceText;
        String fmtTitle    = getTitle();

        paint.setColor(selected ? selectedDistanceColor : distanceColor);
        // setColor replaces the paint's alpha, so alpha is applied again after each colour change.
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(distanceTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // Distance baseline sits paddingTop plus the title height below the marker top, and both
        // lines start at the left edge of a title-width span centred on x. Example: y 100, height
        // 90, paddingTop 10 and title height 30 give baseline 95.
        float separatorY = y - height/2 + paddingTop + titleBounds.height();
        float separatorX = x - titleBounds.width()/2.0f;
        canvas.drawText(fmtDistance, separatorX, separatorY, paint);

        paint.setColor(selected ? selectedTitleColor : titleColor);
        paint.setAlpha(alpha);
        paint.setTextSize(titleTextSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // Title baseline is one distance-line height, plus lineSpacing and 6dp, below the distance
        // baseline.
        canvas.drawText(fmtTitle, separatorX, separatorY+distanceBounds.height() + lineSpacing + SizeUtils.dp2px(6), paint);
        canvas.restore();
    }

    /**
     * Width uses the wider of the two text lines plus horizontal padding; height uses the nominal
     * text sizes, not the measured bounds. With sizes 40 and 20, padding 10 and 10 and spacing 10,
     * height is 90; a title 100 px wide gives width 140.
     */
    @Override public void measure() {
        Paint tmpPaint = new Paint();
        tmpPaint.setStrokeWidth(1);
        tmpPaint.setTextSize(titleTextSize);
        tmpPaint.getTextBounds(getTitle(), 0, getTitle().length(), titleBounds);
        tmpPaint.setTextSize(distanceTextSize);
        tmpPaint.getTextBounds(distanceText, 0, distanceText.length(), distanceBounds);

        width = Math.max(titleBounds.width(), distanceBounds.width()) + paddingLeft + paddingRight;
        height = titleTextSize + distanceTextSize + paddingTop + paddingBottom + lineSpacing;
    }

    public String getTitle() {
        return location.getName();
    }

    @Override public void onLocationChanged(Location location) {
        if(location==null) {
            return;
        }
        super.onLocationChanged(location);
        // Runs after super so the distance just stored on the location is formatted, and measures
        // again because the text width may change.
        distanceText = CoordUtil.formatDistance(this.location.getDistance());
        measure();
    }
}
