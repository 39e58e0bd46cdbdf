/*
 * Turns a list of map coordinates into a densified route and, from the latest position, derives
 * navigation state: the nearest unwalked route point, remaining and total length, distance and
 * compass direction to the next turn, and progress over a set of collect points. setRoute and
 * setCurrentPosition store their input and queue computeNavigation on a cached thread pool.
 * computeNavigation holds the planner lock, marks points skipped and items visited, and posts
 * results to the NavCallback on the UI thread.
 */
package nav.arcore.util;

import app.text.StringDecoder;
import ck.anm.arcore.base.CollectPoint;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanner {

    /**
     * These are distances in meters. interpolateRoute compares segment lengths against the same
     * two values, 15 and 50, written inline.
     */
    public static final int INTERPOLATE_DISTANCE = 15;
    public static final int DENSE_INTERPOLATE_DISTANCE = 50;
    public static final int SUB_LIST_SIZE = 20;
    /**
     * This is in meters. computeNavigation uses it both as the arrival distance to the last point
     * and as the distance at which an unvisited collect item is picked up.
     */
    public static final int ON_ROUTE_RADIUS = 20;
    public static final int COLLECT_RADIUS = 20;

    public final ArrayList<RoutePoint> routePoints = new ArrayList<>();
    public final ArrayList<CollectItem> collectPoints = new ArrayList<>();

    public RoutePoint currentPosition;
    public NavCallback navListener;

    // 侧边计算角度
    public final double angleFromSides(double len_ab, double len_ac, double len_bc) {
        // Applies the law of cosines to get the angle between sides len_ab and len_ac, opposite
        // len_bc, in degrees. For example, sides 3, 4 and 5 give acos(0) = 90.
        return Math.toDegrees(Math.acos((len_ab * len_ab + len_ac * len_ac - len_bc * len_bc) / (2 * len_ab * len_ac)));
    }

    // 经纬度计算方向角
    public final double bearing(double lat1, double lon1, double lat2, double lon2) {
        // Computes the initial great-circle bearing, clockwise from north. Adding 360 and taking
        // the remainder maps atan2's range of -180 to 180 onto 0 to 360, so due west on the
        // equator gives 270.
        double lam1 = Math.toRadians(lon1);
        double lam2 = Math.toRadians(lon2);
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double delta_lam = lam2 - lam1;
        return (Math.toDegrees(Math.atan2(
                Math.sin(delta_lam) * Math.cos(phi2),
                Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(delta_lam))) + 360) % 360;
    }

    // 计算两个点位间的距离
    public final double distance(double lat1, double lon1, double lat2, double lon2) {
        // Uses the haversine formula on a sphere of radius 6371000 m. One degree of latitude gives
        // about 111195 m.
        double phi1 = Math.toRadians(lat1);
        double lam1 = Math.toRadians(lon1);
        double phi2 = Math.toRadians(lat2);
        double lam2 = Math.toRadians(lon2);
        double k = Math.pow(Math.sin((phi2 - phi1) / 2), 2) + Math.cos(phi1) * Math.cos(phi2) * Math.pow(Math.sin((lam2 - lam1) / 2), 2);
        double c = Math.atan2(Math.sqrt(k), Math.sqrt(1 - k)) * 2;
        return 6371000 * c;
    }

    // 计算两条线之间的转向角
    public final double turnAngle(RoutePoint la, RoutePoint lb, RoutePoint lc) {
        // The angleFromSides arguments put the interior angle at lb. The result is the deflection,
        // 180 minus that angle, so a straight line gives 0 and a square corner gives 90. Collinear
        // or repeated points fail isTriangle, keep 180, and also give 0.
        double ab = distance(la.lat, la.lng, lb.lat, lb.lng);
        double bc = distance(lb.lat, lb.lng, lc.lat, lc.lng);
        double ac = distance(la.lat, la.lng, lc.lat, lc.lng);

        double angle = 180;
        if (isTriangle(ab, bc, ac)) {
            angle = angleFromSides(ab, bc, ac);
        }
        return 180 - angle;
    }

    // 格式化距离
    public String formatDistance(int distance) {
        // Values above 1000 are divided by 1000 and formatted as a float, so 1500 passes 1.5 to
        // the format. Values of 1000 and below append a suffix to the integer.
        return distance > 1000
                ? String.format(StringDecoder.decrypt("", ""), (float) distance / 1000)
                : distance + StringDecoder.decrypt("", "");
    }

    // 格式化列表内的每个点的数据
    public ArrayList<RoutePoint> interpolateRoute(List<LatLng> route) {
        // Every input point is kept. A segment longer than 15 m gains its midpoint, and one longer
        // than 50 m also gains both quarter points, all by averaging latitude and longitude. A 60
        // m segment thus becomes points about 15 m apart.
        ArrayList<RoutePoint> routePoints = new ArrayList<>();

        for (int i = 0; i < route.size(); i++) {
            LatLng p1 = route.get(i);

            routePoints.add(new RoutePoint(p1.latitude, p1.longitude));

            if (MapStyle.isEnabled()) continue;

            if (i < route.size() - 1) {
                LatLng p2 = route.get(i + 1);
                double dis = distance(p1.latitude, p1.longitude, p2.latitude, p2.longitude);
                if (dis > 15) {
                    RoutePoint mid = new RoutePoint((p1.latitude + p2.latitude) / 2, (p1.longitude + p2.longitude) / 2);
                    if (dis > 50) {
                        routePoints.add(new RoutePoint((p1.latitude + mid.lat) / 2, (p1.longitude + mid.lng) / 2));
                    }
                    routePoints.add(mid);
                    if (dis > 50) {
                        routePoints.add(new RoutePoint((p2.latitude + mid.lat) / 2, (p2.longitude + mid.lng) / 2));
                    }
                }
            }
        }

        // The result also replaces the planner's route and queues a computation.
        setRoute(routePoints);
        return routePoints;
    }

    // 是否为三角型
    public final boolean isTriangle(double i, double j, double k) {
        return i + j > k && j + k > i && k + i > j;
    }

    public final void computeSafely() {
        try {
            computeNavigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置采集点
    public synchronized void setCollectPoints(ArrayList<CollectPoint> points) {
        // Clearing first means null or empty input removes all collect items. Items start
        // unvisited, and no computation is queued here.
        collectPoints.clear();
        if (points == null || points.isEmpty()) return;

        for (CollectPoint point : points) {
            collectPoints.add(new CollectItem(point));
        }
    }

    // 设置线路点位
    public synchronized void setRoute(List<RoutePoint> routePoints) {
        // Null or empty input keeps the previous route but still queues a computation. Only the
        // list is copied, so the point objects and their skipped flags stay shared with the
        // caller.
        if (routePoints != null && !routePoints.isEmpty()) {
            this.routePoints.clear();
            this.routePoints.addAll(new ArrayList<>(routePoints));
        }

        computeAsync();
    }

    /**
     * endSize receives the count of collect items whose nearest route point is not yet skipped.
     * Nothing is sent when there is no listener.
     */
    public final void notifyCollectProgress(int allSize, int endSize, CollectItem item) {
        if (navListener != null) {
            navListener.onCollectProgress(allSize, endSize);
            if (item != null) {
                navListener.onCollectPoint(item.point);
            }
        }
    }

    /**
     * onNavUpdate is sent on every computation, and onNavFinished follows it only when arrival was
     * detected.
     */
    public final void notifyNavResult(final NavState state, final boolean isEnd) {
        if (navListener != null) {
            navListener.onNavUpdate(state);
            if (isEnd) {
                navListener.onNavFinished();
            }
        }
    }

    // 在后台线程池中执行导航计算
    public final void computeAsync() {
        ThreadUtils.getCachedPool().submit(this::computeSafely);
    }

    // 设置当前位置
    public void setCurrentPosition(RoutePoint routePoint) {
        if (routePoint != null) {
            this.currentPosition = routePoint;
        }

        computeAsync();
    }

    // 设置当前位置
    public void setCurrentLatLng(LatLng latLng) {
        setCurrentPosition(new RoutePoint(latLng.latitude, latLng.longitude));
    }

    // 导航计算
    public final synchronized void computeNavigation() {
        if (routePoints.isEmpty()) return;
        if (currentPosition == null) {
            currentPosition = routePoints.get(0);
        }

        ArrayList<RoutePoint> routePoints = this.routePoints;
        RoutePoint currentPosition = this.currentPosition;
        NavState navState = new NavState();

        // 查找最近的路段索引
        double minDistance = Integer.MAX_VALUE;
        int currentIndex = 0;
        for (int i = routePoints.size() - 1; i >= 0; i--) {
            RoutePoint p = routePoints.get(i);
            if (RoutePoint.isSkipped(p)) continue;
            double distance = distance(currentPosition.lat, currentPosition.lng, p.lat, p.lng);
            if (minDistance >= distance) {
                currentIndex = i;
                minDistance = distance;
            }
        }

        // 将currentIndex之前的路段都设置为已经走过的状态
        for (int i = 0; i < currentIndex; i++) {
            RoutePoint.setSkipped(routePoints.get(i), true);
        }

        // Remaining length counts segments from currentIndex on, measured from that route point
        // rather than from the actual position. With segments of 10, 20 and 30 m and currentIndex
        // 1, the total is 60 and the remaining length is 50.
        double totalDistance = 0;
        double remainingDistance = 0; // 剩余的距离
        for (int i = 0; i < routePoints.size() - 1; i++) {
            double lat1 = routePoints.get(i).lat, lng1 = routePoints.get(i).lng;
            double lat2 = routePoints.get(i + 1).lat, lng2 = routePoints.get(i + 1).lng;
            double distance = distance(lat1, lng1, lat2, lng2);
            if (i >= currentIndex) {
                remainingDistance += distance;
            }
            totalDistance += distance;
        }

        boolean end = false; // 是否结束导航

        String text;
        TurnInfo nextTurnPoint = null; // 拐点（下一个路段）
        double nextTurnDistance = 0; // 到达拐点的距离

        List<RoutePoint> upcomingPoints = new ArrayList<>(routePoints.subList(currentIndex, Math.min(routePoints.size(), currentIndex + SUB_LIST_SIZE)));
        // The distance starts with segment 0 to 1. Vertices 1 to n-2 are then scanned, and each
        // non-turn vertex adds its outgoing segment. With segments of 10, 20 and 30 m and a turn
        // at vertex 2, the turn is 30 m away; with no turn, the sum is the whole route.
        if (currentIndex == 0) { // 未开始导航
            RoutePoint start = routePoints.get(0);
            RoutePoint nextStart = routePoints.get(1);

            nextTurnDistance = distance(start.lat, start.lng, nextStart.lat, nextStart.lng);
            for (int i = 1; i < routePoints.size() - 1; i++) {
                RoutePoint prev = routePoints.get(i - 1);
                RoutePoint current = routePoints.get(i);
                RoutePoint next = routePoints.get(i + 1);

                TurnInfo turnInfo = computeTurn(new RoutePoint[]{prev, current, next});
                if (turnInfo.isTurn) {
                    nextTurnPoint = turnInfo;
                    break;
                } else {
                    nextTurnDistance += turnInfo.segmentDistance;
                }
            }

            text = nextTurnPoint != null ?
                    StringDecoder.decrypt("", "") + (int) nextTurnDistance + StringDecoder.decrypt("", "") + directionName(nextTurnPoint.direction) + StringDecoder.decrypt("", "") :
                    StringDecoder.decrypt("", "") + (int) nextTurnDistance + StringDecoder.decrypt("", "");
        } else if (currentIndex == routePoints.size() - 1) { // 完成导航
            RoutePoint end2 = routePoints.get(currentIndex);
            double endDistance = distance(currentPosition.lat, currentPosition.lng, end2.lat, end2.lng);
            if (endDistance < ON_ROUTE_RADIUS) { // 小于20米
                text = StringDecoder.decrypt("", "");
                end = true;
                nextTurnPoint = null;
            } else {
                text = StringDecoder.decrypt("", "") + (int) endDistance + StringDecoder.decrypt("", "");
            }
        } else { // 运行中导航
            // 从当前位置开始计算距离，直到下一个拐点
            for (int i = currentIndex; i < routePoints.size() - 1; i++) {
                RoutePoint prev = routePoints.get(i - 1);
                RoutePoint current = routePoints.get(i);
                RoutePoint next = routePoints.get(i + 1);

                TurnInfo turnInfo = computeTurn(new RoutePoint[]{prev, current, next});
                if (turnInfo.isTurn && nextTurnDistance > 0) {
                    nextTurnPoint = turnInfo;
                    break;
                } else {
                    nextTurnDistance += turnInfo.segmentDistance;
                }
            }

            if (nextTurnPoint != null) {
                // 计算距离拐点的距离
                text = StringDecoder.decrypt("", "") + (int) nextTurnDistance + StringDecoder.decrypt("", "") + directionName(nextTurnPoint.direction) + StringDecoder.decrypt("", "");
            } else {
                text = StringDecoder.decrypt("", "") + (int) nextTurnDistance + StringDecoder.decrypt("", "");
            }
        }

        // Each collect item is tied to its nearest route point, and items whose point is not
        // skipped count as remaining. An unvisited item becomes current when its nearest index
        // equals currentIndex, replacing any earlier pick. While no item has been picked, it also
        // becomes current when the position is within ON_ROUTE_RADIUS of it.
        int surplusCollectPoints = 0;
        if (!collectPoints.isEmpty()) {
            CollectItem currentCollectPoint = null;
            for (int i = 0; i < collectPoints.size(); i++) {
                CollectItem item = collectPoints.get(i);
                int tIndex = -1;
                double minDistance2 = Integer.MAX_VALUE;
                for (int j = 0; j < routePoints.size(); j++) {
                    RoutePoint p = routePoints.get(j);
                    double distance = distance(p.lat, p.lng, CollectItem.getPoint(item).lat, CollectItem.getPoint(item).lng);
                    if (minDistance2 > distance) {
                        minDistance2 = distance;
                        tIndex = j;
                    }
                }

                if (tIndex != -1) {
                    if (!RoutePoint.isSkipped(routePoints.get(tIndex))) {
                        surplusCollectPoints++;
                    }

                    if (currentIndex == tIndex && !CollectItem.isVisited(item)) {
                        currentCollectPoint = item;
                    }
                }

                if (currentCollectPoint == null) {
                    double distance = distance(currentPosition.lat, currentPosition.lng, CollectItem.getPoint(item).lat, CollectItem.getPoint(item).lng);
                    if (distance < ON_ROUTE_RADIUS && !CollectItem.isVisited(item)) {
                        currentCollectPoint = item;
                    }
                }
            }

            if (currentCollectPoint != null) {
                CollectItem.setVisited(currentCollectPoint, true);
            }

            // Values are copied into finals for the lambda, which runs later on the UI thread. No
            // collect notification is posted when the list is empty.
            final int totalItems = collectPoints.size();
            final int remainingItems = surplusCollectPoints;
            final CollectItem item = currentCollectPoint;
            ThreadUtils.runOnUiThread(() -> notifyCollectProgress(totalItems, remainingItems, item));
        }

        // 更新导航状态
        navState.text = text;
        navState.upcomingPoints = upcomingPoints;
        navState.remainingLength = (int) remainingDistance;
        navState.totalLength = (int) totalDistance;
        navState.nextTurn = nextTurnPoint;
        navState.nextTurnDistance = (int) nextTurnDistance;

        final NavState navState2 = navState;
        final boolean isEnd = end;
        ThreadUtils.runOnUiThread(() -> notifyNavResult(navState2, isEnd));
    }

    /**
     * Expects three points: previous, vertex and next. A deflection above 10 degrees counts as a
     * turn. The distance and bearing describe the vertex's outgoing segment, so heading north and
     * then east gives a deflection and a bearing near 90.
     */
    public final TurnInfo computeTurn(RoutePoint[] routePoints) {
        RoutePoint prev = routePoints[0];
        RoutePoint current = routePoints[1];
        RoutePoint next = routePoints[2];
        double turnAngle = turnAngle(prev, current, next);
        double distance = distance(current.lat, current.lng, next.lat, next.lng);
        double bearing = bearing(current.lat, current.lng, next.lat, next.lng);
        TurnInfo turnInfo = new TurnInfo();
        turnInfo.isTurn = turnAngle > 10;
        turnInfo.turnAngle = turnAngle;
        turnInfo.segmentDistance = distance;
        turnInfo.direction = bearing;
        return turnInfo;
    }

    // 按方位角返回方向名称
    public final String directionName(double bearing) {
        // Maps the absolute compass bearing, not one relative to the user, onto eight labels.
        // Diagonal sectors are closed 50 degree ranges, such as 20 to 70, and cardinal sectors are
        // open 40 degree ranges, such as 70 to 110. Anything below 20 or above 340 gets the last
        // label.
        if (bearing >= 20.0 && bearing <= 70.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing > 70.0 && bearing < 110.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing >= 110.0 && bearing <= 160.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing > 160.0 && bearing < 200.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing >= 200.0 && bearing <= 250.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing > 250.0 && bearing < 290.0) {
            return StringDecoder.decrypt("", "");
        } else if (bearing >= 290.0 && bearing <= 340.0) {
            return StringDecoder.decrypt("", "");
        } else {
            return StringDecoder.decrypt("", "");
        }
    }

    // 设置导航监听
    public void setNavListener(NavCallback onNavListener) {
        this.navListener = onNavListener;
    }

    /**
     * These methods are called on the UI thread. The collect hooks default to no-ops, while the
     * navigation hooks must be implemented.
     */
    public abstract static class NavCallback {

        public void onCollectProgress(int allSize, int endSize) {
        }

        public void onCollectPoint(CollectPoint point) {
        }

        public abstract void onNavUpdate(NavState navState);

        public abstract void onNavFinished();
    }

    public static class CollectItem {
        public CollectPoint point;
        public boolean visited;

        public CollectItem(CollectPoint point) {
            this.point = point;
            this.visited = false;
        }

        public static CollectPoint getPoint(CollectItem item) {
            return item.point;
        }

        public static boolean isVisited(CollectItem point) {
            return point.visited;
        }

        public static void setVisited(CollectItem item, boolean point) {
            item.visited = point;
        }
    }

    public static class NavState {
        public String text;
        public int remainingLength = 0; // 路线剩余距离
        public int totalLength = 0; // 路线总距离 包含未来

        public TurnInfo nextTurn;
        public int nextTurnDistance = 0; // 距离下一个拐点的距离
        public List<RoutePoint> upcomingPoints;
    }

    public static class TurnInfo {
        public boolean isTurn;
        public double turnAngle;
        public double direction;
        public double segmentDistance;
    }

    /**
     * skipped is set for points before the nearest index, which excludes them from later
     * nearest-point searches.
     */
    public static class RoutePoint {
        public double lat = 0;
        public double lng = 0;
        public boolean skipped = false; // 已经走过该段

        public RoutePoint() {
        }

        public RoutePoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public static boolean isSkipped(RoutePoint point) {
            return point.skipped;
        }

        public static void setSkipped(RoutePoint point, boolean skipped) {
            point.skipped = skipped;
        }
    }
}
