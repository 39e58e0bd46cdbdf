/*
 * Labeled map marker with fixed text colors, 14dp title and distance text, 10dp line spacing and
 * 8dp horizontal and 4dp vertical padding. The label part passed to setIcons comes from
 * StringDecoder when the object's type matches a StringDecoder value; otherwise it is the object's
 * own label.
 */
package app.map.ui;

import android.content.Context;

import com.belratec.travelerroute.R;

import app.map.marker.LabeledMarker;
import app.text.StringDecoder;

import androidx.core.content.ContextCompat;

import overlay.MapMarker;

import app.location.ScreenUtil;

public class TextMarkerView extends LabeledMarker {

  public TextMarkerView(Context context, MapMarker mapObject) {
    super(mapObject);    
    String partOfLabel = "";
    if (StringDecoder.decrypt("", "").equals(mapObject.type)) {
      partOfLabel = StringDecoder.decrypt("", "");
    } else {
      partOfLabel = mapObject.label;
    }
    
    setIcons(context, partOfLabel);
    // Selected and unselected states get the same title color and the same distance color, so
    // selection does not change text color.
    titleColor = -10980502;
    selectedTitleColor = -10980502;
    selectedDistanceColor = -13421773;
    distanceColor = -13421773;
    titleTextSize = ScreenUtil.dpToPx(context, 14);
    distanceTextSize = ScreenUtil.dpToPx(context, 14);
    lineSpacing = ScreenUtil.dpToPx(context, 10);

    paddingBottom = ScreenUtil.dpToPx(context, 4);
    paddingLeft = ScreenUtil.dpToPx(context, 8);
    paddingTop = ScreenUtil.dpToPx(context, 4); 
    paddingRight = ScreenUtil.dpToPx(context, 8); 

    ScreenUtil.dpToPx(context, 14);
    
  }

  /**
   * Assigns the drawables for the unselected, selected and text-background states.
   */
  public void setIcons(Context context, String mapObjectId) {
      icon = ContextCompat.getDrawable(context, R.drawable.shape_marker_uncheck);
      selectedIcon = ContextCompat.getDrawable(context, R.drawable.shape_marker_check);
      overlayIcon = ContextCompat.getDrawable(context, R.drawable.shape_marker_text_bg);
  }
}
