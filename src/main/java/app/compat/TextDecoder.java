package app.compat;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The exam QR code's payload: UTF-8 text XOR-ed with the key, in standard Base64 (which never holds "_id_").
 */
public final class TextDecoder {

    public static String encode(String text, String key) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    // null when the text is not Base64
    public static String decode(String text, String key) {
        try {
            return new String(xor(Base64.decode(text, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        return data;
    }
}
