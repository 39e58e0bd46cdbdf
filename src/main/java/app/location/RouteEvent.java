package app.location;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Keyed cipher of the location history cache: the text's bytes are XORed with the key's and Base64-encoded. */
final class RouteEvent {

    private RouteEvent() {
    }

    static String encrypt(String key, String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    static String decrypt(String key, String text) {
        return new String(xor(Base64.decode(text, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; k.length > 0 && i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return data;
    }
}
