/*
 * Message template codes sent by the bidding module (e-mail, SMS and station messages).
 */
package org.torraro.srm.bid.infra.constant;

public enum MessageCode {

    /**
     * 开标密码
     */
    BID_OPEN_PWD("SSRC.BID_PASSWORD"),
    /**
     * 专家评分
     */
    EVALUATE("SSRC.BID_EVALUATE"),
    /**
     * 专家重新评分
     */
    EVALUATE_AGAIN("SSRC.BID_EVALUATE_AGAIN"),
    /**
     * 预评审
     */
    PRE_EVALUATION("SSRC.BID_PRE_EVALUATION"),
    /**
     * 评分汇总
     */
    EVALUATE_SUMMARY("SSRC.BID_EVALUATE_SUMMARY"),
    /**
     * 招标发布（招标成员）
     */
    BID_RELEASE_MEMBER("SSRC.BID_RELEASE_MEMBER"),
    /**
     * 招标发布（供应商）
     */
    BID_RELEASE("SSRC.BID_RELEASE"),
    /**
     * 澄清通知（专家）
     */
    BID_CLARIFY_NOTIFY_EXPERT("SSRC.BID_CLARIFY_NOTIFY_EXPERT"),
    /**
     * 澄清通知（组长）
     */
    BID_CLARIFY_NOTIFY_LEADER("SSRC.BID_CLARIFY_NOTIFY_LEADER"),
    /**
     * 澄清通知（供应商）
     */
    BID_CLARIFY_NOTIFY_SUPPLIER("SSRC.BID_CLARIFY_NOTIFY_SUP"),
    /**
     * 澄清（采购方）
     */
    BID_CLARIFY_PURCHASER("SSRC.BID_CLARIFY_PURCHASER"),
    /**
     * 澄清（供应商）
     */
    BID_CLARIFY_SUPPLIER("SSRC.BID_CLARIFY_SUPPLIER");

    private final String messageCode;

    MessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageCode() {
        return messageCode;
    }
}
