package core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

import app.map.marker.Marker2;

/** The radar: a disc centred at (x, y) with one dot per marker, placed by bearing and distance. */
public class RadarView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        super(context);
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        layout(0, 0, size, size);
    }

    /**
     * Draws the markers within maxDistance; heading is the direction the user faces, in degrees from north,
     * which points up on the radar.
     */
    public void drawRadar(Canvas canvas, ArrayList<Marker2> markers, float maxDistance, float heading) {
        float radius = getWidth() / 2f;
        float cx = getX();
        float cy = getY();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        for (Marker2 marker : markers) {
            if (!marker.isVisible() || maxDistance <= 0 || marker.getDistance() > maxDistance) {
                continue;
            }
            double angle = Math.toRadians(marker.getBearing() - heading);
            float r = radius * marker.getDistance() / maxDistance;
            canvas.drawCircle(cx + (float) (r * Math.sin(angle)), cy - (float) (r * Math.cos(angle)), radius / 20, paint);
        }
    }
}
