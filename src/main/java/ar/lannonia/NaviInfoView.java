/*
 * Shows walking-navigation info over an inflated layout and drives an AR route display through
 * NavCallback. Each constructor turns either route steps or raw coordinate points into NavStep
 * entries. It then resamples the route into nodes 15 projected units apart and sends one transform
 * matrix per node pair to onMatricesReady. After that, updateLocation matches each position fix to
 * the nearest resampled node of the current or next step. It moves currentStepIndex forward,
 * refreshes the time and distance texts, and reports an offset and a node index to
 * onPositionUpdate. routeSteps and currentStepIndex are the state shared between building and
 * tracking, so location updates do nothing until a route has been built.
 */
package ar.lannonia;

import android.content.Context;
import android.location.Location;
import android.opengl.Matrix;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import nav.arcore.util.RoutePlanner;

import app.map.marker.GeoLocation;
import app.text.StringDecoder;

import com.baidu.mapapi.model.LatLng;
import com.belratec.travelerroute.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import routing.CoordUtil;
import routing.NavStep;
import routing.RouteNode;
import routing.RouteStep2;

public class NaviInfoView extends FrameLayout {

    /**
     * Receives the view's output. Matrices arrive once per route build and position updates once
     * per location fix. setVisible(false) is sent on close, and setVisible(true) on arrival near
     * the final step.
     */
    public interface NavCallback {
        void onMatricesReady(float[][] matrix);
        void onPositionUpdate(float dx, float dy, int index);

        void setVisible(boolean visible);
    }

        public NavCallback callback;
        public GeoLocation route;
        /**
         * Index into routeSteps of the step being walked. Each build resets it to 0, and only
         * updateLocation increases it.
         */
        public int currentStepIndex;
        public List<NavStep> routeSteps = new ArrayList<>();

        public NaviInfoView(final Context context, List<RouteStep2> walkingSteps, final GeoLocation route, NavCallback callback) {
            super(context);

            this.callback=callback;
            this.route =route;
            View value = LayoutInflater.from(context).inflate(R.layout.activity_ar_navi_info, new FrameLayout(context), false);
            value.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
            addView(value);


            arriveTimeView = value.findViewById(R.id.arrive_time);
            distanceView = value.findViewById(R.id.distance);
            refreshButton = value.findViewById(R.id.refresh);

            surplusTimeView = value.findViewById(R.id.surplus_time);

            totalDistanceView = value.findViewById(R.id.total_distance);
            walkingRouteView = value.findViewById(R.id.walking_route);
            value.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    close();
                }
            });

            // Runs last because buildRoute fills routeSteps and calls callback.onMatricesReady,
            // which needs the callback assigned above.
            buildRoute(walkingSteps);
        }

        public NaviInfoView(final Context context, final GeoLocation route, List<RoutePlanner.RoutePoint> routeSteps, NavCallback callback) {
            super(context);

            this.callback=callback;
            this.route =route;
            View value = LayoutInflater.from(context).inflate(R.layout.activity_ar_navi_info, new FrameLayout(context), false);
            value.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
            addView(value);


            arriveTimeView = value.findViewById(R.id.arrive_time);
            distanceView = value.findViewById(R.id.distance);
            refreshButton = value.findViewById(R.id.refresh);

            surplusTimeView = value.findViewById(R.id.surplus_time);

            totalDistanceView = value.findViewById(R.id.total_distance);
            walkingRouteView = value.findViewById(R.id.walking_route);
            value.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    close();
                }
            });

            // Runs last for the same reason as in the other constructor: it calls
            // callback.onMatricesReady.
            buildRouteFromCoords(routeSteps);
        }

        public TextView arriveTimeView;
        public TextView distanceView;
        public ImageButton refreshButton;
        public TextView surplusTimeView;
        public TextView totalDistanceView;
        public TextView walkingRouteView;

        public void reset() {}

        public void hide() {
            callback.setVisible(false);
        }

        /**
         * Set to the first point of a coordinate route, and used as the position when
         * updateLocation receives null.
         */
        public RoutePlanner.RoutePoint userLocation;

        public void updateLocation(Location location) {
            double lat;
            double lng;


            // A null fix falls back to userLocation, which only buildRouteFromCoords sets. With
            // neither available, nothing is updated.
            if (location == null && userLocation != null){
                lat=userLocation.lat;
                lng=userLocation.lng;
            }
            else if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            } else {
                return;
            }

            if (routeSteps.size() == 0) {
                return;
            }
            // stepDistance is measured to the current step's end point, because each NavStep holds
            // the last point of its step.
            NavStep navS = routeSteps.get(currentStepIndex);
            float stepDistance = CoordUtil.distance(lat, lng, navS.x, navS.y);
            // Candidates are the current step's nodes followed by the next step's nodes. An index
            // at or past the current step's last node therefore points at the step boundary or
            // into the next step.
            ArrayList<RouteNode> candidateNodes = new ArrayList<>(navS.nodes);
            int nearestIndex = 0;
            double minDistance = Double.MAX_VALUE;
            double x = 0;
            double y = 0;
            boolean nextStepIsNone = currentStepIndex + 1 >= routeSteps.size();
            if (!nextStepIsNone) {
                List<RouteNode> nodes = routeSteps.get(currentStepIndex + 1).nodes;
                if (nodes != null) {
                    candidateNodes.addAll(nodes);
                }
            }
            // find the route node nearest to the user
            for (int i = 0; i < candidateNodes.size(); i++) {
                RouteNode node = candidateNodes.get(i);
                double distance = CoordUtil.distance(node.x, node.y, lat, lng);
                if (distance < minDistance) {
                    minDistance = distance;
                    x = node.x;
                    y = node.y;
                    nearestIndex = i;
                }
            }
            // On the final step, arrival is declared within 15 distance units of its end point. On
            // any other step, a nearest node at or beyond the current step's last index advances
            // the step and re-runs with the same fix, which can repeat across several steps.
            if (nextStepIsNone) {
                if (stepDistance < 15.0f) {
                    callback.setVisible(true);
                    return;
                }
            } else if (nearestIndex >= navS.nodes.size() - 1) {
                // nearest node already belongs to the next step
                currentStepIndex++;
                updateLocation(location);
                return;
            }
            // Remaining distance is the distance to the current step's end plus the stored
            // distance of every later step.
            float totalDistance = stepDistance;
            for (int j = currentStepIndex + 1; j < routeSteps.size(); j++) {
                totalDistance = (float) (totalDistance + routeSteps.get(j).distance);
            }
            // remaining travel time in seconds
            int seconds = (int) (totalDistance / 1.32f);
            // For example, 264 units of remaining distance give 200 seconds, which rounds to 3
            // minutes. Fewer than 30 seconds rounds to 0, so the fixed text is shown instead of a
            // count.
            int minutes = Math.round(seconds / 60.0f);
            if (minutes < 1) {
                surplusTimeView.setText(StringDecoder.decrypt("", ""));
            } else {
                surplusTimeView.setText(getContext().getString(R.string.nav_surplus_time, minutes));
            }
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            // Arrival clock time is now plus the estimated seconds, shown as hour of day and
            // minute.
            calendar.setTimeInMillis(currentTimeMillis + seconds * 1000);
            arriveTimeView.setText(getContext().getString(R.string.nav_arrive_time, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
            distanceView.setText(getContext().getString(R.string.nav_distance, (int) stepDistance));
            walkingRouteView.setText(navS.instruction);
            totalDistanceView.setText(getContext().getString(R.string.nav_total_distance, CoordUtil.formatDistance(totalDistance)));
            // The nearest node and the first step's point go through the same projection. Dividing
            // their difference by 5 and negating it matches the translation used in the matrices
            // built by buildRoute.
            PixelPoint nearest = MapProjection.lngLatToPoint(x, y);
            NavStep firstStep = routeSteps.get(0);

            PixelPoint p = MapProjection.lngLatToPoint(firstStep.x, firstStep.y);
            // Step node lists are consecutive slices of the resampled node list. Adding the node
            // counts of earlier steps therefore turns nearestIndex into a position in that list,
            // which is also the matrix index.
            int nodeOffset = 0;
            for (int k = 0; k < currentStepIndex; k++) {
                nodeOffset += routeSteps.get(k).nodes.size();
            }
            int nodeIndex = nearestIndex + nodeOffset;
            float dx = (float) (-((nearest.x - p.x) / 5.0));
            float dy = (float) (-((nearest.y - p.y) / 5.0));
            callback.onPositionUpdate(dx, dy, nodeIndex);
        }

        public void close(){
            hide();
        }

        public final void onCloseClick(View view) {
            close();
        }

        /**
         * Clears previous steps and restarts at step 0, so calling it again replaces the route. It
         * first builds one NavStep per source step, then resamples the points and builds the
         * matrices.
         */
        public void buildRoute(List<RouteStep2> s) {
            routeSteps.clear();
            currentStepIndex=0;
            List<RouteNode> currentNodeLs = new ArrayList<RouteNode>();
            int stepCounter = 0;
            RouteNode lastRouteNode = null;
            RouteNode routeNode;

            for(RouteStep2 step : s){
                List<LatLng> data =step.points;

                // the last node of the previous step also starts this step
                if(lastRouteNode != null){
                    // Repeating the previous step's last node, tagged with the new step, keeps the
                    // path continuous. The gap between steps is then resampled as part of this
                    // step.
                    lastRouteNode.stepIndex = stepCounter;
                    currentNodeLs.add(lastRouteNode);
                }
                for(int j = 0; j < data.size(); j++){
                    LatLng latLng = data.get(j);
                    double[] arrayOfDouble = new double[2];
                    // convertCoordinates writes the converted pair into the array. Each node is
                    // tagged with the step that produced it.
                    CoordUtil.convertCoordinates(latLng.latitude, latLng.longitude, arrayOfDouble);

                    routeNode = new RouteNode(arrayOfDouble[0], arrayOfDouble[1]);
                    routeNode.stepIndex = stepCounter;
                    currentNodeLs.add(routeNode);

                    // Only the last point of a step creates its NavStep. So a NavStep sits at its
                    // step's end point, carries the step's distance, and has a blank instruction.
                    if (data.size() - 1 == j) {
                        NavStep navStep1 = new NavStep();
                        navStep1.instruction = "";
                        CoordUtil.convertCoordinates(data.get(j).latitude, data.get(j).longitude, arrayOfDouble);
                        navStep1.x = arrayOfDouble[0];
                        navStep1.y = arrayOfDouble[1];
                        navStep1.distance = step.distance;
                        routeSteps.add(navStep1);
                        lastRouteNode = routeNode;
                    }

                }

                stepCounter++;
            }



            int i=0;

            // Convert node list to dense points, one node every 15 units
            List<RouteNode> projectedRouteNodes = new ArrayList<>();
            List<RouteNode> chunkedRouteNodes = new ArrayList<>();
            // rest is zero or negative and carries how far past the last placed node the previous
            // segment ended, so spacing stays at 15 across vertices. Example: a 40-unit segment
            // from rest 0 places nodes at 15 and 30 and leaves rest at -10. A following 3-unit
            // segment then tries 5, places nothing, and leaves rest at -13.
            double rest = 0.0;
            int lastStepIndex = 0;

            while (i < currentNodeLs.size()) {
                RouteNode currRouteNode = currentNodeLs.get(i);
                PixelPoint p = currRouteNode.point;
                int stepIndex = currRouteNode.stepIndex;

                // When the step tag changes, the nodes collected so far are stored as the previous
                // step's nodes. A step that collected none keeps the nodes it already had.
                if (lastStepIndex != stepIndex) {
                    if (chunkedRouteNodes.size() > 0) {
                        routeSteps.get(lastStepIndex).nodes = new ArrayList<>(chunkedRouteNodes);
                        chunkedRouteNodes.clear();
                    }
                    lastStepIndex = stepIndex;
                }

                // last chunk
                if (i + 1 == currentNodeLs.size()) {
                    // The final vertex starts no segment, so only the pending chunk is stored
                    // here.
                    if (chunkedRouteNodes.size() > 0) {
                        routeSteps.get(lastStepIndex).nodes = new ArrayList<>(chunkedRouteNodes);
                        chunkedRouteNodes.clear();
                    }
                    break;
                }

                // Only the route's very first vertex becomes a node itself. Every other node is
                // interpolated, so the remaining original vertices do not appear in the output.
                if (i == 0) {
                    RouteNode firstRouteNode = new RouteNode(currRouteNode.x, currRouteNode.y);
                    firstRouteNode.stepIndex = lastStepIndex;
                    chunkedRouteNodes.add(firstRouteNode);
                    projectedRouteNodes.add(firstRouteNode);
                }

                PixelPoint nextP = currentNodeLs.get(i + 1).point;
                // Identical consecutive points are skipped, so len is never zero in the division
                // below.
                if (!p.equals(nextP)) {
                    double dx = p.x - nextP.x;
                    double dy = p.y - nextP.y;
                    double len = Math.sqrt(dx * dx + dy * dy);
                    double target = rest + 15;
                    double lastTarget = 0;

                    while (target < len) {
                        double f = target / len;
                        // dx and dy point from nextP back to p, so subtracting f times them places
                        // the node a fraction f of the way toward nextP.
                        RouteNode intermediateRouteNode = new RouteNode(new PixelPoint(p.x - f * dx, p.y - f * dy));
                        intermediateRouteNode.stepIndex = lastStepIndex;
                        lastTarget = target;
                        target += 15;
                        chunkedRouteNodes.add(intermediateRouteNode);
                        projectedRouteNodes.add(intermediateRouteNode);
                    }

                    if (lastTarget == 0) {
                        rest -= len;
                    } else {
                        rest = lastTarget - len;
                    }
                }

                i++;
            }

            if (routeSteps.isEmpty()) {
                return;
            }

            NavStep firstRouteStep = routeSteps.get(0);
            PixelPoint targetStartingRefPoint = MapProjection.lngLatToPoint(firstRouteStep.x, firstRouteStep.y);
            // One matrix per pair of consecutive nodes. With fewer than two nodes, the array is
            // empty.
            int framesCount = Math.max(projectedRouteNodes.size() - 1, 0);


            float[][] matrices = new float[framesCount][16];
            for (int j = 0, k = 0; j < framesCount; j++) {
                k = j + 1;
                if (k == projectedRouteNodes.size()) {
                    break;
                }
                RouteNode node1 = projectedRouteNodes.get(j);
                RouteNode node2 = projectedRouteNodes.get(k);
                // The bearing runs from this node to the next one and becomes the matrix's
                // rotation.
                float bearing = CoordUtil.bearing(node1.x, node1.y, node2.x, node2.y);

                PixelPoint p = node1.point;
                // The offset is taken from the first step's projected end point to this node.
                double tX = (targetStartingRefPoint.x - p.x);
                double tY = (targetStartingRefPoint.y - p.y);

                float matrixCalc[] = new float[16];
                Matrix.setIdentityM(matrixCalc, 0);
                // The offset is scaled down by 5 and placed on the X and Z axes, with Y at 0. It
                // is followed by a rotation about the Y axis by the negative bearing.
                Matrix.translateM(matrixCalc, 0,
                        (float) (-(tX / 5)), 0, (float) (-(tY / 5)));
                Matrix.rotateM(matrixCalc, 0, -bearing, 0, 1, 0);

                matrices[j] = matrixCalc;


            }
            callback.onMatricesReady(matrices);
        }



    /**
     * Builds a single-step route from raw coordinates and returns without touching any state on
     * null or empty input. Every node is tagged as step 0, and the only NavStep sits at the last
     * point with distance 0. As a result, updateLocation treats the whole path as the final step.
     */
    public void buildRouteFromCoords(List<RoutePlanner.RoutePoint> list) {
        if (list == null||list.isEmpty()) return;

        userLocation=list.get(0);
        routeSteps.clear();
        currentStepIndex=0;
        List<RouteNode> lst = new ArrayList<RouteNode>();



        for (int i = 0; i < list.size(); i++) {
            RoutePlanner.RoutePoint d = list.get(i);

            double[] _xy = new double[2];
            CoordUtil.convertCoordinates(d.lat, d.lng, _xy);

            RouteNode q = new RouteNode(_xy[0], _xy[1]);
            q.stepIndex = 0;
            lst.add(q);

            if (i == list.size() - 1) {
                //add last marker
                NavStep s = new NavStep();
                s.instruction = "";
                CoordUtil.convertCoordinates(list.get(i).lat, list.get(i).lng, _xy);
                s.x = _xy[0];
                s.y = _xy[1];
                s.distance = 0;
                routeSteps.add(s);
            }
        }

        int lastStepI = 0;
        List<RouteNode> subSteps = new ArrayList<RouteNode>();
        List<RouteNode> projectedNodes = new ArrayList<RouteNode>();
        int i = 0;
        double rest = 0;
        // Resamples with the same spacing and rest carry as buildRoute. With a single step tag,
        // the chunk is stored only at the last point.
        while (i < lst.size()) {
            RouteNode node = lst.get(i);
            PixelPoint p = node.point;
            int stepIndex = node.stepIndex;

            if (lastStepI != stepIndex) {
                if (!subSteps.isEmpty()) {
                    routeSteps.get(lastStepI).nodes = new ArrayList<RouteNode>(subSteps);
                    subSteps.clear();
                }
                lastStepI = stepIndex;
            }

            //last point of last marker
            if (i + 1 == lst.size()) {
                if (!subSteps.isEmpty()) {
                    routeSteps.get(lastStepI).nodes = new ArrayList<RouteNode>(subSteps);
                    subSteps.clear();
                }
                break;
            }

            //first point of first marker
            if (i == 0) {
                RouteNode clon = new RouteNode(node.x, node.y);
                clon.stepIndex = lastStepI;
                subSteps.add(clon);
                projectedNodes.add(clon);
            }

            PixelPoint nextP = lst.get(i + 1).point;
            if (!p.equals(nextP)) {
                double dx = p.x - nextP.x;
                double dy = p.y - nextP.y;
                double length = Math.sqrt(dx * dx + dy * dy);

                double target = rest + 15;
                double lastTarget = 0;
                while (target < length) {
                    double f = target / length;
                    RouteNode dense = new RouteNode(new PixelPoint(p.x - f * dx, p.y - f * dy));
                    dense.stepIndex = lastStepI;
                    lastTarget = target;
                    target += 15;
                    subSteps.add(dense);
                    projectedNodes.add(dense);
                }

                if (lastTarget == 0) {
                    rest -= length;
                } else {
                    rest = lastTarget - length;
                }
            }

            i++;
        }


        if (routeSteps.isEmpty()) {
            return;
        }

        NavStep currentStep = routeSteps.get(0);
        PixelPoint p = MapProjection.lngLatToPoint(currentStep.x, currentStep.y);
        int nFrames = Math.max(projectedNodes.size() - 1, 0);

        float[][] arr = new float[nFrames][16];

        // Builds the same per-pair translate-then-rotate matrices as buildRoute, relative to the
        // single step's projected point.
        for (int f = 0, k = 0; f < nFrames; f++) {
            k = f + 1;
            if (k == projectedNodes.size()) {
                break;
            }
            RouteNode current = projectedNodes.get(f);
            RouteNode next = projectedNodes.get(k);
            float angle = CoordUtil.bearing(current.x, current.y, next.x, next.y);

            PixelPoint p2 = current.point;
            double dx = (p.x - p2.x);
            double dy = (p.y - p2.y);
            float[] m = new float[16];
            Matrix.setIdentityM(m, 0);
            Matrix.translateM(m, 0, (float) (-(dx / 5)), 0, (float) (-(dy / 5)));
            Matrix.rotateM(m, 0, -angle, 0, 1, 0);
            arr[f] = m;
        }

        callback.onMatricesReady(arr);
    }

}
