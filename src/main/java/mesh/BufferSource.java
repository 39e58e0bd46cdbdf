package mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A mesh file being read: little-endian sections, read one after another. */
public class BufferSource {
    public final ByteBuffer buffer;

    public BufferSource(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }
}
