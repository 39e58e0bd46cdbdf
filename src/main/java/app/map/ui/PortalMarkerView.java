/*
 * Map marker drawn from a portal bitmap resource and sized at 66% of the bitmap's pixel
 * dimensions. The constructor decodes the bitmap before it calls measure, because measure reads
 * it.
 */
package app.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.belratec.travelerroute.R;

import app.map.marker.MapMarker;

import overlay.ArrowMarker;

import render.DrawContext;

public class PortalMarkerView extends MapMarker {
  public RectF bounds = new RectF();
  public Bitmap portalBitmap;

  

  public PortalMarkerView(Context context, ArrowMarker arrowMarker) {
    super(arrowMarker);
    portalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_view_portal);
    measure();
    
  }


  @Override
  public void drawContent(float centerX, float centerY, Canvas canvas, DrawContext params) {
    super.drawContent(centerX, centerY, canvas, params);
  }


  @Override
  public void measure() {
    // Example: a 90×120 bitmap gives width 59.4 and height 79.2.
    width = portalBitmap.getWidth() * 0.66f;
    height = portalBitmap.getHeight() * 0.66f;
  }
}
