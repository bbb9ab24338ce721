/*
 * Encrypts and decrypts short strings with AES in GCM mode, using the SHA-256 hash of the key
 * string as a 256-bit key. encrypt draws a fresh random 12-byte IV on each call and returns
 * Base64, without line wraps, of the IV followed by the cipher text and tag. decrypt splits that
 * same layout apart. An empty input gives an empty output in both directions.
 */
package app.compat;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM for the config values the app keeps encrypted; the text is Base64 of the IV followed by the cipher text.
 */
public final class Crypto {

    public static String encrypt(String value, String key) {
        if (value.isEmpty()) return "";
        try {
            byte[] iv = new byte[12];
            // A fresh IV on each call means that encrypting the same value twice gives different
            // text; GCM needs an IV that is never reused with the same key.
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures such as a missing algorithm or provider surface as an unchecked exception,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    // "" for "" and for a value that was not encrypted with this key
    public static String decrypt(String value, String key) {
        if (value.isEmpty()) return "";
        try {
            // A value that is not valid Base64 throws IllegalArgumentException, which the catch
            // turns into "".
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(in, 12));
            // Decryption starts after the 12 IV bytes, and the GCM tag is checked before any text
            // is returned.
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits, which adds 16 bytes: a 5-byte value becomes 12 + 5 + 16 =
        // 33 bytes, or 44 Base64 characters.
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
