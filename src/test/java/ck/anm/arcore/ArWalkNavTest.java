/*
 * Robolectric tests of AR walking navigation, each on TestBackend with the ArDevice at a fixed
 * point south of the destination. The long first test follows a day stop through LocationNavigator
 * into ArWalkNavActivity. It then checks the total distance, the single route step, the render
 * transforms, a later fix, a restart and the release of sensors. The others cover a single
 * location request, recovery from a location client that cannot be made, closing at the route's
 * end, turn announcements, PixelPoint equality, how markers project onto the camera, and the
 * radar's rotation.
 */
package ck.anm.arcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.location.Location;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.map.LocationNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.location.LocationService;
import app.map.ui.TextMarkerView;
import ar.lannonia.PixelPoint;
import core.RadarView;
import core.Viewport;
import nav.arcore.util.RoutePlanSearchUtil;
import nav.arcore.util.RoutePlanner;
import overlay.MapMarker;
import render.DrawContext;
import routing.CoordUtil;
import routing.NavStep;

import ck.anm.arcore.base.ArWalkNavActivity;
import ck.anm.arcore.base.ArWalkNavFragment;

/** AR walking navigation to a place. */
@RunWith(RobolectricTestRunner.class)
public class ArWalkNavTest {
    static final double LAT = 39.9055, LNG = 116.3976;      // here
    static final double DEST_LAT = 39.9085, DEST_LNG = 116.3976; // about 330 m north

    @Before
    public void backend() {
        TestBackend.start();
    }

    @Before
    public void device() {
        ArDevice.setUp(LAT, LNG);
    }

    @Test
    public void aDayStopOpensWalkingNavigationAlongTheSearchedRoute() {
        Activity day = Robolectric.buildActivity(Activity.class).setup().get();
        // The destination goes in as strings; the two lambdas do nothing with what they receive.
        new LocationNavigator().startLocating(String.valueOf(DEST_LAT), String.valueOf(DEST_LNG), day, s -> null, () -> null);
        Intent started = null;
        // Polls up to 50 looper idles for the navigator to start the walking screen.
        for (int i = 0; i < 50 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(day).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(ArWalkNavActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ArWalkNavActivity> screen = Robolectric.buildActivity(ArWalkNavActivity.class, started).setup();
        ArWalkNavActivity nav = screen.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the route is handed on a second after the start
        ArWalkNavFragment fragment = (ArWalkNavFragment) nav.getSupportFragmentManager().getFragments().get(0);
        // Navigation starts only after the route arrives, so the test waits for it.
        assertTrue(Screens.await(fragment::isNavigating));

        float[] metres = new float[1];
        Location.distanceBetween(LAT, LNG, DEST_LAT, DEST_LNG, metres);
        // Only the digits of the shown total are kept. They must be within 2 m of the
        // straight-line distance, about 333 m for 0.003° of latitude.
        assertEquals(metres[0], Integer.parseInt(nav.binding.tvAllDistance.getText().toString().replaceAll("\\D+", "")), 2);
        assertTrue(nav.routeDrawer != null && !nav.routePlanner.routePoints.isEmpty());
        // A straight walk north gives exactly one step.
        assertEquals(1, fragment.renderer.routeSteps.size());
        float[][] frames = fragment.getGlView().renderer.transforms;
        assertTrue(frames.length > 0);
        // Index 15 is the bottom-right entry of a 4×4 matrix, 1 in an affine transform, so the
        // last frame was filled.
        assertEquals(1f, frames[frames.length - 1][15], 0); // the last frame has its transform too

        // a fix from the device 111 m along the route: the distance left is counted from it
        Location ahead = new Location("");
        ahead.setLatitude(LAT + 0.001);
        ahead.setLongitude(LNG);
        fragment.onLocation(ahead);
        NavStep end = fragment.renderer.routeSteps.get(0);
        // The shown distance is the truncated metre distance from the new fix to the step's end,
        // about 222 m.
        assertEquals((int) CoordUtil.distance(LAT + 0.001, LNG, end.x, end.y), Integer.parseInt(fragment.renderer.distanceView.getText().toString()));

        // a stopped navigation starts again, here on the route left when already at its end
        assertTrue(fragment.stopNavigationIfActive());
        assertFalse(fragment.isNavigating());
        fragment.showRoutePoints(Collections.singletonList(new RoutePlanner.RoutePoint(DEST_LAT, DEST_LNG)));
        assertTrue(fragment.isNavigating());

        // leaving the navigation lets go of the compass sensors
        screen.pause().stop().destroy();
        // No sensor listener may remain once the activity is destroyed.
        assertTrue(shadowOf(nav.getSystemService(SensorManager.class)).getListeners().isEmpty());
    }

    @Test
    public void aSingleLocationRequestIsAnsweredOnceWithItsTimeAndStopsTheClient() {
        LocationService service = MyApp.getInstance().getDataCache();
        List<Location> fixes = new ArrayList<>();
        // fixes::add receives each answer. The test waits for the first, then checks that the
        // answer was single-shot.
        service.requestLocation(fixes::add);
        assertTrue(Screens.await(() -> !fixes.isEmpty()));

        // After answering, the client is stopped and the fix carries a non-zero time.
        assertFalse(service.client.isStarted());
        assertTrue(fixes.get(0).getTime() > 0);
    }

    @Test
    public void aLocationClientThatCannotBeMadeLetsTheNextRequestThrough() {
        LocationClient.setAgreePrivacy(false); // the SDK refuses a client until the privacy agreement
        ArWalkNavActivity nav;
        try {
            nav = Robolectric.buildActivity(ArWalkNavActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
        } finally {
            LocationClient.setAgreePrivacy(true);
        }
        // With agreement back, a new request must reach a fix; the earlier failure must not block
        // it.
        nav.locationHelper.startLocate();
        assertTrue(Screens.await(() -> nav.lastLocation != null));
    }

    @Test
    public void reachingTheEndOfTheRouteClosesTheNavigation() {
        ArWalkNavActivity nav = Robolectric.buildActivity(ArWalkNavActivity.class).setup().get();
        // The searched route reaches the activity as a sticky event.
        new RoutePlanSearchUtil().walkingSearch(LAT, LNG, DEST_LAT, DEST_LNG, holder -> {
            ArWalkNavActivity.postStickyEvent(holder);
            return null;
        });
        assertTrue(Screens.await(() -> !nav.routePlanner.routePoints.isEmpty()));
        assertFalse(nav.isFinishing());

        nav.routePlanner.setCurrentPosition(new RoutePlanner.RoutePoint(DEST_LAT - 0.0001, DEST_LNG)); // 11 m short
        // Each step idles a second of looper time, so timed position checks run until the activity
        // finishes.
        assertTrue(Screens.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return nav.isFinishing();
        }));
    }

    @Test
    public void aTurnIsAnnouncedAtItsDistanceNotAtTheEnd() {
        RoutePlanner planner = new RoutePlanner();
        // One-slot array so the anonymous callback can keep the latest state.
        RoutePlanner.NavState[] state = new RoutePlanner.NavState[1];
        planner.setNavListener(new RoutePlanner.NavCallback() {
            @Override
            public void onNavUpdate(RoutePlanner.NavState navState) {
                state[0] = navState;
            }

            @Override
            public void onNavFinished() {
            }
        });
        // 110 m north, then 110 m east
        planner.interpolateRoute(Arrays.asList(new LatLng(LAT, LNG), new LatLng(LAT + 0.001, LNG), new LatLng(LAT + 0.001, LNG + 0.0013)));
        // Updates arrive later, so the test waits for the first.
        assertTrue(Screens.await(() -> state[0] != null));

        assertNotNull(state[0].nextTurn);
        // The turn is at the corner, 0.001° north, about 111 m away.
        assertEquals(111, state[0].nextTurnDistance, 2);
        // The second leg is 0.0013 × 111195 × cos 39.9° ≈ 111 m, so about 222 m in all. Nothing is
        // walked yet, so remaining equals total.
        assertEquals(111 + 111, state[0].totalLength, 4);
        assertEquals(state[0].totalLength, state[0].remainingLength);

        // a new route leaves the points already handed on intact
        List<RoutePlanner.RoutePoint> upcoming = state[0].upcomingPoints;
        planner.setRoute(Arrays.asList(new RoutePlanner.RoutePoint(DEST_LAT, DEST_LNG), new RoutePlanner.RoutePoint(LAT, LNG)));
        // The list taken from the old state still starts at the old start point after setRoute.
        assertEquals(LAT, upcoming.get(0).lat, 1e-9);
    }

    @Test
    public void equalPixelPointsAreOneInAHashSet() {
        // PixelPoint's equals and hashCode must agree on equal coordinates.
        assertEquals(1, new HashSet<>(Arrays.asList(new PixelPoint(1, 2), new PixelPoint(1, 2))).size());
    }

    @Test
    public void placesAheadAreDrawnByTheirBearingAndPlacesBehindAreNot() {
        Location here = new Location("");
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        DrawContext camera = new DrawContext(new Viewport(1000, 2000)); // looking north, upright
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888));
        TextMarkerView north = place("north", LAT + 0.001, LNG);
        TextMarkerView northEast = place("north-east", LAT + 0.001, LNG + 0.0005);
        TextMarkerView south = place("south", LAT - 0.001, LNG);
        for (TextMarkerView marker : Arrays.asList(north, northEast, south)) {
            // Each marker first gets the device position, which gives its distance and bearing,
            // then draws through the camera.
            marker.onLocationChanged(here);
            marker.draw(canvas, camera);
        }

        // A place straight ahead lands at the centre of the 1000×2000 viewport, (500, 1000).
        assertEquals(500, north.getMapPosition().x, 1);
        assertEquals(1000, north.getMapPosition().y, 1);
        assertTrue(north.isShown());
        // North-east lies right of centre.
        assertTrue(northEast.getMapPosition().x > 600);
        // The expected bearing is atan2(east, north), with east shrunk by cos(latitude): about 21°
        // here.
        assertEquals(Math.toDegrees(Math.atan2(0.0005 * Math.cos(Math.toRadians(LAT)), 0.001)), northEast.getBearing(), 1);
        // The southern place is behind the camera and is not shown.
        assertFalse(south.isShown());
        assertEquals(111, north.getDistance(), 1);
    }

    /**
     * LEGACY mode lets ShadowCanvas record the circles drawn.
     */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Test
    public void theRadarTurnsWithTheHeading() {
        Location here = new Location("");
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        TextMarkerView east = place("east", LAT, LNG + 0.001);
        east.onLocationChanged(here);
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        radar.setX(300);
        radar.setY(300);
        Canvas canvas = new Canvas();

        // The range is twice the place's distance and the heading is 90°. So the east place sits
        // halfway out, straight up: same x, y less a quarter of the width.
        radar.drawRadar(canvas, new ArrayList<>(Collections.singletonList(east)), east.getDistance() * 2, 90); // facing east
        // The marker's dot is the circle drawn second.
        ShadowCanvas.CirclePaintHistoryEvent dot = shadowOf(canvas).getDrawnCircle(1);
        assertEquals(300, dot.centerX, 1);
        assertEquals(300 - radar.getWidth() / 4f, dot.centerY, 1);
    }

    /**
     * Wraps a named MapMarker at the given point in the TextMarkerView the AR view draws.
     */
    private static TextMarkerView place(String name, double lat, double lng) {
        MapMarker place = new MapMarker();
        place.setCoordinates(name, lat, lng);
        return new TextMarkerView(RuntimeEnvironment.getApplication(), place);
    }
}
