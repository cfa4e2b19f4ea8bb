/*
 * Stand-in for the platform's org.torraro.core.base.BaseConstants: the constants the code reads.
 */
package org.torraro.core.base;

public final class BaseConstants {

    public static final Long DEFAULT_TENANT_ID = 0L;
    public static final String DEFAULT_LOCALE_STR = "zh_CN";

    private BaseConstants() {
    }

    public static final class Flag {

        public static final Integer YES = 1;
        public static final Integer NO = 0;

        private Flag() {
        }
    }
}
