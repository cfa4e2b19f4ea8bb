/*
 * Collects the fixed strings and a few ints that the rest of the program compares against. These
 * cover status codes for bid plans, templates, prequalification, experts, scoring, clarification
 * and issue records, plus error codes, code-rule keys, message-map keys and Redis key names. There
 * are no methods; nested classes only group the values, so callers write paths such as
 * ShareConstants.Prequal.PrequalLineStatus.NEW. Each static final field set from a literal is a
 * compile-time constant that Java copies into every class that reads it, so a changed value
 * reaches callers only once they are recompiled. Many groups reuse the same words, and since
 * Strings are compared with equals, a status from one group matches the same text from another.
 */
package org.torraro.srm.share.infra.constant;

/**
 * <p>
 * 常量
 * </p>
 */
public class ShareConstants {

    /**
     * Private, so the holder is never instantiated; every member is static and is reached through
     * the class name.
     */
    private ShareConstants() {
    }


    /**
     * Service name held as one literal, hyphen included; anything that refers to the service by
     * this string must match it character for character.
     */
    public static final String PLATFORM_SERVICE_NAME = "torraro-platform";

    /**
     * Bucket name kept in one place; as a compile-time constant it is copied into its readers, so
     * changing it means editing this literal and rebuilding them.
     */
    public static final String BUCKET_NAME = "srm-source";

    /**
     * Dotted key with the same upper-case SSRC. prefix as the CodeRule keys and
     * IssueLine.ISSUE_NUM_CODE; it is matched as one whole string, prefix included.
     */
    public static final String EXPERT_PW_BACK = "SSRC.EXPERT_PW_BACK";

    /**
     * 项目招标计划头状态
     */
    public final class ProjectBidPlanProcessStatus {

        /**
         * 新建
         */
        public static final String NEW = "NEW";

        /**
         * 已发布
         */
        public static final String RELEASED = "RELEASED";

        /**
         * 开始预审
         */
        public static final String BEGIN_PRETRIAL = "BEGIN_PRETRIAL";

        /**
         * 已开始复核
         */
        public static final String BEGIN_CHECK = "BEGIN_CHECK";

    }

    /**
     * 项目招标计划行: 执行节点状态
     */
    public final class ProjectBidPlanLnProcessStatus {

        /**
         * 新建
         */
        public static final String NEW = "NEW";

        /**
         * 已提交
         */
        public static final String SUBMITTED = "SUBMITTED";

        /**
         * 已审批
         */
        public static final String APPROVED = "APPROVED";

        /**
         * 已驳回
         */
        public static final String REJECTED = "REJECTED";
    }

    /**
     * 项目招标计划行: 操作状态
     */
    public final class ProjectBidPlanLnOperationStatus {

        /**
         * 新建
         */
        public static final String NEW = "NEW";

        /**
         * 已更新
         */
        public static final String UPDATE = "UPDATE";

        /**
         * 已作废
         */
        public static final String CANCEL = "CANCEL";

        /**
         * 无
         */
        public static final String NONE = "NONE";
    }

    /**
     * BID is the same text as SourceTemplate.CategoryType.BID and RFX the same as
     * CategoryType.RFX, so a category written through either class compares equal; the RFX text
     * also ends every _RFX stage in EvaluateSummary.ProgressBar.
     */
    public static class SourceCategory {

        /**
         * 招标
         */
        public static final String BID = "BID";

        /**
         * 询价
         */
        public static final String RFX = "RFX";
    }

    /**
     * 物料评标分标是否标的
     */
    public static class SubjectMatterRule {

        /**
         * 分包
         */
        public static final String PACK = "PACK";

        /**
         * 不分包
         */
        public static final String NONE = "NONE";
    }


    /**
     * 错误编码
     */
    public final class ErrorCode {

        /**
         * 澄清问题答案为空
         */
        public static final String ERROR_CLARIFY_ISSUE_NO_ANSWER = "error.clarify_issue.no_answer";


        /**
         * 招标计划不可修改
         */
        public static final String ERROR_BID_PLAN_NOT_MODIFY = "error.bid_plan.not_modify";

        /**
         * 已发布
         */
        public static final String ERROR_PROJECT_RELEASE_STATUS = "error.project_released_status";

        /**
         * ErrorCode is an inner class rather than a static one, but its fields are compile-time
         * constants, so they are read as ShareConstants.ErrorCode.NAME without any instance; each
         * value is the code string itself, not display text.
         */
        public static final String ERROR_PREQUAL_END_DATE_LESS_NOW = "error.prequal_end_date_less_now";
        public static final String SUPPLIER_PREQUAL_NOT_PAYMENT = "error.supplier_prequal_not_payment";
        public static final String ERROR_PREQUA_NO_BID_HEADER = "error.prequa_no_bid_header";
        /**
         * Keeps its own spelling in both name and value, which makes it a different string from
         * the evaluate-indicate codes further down.
         */
        public static final String ERROR_EVLUATE_INDIC_SCORE = "error.evluate_indic_score";

        /**
         * 项目招标计划头标段号重复
         */
        public static final String ERROR_PROJECT_BID_PLAN_REPEAT = "error.project_bid_plan.repeat";
        /**
         * 请修改后重新提交报名申请
         */
        public static final String PLEASE_MODIFY_AND_SUBMIT_AGAIN = "please.modify.and.submit.again";
        /**
         * 错误编码--删除招标计划
         */
        public static final String ERROR_BID_PLAN_NOT_DELETE = "error.bid_plan.not_delete";
        /**
         * 模板已发布
         */
        public static final String ERROR_TEMPLATE_RELEASED = "error.template.has_been_released";
        /**
         * Unlike the underscore style around it, this value puts a dot between every word.
         */
        public static final String ERROR_CHECK_TEMPLATE_CODE = "error.check.template.code";
        public static final String ERROR_PREQUAL_END_DATE = "error.prequal_end_date";
        public static final String ERROR_PREQUAL_END_DATE_BID = "error.prequal_end_date_bid";
        public static final String ERROR_PREQUAL_END_DATE_IS_NULL = "error.prequal_end_date_is_null";
        public static final String ERROR_PREQUAL_SCORE_ASSIGN_REPEAT = "error.prequal_score_assign_repeat";
        public static final String ERROR_INDIC_MAX_MIN_SCORE_IS_NOT_NULL = "error.indic_max_min_score_is_not_null";
        public static final String ERROR_PREQUAL_QUALIFIED_LIMIT = "error.prequal_qualified_limit";
        /**
         * From here to APPROVAL_DETAIL_SCORE_OUT the values have no error. prefix and join words
         * with dots, so a check that expects codes to begin with error. would not match them.
         */
        public static final String PREQUAL_HEADER_ID_ERROR = "prequal.header.id.error";
        public static final String PREQUAL_REMARK_ERROR = "prequal.remark.error";
        public static final String PREQUAL_LINE_ID_ERROR = "prequal.line.id.error";
        public static final String PREQUAL_HEADER_NOT_FOUND = "prequal.header.not.found";
        public static final String PREQUAL_DETAIL_SCORE_NOT_FOUND = "prequal.detail.score.not.found";
        public static final String PREQUAL_DETAIL_APPROVED_STATUS_NULL = "prequal.detail.approved.status.null";
        public static final String APPROVAL_MORE_THAN_LIMIT = "approval.more.than.limit";
        public static final String APPROVAL_DETAIL_SCORE_OUT = "approval.detail.score.out";
        /**
         * The value speaks of an application remark rather than repeating the constant's words;
         * comparisons see only the value, so it is the string that must stay stable, not the name.
         */
        public static final String SUPPLIER_PREQUAL_REMARK = "error.application_remark.not_null";
        /**
         * The value here also differs from the name, reading error.prequal_date.end.
         */
        public static final String SUPPLIER_PREQUAL_TIMEOUT = "error.prequal_date.end";

        public static final String PREQUAL_END_TIME_BIGGER_OR_SMALLER = "error.prequal_end_date_bigger_or_smaller";

        /**
         * 保存推荐专家状态错误
         */
        public static final String ERROR_SAVE_EXPERT_REP_STATUS =
                        "error.save_expert_rep_status";
        /**
         * 校验推荐的专家状态错误
         */
        public static final String ERROR_CHECK_EXPERT_REP_STATUS =
                        "error.check_expert_rep_status";
        /**
         * 校验邮箱格式错误
         */
        public static final String ERROR_CHECK_MAIL = "error.check_mail";

        /**
         * 校验手机号格式错误
         */
        public static final String ERROR_CHECK_MOBILE_PHONE =
                        "error.check_mobile_phone";

        /**
         * 创建用户失败
         */
        public static final String ERROR_IAM_CREATE_USER = "error.create_user";

        /**
         * 分配角色失败
         */
        public static final String ERROR_IAM_ASSIGN_EXPERT_ROLE =
                        "error.assign_expert_role";
        /**
         * 打分评分不合理
         */
        public static final String ERROR_MIN_MAX_SCORE = "error.min_max_score";

        /**
         * The scoring and weight codes from here to ERROR_PASS_NOT_NEED_WEIGHT use error. followed
         * by a single underscored segment.
         */
        public static final String ERROR_DEFAULT_SCORE_MUST = "error.default_score_must";

        public static final String ERROR_SCORE_SCOPE = "error.score_scope";

        public static final String ERROR_QUALIEDSCORE_MUST = "error.qualiedscore_must";

        public static final String ERROR_SCORE_NEED_WEIGHT = "error.score_need_weight";

        public static final String ERROR_PASS_NOT_NEED_WEIGHT = "error.pass_not_need_weight";

        public static final String ERROR_PREQUAL_FILE_EXPENSE = "error.prequal_file_expense";

        public static final String ERROR_CANDIDATE_SUGGESTION = "error.candidate_suggestion";

        public static final String ERROR_USER_NOT_EVALUATE_LEADER = "error.user_not_evaluate_leader";

        public static final String ERROR_USER_NOT_TEAM_LEADER = "error.user_not_team_leader";

        /**
         * No error. prefix and dots between words; this is a different code from
         * PREQUAL_DETAIL_APPROVED_STATUS_NULL, even though both concern a null approved status.
         */
        public static final String LINEAPPROVEDSTATUS_NULL = "line.approved.status.null";

        /**
         * This code, the two defer codes and the two vendor-number codes start with template. and
         * end with .error, the reverse of the error.-first order used above.
         */
        public static final String ERROR_OPEN_BID_ORDER = "template.open_bid_order.error";

        /**
         * open_bid.error carries neither the error. nor the template. prefix.
         */
        public static final String ERROR_OPEN_BID = "open_bid.error";

        public static final String ERROR_DEFER_PERIOD = "template.defer_period.error";

        public static final String ERROR_DEFER_DURATION = "template.defer_duration.error";

        public static final String ERROR_RFA_AUCTION_DIRECTION = "error.rfa_auction_direction";

        public static final String ERROR_MIN_VENDOR_NUMBER = "template.min_vendor_number.error";

        public static final String ERROR_MAX_VENDOR_NUMBER = "template.max_vendor_number.error";


        /**
         * Unlike its neighbours, the value is a plain English sentence with spaces, not a dotted
         * code; anything that compares it must use the whole sentence exactly.
         */
        public static final String THE_START_OR_END_TIME_CANNOT_BE_NULL = "the start or end time cannot be null";

        /**
         * 未删除取消状态
         */
        public static final String ERROR_NOT_DELETED_CANCELLED = "error.not_delete_cancel";
        public static final String ERROR_CHECK_MOBILE_PHONE_AND_EMAIL = "error.check_mobile_phone_and_email";

        public static final String ERROR_OPENER_REPEAT = "error.opener_repeat";

        public static final String ERROR_CODE_ALREADY_EXISTS = "error.code_already_exists";

        public static final String ERROR_DATA_NOT_EXISTS = "error.data_not_exists";

        /**
         * The opener and password codes put user. first and .error last; USER_UNOPEN_PW_ERROR
         * keeps the spelling opend in its value, and only the value is compared.
         */
        public static final String USER_NOT_OPENER_ERROR = "user.is.not.opener.error";

        public static final String USER_OPENED_ERROR = "user.has.opened.error";

        /**
         * Within this run only OPEN_PW_ERROR starts with error.
         */
        public static final String OPEN_PW_ERROR = "error.wrong_open_pw";

        public static final String USER_UNOPEN_PW_ERROR = "user.not.opend.password.error";

        public static final String ERROR_EVALUATE_INDICATE_EXISTED = "error.evaluate_indicate_existed";

        /**
         * Different text from ERROR_EVLUATE_INDIC_SCORE near the top of the class, so the two
         * codes never match each other.
         */
        public static final String ERROR_EVALUATE_INDICATE_SCORE = "error.evaluate_indicate_score";

        /**
         * 评标小组出现重复专家
         */
        public static final String ERROR_EVALUATE_EXPERT_EXISTED = "error.evaluate_expert_existed";

        /**
         * 评审小组数据填写不完整
         */
        public static final String ERROR_INCOMPLETE_DATA_FILLING = "error.incomplete_data_filling";

        /**
         * 评标小组出现重复组长
         */
        public static final String ERROR_EVALUATE_LEADER_FLAG_REPEAT = "error.evaluate_leader_flag_repeat";

        /**
         * 不分组时组长唯一
         */
        public static final String ERROR_NOT_DIFF_LEADER_FLAG_IS_ONLY_ONE = "error.not_diff_leader_flag_is_only_one";

        /**
         * 分组时每个小组至少选择一个组长
         */
        public static final String ERROR_LEADER_FLAG_AT_LEAST_ONE = "error.leader_flag_at_least_one";

        /**
         * 商务和技术的标书权重不能全为0
         */
        public static final String ERROR_BUSINESS_OR_TECHNOLOGY_WEIGHT = "error.business_or_technology_weight";

        /**
         * 暂无可评审指标，评审小组不可设置为空
         */
        public static final String ERROR_EVALUATE_INDICATE_CAN_NOT_NULL = "error.evaluate_indicate_can_not_null";

        /**
         * 存在评审指标时商务权重不能为空，至少选择一个商务指标
         */
        public static final String ERROR_BUSINESS_WEIGHT_NOT_NULL_AND_INDICATE_AT_LEAST_ONE = "error.business_weight_not_null_and_indicate_at_least_one";

        /**
         * 存在评审指标时技术权重不能为空，至少选择一个技术指标
         */
        public static final String ERROR_TECHNOLOGY_WEIGHT_NOT_NULL_AND_INDICATE_AT_LEAST_ONE = "error.technology_weight_not_null_and_indicate_at_least_one";

        /**
         * 不分组时指标权重和为100
         */
        public static final String ERROR_NONE_DIFF_WEIGHT_SUM_IS_NOT_EQUAL_TO_HUNDRED = "error.none_diff_weight_sum_is_not_equal_to_hundred";

        /**
         * 分组时指标权重和为100
         */
        public static final String ERROR_BUSINESS_WEIGHT_SUM_IS_NOT_EQUAL_TO_HUNDRED = "error.business_weight_sum_is_not_equal_to_hundred";

        /**
         * 分组时指标权重和为100
         */
        public static final String ERROR_TECHNOLOGY_WEIGHT_SUM_IS_NOT_EQUAL_TO_HUNDRED = "error.technology_weight_sum_is_not_equal_to_hundred";

        /**
         * 同步评审时组长唯一
         */
        public static final String ERROR_SYNC_DIFF_IS_ONLY_ONE_LEADER = "error.sync_diff_is_only_one_leader";

        /**
         * 分组同步评审时每组有一个组长
         */
        public static final String ERROR_DIFF_NOT_SYNC_ONE_LEADER_PER_GROUP = "error.diff_not_sync_one_leader_per_group";

        /**
         * 数据类型不支持
         */
        public static final String DATA_TYPE_NOT_SUPPORTED = "error.data_type_not_support";

        /**
         * 模块不能为空
         */
        public static final String MOUDLE_CON_NOT_NULL = "error.moudle_can_not_null";
        /**
         * 问题分析 修改失败 只有状态为NEW和SUBMITTED的才能进行修改
         */

        public static final String ERROR_CLARIFY_UPDATE_FAILED = "error.clarify_update_failed";

        /**
         * 问题分析 删除失败 只有状态为NEW和SUBMITTED的才能进行删除
         */

        public static final String ERROR_CLARIFY_DELETE_FAILED = "error.clarify_delete_failed";

        /**
         * 问题分析 发布失败 只有状态为NEW且单据明细不为空时,才能进行导入引用行
         */

        public static final String ERROR_CLARIFY_RELEASE_FAILED = "error.clarify_release_failed";

        /**
         * 问题分析 文本过长
         */

        public static final String ERROR_CLARIFY_CONTEXT_TOO_LONG = "error_clarify_context_too_long";

        /**
         * 单据明细 引用失败
         */

        public static final String ERROR_ISSUElINE_CITE_FAILED = "error.issueLine.cite_failed";

        /**
         * 当单据状态为提交,澄清中,已完结时,不允许保存或提交
         */

        public static final String CAN_NOT_SAVE_OR_SUBMIT_STATUE = "error.can_not_save_or_submit_status";
        /**
         * 当前单据状态不允许删除
         */

        public static final String CAN_NOT_DELETE_STATUS = "error.does_not_support_delete_status";
        /**
         * 问题分析头 保存报错
         */

        public static final String ISSUE_SAVE_ERROR = "error.issue.save_code";

        /**
         * 上传所有参数不允许为空,关键字段必须有值
         */

        public static final String BLANK_REQUEST_PARAM = "error.blank_request_param";

        /**
         * 当前头行已超出上限 请分多次上传
         */

        public static final String BEYOND_MAX_ISSUE_LINE_NUM = "error.beyond_max_issue_line_num";

        /**
         * 澄清类型或描述不能为空
         */

        public static final String CLARIFY_TYPE_OR_DESCRIPTION_CAN_NOT_BE_NULL = "error.clarify_type_or_description_can_not_be_null";
        /**
         * 当前日期超过最终回复时间，无法进行操作
         */

        public static final String ERROR_CLARIFY_REPLY_END_DATE_IS_OUT = "error.clarify_repaly_end_date_is_out";

        /**
         * source Id,source type,supplier company id 不允许为空
         */
        public static final String SOURCE_ID__OR_SOURCE_TYPE_OR_SUPPLIER_COMPANY_ID_CAN_NOT_BE_NULL = "error.source_id_or_source_type_or_supplier_company_id_can_not_be_null";

        /**
         * evaluateScoreId 不允许为空
         */
        public static final String EVALUATE_SCORE_ID_CAN_NOT_BE_NULL = "evaluate_score_id_can_not_be_null";

        /**
         * issue line 不允许为空
         */
        public static final String ISSUE_LINE_CAN_NOT_BE_NULL = "error.issue_line_can_not_be_null";
        /**
         * 还剩专家未确认提交打分
         */

        public static final String STILL_EXPERT_NOT_SUBMIT = "still_expert_not_submit";
        /**
         * 专家不能评审该单据
         */

        public static final String ERROR_EXPERT_CAN_NOT_EVALUATE_SOURCE = "error_expert_can_not_evaluate_source";

        /**
         * These three use error_ with an underscore and no dots, so they are separate strings from
         * any error. code built from similar words.
         */
        public static final String ERROR_SCORED_STATUS_IS_SCORED_CAN_NOT_EVALUATE = "error_scored_status_is_scored_can_not_evaluate";

        public static final String ERROR_SCORED_STATUS_IS_NEW_CAN_NOT_EVALUATE = "error_scored_status_is_new_can_not_evaluate";

        public static final String ERROR_EXPERT_STATUS_IS_NEW_CAN_NOT_EVALUATE = "error_expert_status_is_new_can_not_evaluate";

        /**
         * 此专家未确定提交
         */
        public static final String EXPERT_NOT_SCORE = "expert_not_score";

        /**
         * This one and several of its neighbours are bare lower-case words with no prefix at all.
         */
        public static final String SCORE_WEIGHT_NECESSARY = "score_weight_necessary";

        public static final String ONLY_EXPERT_LEADER_PERMISSION = "only_expert_leader_permission";

        public static final String ERROR_ENTERPRISE_CAN_NOT_RISK_SCAN = "error_enterprise_can_not_risk_scan";

        /**
         * The value spells third even though the constant's name does not; only the value is ever
         * compared.
         */
        public static final String ERROR_CALLING_THIRED_PARTY_INTERFACE = "error.error_calling_third_party_interface";
        /**
         * 商务的标书权重不能为空
         */
        public static final String BUSINESS_WEIGHT_NOT_NULL = "business_weight_not_null";
        /**
         * 技术的标书权重不能为空
         */
        public static final String TECHNOLOGY_WEIGHT_NOT_NULL = "technology_weight_not_null";

        /**
         * 通过设置不同组名，设置相同权重将提示：该组已关联该权重
         */
        public static final String SAME_TEAM_SAME_WEIGHT = "same_team_same_weight";

        /**
         * 大宗采购申请发布失败
         */
        public static final String FAILURE_RELEASE_PURCHASE_APPLICATION = "failure_release_purchase_application";

        public static final String ERROR_PURCHASE_EXECUTION_LINE = "error.purchase_execution_line";

        public static final String ERROR_SOURCE_TEMPLATE_ID_NOT_FOUND = "error.source_template_id_not_found";

        /**
         * Both pr_line codes share the pr_line. prefix and differ only in their last segment.
         */
        public static final String PRLINE_ERROR = "pr_line.error";

        public static final String PRLINE_NONE = "pr_line.none";

    }


    /**
     * Literal values used in field checks rather than status or error codes.
     */
    public static class CheckField {
        private CheckField() {
        }

        /**
         * Holds Chinese text, not a dotted code.
         */
        public static final String OUT_OF_RANGE = "超过范围";
        /**
         * Zero as a one-character string; the same text as IssueLine.ISSUE_HEAD, so either
         * constant gives the same result in a comparison.
         */
        public static final String STRING_ZERO = "0";


    }

    public static class AESKey {
        /**
         * Private constructor; KEY is the only other member of this class.
         */
        private AESKey() {
        }

        public static final String KEY = "<AES_KEY_PLACEHOLDER>";
    }


    /**
     * Same NEW and RELEASED text as the project bid plan header statuses, TemplateStatus.RELEASED
     * and Clarify's pair, so any of these constants matches the others' values.
     */
    public static class ProjectStatus {
        public static final String NEW = "NEW";

        public static final String RELEASED = "RELEASED";
    }

    /**
     * Groups the template settings; the private constructor stops instantiation, and the nested
     * classes hold the values.
     */
    public static class SourceTemplate {

        private SourceTemplate() {
        }

        /**
         * Three single-letter states rather than a yes/no pair; equals is case-sensitive, so a
         * lower-case y or n never matches.
         */
        public static class LatestFlag {
            private LatestFlag() {
            }

            /**
             * 模板父状态
             */
            public static final String PARENT = "P";

            /**
             * 最新版本
             */
            public static final String LATEST = "Y";

            /**
             * 历史版本
             */
            public static final String LAPSED = "N";
        }

        /**
         * Only two template states; RELEASED equals ProjectStatus.RELEASED, and PENDING appears
         * again in ClarifyNotifyStatus.
         */
        public static class TemplateStatus {
            private TemplateStatus() {
            }

            public static final String PENDING = "PENDING";

            public static final String RELEASED = "RELEASED";
        }

        /**
         * RFQ and RFX carry the same Javadoc wording yet hold different text, so they never
         * compare equal; BID and RFX repeat SourceCategory.
         */
        public static class CategoryType {
            private CategoryType() {
            }

            /**
             * 询价
             */
            public static final String RFQ = "RFQ";

            /**
             * 竞价
             */
            public static final String RFA = "RFA";

            /**
             * 招标
             */
            public static final String BID = "BID";

            /**
             * 询价
             */
            public static final String RFX = "RFX";
        }

        /**
         * NONE is the same text as AuctionDirection.NONE, ExpertScoreType.NONE and other NONE
         * fields, so the value on its own does not tell which setting it came from.
         */
        public static class BidRuleType {
            private BidRuleType() {
            }

            /**
             * 不分组
             */
            public static final String NONE = "NONE";

            /**
             * 分组
             */
            public static final String DIFF = "DIFF";
        }

        /**
         * Three scoring modes held as upper-case words; ONLINE and OFFLINE share no prefix, so a
         * startsWith test cannot tell them apart from other values.
         */
        public static class ExpertScoreType {
            private ExpertScoreType() {
            }

            public static final String NONE = "NONE";

            public static final String ONLINE = "ONLINE";

            public static final String OFFLINE = "OFFLINE";
        }

        /**
         * Final class with a private constructor; ALL_OPEN contains the text OPEN but is a
         * separate value, so equals never treats them as the same.
         */
        public static final class SourceMethod {

            private SourceMethod() {

            }

            /**
             * 邀请方式
             */
            public static final String INVITE = "INVITE";


            /**
             * 注册公开
             */
            public static final String OPEN = "OPEN";

            /**
             * 全网公开
             */
            public static final String ALL_OPEN = "ALL_OPEN";

        }

        public static class SourceQualificationType {
            private SourceQualificationType() {
            }

            /**
             * 无资格审核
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
             * The PRE and POST texts joined by an underscore into a single value of its own, not
             * the two values set together.
             */
            public static final String PRE_POST = "PRE_POST";
        }

        /**
         * Three ordering choices; SYNC is a single word, and the other two end in _FIRST.
         */
        public static class OpenBidOrder {
            private OpenBidOrder() {
            }

            /**
             * 同步评审
             */
            public static final String SYNC = "SYNC";

            /**
             * 先技术后商务
             */
            public static final String TECH_FIRST = "TECH_FIRST";

            /**
             * 先商务后技术
             */
            public static final String BUSINESS_FIRST = "BUSINESS_FIRST";
        }

        public static class AuctionDirection {
            /**
             * 竞拍方向
             */
            // 正向竞价
            public static final String FORWARD = "FORWARD";
            // 反向竞价
            public static final String REVERSE = "REVERSE";
            /**
             * A third value beside FORWARD and REVERSE, with the same text as the other NONE
             * fields in this file.
             */
            public static final String NONE = "NONE";
        }

        /**
         * Three source types stored exactly as written, upper case with underscores.
         */
        public static class SourceType {
            private SourceType() {
            }

            public static final String MANUAL = "MANUAL";

            public static final String DEMAND_POOL = "DEMAND_POOL";

            public static final String COPY = "COPY";
        }

        /**
         * Mixes String approval types with two int flags for continuous quotation, 0 for no and 1
         * for yes; the ints are primitives compared with ==, while the strings need equals.
         */
        public static class ReleaseApproveType {
            private ReleaseApproveType() {
            }

            /**
             * 发布审批类型
             */
            // 不走审批直接发布
            public static final String SELF = "SELF";

            // 走硬编码审批
            public static final String WFL = "WFL";

            // 外部接入的审批
            public static final String EXTERNAL = "EXTERNAL";

            /**
             * 是否连续报价
             */
            // 不是连续报价
            public static final int CONTINUOUS_QUOTATION_NO = 0;

            // 是连续报价
            public static final int CONTINUOUS_QUOTATION_YES = 1;
        }
    }


    /**
     * Groups the prequalification states and review methods; the private constructor stops
     * instantiation.
     */
    public static class Prequal {

        private Prequal() {
        }

        /**
         * SUBMITED and REFUSED hold exactly this text, so they never equal the SUBMITTED or
         * REJECTED values in ProjectBidPlanLnProcessStatus and ExpertRepStatus.
         */
        public static class PrequalLineStatus {
            private PrequalLineStatus() {
            }

            /**
             * 新建
             */

            public static final String NEW = "NEW";

            /**
             * 已提交
             */
            public static final String SUBMITED = "SUBMITED";

            /**
             * 已驳回
             */
            public static final String REFUSED = "REFUSED";

            /**
             * 已通过
             */
            public static final String APPROVED = "APPROVED";

        }

        /**
         * Same two texts as ScoreLine.PassStatus.
         */
        public static class PrequalStatus {
            private PrequalStatus() {
            }

            /**
             * 未审批
             */
            public static final String NO_APPROVED = "NO_APPROVED";

            /**
             * 已审批
             */
            public static final String APPROVED = "APPROVED";
        }

        /**
         * Two review methods held as upper-case words.
         */
        public static class ReviewMethod {
            private ReviewMethod() {
            }


            /**
             * 审核方式--合格供应商
             */
            public static final String QUALIFIED = "QUALIFIED";

            /**
             * 审核方式--限定数量
             */
            public static final String LIMITED_QUANTITY = "LIMITED_QUANTITY";

        }


        /**
         * The same four texts as PrequalLineStatus in a different order; since equals looks only
         * at the text, either class can be used to compare a line status.
         */
        public static class PrequalLine {
            private PrequalLine() {
            }


            /**
             * 新建
             */
            public static final String NEW = "NEW";

            /**
             * 已提交
             */
            public static final String SUBMITED = "SUBMITED";

            /**
             * 已通过
             */
            public static final String APPROVED = "APPROVED";

            /**
             * 已拒绝
             */
            public static final String REFUSED = "REFUSED";


        }

    }

    public static class Expert {
        private Expert() {
        }

        /**
         * Values used for expert user setup: an assignment level and a dialling prefix.
         */
        public static class UserRole {
            private UserRole() {
            }

            /**
             * Lower case, unlike most values here; a comparison with ORGANIZATION fails because
             * equals is case-sensitive.
             */
            public static final String ASSIGN_LEVEL_ORGANIZATION = "organization";
            /**
             * Includes the leading plus sign, so joining it to a number gives +86 directly
             * followed by the digits, with nothing added between them.
             */
            public static final String INTERNATIONAL_TEL_CODE = "+86";
        }

        /**
         * EXTERNAL is the same text as ReleaseApproveType.EXTERNAL, although the two groups are
         * separate.
         */
        public static class ExpertType {
            public static final String EXTERNAL = "EXTERNAL";
            public static final String INTERNAL = "INTERNAL";
        }

        /**
         * Same text as ExpertRepStatus.CANCELLED.
         */
        public static class SourceExpertReqStatus {
            public static final String REP_STATUS_CANCELLED = "CANCELLED";
        }

        /**
         * Five request states; four of them match ProjectBidPlanLnProcessStatus word for word.
         */
        public static class ExpertRepStatus {
            public static final String NEW = "NEW";
            public static final String SUBMITTED = "SUBMITTED";
            public static final String APPROVED = "APPROVED";
            public static final String REJECTED = "REJECTED";
            public static final String CANCELLED = "CANCELLED";

            private ExpertRepStatus() {
            }
        }

        /**
         * Same three texts as the BUSINESS, TECHNOLOGY and BUSINESS_TECHNOLOGY fields of
         * EvaluateIndic.
         */
        public static class ExpertCategory {
            public static final String BUSINESS = "BUSINESS";
            public static final String TECHNOLOGY = "TECHNOLOGY";
            public static final String BUSINESS_TECHNOLOGY = "BUSINESS_TECHNOLOGY";

            private ExpertCategory() {
            }
        }

        /**
         * Same four texts as the EXPERT_STATUS_ fields of EvaluateExpert.
         */
        public static class EvaluateStatus {
            public static final String NEW = "NEW";
            public static final String SUBMITTED = "SUBMITTED";
            public static final String APPROVED = "APPROVED";
            public static final String REFUSED = "REFUSED";
        }
    }

    public static class Monitor {
        public static final String MONITOR_CODE = "SSLM";
        /**
         * Five zeros kept as text; parsed as a number they would become 0 and lose their width, so
         * compare the value as a string.
         */
        public static final String SUCCESS_STATUS = "00000";

        private Monitor() {
        }
    }

    public static class ScoreIndic {
        public static final String SCORE = "SCORE";
        public static final String PASS = "PASS";

        /**
         * An error code kept here rather than in ErrorCode; it still follows the error. prefix
         * style.
         */
        public static final String SCORE_CODE_DUPLICATION = "error.score_code_duplication";

        /**
         * A nested copy of the top-level IndicateType values; this group, that class and
         * ScoreIndic itself all give SCORE and PASS.
         */
        public static class IndicateType {
            public static final String SCORE = "SCORE";
            public static final String PASS = "PASS";
        }

        private ScoreIndic() {
        }
    }

    public static class IndicateType {
        public static final String PASS = "PASS";
        public static final String SCORE = "SCORE";

        private IndicateType() {
        }
    }

    public static class EvaluateIndic {
        /**
         * The total that indicator weights are held to, matching the weight-sum error codes; for
         * example, a business weight of 60 plus a technology weight of 40 gives exactly 100, while
         * 60 plus 30 gives 90 and falls short.
         */
        public static int MAX_WEIGHT_SUM = 100;

        public static final String BID = "BID";
        public static final String BUSINESS = "BUSINESS";
        public static final String TECHNOLOGY = "TECHNOLOGY";
        public static final String BUSINESS_TECHNOLOGY = "BUSINESS_TECHNOLOGY";
        public static final String NO = "NO";

        private EvaluateIndic() {
        }
    }

    /**
     * Keys sharing the SSRC. prefix with EXPERT_PW_BACK and IssueLine.ISSUE_NUM_CODE;
     * PROJECT_CODE's value ends in PROJECT_NUM rather than repeating its name.
     */
    public static class CodeRule {
        public static final String TEMPLATE_NUM = "SSRC.TEMPLATE_NUM";
        public static final String SSRC_EXPERT_REQ_NUM = "SSRC.EXPERT_REQ_NUM";
        public static final String PROJECT_CODE = "SSRC.PROJECT_NUM";
        public static final String CLARIFY_NUM = "SSRC.CLARIFY_NUM";
        public static final String EXPERT_CLARIFY_NUM = "SSRC.EXPERT_CLARIFY_NUM";
        public static final String CLARIFY_NOTIFY_NUM = "SSRC.CLARIFY_NOTIFY_NUM";

        private CodeRule() {
        }
    }

    /**
     * Lower camelCase keys; as string keys they match only when the case is the same.
     */
    public static class MessageMapKey {
        /**
         * PW holds the full word password; the short constant name does not change the key.
         */
        public static final String PW = "password";
        public static final String ORGANIZATION_ID = "organizationId";
        public static final String USER_ID = "userId";
        public static final String LOGIN_NAME = "loginName";
        public static final String PLATFORM_URL = "platformUrl";
        public static final String COMPANY_NAME = "companyName";
        /**
         * This camelCase value differs from CodeRule.CLARIFY_NOTIFY_NUM, so the two constants
         * cannot stand in for each other despite sharing a name.
         */
        public static final String CLARIFY_NOTIFY_NUM = "clarifyNotifyNum";
        public static final String CLARIFY_NOTIFY_TITLE = "clarifyNotifyTitle";
        public static final String REPLY_END_DATE = "replyEndDate";
        public static final String CLARIFY_NUM = "clarifyNum";
        public static final String CLARIFY_TITLE = "clarifyTitle";

        private MessageMapKey() {
        }
    }

    public static  class Clarify {
        public static final String NEW = "NEW";
        public static final String RELEASED = "RELEASED";
        /**
         * Computed by a left shift: 2 moved 18 bits left is 2 × 262144 = 524288, held as an int.
         */
        public static final int LENGTH = 2 << 18;

        private Clarify() {
        }
    }

    /**
     * Four line statuses that repeat IssueHeaderStatus and IssueLineStatus, plus two unrelated
     * keys.
     */
    public static  class IssueLine {
        public  static  final  String NEW = "NEW";
        public  static  final  String SUBMITTED = "SUBMITTED";
        public  static  final  String CLARIFYING = "CLARIFYING";
        public  static  final  String CLARIFIED = "CLARIFIED";

        /**
         * Same SSRC. pattern as the CodeRule keys.
         */
        public static final String ISSUE_NUM_CODE = "SSRC.ISSUE_NUM";

        /**
         * A zero held as text, equal to CheckField.STRING_ZERO.
         */
        public static final String ISSUE_HEAD = "0";

        private IssueLine() {
        }
    }

    /**
     * The same texts as IssueLineStatus, so a header status and a line status can be compared
     * directly.
     */
    public static  class IssueHeaderStatus {
        public  static  final  String NEW ="NEW";
        public  static  final  String SUBMITTED ="SUBMITTED";
        public  static  final  String CLARIFYING ="CLARIFYING";
        public  static  final  String CLARIFIED ="CLARIFIED";

        private IssueHeaderStatus() {
        }
    }

    public static  class IssueLineStatus {
        public  static  final  String NEW = "NEW";
        public  static  final  String SUBMITTED = "SUBMITTED";
        public  static  final  String CLARIFYING = "CLARIFYING";
        public  static  final  String CLARIFIED = "CLARIFIED";

        private IssueLineStatus() {
        }
    }

    public static  class EvaluateSummary {
        private EvaluateSummary() {
        }

        /**
         * Two summary states, NEW and SUBMITTED.
         */
        public static class SummaryStatus {
            public static final String NEW = "NEW";
            public static final String SUBMITTED = "SUBMITTED";
        }

        /**
         * Seven stage names, each with an _RFX twin made by adding the suffix that matches
         * SourceCategory.RFX; for example SCORING becomes SCORING_RFX.
         */
        public static class ProgressBar {
            public static final String SCORING = "SCORING";
            public static final String BID_EVALUATION_PENDING = "BID_EVALUATION_PENDING";
            public static final String PRE_EVALUATION_PENDING = "PRE_EVALUATION_PENDING";
            public static final String BUSINESS_SCORING = "BUSINESS_SCORING";
            public static final String TECHNOLOGY_SCORING = "TECHNOLOGY_SCORING";
            public static final String BUSINESS_SUMMARY = "BUSINESS_SUMMARY";
            public static final String TECHNOLOGY_SUMMARY = "TECHNOLOGY_SUMMARY";

            /**
             * The RFX twins keep the same order as the stages above, one for one.
             */
            public static final String SCORING_RFX = "SCORING_RFX";
            public static final String BID_EVALUATION_PENDING_RFX = "BID_EVALUATION_PENDING_RFX";
            public static final String PRE_EVALUATION_PENDING_RFX = "PRE_EVALUATION_PENDING_RFX";
            public static final String BUSINESS_SCORING_RFX = "BUSINESS_SCORING_RFX";
            public static final String TECHNOLOGY_SCORING_RFX = "TECHNOLOGY_SCORING_RFX";
            public static final String BUSINESS_SUMMARY_RFX = "BUSINESS_SUMMARY_RFX";
            public static final String TECHNOLOGY_SUMMARY_RFX = "TECHNOLOGY_SUMMARY_RFX";

            private ProgressBar() {
            }
        }
    }

    /**
     * Same three texts as the SCORED_STATUS_ fields of EvaluateExpert.
     */
    public static  class EvaluateScore {
        public static final String NEW = "NEW";
        public static final String SCORED = "SCORED";
        public static final String RESCORING = "RESCORING";

        private EvaluateScore() {
        }
    }

    public static class EvaluateExpert {
        /**
         * 评标单据确认状态
         */
        public static final String SCORED_STATUS_NEW = "NEW";
        /**
         * Both this set and the expert set below contain NEW, so the string alone does not show
         * which field it belongs to.
         */
        public static final String SCORED_STATUS_SCORED = "SCORED";
        public static final String SCORED_STATUS_RESCORING = "RESCORING";
        /**
         * 专家个人确认状态
         */
        public static final String EXPERT_STATUS_NEW = "NEW";
        public static final String EXPERT_STATUS_SUBMITTED = "SUBMITTED";
        public static final String EXPERT_STATUS_APPROVED = "APPROVED";
        public static final String EXPERT_STATUS_REFUSED = "REFUSED";

        private EvaluateExpert() {
        }
    }

    public static class ClarifyNotify {
        private ClarifyNotify() {}

        /**
         * DEADLINE is a fourth state next to the pending and answered ones.
         */
        public static class ClarifyNotifyStatus {
            public static final String NEW = "NEW";
            public static final String PENDING = "PENDING";
            public static final String ANSWERED = "ANSWERED";
            public static final String DEADLINE = "DEADLINE";

            private ClarifyNotifyStatus() {}
        }

        /**
         * The ints 1 and 0, compared with == rather than equals.
         */
        public static class ClarifyIssueRefeFlag {
            public static final int REFERENCE_FALG_YES = 1;
            public static final int REFERENCE_FALG_NO = 0;

            private ClarifyIssueRefeFlag() {}
        }

        /**
         * Two origins, EXPERT and LEADER, held as upper-case words.
         */
        public static class ClarifyIssueFrom {
            public static final String EXPERT = "EXPERT";
            public static final String LEADER = "LEADER";
        }

        /**
         * SENT appears only in this group; NEW and SUBMITTED repeat other status sets.
         */
        public static class ClarifyIssueStatus {
            public static final String NEW = "NEW";
            public static final String SUBMITTED = "SUBMITTED";
            public static final String SENT = "SENT";

            private ClarifyIssueStatus() {
            }
        }

    }

    /**
     * Redis keys built from colon-separated segments, all lower case; the three keys below extend
     * the base PROGRESS_BAR by one segment each, for example adding :diff.
     */
    public static class ProgressBarRedisKey {
        public static final String PROGRESS_BAR = "ssrc:progress-bar";
        /**
         * 分开显示
         */
        public static final String DIFF_PROGRESS_BAR = "ssrc:progress-bar:diff";
        /**
         * 商务先
         */
        public static final String BUSI_FIRST_PROGRESS_BAR = "ssrc:progress-bar:business";
        /**
         * 技术先
         */
        public static final String TECH_FIRST_PROGRESS_BAR = "ssrc:progress-bar:technology";
    }

    public static class ScoreLine {
        /**
         * Same two texts as Prequal.PrequalStatus.
         */
        public static class PassStatus {
            public static final String NO_APPROVED = "NO_APPROVED";
            public static final String APPROVED = "APPROVED";
        }

        /**
         * A three-way pass result covering all, some or none; UN_PASS is written exactly as shown.
         */
        public static class EvaluatePassStatus {
            public static final String ALL_PASS = "ALL_PASS";
            public static final String PART_PASS = "PART_PASS";
            public static final String UN_PASS = "UN_PASS";
        }
    }
}
