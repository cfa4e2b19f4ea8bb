/*
 * Fixed values of the bidding module, grouped by topic in static nested classes (for example
 * BidConstants.BidHeader.CurrentSequenceNum.FIRST).
 */
package org.torraro.srm.bid.infra.constant;

public class BidConstants {

    private BidConstants() {
    }

    /**
     * 招标书头
     */
    public static class BidHeader {

        private BidHeader() {
        }

        /**
         * 招标成员角色个数（监督人、开标人、预审人、招标人）
         */
        public static class RoleNumber {
            public static final Integer FOUR = 4;

            private RoleNumber() {
            }
        }

        /**
         * 当前评分顺序：1 第一轮，2 第二轮
         */
        public static class CurrentSequenceNum {
            public static final Integer FIRST = 1;
            public static final Integer SECOND = 2;

            private CurrentSequenceNum() {
            }
        }
    }

    /**
     * 招标书物料行
     */
    public static class BidLineItem {

        private BidLineItem() {
        }

        /**
         * 小节标识：0 物料行，1 标段/小节
         */
        public static class SectionFlag {
            public static final Integer ZERO = 0;
            public static final Integer ONE = 1;

            private SectionFlag() {
            }
        }
    }
}
