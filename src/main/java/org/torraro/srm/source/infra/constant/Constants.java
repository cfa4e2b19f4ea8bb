/*
 * Flag values of the sourcing part that are not in SourceConstants: each flag as set (1) and its
 * default, unset value (0).
 */
package org.torraro.srm.source.infra.constant;

/**
 * 常量
 */
public class Constants {

    private Constants() {
    }

    /**
     * 标识默认值
     */
    public static class DefaultFlagValue {
        /**
         * 行已完成
         */
        public static final Integer FINISHED_FLAG = 1;
        public static final Integer FLAG = 1;
        public static final Integer DEFAULT_FLAG = 0;
        /**
         * 非密封报价
         */
        public static final Integer DEFAULT_SEALED_QUOTATION_FLAG = 0;
        /**
         * 开标人已开标 / 未开标
         */
        public static final Integer OPENED_FLAG = 1;
        public static final Integer DEFAULT_OPENED_FLAG = 0;
        /**
         * 需要开标密码 / 不需要
         */
        public static final Integer PASSWORD_FLAG = 1;
        public static final Integer DEFAULT_PWD_FLAG = 0;

        private DefaultFlagValue() {
        }
    }
}
