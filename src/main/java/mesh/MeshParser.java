package mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Reads the sections of a mesh file in order: indices, positions, texture coordinates, normals. Each section is
 * an int count of elements followed by that many elements of the given number of components (int indices,
 * float coordinates). The buffers are direct, ready for OpenGL.
 */
public class MeshParser {

    public static IntBuffer readIndices(BufferSource source, int components) {
        int n = source.buffer.getInt() * components;
        IntBuffer out = ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int i = 0; i < n; i++) {
            out.put(source.buffer.getInt());
        }
        out.flip();
        return out;
    }

    public static FloatBuffer readPositions(BufferSource source) {
        return readFloats(source, 3);
    }

    public static FloatBuffer readTexCoords(BufferSource source, int components) {
        return readFloats(source, components);
    }

    public static FloatBuffer readNormals(BufferSource source) {
        return readFloats(source, 3);
    }

    private static FloatBuffer readFloats(BufferSource source, int components) {
        int n = source.buffer.getInt() * components;
        FloatBuffer out = ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (int i = 0; i < n; i++) {
            out.put(source.buffer.getFloat());
        }
        out.flip();
        return out;
    }
}
