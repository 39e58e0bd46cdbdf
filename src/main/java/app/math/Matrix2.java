package app.math;

/** A 3x3 matrix, row-major, for rotations of {@link Vector2}. */
public class Matrix2 {
    public final float[] values = new float[9];

    public Matrix2() {
        setIdentity();
    }

    public void set(float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22) {
        values[0] = m00;
        values[1] = m01;
        values[2] = m02;
        values[3] = m10;
        values[4] = m11;
        values[5] = m12;
        values[6] = m20;
        values[7] = m21;
        values[8] = m22;
    }

    public void setIdentity() {
        set(1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    public void setFrom(Matrix2 other) {
        System.arraycopy(other.values, 0, values, 0, 9);
    }

    /** out = a * b; out may be a or b. */
    public static void multiply(Matrix2 a, Matrix2 b, Matrix2 out) {
        float[] r = new float[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                r[i * 3 + j] = a.values[i * 3] * b.values[j] + a.values[i * 3 + 1] * b.values[3 + j]
                        + a.values[i * 3 + 2] * b.values[6 + j];
            }
        }
        System.arraycopy(r, 0, out.values, 0, 9);
    }

    /** Writes the transpose of this matrix into out; out may be this matrix. */
    public void transpose(Matrix2 out) {
        float[] m = values;
        out.set(m[0], m[3], m[6], m[1], m[4], m[7], m[2], m[5], m[8]);
    }

    /** Inverts this matrix in place; a singular matrix is left as it is. */
    public void invert() {
        float[] m = values;
        float c0 = m[4] * m[8] - m[5] * m[7];
        float c1 = m[5] * m[6] - m[3] * m[8];
        float c2 = m[3] * m[7] - m[4] * m[6];
        float det = m[0] * c0 + m[1] * c1 + m[2] * c2;
        if (det == 0) {
            return;
        }
        float inv = 1f / det;
        set(c0 * inv, (m[2] * m[7] - m[1] * m[8]) * inv, (m[1] * m[5] - m[2] * m[4]) * inv,
                c1 * inv, (m[0] * m[8] - m[2] * m[6]) * inv, (m[2] * m[3] - m[0] * m[5]) * inv,
                c2 * inv, (m[1] * m[6] - m[0] * m[7]) * inv, (m[0] * m[4] - m[1] * m[3]) * inv);
    }

    /** out = m * v; out may be v. */
    public static void transformVector(Matrix2 m, Vector2 v, Vector2 out) {
        float[] a = m.values;
        double x = a[0] * v.x + a[1] * v.y + a[2] * v.z;
        double y = a[3] * v.x + a[4] * v.y + a[5] * v.z;
        double z = a[6] * v.x + a[7] * v.y + a[8] * v.z;
        out.set(x, y, z);
    }
}
