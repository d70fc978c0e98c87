/*
 * Both directions share one derived key and one layout: the 12 IV bytes, then the ciphertext with
 * the 16-byte GCM tag at its end. Null input gives null, and any exception is turned into a null
 * result.
 */
package cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps short values at rest in preferences: AES-GCM under the app's key, with a fresh IV in front
 * of each value, as Base64. decrypt gives back what encrypt was given, and null for anything else.
 */
public final class StringCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_SIZE];
            // Each call needs a new IV, because GCM under one key must not see the same IV twice.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Example: 5 UTF-8 bytes give 5 bytes of ciphertext plus 16 of tag, so 33 bytes in
            // total and 44 Base64 characters.
            byte[] out = new byte[IV_SIZE + body.length];
            System.arraycopy(iv, 0, out, 0, IV_SIZE);
            System.arraycopy(body, 0, out, IV_SIZE, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Input under 12 bytes, any changed byte or a different key makes init or doFinal
            // throw, so the catch returns null.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, in, 0, IV_SIZE));
            return new String(cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(StringCipher.class.getName().getBytes(StandardCharsets.UTF_8));
        // The first 16 of the 32 digest bytes form an AES-128 key, derived again on every call;
        // changing what is hashed leaves stored values undecryptable.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
