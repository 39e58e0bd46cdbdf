package ck.anm.arcore.arkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.map.marker.Marker2;
import app.map.ui.InfoWindow;

import render.DrawContext;
import core.NavigationListener;
import core.RadarView;
import core.Viewport;
import ck.anm.arcore.navigation.NavigationFragment;

import java.util.ArrayList;

/*
This class is responsible for showing the overlays, the radar view, etc.
 */

public class ARView extends View {
    //true if the radar is visible.
    public boolean radarVisible = false;

    //The radar view
    public RadarView radarView;

    //The view responsible for showing the info windows
    public InfoWindow selectionOverlay;

    //The detector responsible for gestures like taps and flings
    public GestureDetector gestureDetector;

    //The listener used to send information about selections and gestures.
    public NavigationListener listener;

    //The projection that is used to convert marker positions
    //to screen coordinates. This will be instantiated on the first draw.
    public DrawContext projection;

    //The data source that we retrieve information about which markers to show etc. from.
    public NavigationFragment dataSource;

    public ARView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);

        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    public static InfoWindow getSelectionOverlay(ARView view) {
        return view.selectionOverlay;
    }

    public static NavigationFragment getDataSource(ARView view) {
        return view.dataSource;
    }


    public void setNavigationFragment(NavigationFragment dataSource) {
        this.dataSource = dataSource;
    }

    public void setRadarVisible(boolean radarVisible) {
        this.radarVisible = radarVisible;
    }


    public final void initViews(Context context) {
        radarView = new RadarView(context);
        selectionOverlay = new InfoWindow(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        //we will not be able to draw anything without a data source, so return here
        if (dataSource == null)
            return;

        //If we haven't yet initialized the projection, do it now.
        if (projection == null) {
            float viewWidth = width;
            projection = new DrawContext(new Viewport(viewWidth, height));
            radarView.setX(viewWidth - (radarView.getWidth() / 1.7f));
            radarView.setY(radarView.getWidth() * 1.3f);
        }

        //set the rotation of the projection before we convert the positions of markers to screen coordinates.
        projection.setRotation(dataSource.getCameraMatrix());

        //set the current camera position on the viewport
        projection.getCamera().setPosition(dataSource.getLocation());

        //retrieve the overlays
        ArrayList<Marker2> overlays = dataSource.getOverlays();

        //Draw all the markers
        for (Marker2 overlay : overlays)
            overlay.draw(canvas, projection);

        //Retrieve the item that is currently selected
        Marker2 selectedItem = dataSource.getSelectedItem();

        //Don't draw the selectionOverlay when we're navigating.
        if (!dataSource.isNavigating())
            selectionOverlay.draw(canvas, selectedItem, projection);


        //Draw the radar, if it's toggled.
        if(radarVisible) {
            float distance = dataSource.getMaxDistance();

            //With a single overlay, the radar uses that overlay's distance
            if (overlays.size() == 1) {
                distance = overlays.get(0).getDistance();
            }

            radarView.drawRadar(canvas, overlays, distance, dataSource.getAzimuth());
        }

        //Let the listener draw stuff on the canvas
        listener.drawOverlay(canvas, projection.getPaint());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //send the event to the gesture detector
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setARViewListener(NavigationListener listener) {
        this.listener = listener;
    }


    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        //Accepts flinging/swiping whether it's horizontal or vertical and passes it to the listener.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float dX = e2.getX() - e1.getX();
            float dY = e2.getY() - e1.getY();

            //Horizontal fling
            if(Math.abs(dX) > Math.abs(dY) && Math.abs(dX) > 100 && Math.abs(velocityX) > 100){
                if(dX > 0){
                    //swiped horizontally to the right
                    listener.selectPrevious();
                } else {
                    //swiped horizontally to the left
                    listener.selectNext();
                }
                return true;
            }
            else if(Math.abs(dX) < Math.abs(dY) && Math.abs(dY) > 100 && Math.abs(velocityY) > 100){
                if(dY > 0){
                    //swipe down
                    listener.onMapPaused();
                } else {
                    //swipe up
                    listener.onMapTouched();
                }
                return true;
            }
            else {
                return false;
            }

        }

        //Accepts long presses and tells the listener.
        @Override
        public void onLongPress(MotionEvent e) {
            listener.onMapLoaded();
        }

        //Accepts single taps and checks if a marker has been tapped. If so, call onOverlaySelected of the listener.
        //Otherwise a tap on the selectionOverlay calls onOverlayUpdated, any other tap clears the selection.
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            try {
                ArrayList<Marker2> markers = dataSource.getOverlays();
                for(Marker2 marker : markers) {
                    if(marker.hitTest(event.getX(), event.getY())) {
                        listener.onOverlaySelected(marker);
                        return false;
                    }
                }

                Marker2 selectedItem = dataSource.getSelectedItem();


                if(selectedItem != null && selectionOverlay.containsPoint(event.getX(), event.getY())) {
                    listener.onOverlayUpdated(selectedItem);
                } else {
                    listener.clearSelection();
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public void setRadarViewY(float radarViewY) {
        radarView.setY(radarViewY);
    }
}
