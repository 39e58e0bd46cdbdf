/*
 * Draws a callout panel above a map marker on a Canvas: a vertical connector line, then a rounded,
 * clipped frame holding an optional image, a title strip and a description band of up to two
 * lines. setDescription and loadImage set the section heights and contentHeight. The image
 * downloads asynchronously, and ImageLoadListener stores a scaled bitmap that later draws pick up.
 * draw counters the camera rotation and records the frame in bounds. containsPoint hit-tests
 * touches against that stored frame, so it returns false until draw has run with content.
 */
package app.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belratec.travelerroute.R;

import java.util.ArrayList;
import java.util.List;

import app.image.listener.SimpleImageLoadingListener;
import app.location.BitmapUtils;
import app.location.ScreenUtil;
import app.map.marker.Marker2;
import app.text.StringDecoder;

import androidx.core.content.ContextCompat;

import render.DrawContext;

/**
 * Window for display map object information
 *
 */
public class InfoWindow {
  /**
   * Radius in pixels for both corners of the rounded clip path around the frame.
   */
  private static final float CORNER_RADIUS = 10;

  /** Spacing between marker and infowindow */
  public float spacing;
  /**
   * Total panel height, set by setDescription or loadImage; while it is zero, containsPoint
   * reports no hit.
   */
  public float contentHeight;
  /**
   * Description split into display lines; once draw has filled this list, later draws reuse it
   * instead of measuring description again.
   */
  public List<String> lines = new ArrayList<>();

  public float imageHeight;
  public String title;
  public float titleTextSize;
  public int titleTextColor;
  public float titleHeight;
  public float descriptionHeight;
  public String description;
  public float textSize;
  public int descriptionBackgroundColor;
  public float topMargin;
  public float lineOffset;
  /**
   * Image already scaled by the load listener to width by imageHeight; while it is null, draw
   * fills the image area with backgroundColor instead.
   */
  public Bitmap bitmap;
  public Marker2 marker;
  /**
   * Frame rectangle from the most recent draw; containsPoint uses only its height.
   */
  public RectF bounds;
  public float anchorX;
  public float anchorY;
  /**
   * Camera rotation in degrees, captured in draw and reused by containsPoint.
   */
  public float rotation;
  public float width;
  public float textPadding;
  /**
   * Used for both the connector line and the description text.
   */
  public int lineColor = Color.WHITE;
  public int backgroundColor;
  public Context context;
  public float iconSize;

  /**
   * Text sizes are converted from sp and layout sizes from dp, so every geometry field holds
   * pixels.
   */
  public InfoWindow(Context context) {
    this.context = context;

    titleTextSize = SizeUtils.sp2px(12f);
    textSize = SizeUtils.sp2px(10f);
    titleTextColor = ContextCompat.getColor(context, R.color.search_type_net_bar);
    backgroundColor = ContextCompat.getColor(context, R.color.translucent);
    descriptionBackgroundColor = ContextCompat.getColor(context, R.color.background_theme_primary_alpha80);
    width = ScreenUtil.dpToPx(context, 190);
    topMargin = ScreenUtil.dpToPx(context, 40);
    textPadding = ScreenUtil.dpToPx(context, 8);
    iconSize = ScreenUtil.dpToPx(context, 22);
  }

  /**
   * Moves the touch so the anchor is the origin and rotates it by the stored rotation. It then
   * tests it against a box width wide and as tall as bounds, whose center lies topMargin plus half
   * that height below the anchor. Example: width 190, topMargin 40, bounds height 100, tap 10
   * right and 60 below the anchor at rotation 0 gives xRotated 10 and yRotated 60-40-50 = -30,
   * both inside, so true.
   */
  public boolean containsPoint(float eventX, float eventY) {
    if (marker != null && marker.isShown() && contentHeight != 0 && bounds != null) {
      float x = eventX - anchorX;
      float y = eventY - anchorY;
      
      // Rotate the point into the window's frame and test it against the bounds rectangle
      float halfHeightBounds = (bounds.bottom - bounds.top) /2f;
      double rotationRad = (float) Math.toRadians(rotation);
      float cosRotationRad = (float)Math.cos(rotationRad);
      float sinRotationRad = (float)Math.sin(rotationRad);
      float xRotated = cosRotationRad*x - sinRotationRad*y;
      float yRotated = sinRotationRad*x + cosRotationRad*y - topMargin - halfHeightBounds;
      if (Math.abs(xRotated) < width/2f &&  Math.abs(yRotated) < halfHeightBounds)
      {
        return true;
        
      }
    }
    return false;
  }


  public final void updateMarker(Marker2 marker) {
    
  }

  /**
   * Nothing is drawn for a hidden or invisible marker, or when neither image nor description
   * height is set; a title alone does not trigger drawing.
   */
  public void draw(Canvas canvas, Marker2 marker, DrawContext params)  {
    if (marker == null || !marker.isShown() || !marker.isVisible()) {
      return;
    }
    updateMarker(marker);
    if (imageHeight != 0 || descriptionHeight != 0) {
      rotation = params.getCamera().getRotation();
      float offsetY = marker.getOffsetY();
      // save and restore bracket the rotation, translation and clip, so they do not affect later
      // drawing on the same canvas.
      canvas.save();
      // Rotates by the negative camera rotation around the anchor to counter the map's rotation.
      canvas.rotate(-rotation, anchorX, anchorY);
      canvas.translate(0, offsetY);

      // The paint comes from DrawContext and is changed here, so color, style and text size are
      // set again before each drawing step.
      Paint drawPaint = params.getPaint();
      drawPaint.setColor(lineColor);
      drawPaint.setStrokeWidth(3);

      // Connector runs from lineOffset below the anchor down to topMargin plus spacing, the top of
      // the frame area.
      canvas.drawLine(anchorX, anchorY + lineOffset, anchorX, anchorY + topMargin + spacing, drawPaint);

      drawPaint.setColor(backgroundColor);
      drawPaint.setStyle(Paint.Style.FILL);
      drawPaint.setTextAlign(Paint.Align.LEFT);
      drawPaint.setAntiAlias(true);

      // Without an image the title is shifted down by its own height
      float offset = spacing;
      float iHeight = imageHeight;
      if ((iHeight == 0) && (titleHeight > 0)) {
        offset = offset + titleHeight;
      }

      float y = anchorY + topMargin;
      RectF frameBound = null;
      float center = anchorX;
      float left = center - width / 2f;
      float right = center + width / 2f;
      // Example with no image, spacing 0, titleHeight 20, descriptionHeight 40, topMargin 40,
      // anchorY 0: offset is 20, iTop = iBottom = 60, tTop 40, dBottom 100, so the frame spans 40
      // to 100.
      float iTop = y + offset;
      float iBottom = y + iHeight + offset;
      float tBottom = iBottom;
      float tTop = tBottom - titleHeight;
      float dBottom = tBottom + descriptionHeight;

      // With an image the frame starts at the image top, and the title strip covers the image's
      // bottom titleHeight pixels; without one the frame starts at the title top.
      if (iHeight > 0) {
        frameBound = new RectF(left, iTop, right, dBottom);
      } else {
        frameBound = new RectF(left, tTop, right, dBottom);
      }
      bounds = frameBound;

      Path clipPath = new Path();
      clipPath.addRoundRect(frameBound, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
      // Clipping to the rounded rectangle gives rounded corners to the square fills drawn below.
      canvas.clipPath(clipPath, Region.Op.INTERSECT);

      if (bitmap != null) {
        canvas.drawBitmap(bitmap, left, iTop, null);
      } else if (imageHeight > 0) {
        canvas.drawRect(left, iTop, right, iBottom, drawPaint);
      }

      
      // Title baseline sits half the padding above the strip bottom and uses textSize.
      if (titleHeight > 0) {
        canvas.drawRect(left, tTop, right, tBottom, drawPaint);
        drawPaint.setColor(titleTextColor);
        drawPaint.setTextSize(textSize);
        canvas.drawText(title, left + textPadding, tBottom - textPadding / 2f, drawPaint);
      }

      if (descriptionHeight > 0) {
        int i;
        drawPaint.setColor(descriptionBackgroundColor);
        canvas.drawRect(left, tBottom, right, dBottom, drawPaint);
        drawPaint.setColor(lineColor);
        drawPaint.setTextSize(titleTextSize);
        // When lines is empty, this pass splits description into lines and stores them for later
        // draws.
        if (lines.size() > 0) {
          for (i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // For i = 0 the baseline is tBottom + titleTextSize + textPadding/2; for i = 1 it is
            // tBottom + 2·titleTextSize + textPadding. The sum is truncated to int.
            canvas.drawText(line, left + textPadding, tBottom + (int) (titleTextSize * (i + 1) + textPadding / (2 - i)), drawPaint);
          }
        } else {
          float measuredWidth = drawPaint.measureText(description);
          String str = ellipsizeText(description, drawPaint, (int) (width - textPadding * 2), 1);
          lines.add(str);

          if (measuredWidth > width - textPadding * 2) {
            // The second line takes the characters left after the first line and is cut with lines
            // = 2, which reserves 6px and appends dotlessEllipsis.
            str = ellipsizeText(description.substring(str.length(), description.length()), drawPaint, (int) (width - textPadding * 2), 2);
            lines.add(str);
          }
        }
      }

      canvas.restore();
    }
  }

  /**
   * Null or empty input leaves all state unchanged. Otherwise contentHeight adds the image height,
   * or the title height when there is no image. Call this after loadImage, because loadImage
   * overwrites contentHeight.
   */
  public final void setDescription(String comment) {
    if (TextUtils.isEmpty(comment)) {
      return;
    }
    this.description = comment;
    this.descriptionHeight = ScreenUtil.dpToPx(context, 40);
    this.contentHeight = this.descriptionHeight + (this.imageHeight > 0 ? this.imageHeight : this.titleHeight);

  }

  /**
   * Reserves 110dp for the image at once, so draw lays out the image area before the download
   * finishes.
   */
  public final void loadImage(String imageUrl) {
    if (TextUtils.isEmpty(imageUrl)) {
      return;
    }

    this.imageHeight = ScreenUtil.dpToPx(context, 110);
    this.contentHeight = this.imageHeight;

    ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadListener());
  }

  /** Cuts the text to the given width */
  public static String ellipsizeText(String text, Paint paint, int maxWidth, int lines) {
    // breakText counts how many leading characters fit, and the text is cut there only when its
    // full width exceeds maxWidth.
    int textWidth = (int) paint.measureText(text);

    String dotlessEllipsis = "";
    int offset = 0;

    // For a second line, 6px less room is given to leave space for dotlessEllipsis; a first line
    // is cut flush with no suffix.
    if (lines > 1) {
      dotlessEllipsis = StringDecoder.decrypt("", "");
      offset = 6;
    } else {
      offset = 0;
    }

    if (textWidth > maxWidth)
      return text.substring(0, paint.breakText(text, true, maxWidth - offset, null)) + dotlessEllipsis;
    else
      return text;
  }
  
  /**
   * Ignores null results, and loads that finish while imageHeight is zero; otherwise scales to
   * width by imageHeight so draw can place the bitmap at its size.
   */
  public class ImageLoadListener extends SimpleImageLoadingListener {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      if (loadedImage != null) {
        if (imageHeight > 0) {
          bitmap = BitmapUtils.scaleBitmap(loadedImage, (int) width, (int) imageHeight);
        }
      }
    }
  }
}
