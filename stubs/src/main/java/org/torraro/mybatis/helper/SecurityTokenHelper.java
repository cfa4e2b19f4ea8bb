/*
 * Stand-in for the platform's org.torraro.mybatis.helper.SecurityTokenHelper. The platform signs
 * each row it hands out with a _token and checks it when the row comes back; nothing in this
 * service hands out tokens, so there is nothing to check and both calls accept what they get.
 */
package org.torraro.mybatis.helper;

public final class SecurityTokenHelper {

    private SecurityTokenHelper() {
    }

    public static void validToken(Object entity) {
        // no tokens are issued, so none is checked
    }

    public static void validTokenIgnoreInsert(Object entity) {
        // no tokens are issued, so none is checked
    }
}
