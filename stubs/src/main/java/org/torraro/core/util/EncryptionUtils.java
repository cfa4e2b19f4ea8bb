/*
 * Stand-in for the platform's org.torraro.core.util.EncryptionUtils: AES with a key derived from
 * any key text (SHA-256, first 16 bytes), Base64 text out. Text encrypted under one key is only
 * decrypted under the same key; another key fails with a CommonException.
 */
package org.torraro.core.util;

import io.choerodon.core.exception.CommonException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionUtils {

    private EncryptionUtils() {
    }

    public static final class AES {

        private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

        private AES() {
        }

        public static String encrypt(String plain, String key) {
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
                return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new CommonException("error.encrypt", e.getMessage());
            }
        }

        public static String decrypt(String cipherText, String key) {
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
                return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new CommonException("error.decrypt", e.getMessage());
            }
        }

        private static SecretKeySpec keyOf(String key) throws Exception {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        }
    }
}
