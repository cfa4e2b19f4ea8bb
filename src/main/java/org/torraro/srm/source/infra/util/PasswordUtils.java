/*
 * Random passwords for bid openers.
 */
package org.torraro.srm.source.infra.util;

import java.security.SecureRandom;

/**
 * 密码工具
 */
public class PasswordUtils {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static final int LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordUtils() {
    }

    /**
     * Eight letters and digits, without the look-alike characters 0, O, 1, l and I.
     */
    public static String randomPassword() {
        StringBuilder password = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            password.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return password.toString();
    }
}
