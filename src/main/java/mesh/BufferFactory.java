/*
 * Wraps a byte array in a little-endian BufferSource that MeshParser reads section by section.
 */
package mesh;

public class BufferFactory {

    public static BufferSource createSource(byte[] data) {
        return new BufferSource(data);
    }
}
