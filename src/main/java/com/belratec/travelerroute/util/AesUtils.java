/*
 * Wraps AES encryption of text and converts the cipher bytes to and from Base64 strings. The
 * transformation, key and IV come from StringDecoder when the class loads, and the same values
 * serve both directions. So a string made by encrypt can be passed back to decrypt. The String
 * methods catch every failure and hand back their input, while the byte methods let exceptions
 * reach the caller.
 */
package com.belratec.travelerroute.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.text.StringDecoder;

public class AesUtils {

    public static final int BASE64_FLAGS = 0;

    /**
     * These are resolved once at class load. Every later cipher call reuses them, so changing any
     * one breaks decryption of text encrypted earlier.
     */
    public static final String CIPHER_TRANSFORMATION = StringDecoder.decrypt("", "");
    public static final String SECRET_KEY = StringDecoder.decrypt("", "");
    public static final String IV_STRING = StringDecoder.decrypt("", "");

    /**
     * Returns null instead of throwing when the input is not valid Base64.
     */
    public static byte[] decodeBase64(byte[] encoded) {
        byte[] decoded = null;
        try {
            decoded = Base64.decode(encoded, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decoded;
    }

    /**
     * Starts with output set to the input, so any failure (null text, bad Base64, wrong padding)
     * returns the text unchanged. For example, decrypt of a plain word gives the same word back.
     */
    public static String decrypt(String text) {
        String output = text;
        try {
            byte[] encrypted = decodeBase64(text.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = decryptBytes(encrypted, SECRET_KEY.getBytes(StandardCharsets.UTF_8));
            output = new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ignored) {}
        return output;
    }

    /**
     * The key bytes must be a valid AES key length (16, 24 or 32), or init throws. The fixed IV
     * must match the one used when encrypting.
     */
    public static byte[] decryptBytes(byte[] data, byte[] key) throws Exception {
        SecretKeySpec aesKey = new SecretKeySpec(key, StringDecoder.decrypt("", ""));
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(IV_STRING.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    public static String encrypt(String text) {
        try {
            // Null or empty text is returned as is, without an encrypt step.
            if (TextUtils.isEmpty(text)) {
                return text;
            }
            byte[] encrypted = encryptBytes(
                    text.getBytes(StandardCharsets.UTF_8),
                    SECRET_KEY.getBytes(StandardCharsets.UTF_8));
            return encodeBase64(encrypted);
        } catch (Exception ignored) {}
        return text;
    }

    public static byte[] encryptBytes(byte[] data, byte[] key) throws Exception {
        SecretKeySpec aesKey = new SecretKeySpec(key, StringDecoder.decrypt("", ""));
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(IV_STRING.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters and adds a trailing newline, and
     * decodeBase64 accepts that form. Returns null if encoding fails.
     */
    public static String encodeBase64(byte[] raw) {
        String encoded = null;
        try {
            encoded = new String(Base64.encode(raw, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
