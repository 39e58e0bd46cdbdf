/*
 * Builds a flat annulus in the x-z plane once, in the constructor. Each of the 64 segments is a
 * quad between radius 0.9 and 1, split into two triangles. getVertices returns that same array
 * every time.
 */
package shape;

/** A flat ring of unit outer radius in the x-z plane, as triangles. */
public class RingMeshData implements MeshData {
    private static final int SEGMENTS = 64;
    private static final float INNER_RADIUS = 0.9f;
    /**
     * 64 segments × 6 vertices × 3 floats gives 1152 floats.
     */
    private final float[] vertices = new float[SEGMENTS * 6 * 3];

    public RingMeshData() {
        int k = 0;
        for (int i = 0; i < SEGMENTS; i++) {
            double a0 = 2 * Math.PI * i / SEGMENTS;
            double a1 = 2 * Math.PI * (i + 1) / SEGMENTS;
            // The two triangles are outer a0, inner a0, outer a1 and outer a1, inner a0, inner a1.
            // They share the diagonal from inner a0 to outer a1.
            float[][] quad = {point(a0, 1), point(a0, INNER_RADIUS), point(a1, 1),
                    point(a1, 1), point(a0, INNER_RADIUS), point(a1, INNER_RADIUS)};
            for (float[] p : quad) {
                vertices[k++] = p[0];
                vertices[k++] = p[1];
                vertices[k++] = p[2];
            }
        }
    }

    private static float[] point(double angle, float radius) {
        // y is always 0, so the ring lies flat. Angle 0 falls on +x and π/2 on +z.
        return new float[]{(float) (radius * Math.cos(angle)), 0, (float) (radius * Math.sin(angle))};
    }

    @Override
    public int getVertexCount() {
        return SEGMENTS * 6;
    }

    @Override
    public float[] getVertices() {
        return vertices;
    }
}
