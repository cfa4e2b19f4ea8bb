/*
 * Stand-in for the platform's org.torraro.core.util.UUIDUtils: a random UUID without dashes.
 */
package org.torraro.core.util;

import java.util.UUID;

public final class UUIDUtils {

    private UUIDUtils() {
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
