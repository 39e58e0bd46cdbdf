package app.math;

/** A vector of three coordinates. */
public class Vector2 {
    public double x;
    public double y;
    public double z;

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void copyFrom(Vector2 other) {
        set(other.x, other.y, other.z);
    }

    /** out = a + b; out may be a or b. */
    public static void add(Vector2 a, Vector2 b, Vector2 out) {
        out.set(a.x + b.x, a.y + b.y, a.z + b.z);
    }
}
