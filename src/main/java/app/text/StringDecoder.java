/*
 * Both methods return their first argument unchanged and ignore the second.
 */
package app.text;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decrypt(String a, String b) {
        return a;
    }

    public static String decode(String a, String b) {
        return a;
    }
}
