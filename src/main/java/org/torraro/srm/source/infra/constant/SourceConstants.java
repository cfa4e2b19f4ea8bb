/*
 * Holds the fixed codes for the sourcing module: status values, flags, message and error keys,
 * numbering-rule identifiers, storage bucket names, socket destinations, cache key prefixes and
 * numeric bounds for checks. Each topic gets its own static nested class, and callers reach a
 * value through a path such as SourceConstants.RfxStatus.NEW. There are no methods and no mutable
 * state. Most members are static final String literals, which are compile-time constants that the
 * compiler copies into the classes that use them, so changing a value means recompiling those
 * classes too. Several groups hold identical strings, so values from different groups compare
 * equal with equals.
 */
package org.torraro.srm.source.infra.constant;

import java.util.Collections;
import java.util.List;

/**
 * Only static nested classes live here. Two groups that hold the same text, such as two NONE
 * values, give equal strings, so a bare value does not show which group it came from.
 */
public class SourceConstants {

    /**
     * The private constructor stops instantiation, and most nested groups repeat the pattern;
     * every member is static, so there is nothing to construct.
     */
    private SourceConstants() {

    }

    /**
     * 有效期录入方式
     */
    public static class ValidDateInputType {

        /**
         * Each mode's value is the same text as its constant name, in upper case; comparisons with
         * equals are case sensitive, so "required" in lower case never matches REQUIRED.
         */
        public static final String NOT_REQUIRED = "NOT_REQUIRED";
        public static final String REQUIRED = "REQUIRED";
        /**
         * READONLY shares its wording with the key ErrorCode.ERROR_VALID_DATE_INPUT_TYPE_READONLY,
         * but the two strings differ, so a mode value can never be taken for that key.
         */
        public static final String READONLY = "READONLY";

        private ValidDateInputType() {
        }
    }

    /**
     * 头行来源
     */
    public static class SourceFrom {

        /**
         * 手工创建
         */
        public static final String MANUAL = "MANUAL";

        /**
         * 需求池创建
         */
        public static final String DEMAND_POOL = "DEMAND_POOL";

        /**
         * 复制
         */
        public static final String COPY = "COPY";

        /**
         * The three origin values equal their constant names, so a stored origin can be matched
         * with equals against MANUAL, DEMAND_POOL or COPY directly.
         */
        private SourceFrom() {
        }
    }

    /**
     * 报价顺序类型
     */
    public static class QuotationOrderType {

        /**
         * 按顺序报价
         */
        public static final String SEQUENCE = "SEQUENCE";

        /**
         * 交错报价
         */
        public static final String STAGGER = "STAGGER";

        /**
         * 并行报价
         */
        public static final String PARALLEL = "PARALLEL";

        /**
         * The values are the constant names themselves; the key named for a bad value is
         * ErrorCode.QUOTATION_ORDER_TYPE_ERROR.
         */
        private QuotationOrderType() {
        }
    }

    /**
     * message
     */
    public static class MessageType {

        /**
         * Each channel code equals its own constant name; the three are separate values and no
         * combined value such as EMAIL_SMS is defined.
         */
        public static final String EMAIL = "EMAIL";
        public static final String SMS = "SMS";
        public static final String WEB = "WEB";

        private MessageType() {
        }
    }

    /**
     * CATEGORY is the short string RFA, while RFA_QUOTATION and both nested EventCode values begin
     * with the same RFA_ text.
     */
    public static class Event {
        public static final String CATEGORY = "RFA";
        public static final String RFA_QUOTATION = "RFA_QUOTATION";
        private Event(){}

        /**
         * Nested inside Event, so these are reached as Event.EventCode.RFA_QUOTATION_DOC; both
         * values extend RFA_QUOTATION with a suffix.
         */
        public static class EventCode{
            public static final String RFA_QUOTATION_DOC = "RFA_QUOTATION_DOC";
            public static final String RFA_QUOTATION_CHART_DOC = "RFA_QUOTATION_CHART_DOC";
            private EventCode(){}
        }
    }

    /**
     * The codes here come in two forms: one dotted key with an SSRC. prefix, and two values that
     * are full Chinese sentences rather than keys.
     */
    public static class MessageCode {
        private MessageCode() {
        }

        public static final String MSG_BATCH_BARGAIN_REMARK = "价格不合理";
        /**
         * Uses the same upper-case SSRC. prefix as the CodeRule and ExpertReqNum identifiers, not
         * the lower-case dotted style of ErrorCode.
         */
        public static final String EXPERT_PW_BACK = "SSRC.EXPERT_PW_BACK";
        /**
         * As with MSG_BATCH_BARGAIN_REMARK, the value is a complete sentence, even though the
         * constant name reads like a code.
         */
        public static final String ITEM_CODE_OR_SUPPLIER_CAN_NOT_NULL = "ERP供应商编码或物品编码不能为空";
    }

    /**
     * 错误信息
     */
    public static class ErrorCode {

        /**
         * The keys below follow no single format. Some start with error., some are plain dotted
         * words, some use underscores, one is upper case and one contains spaces, so each must be
         * copied exactly as written wherever it is matched.
         */
        public static final String ERROR_PARTICIPATE_FAIL_WHEN_PRE_DATE_END = "error.participate_fail_when_pre_date_end";
        public static final String ERROR_VALID_DATE_INPUT_TYPE_READONLY = "error.valid_date_input_type_readonly";
        public static final String ERROR_ITEM_CODE_NO_MATCH = "error.item_code_no_match";
        public static final String ERROR_CURRENT_QUOTATION_QUANTITY_MUST_GREATER_THAN_ZERO = "error.current_quotation_quantity_must_greater_than_zero";
        public static final String ERROR_MIN_PURCHASE_QUANTITY_MUST_GREATER_THAN_ZERO = "error.min_purchase_quantity_must_greater_than_zero";
        public static final String ERROR_MIN_PACKAGE_QUANTITY_MUST_GREATER_THAN_ZERO = "error.min_package_quantity_must_greater_than_zero";
        public static final String ERROR_PRICE_MUST_GREATER_THAN_ZERO = "error.price_must_greater_than_zero";
        public static final String ERROR_ITEM_NAME_REQUIRED = "error.item_name_required";
        public static final String ERROR_ITEM_NAME_NOT_MATCH = "error.item_name_not_match";
        public static final String ERROR_CURRENT_QUOTATION_QUANTITY_REQUIRED = "error.current_quotation_quantity_required";
        public static final String ERROR_DATE_FROM_BIGGER_OR_EQUAL_THAN_TO = "error.error_date_from_bigger_or_equal_than_to";
        public static final String ERROR_QUOTATION_STATUS_NOT_NULL = "error.quotation_status_not_null";
        public static final String ERROR_DATE_CAN_NOT_BE_NULL = "error.date_can_not_be_null";
        public static final String ERROR_SUPPLIER_NOT_FOUND = "error.error_supplier_not_found";
        public static final String ERROR_ITEM_NUM_REQUIRED = "error.item_num_required";
        public static final String ERROR_SUPPLIER_NUM_REQUIRED = "error.supplier_num_required";
        public static final String ERROR_PRICE_REQUIRED = "error.price_required";
        public static final String ERROR_RFX_QUOTATION_HEADER_NOT_FOUND = "error.rfx_quotation_header_not_found";
        public static final String RFX_ITEM_NOT_FOUND_IN_RFX_HEADER = "error.rfx_item_not_found_in_rfx_header";
        /**
         * From here the style shifts to dot-separated words with no error. prefix, as in
         * quotation.end.not.found.
         */
        public static final String QUOTATION_END_NOT_FOUND = "quotation.end.not.found";
        public static final String BARGAIN_ASSISTANT_TYPE_ERROR = "bargain.assistant.type.error";
        public static final String PROCESS_STATUS_ERROR = "process.status.error";
        /**
         * Upper case with underscores and no dots, unlike its neighbours, so it matches only in
         * exactly this case.
         */
        public static final String TENANT_ID_ERROR = "TENANT_ID_ERROR";
        /**
         * The prequal keys share the prequal. prefix and differ only in their last words, such as
         * header.not.found against header.id.error.
         */
        public static final String PREQUAL_HEADER_NOT_FOUND = "prequal.header.not.found";
        public static final String PREQUAL_DETAIL_SCORE_NOT_FOUND = "prequal.detail.score.not.found";
        public static final String PREQUAL_DETAIL_APPROVED_STATUS_NULL = "prequal.detail.approved.status.null";
        /**
         * Both approval keys start approval. and are not grouped with the prequal. keys around
         * them.
         */
        public static final String APPROVAL_MORE_THAN_LIMIT = "approval.more.than.limit";
        public static final String APPROVAL_DETAIL_SCORE_OUT = "approval.detail.score.out";
        public static final String PREQUAL_HEADER_ID_ERROR = "prequal.header.id.error";
        public static final String PREQUAL_REMARK_ERROR = "prequal.remark.error";
        public static final String PREQUAL_LINE_ID_ERROR = "prequal.line.id.error";

        /**
         * Named for the AutoDeferType group, whose only values are NEW_OFFER and TOP_ONE_CHANGE.
         */
        public static final String AUTO_DEFER_TYPE_NOT_FOUND = "auto.defer.type.not.found";

        /**
         * A different string from AUCTION_DIRECTION_ERROR further down, so the two
         * auction-direction keys stay separate.
         */
        public static final String ERROR_RFA_AUCTION_DIRECTION = "error.rfa_auction_direction";

        /**
         * A bare underscore word with no dot, unlike time keys such as VALID_TIME_ERROR that use
         * dots.
         */
        public static final String TIME_ERROR = "time_error";

        /**
         * From here to LADDER_INQUIRY_FLAG_ERROR, each key joins a snake-case field name to a
         * dotted suffix such as .error, .negative or .no.found, naming the field and the check it
         * failed.
         */
        public static final String RFX_LINE_ITEM_NUM_ERROR = "rfx_line_item_num.error";
        public static final String RFX_LINE_ITEM_NUM_NEGATIVE = "rfx_line_item_num.negative";
        public static final String MAX_LIMIT_PRICE_NEGATIVE = "max_limit_price.negative";
        public static final String MIN_LIMIT_PRICE_NEGATIVE = "min_limit_price.negative";
        public static final String MIN_PRICE_MORE_THAN_MAX = "min_price_more_than_max";
        /**
         * MIN_PRICE_MORE_THAN_COST and MIN_PRICE_LESS_THAN_COST name opposite checks on the same
         * two prices and hold different keys, so each direction keeps its own message.
         */
        public static final String MIN_PRICE_MORE_THAN_COST = "min_price_more_than_cost";
        public static final String MIN_PRICE_LESS_THAN_COST = "min_price_less_than_cost";
        public static final String COST_PRICE_NEGATIVE = "cost_price.negative";
        public static final String RFX_QUANTITY_ERROR = "rfx_quantity.error";
        public static final String ITEM_NAME_ERROR = "item_name.error";
        public static final String OU_CODE_ERROR = "ou_code.error";
        public static final String UOM_CODE_ERROR = "uom_code.error";
        public static final String OU_CODE_NO_FOUND = "ou_code.no.found";
        public static final String INVORGANIZATION_CODE_NO_FOUND = "invorganization_code.no.found";
        public static final String ITEM_CODE_NO_FOUND = "item_code.no.found";
        public static final String TAX_CODE_NO_FOUND = "tax_code.no.found";
        public static final String RELATIONS_ERROR = "relations.error";
        public static final String TAX_INCLUDED_FLAG_ERROR = "tax_included_flag.error";
        public static final String FREIGHT_INCLUDED_FLAG_ERROR = "freight_included_flag.error";
        public static final String SAMPLE_REQUESTED_FLAG_ERROR = "sample_requested_flag.error";
        public static final String LADDER_INQUIRY_FLAG_ERROR = "ladder_inquiry_flag.error";

        /**
         * Underscore form with no dot, unlike the rfx_line_item_num.repeat key two lines below.
         */
        public static final String ERROR_REPEAT = "error_repeat";
        /**
         * A separate key from PREQUAL_DETAIL_APPROVED_STATUS_NULL even though both end
         * approved.status.null.
         */
        public static final String LINEAPPROVEDSTATUS_NULL = "line.approved.status.null";
        public static final String RFX_LINE_ITEM_NUM_REPEAT = "rfx_line_item_num.repeat";

        public static final String INVORGANIZATION_CODE_ERROR = "invorganization_code.error";
        /**
         * TAX_CODE_NO_NULL and TAX_CODE_NULL differ only by the no_ part and name opposite
         * conditions on the tax code, so swapping them picks the key for the other condition.
         */
        public static final String TAX_CODE_NO_NULL = "tax_code.no_null";
        public static final String TAX_CODE_NULL = "tax_code.null";
        public static final String QUOTATION_RANGE_NEGATIVE = "quotation_range.negative";
        public static final String RFX_QUANTITY_NEGATIVE = "rfx_quantity.negative";
        public static final String PREQUALLINE_NONE = "prequal_line.none";

        /**
         * CURRENT_QUOTATION_PRICE_NULL and CURRENT_QUOTATION_QUANTITY_NULL are distinct from the
         * similar error.-prefixed keys, such as ERROR_CURRENT_QUOTATION_QUANTITY_REQUIRED, defined
         * earlier.
         */
        public static final String CURRENT_QUOTATION_PRICE_NULL = "current_quotation_price.null";
        public static final String CURRENT_QUOTATION_QUANTITY_NULL = "current_quotation_quantity.null";
        public static final String ERROR_CURRENT_QUOTATION_QUANTITY_NEGATIVE = "error.current_quotation_quantity_negative";
        public static final String ERROR_CURRENT_QUOTATION_PRICE_NEGATIVE = "error.current_quotation_price_negative";
        /**
         * These two cover the low side of the same two fields whose high-side texts are
         * CheckField.PRICE_BATCH_QUANTITY_OUT_OF_RANGE and
         * CheckField.ALLOTTED_QUANTITY_OUT_OF_RANGE.
         */
        public static final String PRICE_BATCH_QUANTITY_BELOW_ZERO = "price.batch.quantity.below.zero";
        public static final String ALLOTTED_QUANTITY_BELOW_ZERO = "allotted.quantity.below.zero";
        /**
         * Named for the QuotationOrderType group and its values SEQUENCE, STAGGER and PARALLEL.
         */
        public static final String QUOTATION_ORDER_TYPE_ERROR = "quotation.order.type.error";
        public static final String ERROR_CURRENT_BARGAIN_PRICE_LESS_ZERO = "error.current_bargain_price_less_zero";
        public static final String ERROR_BARGAIN_REMARK_PRICE_NOT_NULL = "error.bargain_remark_price_not_null";
        public static final String ERROR_PREQUAL_QUALIFIED_LIMIT = "error.prequal_qualified_limit";
        public static final String ERROR_PREQUAL_FILE_EXPENSE = "error.prequal_file_expense";
        public static final String ERROR_LADDER_INTERVAL_VALUE_NOT_EQUALS = "error.ladder_interval_value_not_equals";
        /**
         * The constant name says TEMPLATE_BACK_PRETRIAL but the value reads
         * template_can_not_back_pretrial, so search by value when tracing which message is used.
         */
        public static final String ERROR_TEMPLATE_BACK_PRETRIAL = "error.template_can_not_back_pretrial";
        public static final String ERROR_OFFLINE_SOURCE_METHOD = "error.offline_source_method";
        public static final String ERROR_PREQUAL_END_DATE = "error.prequal_end_date";
        public static final String ERROR_PREQUAL_END_DATE_IS_NULL = "error.prequal_end_date_is_null";
        public static final String ERROR_PREQUAL_SCORE_ASSIGN_REPEAT = "error.prequal_score_assign_repeat";
        public static final String ERROR_LADDER_FROM_MORE_THAN_TO = "error.error_ladder_from_more_than_to";
        public static final String ERROR_SCORE_SCOPE= "error.score_scope";
        public static final String ERROR_QUALIEDSCORE_MUST = "error.qualiedscore_must";
        /**
         * The name lacks the ERROR_ prefix while the value starts with error., so a constant's
         * name is no guide to its key format.
         */
        public static final String CURRENT_LADDER_PRICE_NOT_NULL = "error.current_ladder_price_not_null";
        public static final String ERROR_MIN_MAX_SCORE= "error.min_max_score";
        public static final String ERROR_DEFAULT_SCORE_MUST = "error.default_score_must";
        /**
         * ERROR_PRETRIAL_USER and ERROR_DELIVER_USER use values that spell out more than their
         * names, current_user_not_pretrial_user and deliver_user_not_oneself.
         */
        public static final String ERROR_PRETRIAL_USER = "error.current_user_not_pretrial_user";
        public static final String ERROR_DELIVER_USER = "error.deliver_user_not_oneself";
        /**
         * Both keys concern a quoted price equal to another; the second is tied by its wording to
         * the TOP_THREE value of RfxAuctionRule.
         */
        public static final String PRICE_REPEAT = "price.repeat";
        public static final String NOT_ALLOWED_TO_QUOTE_THE_SAME_PRICE_AS_THE_TOP_THREE = "not.allowed.to.quote.the.same.price.as.the.top.three";
        public static final String RFX_ITEM_VALID_DATE_ERROR = "rfx.item.valid.date.error";

        /**
         * Not the same key as ERROR_DEFER_PERIOD, whose value starts template., so the two
         * defer-period checks use separate keys.
         */
        public static final String AUTO_DEFER_PERIOD_ERROR = "auto.defer.period.error";
        public static final String QUOTATION_ERROR = "quotation.error";

        public static final String CURRENT_QUOTATION_PRICE_NOT_FOUND = "current.quotation.price.not.found";
        public static final String ABANDONED_QUOTE_BANKS_ARE_NOT_ALLOWED_TO_SUBMIT = "abandoned.quote.banks.are.not.allowed.to.submit";

        /**
         * Key for a missing header, separate from the several header-not-found keys above with
         * other wording.
         */
        public static final String HEADER_NOT_PRESENCE = "header.not.presence";
        public static final String VALID_TIME_ERROR = "valid.time.error";
        public static final String QUOTATION_STATUS_CHANGE = "quotation.status.change";

        public static final String CONTINUOUS_QUOTATION_OF_MATERIAL_LINE_IN_QUOTED_STATE = "continuous.quotation.of.material.line.in.quoted.state";

        public static final String QUOTATION_LINE_NOT_FOUND = "quotation.line.not.found";

        /**
         * The name ends in _ERROR, but the value is error. followed by the remaining words, the
         * same pattern as QUOTATION_END_ERROR and the keys that follow it.
         */
        public static final String CURRENT_STATUS_QUOTATION_ERROR = "error.current_status_quotation";

        public static final String QUOTATION_END_ERROR = "error.quotation_end";

        public static final String QUOTATION_HEADER_NOT_FOUND = "quotation.header.not.found";

        /**
         * One key covers both feedback outcomes, the PARTICIPATED and ABANDONED values of
         * RfxFeedbackStatus.
         */
        public static final String PARTICIPATED_OR_ABANDONED_EOORO = "error.participated_or_abandoned";

        public static final String VERSION_OR_ROTATION_ERROR = "error.version_or_rotation";

        public static final String NO_RFX_INFO_ERROR = "error.no_rfx_info";

        public static final String NO_QUOTATION_OR_QUOTATION_END_ERROR = "error.no_quotation_or_quotation_end";

        /**
         * Counterpart to ERROR_SEALED_QUOTATION; the unsealed and sealed checks have separate keys
         * with different prefixes, error. and quotation.
         */
        public static final String UNSEALED_QUOTATION_ERROR = "error.unsealed_quotation";

        public static final String QUOTATION_STATUS_ABANDONED_NO_QUOTATION = "quotation.status.abandoned.no.quotation";

        public static final String CONTINUOUS_QUOTATION_IS_NOT_ALLOWED = "continuous.quotation.is.not.allowed";
        public static final String SOURCE_TEMPLATE_NOT_FOUND = "source.template.not.found";
        /**
         * The next five keys bound a new offer against the previous one: not lower, not lower by
         * less than the quoted range, not higher, not higher than the previous offer plus the
         * range, and not below the range itself, each with its own key.
         */
        public static final String CURRENT_QUOTATION_NOT_LESS_PREVIOUS_QUOTATION = "current.quotation.not.less.previous.quotation";
        public static final String THE_CURRENT_QUOTATION_CANNOT_BE_LESS_THAN_THE_QUOTATION_RANGE_THE_PREVIOUS_QUOTATION = "the.current.quotation.cannot.be.less.than.the.quotation.range.the.previous.quotation";
        public static final String THE_CURRENT_OFFER_CANNOT_BE_GREATER_THAN_THE_PREVIOUS_OFFER = "the.current.offer.cannot.be.greater.than.the.previous.offer";
        public static final String THE_CURRENT_OFFER_CANNOT_BE_GREATER_THAN_THE_QUOTED_RANGE_ADD_THE_PREVIOUS_OFFER = "the.current.offer.cannot.be.greater.than.the.quoted.range.add.the.previous.offer";
        public static final String THE_QUOTATION_SHALL_NOT_BE_LESS_THAN_THE_QUOTED_RANGE = "the.quotation.shall.not.be.less.than.the.quoted.range";
        public static final String RFX_ITEM_SUP_ASSIGN_NOT_FOUND = "rfx.item.sup.assign.not.found";
        public static final String INQUIRY_SHEET_IS_QUOTED_ONLY_IN_QUOTATION = "inquiry.sheet.is.quoted.only.in.quotation";
        public static final String TAX_RATE_NOT_FOUND = "tax.rate.not.found";
        /**
         * The maximum and minimum limit keys pair with MAX_LIMIT_PRICE_NEGATIVE,
         * MIN_LIMIT_PRICE_NEGATIVE and ERROR_LIMIT_PRICE, which check the limits themselves.
         */
        public static final String CURRENT_QUOTATION_CAN_NOT_BE_HIGHER_THAN_THE_MAXIMUM_PRICE_LIMIT = "current.quotation.can.not.be.higher.than.the.maximum.price.limit";
        public static final String THE_CURRENT_OFFER_CANNOT_GO_BELOW_THE_MINIMUM = "the.current.offer.cannot.go.below.the.minimum";
        /**
         * 砍价状态错误
         */
        public static final String ERROR_RFXBARGAIN_STATUS = "quotation.rfxBargain_status.error";

        /**
         * 开标顺序不能为空
         */
        public static final String ERROR_OPEN_BID_ORDER = "template.open_bid_order.error";

        /**
         * 延期时机不能为空
         */
        public static final String ERROR_DEFER_PERIOD = "template.defer_period.error";

        /**
         * 延期时长不能为空
         */
        public static final String ERROR_DEFER_DURATION = "template.defer_duration.error";

        /**
         * 询价单未发布
         */
        public static final String ERROR_RELEASE_STATUS = "quotation.release_status.error";

        /**
         * 单据物料行至少一行
         */
        public static final String ERROR_ITEM_LINE_LEAST_ONE = "quotation.item_line_least_one.error";

        /**
         * 结束日期< 开始日期
         */
        public static final String ERROR_END_LATER_START = "quotation.end_later_start.error";

        /**
         * 当前时间>开始日期
         */
        public static final String ERROR_NOW_LATER_START = "quotation.now_later_start.error";

        /**
         * 结束日期< 当前时间
         */
        public static final String ERROR_END_LATER_NOW = "quotation.end_later_now.error";

        /**
         * 开始日期为空
         */
        public static final String ERROR_QUOTATION_START_DATE_EMPTY = "quotation.quotation_start_date_empty.error";

        /**
         * 报价单非密封报价
         */
        public static final String ERROR_SEALED_QUOTATION = "quotation.sealed_quotation.error";

        /**
         * 最小入围供应商数量
         */
        public static final String ERROR_QUOTATION_MIN_VENDOR_NUMBER = "quotation.min_vendor_number.error";

        /**
         * 最大入围供应商数量
         */
        public static final String ERROR_QUOTATION_MAX_VENDOR_NUMBER = "quotation.max_vendor_number.error";

        /**
         * 模板或审批已经发布了
         */
        public static final String ERROR_TEMPLATE_RELEASED = "error.template.has_been_released";

        /**
         * 模板存在历史版本，不允许删除
         */
        public static final String ERROR_DELETE_ENABLE_FALSE = "error.delete_enable_false";

        /**
         * 询价单Id不能为空
         */
        public static final String NO_RFX_HEADER_ID = "error.no_rfx_header_Id";

        /**
         * Named for the RfxAuctionRule group, whose values are NONE, ALL and TOP_THREE.
         */
        public static final String AUCTION_RULE_ERROR ="auction.rule.error";

        /**
         * 询价物料行Id不能为空
         */
        public static final String NO_RFX_ITEM_ID = "error.no_rfx_item_Id";

        /**
         * 当前多轮砍价轮次数不能为空
         */
        public static final String NO_CURRENT_ROUND_NUMBER = "error.no_current_round_number";

        /**
         * 传入的物料行Id过多
         */
        public static final String TOO_MANY_ITEM_ID = "too_many_item_id";

        /**
         * error: 组织ID不能为空
         */
        public static final String NO_ORGANIZATION_ID = "error.no_organization_id";

        /**
         * 所需参数不存在
         */
        public static final String REQUIRED_PARAM_NOT_FOUND = "error.required_param_not_found";

        /**
         * 持续报价标识错误
         */
        public static final String CONTINUOUS_QUOTATION_FLAG_ERROR = "continuous.quotation.flag.error";

        /**
         * 策略数据有误
         */
        public static final String STRATEGY_DATA_ERROR = "error.strategy_data";

        /**
         * 总单超过物料行数
         */
        public static final String TOTAL_ITEM_OUT_RANGE = "error.total_item_out_range";

        /**
         * 该供应商物料行数量超过可见行数
         */
        public static final String SUPPLIER_ITEM_OUT_RANGE = "error.supplier_item_out_range";

        /**
         * Dotted error. key like its neighbours, but with no comment naming the status it guards.
         */
        public static final String CHECK_PRICE_RFX_STATUS_ERROR = "error.check_price_rfx_status";

        /**
         * 最小入围供应商数量
         */
        public static final String ERROR_MIN_VENDOR_NUMBER = "template.min_vendor_number.error";

        /**
         * 最大入围供应商数量
         */
        public static final String ERROR_MAX_VENDOR_NUMBER = "template.max_vendor_number.error";

        /**
         * 开标人员不能重复，多行重复，
         */
        public static final String ERROR_OPENER_REPEAT = "error.opener_repeat";

        /**
         * 供应商不能重复
         */
        public static final String ERROR_SUPPLIER_REPEAT = "error.supplier_repeat";

        /**
         * 启动时间不能早于当前时间
         */
        public static final String ERROR_START_TIME_EARLIER_THEN_CURRENT_TIME = "error.start_time_earlier_then_current_time";

        /**
         * 结束时间不能早于启动时间
         */
        public static final String ERROR_END_TIME_EARLIER_THEN_START_TIME = "error.end_time_earlier_then_start_time";

        /**
         * 报价启动时间不存在
         */
        public static final String ERROR_QUOTATION_START_TIME_NOT_FOUND = "error.quotation_start_time_not_found";

        /**
         * 报价截至时间不存在
         */
        public static final String ERROR_QUOTATION_END_TIME_NOT_FOUND = "error.quotation_end_time_not_found";

        /**
         * 拍卖方向错误
         */
        public static final String AUCTION_DIRECTION_ERROR = "auction.direction.error";

        /**
         * 最低限价必须小于最高限价
         */
        public static final String ERROR_LIMIT_PRICE = "error.min_limit_price_must_lt_max_limit_price";

        /**
         * 专家信息保存，专家—供应商资质未定标，(行编码)。
         */
        public static final String ERROR_SAVE_EXPERT_REP_STATUS = "error.save_expert_rep_status";

        /**
         * 专家信息未保存，专家—供应商资质未定标，(行编码)。
         */
        public static final String ERROR_CHECK_EXPERT_REP_STATUS = "error.check_expert_rep_status";

        /**
         * 专家创建信息校验,邮箱(行编码):非法邮箱。
         */
        public static final String ERROR_CHECK_MAIL = "error.check_mail";

        /**
         * 专家创建信息校验,手机号(行编码):非法手机号。
         */
        public static final String ERROR_CHECK_MOBILE_PHONE = "error.check_mobile_phone";

        /**
         * 专家信息未保存，调用iam平台注册用户接口失败：{0}。
         */
        public static final String ERROR_IAM_CREATE_USER = "error.create_user";

        /**
         * 修改失败，分配专家角色失败：{0}。
         */
        public static final String ERROR_IAM_ASSIGN_EXPERT_ROLE = "error.assign_expert_role";

        /**
         * 未找到砍价信息
         */
        public static final String ERROR_NOT_FOUND_BARGAIN = "error.not_found_bargain";

        /**
         * 砍价开始后不可删除。
         */
        public static final String ERROR_NOT_DELETED_CANCELLED = "error.not_delete_cancel";
        /**
         * 供应商(编码)下的物料编码({0})/物料描述({1})不在需求行中。
         */
        public static final String ERROR_SUPPLIER_NO_ITEM = "quotation.supplier_no_item.error";

        /**
         * 询价单(询价单号)当前状态不支持此操作。
         */
        public static final String ERROR_OPERATE_STATUS = "error.operate_status";

        /**
         * 报价持续时间不能为空
         */
        public static final String ERROR_QUOTATION_RUNNING_DURATION_IS_NULL = "error.quotation_running_duration_is_null";

        /**
         * 报价间隔不能为空
         */
        public static final String ERROR_QUOTATION_INTERVAL_IS_NULL = "error.quotation_interval_is_null";

        /**
         * 专家(行编码):手机号和邮箱不能同时为空
         */
        public static final String ERROR_CHECK_MOBILE_PHONE_AND_EMAIL = "error.check_mobile_phone_and_email";
        /**
         * 开标人：行编号，该字段不能为空。
         */
        public static final String ERROR_OPENER_NOT_NULL = "error.opener_not_null";

        /**
         * "开标人检测失败，询单(编号)模板（模板码）中找不到该用户（登陆账号）"
         */
        public static final String ERROR_CHECK_TEMPLATE_CODE = "error.check.template.code";

        /**
         * 询单/抬头 不存在
         */
        public static final String ERROR_RFX_HEADER_NOT_FOUNT = "error.rfx_header.not_found";

        /**
         * 每个询单单据仅能分配一份询价策略
         */
        public static final String ERROR_RFX_HEADER_QUOTATION_ONLY_ONE = "error.rfx_header.quotation_only_one";

        /**
         * 报价日期错误
         */
        public static final String CURRENT_QUOTATION_DATE_ERROR = "current.quotation.date.error";

        /**
         * 开始或结束时间不能为空
         */
        public static final String THE_START_OR_END_TIME_CANNOT_BE_NULL = "the start or end time cannot be null";

        /**
         * 运费无法转换为数字
         */
        public static final String ERROR_RFX_QUOTATION_FREIGHT_AMOUNT = "error.rfx_quotation.freight_amount";

        /**
         * 税率无法转换为数字或者超过范围[0, 1]
         */
        public static final String ERROR_RFX_QUOTATION_TAX_RATE = "error.rfx_quotation.tax_rate";

        /**
         * 询单号不存在
         */
        public static final String ERROR_RFX_QUOTATION_RFX_NUM = "error.rfx_quotation.rfx_num.not_fount";
        // 开始 工具里对应的异常代码
        /**
         * 此公司不存在
         */
        public static final String ERROR_COMPANY_NOT_FOUND = "error.company_not_found";
        /**
         * 选型策略不符合
         */
        public static final String ERROR_CHECK_SELECTION_STRATEGY = "error.check_selection_strategy";

        // 工具里对应的异常代码 结束

        /**
         * 关于《供应商预审》
         * 变更申请原因备注不能为空
         */
        public static final String SUPPLIER_PREQUAL_REMARK = "error.application_remark.not_null";
        /**
         * 您参加的供应商预审（预审单号）申请变更申请已经超过限定时间，请联系管理员查看此预审状态。
         */
        public static final String SUPPLIER_PREQUAL_TIMEOUT = "error.prequal_date.end";
        /**
         * 预审结束日期 {0}不小于当前日期：{1}
         */
        public static final String PREQUAL_END_TIME_BIGGER_OR_SMALLER = "error.prequal_end_date_bigger_or_smaller";

        /**
         * 成交结果行报价编号不能为空
         */
        public static final String SOURCE_RESULT_NO_QUOTATION_LINE = "error.source_result.no_quotation_line";

        /**
         * 非待定状态不允许修改
         */
        public static final String SOURCE_RESULT_CAN_NOT_UPDATE = "error.source_result.cannot_update";

        /**
         * 非待定状态不允许放弃
         */
        public static final String SOURCE_RESULT_CAN_NOT_ABANDON = "error.source_result.cannot_abandon";

        /**
         * 非放弃状态不允许同步
         */
        public static final String SOURCE_RESULT_CAN_NOT_SYNC = "error.source_result.cannot_sync";
        /**
         * 成交结果未找到
         */
        public static final String SOURCE_RESULT_NOT_FOUND = "error.source_result.not_found";

        /**
         * 不是电子供应商
         */
        public static final String SUPPLIER_COMPANY_NO_ES_SUPPLIER = "error.supplier_company.no_es_supplier";

        /**
         * 报价模板编号不能重复
         */
        public static final String ERROR_SSRC_QUOTATION_TEMPLATENUM_CAN_NOT_REPEAT = "error.ssrc_quotation_template.can_not_repeat";

        /**
         * 报价模板未找到
         */
        public static final String ERROR_SSRC_QUOTATION_TEMPLATENUM_NOT_FOUND = "error.ssrc_quotation_template.not_found";

        /**
         * 报价维度未找到
         */
        public static final String ERROR_SSRC_QUOTATION_DIMENSION_NOT_FOUND = "error.ssrc_quotation_dimension.not_found";

        /**
         * 报价维度不能重复
         */
        public static final String ERROR_SSRC_QUOTATION_DIMENSION_EXIST = "error.ssrc_quotation_dimension.exist";

        /**
         * 报价单元未找到行信息
         */
        public static final String ERROR_SSRC_QUOTATION_DETAILS_NOT_FOUND = "error.ssrc_quotation_details.not_found";

        /**
         * 配置项编码不能重复
         */
        public static final String QUOTATION_TPL_DTL_CONFIG_CODE_REPEAT = "error.quotation.tpl.dtl.config_code.repeat";

        /**
         * 报价模板行至少需要一条未分组的配置
         */
        public static final String QUOTATION_TPL_DTL_LEAST_ONE_DATA = "error.quotation.tpl.dtl.least.one.data";

        /**
         * 模板不存在码
         */
        public static final String QUOTATION_TEMPLATE_NOT_EXIST = "error.quotation_template.not_exist";

        /**
         * 此商品当前模板已被其他人复制，请刷新模板重试
         */
        public static final String QUOTATION_TEMPLATE_COPIED = "error.quotation_template.copied";

        /**
         * 报价模板解锁：当前状态错误(未发布状态才能进行解锁)，报价模板ID({0})当前状态：{1}
         */
        public static final String QUOTATION_TEMPLATE_UNLOCK_ERROR = "error.quotation_template.unlock.status_error";

        /**
         * 报价模板复制失败
         */
        public static final String QUOTATION_TEMPLATE_COPY_FAILED = "error.quotation_template.copy.failed";

        /**
         * 报价维度复制：{0}
         */
        public static final String QUOTATION_DIMENSION_COPY_FAILED = "error.quotation_dimension.copy.failed";

        /**
         * 报价模板行复制：{0}
         */
        public static final String QUOTATION_TPL_DTL_COPY_FAILED = "error.quotation_tpl_dtl.copy.failed";

        /**
         * 报价模板长度超出限制
         */
        public static final String QUOTATION_TEMPLATE_LENGTH_ERROR = "error.quotation_template.length.failed";

        /**
         * 报价明细必输栏位不能为空
         */
        public static final String QUOTATION_DETAIL_NECESSARY_FIELD = "error.quotation_detail.necessary_field.failed";

        /**
         * 报价明细必输附件不能为空
         */
        public static final String QUOTATION_DETAIL_NECESSARY_ATTACHMENT = "error.quotation_detail.necessary_attachment.failed";

        /**
         * 汇率维度必输栏位不能为空
         */
        public static final String QUOTATION_RATE_NECESSARY_FIELD = "error.quotation_rate_necessary_field.failed";

        /**
         * Private, so keys are reached only through static references such as
         * ErrorCode.TIME_ERROR.
         */
        private ErrorCode() {
        }
    }

    /**
     * 评分指标
     */
    public static class ScoreIndic {
        /**
         * 评分
         */
        public static final String SCORE = "SCORE";

        /**
         * 通过
         */
        public static final String PASS = "PASS";

        /**
         * 打分指标编码重复
         */
        public static final String SCORE_CODE_DUPLICATION = "error.score_code_duplication";

        /**
         * SCORE and PASS are the two indicator kinds, while SCORE_CODE_DUPLICATION is an error key
         * kept here rather than in ErrorCode, so a search for error keys must include this group.
         */
        private ScoreIndic() {
        }

    }

    /**
     * OPEN and ALL_OPEN are separate codes. OPEN is the same string as RfxActionOperation.OPEN, so
     * an equals test on the value alone cannot tell a request type from an action.
     */
    public static class RfxType {

        /**
         * 邀请招标
         */
        public static final String INVITE = "INVITE";
        /**
         * 公开招标-允许自由报名
         */
        public static final String OPEN = "OPEN";
        /**
         * 公开招标-不允许自由报名
         */
        public static final String ALL_OPEN = "ALL_OPEN";

        private RfxType() {
        }
    }

    /**
     * This NONE is the same string as NONE in AuctionDirection, ExpertScoreType,
     * SourceQualificationType and BidRuleType.
     */
    public static class RfxAuctionRule {

        public static final String NONE = "NONE";
        public static final String ALL = "ALL";
        public static final String TOP_THREE = "TOP_THREE";

        private RfxAuctionRule() {
        }
    }

    /**
     * Eight of these codes, IN_PREQUAL, IN_QUOTATION, OPEN_BID_PENDING, PRETRIAL_PENDING,
     * IN_POSTQUAL, SCORING, CHECK_PENDING and FINISHED, are the same strings as in FlowStatus, so
     * a value from either group compares equal to the other. ROUNDED here is not the ROUND action
     * code, and NOT_START equals RfxQuotationLineStatus.NOT_START.
     */
    public static class RfxStatus {
        /**
         * 新建
         */
        public static final String NEW = "NEW";
        /**
         * 待预审
         */
        public static final String PRETRIAL_PENDING = "PRETRIAL_PENDING";
        /**
         * 报价中
         */
        public static final String IN_QUOTATION = "IN_QUOTATION";
        /**
         * 已暂停报价
         */
        public static final String PAUSED = "PAUSED";
        /**
         * 已完成报价
         */
        public static final String ROUNDED = "ROUNDED";
        /**
         * 待审核
         */
        public static final String CHECK_PENDING = "CHECK_PENDING";
        /**
         * 已驳回
         */
        public static final String CHECK_REJECTED = "CHECK_REJECTED";
        /**
         * 审核中
         */
        public static final String CHECK_APPROVING = "CHECK_APPROVING";
        /**
         * 已关闭
         */
        public static final String CLOSED = "CLOSED";
        /**
         * 发布拒绝
         */
        public static final String RELEASE_REJECTED = "RELEASE_REJECTED";
        /**
         * 入围资质预审中
         */
        public static final String IN_PREQUAL = "IN_PREQUAL";
        /**
         * 待入围资质预审
         */
        public static final String PENDING_PREQUAL = "PENDING_PREQUAL";
        /**
         * 已入围资质预审截止
         */
        public static final String PREQUAL_CUTOFF = "PREQUAL_CUTOFF";
        /**
         * 资质后审中
         */
        public static final String IN_POSTQUAL = "IN_POSTQUAL";
        /**
         * 资质后审截止
         */
        public static final String POSTQUAL_CUTOFF = "POSTQUAL_CUTOFF";
        /**
         * 已完成
         */
        public static final String FINISHED = "FINISHED";
        /**
         * 未开始
         */
        public static final String NOT_START = "NOT_START";
        /**
         * 审批中
         */
        public static final String RELEASE_APPROVING = "RELEASE_APPROVING";
        /**
         * 待开标
         */
        public static final String OPEN_BID_PENDING = "OPEN_BID_PENDING";
        /**
         * 评分中
         */
        public static final String SCORING = "SCORING";
        /**
         * 待专家评审
         */
        public static final String RFX_EVALUATION_PENDING = "RFX_EVALUATION_PENDING";
        /**
         * 待预审评审
         */
        public static final String PRE_EVALUATION_PENDING = "PRE_EVALUATION_PENDING";
        /**
         * 已开标
         */
        public static final String OPENED = "OPENED";


        private RfxStatus() {
        }
    }

    /**
     * 入围资质状态
     */
    public static class PrequalStatus {

        /**
         * 未审批通过
         */
        public static final String NO_APPROVED = "NO_APPROVED";
        /**
         * 审批通过
         */
        public static final String APPROVED = "APPROVED";

        /**
         * APPROVED here equals PrequalLineStatus.APPROVED and ExpertRepStatus.APPROVED;
         * NO_APPROVED has no line-level match, where the negative outcome is REFUSED.
         */
        private PrequalStatus() {
        }
    }

    /**
     * SUBMITED is spelled with one T in name and value alike, so it equals PretrialStatus.SUBMITED
     * but never the SUBMITTED used by quotation lines and expert statuses.
     */
    public static class PrequalLineStatus {
        /**
         * 初始状态
         */
        public static final String NEW = "NEW";
        /**
         * 已提交
         */
        public static final String SUBMITED = "SUBMITED";
        /**
         * 已拒绝
         */
        public static final String REFUSED = "REFUSED";
        /**
         * 已通过
         */
        public static final String APPROVED = "APPROVED";

        private PrequalLineStatus() {
        }
    }


    /**
     * 资质评审方式
     */
    public static class ReviewMethod {
        /**
         * 资质符合
         */
        public static final String QUALIFIED = "QUALIFIED";
        /**
         * 限制采购数量
         */
        public static final String LIMITED_QUANTITY = "LIMITED_QUANTITY";

        /**
         * QUALIFIED and LIMITED_QUANTITY are the only review methods defined.
         */
        private ReviewMethod() {
        }
    }


    /**
     * Two states only, NO_TRIAL and SUBMITED; the one-T SUBMITED matches PrequalLineStatus, not
     * the two-T form.
     */
    public static class PretrialStatus {
        /**
         * 未预审
         */
        public static final String NO_TRIAL = "NO_TRIAL";
        /**
         * 已提交
         */
        public static final String SUBMITED = "SUBMITED";

        private PretrialStatus() {
        }
    }

    /**
     * The three values are the same strings as the FEEDBACK_STATUS_ constants in Supplier, so
     * either group can test a stored feedback status.
     */
    public static class RfxFeedbackStatus {

        /**
         * 已参与
         */
        public static final String PARTICIPATED = "PARTICIPATED";
        /**
         * 已放弃
         */
        public static final String ABANDONED = "ABANDONED";
        /**
         * 新建
         */
        public static final String NEW = "NEW";

        private RfxFeedbackStatus() {
        }

    }

    /**
     * Header-level quotation states. QUOTED and BIDDING appear only at this level, while the
     * nested Line group holds the same strings as RfxQuotationLineStatus.
     */
    public static class RfxQuotationStatus {
        public static final String NEW = "NEW";
        public static final String QUOTED = "QUOTED";
        public static final String BIDDING = "BIDDING";
        public static final String FINISHED = "FINISHED";

        private RfxQuotationStatus() {
        }

        /**
         * Names carry a QUOTATION_LINE_ prefix but values do not, so QUOTATION_LINE_NEW is the
         * plain string NEW and also equals RfxQuotationStatus.NEW.
         */
        public static class Line {

            public static final String QUOTATION_LINE_NEW = "NEW";
            public static final String QUOTATION_LINE_SUBMITTED = "SUBMITTED";
            public static final String QUOTATION_LINE_BARGAINED = "BARGAINED";
            public static final String QUOTATION_LINE_TAKEN_BACK = "TAKEN_BACK";
            public static final String QUOTATION_LINE_ABANDONED = "ABANDONED";
        }
    }

    /**
     * The two trigger values pair with the key ErrorCode.AUTO_DEFER_TYPE_NOT_FOUND for any other
     * value.
     */
    public static class AutoDeferType {
        /**
         * 当有新的投标
         */
        public static final String NEW_OFFER = "NEW_OFFER";
        /**
         * 当top1供应商变化
         */
        public static final String TOP_ONE_CHANGE = "TOP_ONE_CHANGE";

        private AutoDeferType() {
        }
    }

    /**
     * Single letters P, N and Y. LatestFlag below holds the same letters under the names PARENT,
     * LAPSED and LATEST, so the two groups match by value.
     */
    public static class TemplateLatestFlag {
        public static final String P = "P";
        public static final String N = "N";
        public static final String Y = "Y";

        private TemplateLatestFlag() {
        }
    }

    /**
     * Y and N are strings; they equal the Y and N of the latest-flag groups, while RoundFlag uses
     * Integers 1 and 0, a different type that never equals them.
     */
    public static class IsFlag {
        public static final String N = "N";
        public static final String Y = "Y";

        private IsFlag() {
        }
    }


    /**
     * Serves only as a namespace, so the direction codes are reached as
     * RfxConstants.AuctionDirection.FORWARD.
     */
    public static class RfxConstants {
        private RfxConstants() {

        }

        /**
         * FORWARD and REVERSE are the two directions and NONE is a third value; this NONE is the
         * same string as the other NONE values in this file.
         */
        public static class AuctionDirection {
            public static final String FORWARD = "FORWARD";
            public static final String REVERSE = "REVERSE";
            public static final String NONE = "NONE";
        }
    }

    /**
     * Each of the first five codes sits next to a _MEANING constant holding its Chinese label,
     * keeping each code and its label together; FINISHED and NOT_START have no label constant.
     */
    public static class RfxQuotationLineStatus {
        public static final String NEW = "NEW";
        public static final String NEW_MEANING = "新建";
        public static final String SUBMITTED = "SUBMITTED";
        public static final String SUBMITTED_MEANING = "已报价";
        public static final String BARGAINED = "BARGAINED";
        public static final String BARGAINED_MEANING = "已还价";
        public static final String TAKEN_BACK = "TAKEN_BACK";
        public static final String TAKEN_BACK_MEANING = "收回";
        public static final String ABANDONED = "ABANDONED";
        public static final String ABANDONED_MEANING = "放弃";
        /**
         * FINISHED equals the FINISHED of RfxStatus and RfxQuotationStatus, and NOT_START equals
         * RfxStatus.NOT_START.
         */
        public static final String FINISHED = "FINISHED";
        public static final String NOT_START = "NOT_START";

        private RfxQuotationLineStatus() {
        }
    }

    /**
     * 询价单选型策略
     */
    public static class SelectionStrategy {
        /**
         * 推荐供应商名单
         */
        public static final String RECOMMENDATION = "RECOMMENDATION";
        /**
         * 释放不在推荐名单中的供应商
         */
        public static final String RELEASE = "RELEASE";
        /**
         * 取消不在推荐名单中的供应商的资格
         */
        public static final String CANCEL = "CANCEL";

        /**
         * RECOMMENDATION, RELEASE and CANCEL are the three strategies;
         * ErrorCode.ERROR_CHECK_SELECTION_STRATEGY is the key named for a failed strategy check.
         */
        private SelectionStrategy() {
        }
    }

    /**
     * The feedback codes repeat RfxFeedbackStatus under FEEDBACK_STATUS_ names. The read flags are
     * boxed Integers 0 and 1; both lie inside the Integer cache range, but equals is still the
     * reliable way to compare boxed values.
     */
    public static class Supplier {
        /**
         * 新建
         */
        public static final String FEEDBACK_STATUS_NEW = "NEW";
        /**
         * 报名
         */
        public static final String FEEDBACK_STATUS_PARTICIPATED = "PARTICIPATED";
        /**
         * 放弃
         */
        public static final String FEEDBACK_STATUS_ABANDONED = "ABANDONED";

        /**
         * 未阅读
         */
        public static final Integer READ_FLAG_NO = 0;
        /**
         * 已阅读
         */
        public static final Integer READ_FLAG_YES = 1;
    }

    /**
     * QUOTATION and BIDDING match status strings of the same spelling elsewhere, such as
     * RfxQuotationStatus.BIDDING. UNPARTICIPATED and UNSTART run the words together, unlike the
     * NOT_START status value.
     */
    public static class Operation {

        public static final String QUOTATION = "QUOTATION";
        public static final String BIDDING = "BIDDING";
        public static final String UNPARTICIPATED = "UNPARTICIPATED";
        public static final String UNSTART = "UNSTART";
        public static final String PREQUAL = "PREQUAL";
        public static final String PRE_REFUSE = "PRE_REFUSE";
        public static final String SUBMIT_SCORE = "SUBMIT_SCORE";
        private Operation() {
        }
    }

    /**
     * 专家信息表分配专家状态：rep_status
     */
    public static class SourceExpertReqStatus {

        /**
         * 专家信息已取消
         */
        public static final String REP_STATUS_CANCELLED = "CANCELLED";

    }

    /**
     * 专家信息表单据编号
     */
    public static class ExpertReqNum {
        /**
         * Same SSRC.-prefixed form as the CodeRule identifiers, though kept in its own group.
         */
        public static final String SSRC_EXPERT_REQ_NUM = "SSRC.EXPERT_REQ_NUM";
    }

    /**
     * 报价单单据编号
     */
    public static class RfxQuotationNum {
        /**
         * Identical to CodeRule.RFX_QUOTATION_NUM, so both constants name the same rule string.
         */
        public static final String SSRC_RFX_QUOTATION_NUM = "SSRC.RFX_QUOTATION_NUM";

        private RfxQuotationNum() {
        }
    }

    /**
     * 专家信息单状态：rep_status
     */
    public static class ExpertRepStatus {

        /**
         * 新建
         */
        public static final String NEW = "NEW";
        /**
         * Each status is followed by its _MEANING label, the same pairing used in
         * RfxQuotationLineStatus.
         */
        public static final String NEW_MEANING = "新建";

        /**
         * 提交
         */
        public static final String SUBMITTED = "SUBMITTED";
        public static final String SUBMITTED_MEANING = "已提交";

        /**
         * 通过
         */
        public static final String APPROVED = "APPROVED";

        public static final String APPROVED_MEANING = "审批通过";

        /**
         * 拒绝
         */
        public static final String REJECTED = "REJECTED";

        public static final String REJECTED_MEANING = "审批拒绝";

        /**
         * 已取消
         */
        public static final String CANCELLED = "CANCELLED";
        /**
         * CANCELLED here equals SourceExpertReqStatus.REP_STATUS_CANCELLED, so both groups agree
         * on the cancelled value.
         */
        public static final String CANCELLED_MEANING = "已取消";

        private ExpertRepStatus() {
        }
    }

    /**
     * 专家信息表专家类型：expert_type
     */
    public static class ExpertType {
        /**
         * EXTERNAL and INTERNAL are the only expert types defined.
         */
        public static final String EXTERNAL = "EXTERNAL";
        public static final String INTERNAL = "INTERNAL";
    }

    /**
     * iam用户相关常量
     */
    public static class UserRole {

        /**
         * Lower case, unlike nearly every other code here, so an upper-case ORGANIZATION would not
         * match.
         */
        public static final String ASSIGN_LEVEL_ORGANIZATION = "organization";
        /**
         * The plus sign is part of the value, so any text built from it starts with +.
         */
        public static final String INTERNATIONAL_TEL_CODE = "+86";
    }

    /**
     * RELEASE_PREPARE is the only value here that RfxStatus lacks; the other eight are shared
     * strings.
     */
    public static class FlowStatus {

        /**
         * 待发布(发布准备)
         */
        public static final String RELEASE_PREPARE = "RELEASE_PREPARE";

        /**
         * 入围预审中
         */
        public static final String IN_PREQUAL = "IN_PREQUAL";

        /**
         * 报价中
         */
        public static final String IN_QUOTATION = "IN_QUOTATION";

        /**
         * 待开标
         */
        public static final String OPEN_BID_PENDING = "OPEN_BID_PENDING";

        /**
         * 待预审
         */
        public static final String PRETRIAL_PENDING = "PRETRIAL_PENDING";

        /**
         * 后审中
         */
        public static final String IN_POSTQUAL = "IN_POSTQUAL";

        /**
         * 评分中
         */
        public static final String SCORING = "SCORING";

        /**
         * 待审核
         */
        public static final String CHECK_PENDING = "CHECK_PENDING";
        /**
         * 已完成
         */
        public static final String FINISHED = "FINISHED";

        private FlowStatus() {
        }
    }

    /**
     * 定评分方式
     */
    public static class ExpertScoreType {

        /**
         * 不限
         */
        public static final String NONE = "NONE";

        /**
         * 线上
         */
        public static final String ONLINE = "ONLINE";

        /**
         * 线下
         */
        public static final String OFFLINE = "OFFLINE";

        /**
         * NONE is a third value of its own, not a null; EntryMethod uses the same ONLINE and
         * OFFLINE strings.
         */
        private ExpertScoreType() {
        }
    }

    /**
     * 定资质后审方式
     */
    public static class SourceQualificationType {

        /**
         * 不限
         */
        public static final String NONE = "NONE";

        /**
         * 预审
         */
        public static final String PRE = "PRE";

        /**
         * 后审
         */
        public static final String POST = "POST";

        /**
         * 预审&后审
         */
        public static final String PRE_POST = "PRE_POST";

        /**
         * PRE_POST is its own string, so an equals test for PRE or POST does not also match it,
         * and a check meant to cover both stages must test PRE_POST as well.
         */
        private SourceQualificationType() {
        }
    }

    /**
     * 定竞价规则
     */
    public static class BidRuleType {

        /**
         * 不限
         */
        public static final String NONE = "NONE";

        /**
         * 差额竞价
         */
        public static final String DIFF = "DIFF";

        /**
         * Only NONE and DIFF are defined.
         */
        private BidRuleType() {
        }
    }

    /**
     * 模板发布状态
     */
    public static class TemplateStatus {

        /**
         * 待发布
         */
        public static final String PENDING = "PENDING";

        /**
         * 已发布
         */
        public static final String RELEASED = "RELEASED";

        /**
         * PENDING and RELEASED are the two states; ErrorCode.ERROR_TEMPLATE_RELEASED is named for
         * the released case.
         */
        private TemplateStatus() {
        }
    }

    /**
     * Each identifier starts with SSRC. followed by an upper-case name ending in _NUM.
     */
    public static class CodeRule {
        private CodeRule() {

        }

        public static final String TEMPLATE_NUM = "SSRC.TEMPLATE_NUM";
        public static final String RFX_NUM = "SSRC.RFX_NUM";
        public static final String BID_NUM = "SSRC.BID_NUM";
        /**
         * Same string as RfxQuotationNum.SSRC_RFX_QUOTATION_NUM.
         */
        public static final String RFX_QUOTATION_NUM = "SSRC.RFX_QUOTATION_NUM";
    }

    /**
     * 版本标志
     */
    public static class LatestFlag {
        /**
         *  父母版本
         */
        public static final String PARENT = "P";

        /**
         *  最新版本
         */
        public static final String LATEST = "Y";

        /**
         *  过期版本
         */
        public static final String LAPSED = "N";

        /**
         * PARENT, LATEST and LAPSED map to P, Y and N, the same letters as TemplateLatestFlag.
         */
        private LatestFlag() {
        }

    }

    /**
     * 开标顺序
     */
    public static class OpenBidOrder {
        /**
         * The orders are SYNC, TECH_FIRST and BUSINESS_FIRST; ErrorCode.ERROR_OPEN_BID_ORDER is
         * the key for a missing order.
         */
        private OpenBidOrder() {
        }

        /**
         * 同步开标
         */
        public static final String SYNC = "SYNC";

        /**
         * 技术标优先
         */
        public static final String TECH_FIRST = "TECH_FIRST";

        /**
         * 商务标优先
         */
        public static final String BUSINESS_FIRST = "BUSINESS_FIRST";
    }


    /**
     * 询价单操作
     */
    public static class RfxActionOperation {
        /**
         * 新建
         */
        public static final String CREATE = "CREATE";
        /**
         * 发布
         */
        public static final String ISSUE = "ISSUE";
        /**
         * 拒绝
         */
        public static final String REJECT = "REJECT";
        /**
         * 通过
         */
        public static final String APPROVE = "APPROVE";
        /**
         * 暂停报价
         */
        public static final String PAUSE = "PAUSE";
        /**
         * 暂停后启动报价
         */
        public static final String PAUSE_START = "PAUSE_START";
        /**
         * 跟轮
         */
        public static final String ROUND = "ROUND";
        /**
         * 关闭
         */
        public static final String CLOSE = "CLOSE";
        /**
         * 调整时间
         */
        public static final String ADJUST_TIME = "ADJUST_TIME";
        /**
         * 调整附件
         */
        public static final String ADJUST_ATTACHMENT = "ADJUST_ATTACHMENT";
        /**
         * 添加供应商
         */
        public static final String ADD_SUPPLIER = "ADD_SUPPLIER";

        /**
         * SUBMIT, FINISH and OPEN have no comment. OPEN equals RfxType.OPEN, and FINISH is not the
         * same string as the FINISHED status values.
         */
        public static final String SUBMIT = "SUBMIT";

        public static final String FINISH = "FINISH";

        public static final String OPEN = "OPEN";
        /**
         * 预审提交
         */
        public static final String PRETRIAL_SUBMIT = "PRETRIAL_SUBMIT";
        /**
         * 预审转交
         */
        public static final String PRETRIAL_DELIVER = "PRETRIAL_DELIVER";

        /**
         * Named like the key ErrorCode.ERROR_TEMPLATE_BACK_PRETRIAL, whose value differs.
         */
        public static final String BACK_PRETRIAL = "BACK_PRETRIAL";
        private RfxActionOperation() {
        }
    }

    public static class CheckField {
        private CheckField() {
        }

        /**
         * Boxed Integers. INT_MAX is Integer.MAX_VALUE, 2147483647, which lies outside the Integer
         * cache, so compare with equals or intValue, not ==.
         */
        public static final Integer INT_ZERO = 0;
        public static final Integer INT_MAX = Integer.MAX_VALUE;
        /**
         * The text 0; it never equals INT_ZERO through equals, because one is a String and the
         * other an Integer.
         */
        public static final String STRING_ZERO = "0";
        /**
         * The decimal bounds are strings, so new BigDecimal reads them exactly; a double keeps
         * only about 15 to 17 significant digits and would round these 20-digit values. Here 18
         * nines before the point and 2 after make 20 digits.
         */
        public static final String LENGTH_OF_TWENTY_TWO = "999999999999999999.99";
        /**
         * 14 integer nines and 6 fraction nines, again 20 digits, keeping six decimal places.
         */
        public static final String LENGTH_OF_TWENTY_SIX = "99999999999999.999999";
        /**
         * 10 nines on each side of the point: 20 digits with 10 fraction places.
         */
        public static final String LENGTH_OF_TWENTY_TEN = "9999999999.9999999999";
        /**
         * 8 integer nines and 2 fraction nines, 10 digits in all; at 99999999.99 it is the
         * smallest of the four bounds.
         */
        public static final String LENGTH_OF_TEN_TWO = "99999999.99";
        /**
         * These four values are plain Chinese phrases, not dotted keys.
         */
        public static final String OUT_OF_RANGE = "超过范围";
        public static final String PRICE_BATCH_QUANTITY_OUT_OF_RANGE = "价格批量超过范围";
        public static final String ALLOTTED_QUANTITY_OUT_OF_RANGE = "分配数量超过范围";
        public static final String BELOW_OF_RANGE = "低于范围";
    }

    /**
     * Boxed Integers 1 and 0, not the Y and N strings of IsFlag, so a round flag read as text
     * would not equal YES.
     */
    public static class RoundFlag {
        private RoundFlag() {
        }

        public static final Integer YES = 1;
        public static final Integer NO = 0;
    }

    /**
     * Bucket names are lower case with hyphens; each starts ssrc-rfx- and ends with the entity
     * name.
     */
    public static class BucketName {

        public static final String SSRC_RFX_RFXHEADER = "ssrc-rfx-rfxheader";
        public static final String SSRC_RFX_RFXITEM = "ssrc-rfx-rfxitem";
        public static final String SSRC_RFX_QUOTATIONHEADER = "ssrc-rfx-quotationheader";
        public static final String SSRC_RFX_QUOTATIONLINE = "ssrc-rfx-quotationline";

        private BucketName() {
        }
    }

    /**
     * The values are camelCase words, unlike the upper-case codes elsewhere. Case matters for
     * equals, and ErrorCode.BARGAIN_ASSISTANT_TYPE_ERROR is the key named for an unknown type.
     */
    public static class BargainAssistantType {

        public static final String LATEST_OFFER = "latestOffer";
        public static final String HISTORY_ROUNDS = "historyRounds";
        public static final String HISTORICAL_QUOTE = "historicalQuote";
    }

    /**
     * The four values cover every pairing of two choices, identity hidden or open and quote hidden
     * or open, so 2 times 2 gives 4. Each value spells out both choices, identity first.
     */
    public static class OpenRule {
        /**
         * 隐标、密报
         */
        public static final String HIDE_IDENTITY_HIDE_QUOTE = "HIDE_IDENTITY_HIDE_QUOTE";
        /**
         * 隐标、公报
         */
        public static final String HIDE_IDENTITY_OPEN_QUOTE = "HIDE_IDENTITY_OPEN_QUOTE";
        /**
         * 显体、密报
         */
        public static final String OPEN_IDENTITY_HIDE_QUOTE = "OPEN_IDENTITY_HIDE_QUOTE";
        /**
         * 显体、公报
         */
        public static final String OPEN_IDENTITY_OPEN_QUOTE = "OPEN_IDENTITY_OPEN_QUOTE";

        private OpenRule() {
        }
    }

    /**
     * Both destinations end with a slash, so an identifier appended directly, for example
     * HISTORY_DESTINATION plus 42, gives /topic/history/42.
     */
    public static class WebSocketDestination {

        public static final String HISTORY_DESTINATION = "/topic/history/";
        public static final String TENDENCY_DESTINATION = "/topic/tendency/";
    }

    /**
     * The prefixes end with a colon, so appending a suffix yields ssrc:history:headerId-itemId:
     * followed by that suffix; the two prefixes differ only in their second segment.
     */
    public static class WebSocketRedisPrefix {
        public static final String HISTORY_PREFIX = "ssrc:history:headerId-itemId:";
        public static final String TENDENCY_PREFIX = "ssrc:tendency:headerId-itemId:";
    }

    /**
     * 默认操作消息
     */
    public static class DefaultActionMessage {
        /**
         * 追加供应商的提示消息
         */
        public static final String APPEND_SUPPLIER = "action.default.append.supplier";

        /**
         * APPEND_SUPPLIER is a dotted key starting action.default rather than error, separate from
         * the ErrorCode keys.
         */
        private DefaultActionMessage() {
        }
    }

    /**
     * 询价大厅询价单展示类型
     * VALID_QUOTATION: 有效报价
     * ALL_QUOTATION  : 所有报价
     */
    public static class SupervisorShowType {
        /**
         * Two separate values; a test for ALL_QUOTATION does not match VALID_QUOTATION.
         */
        public static final String VALID_QUOTATION = "VALID_QUOTATION";
        public static final String ALL_QUOTATION = "ALL_QUOTATION";

        private SupervisorShowType() {

        }
    }

    /**
     * 同步状态
     * UNSYNCHRONIZED  待同步
     * SYNCHRONIZING   同步中
     * SYNCHRONIZED    已同步
     * SYNC_FAILURE    同步失败
     */
    public static class SyncStatus {
        /**
         * Besides the four states in the class comment, INCOMPLETED and ABANDON are also defined.
         * ABANDON differs from the ABANDONED used by feedback and line statuses, so the two never
         * compare equal.
         */
        public static final String UNSYNCHRONIZED = "UNSYNCHRONIZED";
        public static final String SYNCHRONIZING = "SYNCHRONIZING";
        public static final String SYNCHRONIZED = "SYNCHRONIZED";
        public static final String SYNC_FAILURE = "SYNC_FAILURE";
        public static final String INCOMPLETED = "INCOMPLETED";
        public static final String ABANDON = "ABANDON";

        private SyncStatus() {
        }
    }


    /**
     * 录入方式/投标录入方式
     */
    public static class EntryMethod {
        /**
         * 线上
         */
        public static final String ONLINE = "ONLINE";
        /*
         * 线下
         */
        public static final String OFFLINE = "OFFLINE";

        /**
         * 线上网下
         * 投标录入方式中使用
         */
        public static final String ON_OFF = "ON_OFF";

        /**
         * ON_OFF is a third string, so an equals test for ONLINE or OFFLINE does not match it.
         */
        private EntryMethod() {

        }
    }

    public static class PretrialMenuCode {

        private PretrialMenuCode() {
        }

        /**
         * 预审菜单对应的 menuCode
         */
        public static final String PRETRIAL_MENU_CODE = "srm.rfx.inquirer.inquiry-hall.ps.pre-trial";

        /**
         * singletonList gives a fixed list of size one, so add or remove throws
         * UnsupportedOperationException. It is static final but not a compile-time constant, so it
         * is read at run time, unlike PRETRIAL_MENU_CODE, which is inlined.
         */
        public static final List<String> PRETRIAL_MENU_CODE_LIST = Collections.singletonList(PRETRIAL_MENU_CODE);
    }

    /**
     * The values disable and hidden are lower case, unlike most codes here.
     */
    public static class ControllerType {

        /**
         * 字段禁用
         */
        public static final String DISABLE = "disable";
        /**
         * 字段隐藏
         */
        public static final String HIDDEN = "hidden";

        private ControllerType() {

        }
    }

    /**
     * 询价/需求菜单类型
     */
    public static class SourceType {
        /**
         * Two kinds of value live together: the word codes NORMAL through CONSIGN, and the digit
         * strings NOR, CON and OUT. The digits are Strings, so an Integer 0 never equals NOR.
         */
        public static final String NORMAL = "NORMAL";
        public static final String OEM = "OEM";
        public static final String PROJECT = "PROJECT";
        public static final String OUTSOURCE = "OUTSOURCE";
        public static final String CONSIGN = "CONSIGN";
        public static final String NOR = "0";
        public static final String CON = "2";
        public static final String OUT = "3";



        private SourceType() {
        }
    }

    /**
     * 报价模板维度
     */
    public static class QuotationTplDimension {

        /**
         * 品类
         */
        public static final String ITEM_CATEGORY = "ITEM_CATEGORY";

        /**
         * 单元
         */
        public static final String ITEM = "ITEM";

        /**
         * ITEM_CATEGORY and ITEM are distinct, and an equals test for ITEM does not match
         * ITEM_CATEGORY even though one begins with the other.
         */
        private QuotationTplDimension() {
        }
    }

}
