/*
 * Generates random passwords for new expert accounts and bid members: 8 characters drawn from
 * letters, digits and the symbols !@#$%^&*=. Callers redraw until the result also passes their
 * mixed-character rule.
 */
package org.torraro.srm.share.infra.utils;

import java.security.SecureRandom;

/**
 * <p>
 * 随机密码生成工具类
 * </p>
 */
public class PasswordCreate {

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789!@#$%^&*=";
    private static final int LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordCreate() {
    }

    public static String createPassword() {
        StringBuilder password = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            password.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return password.toString();
    }
}
