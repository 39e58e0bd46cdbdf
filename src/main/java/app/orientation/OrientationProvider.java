package app.orientation;

/** The device's orientation, from its sensors. */
public interface OrientationProvider {
    /** Degrees clockwise from north that the device points to, in [0, 360). */
    float getHeading();

    /** Fills the 4x4 rotation matrix from device to world coordinates. */
    void getOrientation(float[] matrix);

    void start();

    void stop();

    /** Forgets the orientation measured so far. */
    void reset();
}
