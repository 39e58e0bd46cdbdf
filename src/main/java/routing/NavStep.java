package routing;

import java.util.ArrayList;
import java.util.List;

/** A step of the AR route: its end point (x latitude, y longitude), length, instruction and dense nodes. */
public class NavStep {
    public double x;
    public double y;
    public double distance;
    public String instruction;
    public List<RouteNode> nodes = new ArrayList<>();
}
