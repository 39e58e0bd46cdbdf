/*
 * Reads a whole stream into a byte array, 8 KB at a time, and closes the stream on return or on
 * error.
 */
package mesh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a mesh file into memory. */
public class StreamSources {

    public static byte[] fromStream(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops on a read of 0 as well as at end of stream (-1).
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
