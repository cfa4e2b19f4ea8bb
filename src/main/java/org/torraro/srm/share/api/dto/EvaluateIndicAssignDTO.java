/*
 * Links one scoring indicator (evaluateIndicId) to one evaluation expert (evaluateExpertId) within
 * a sourcing document, under a tenant and source header. Alongside the link it carries an assign
 * flag, a leader flag, a version number, and the expert's account, name and login name. It has no
 * logic. Every field is a boxed number or a String and starts as null.
 */
package org.torraro.srm.share.api.dto;

public class EvaluateIndicAssignDTO {

    /**
     * 主键ID
     */
    private Long indicAssginId;

    /**
     * 租户ID
     */
    private Long tenantId;

    /**
     * 寻源单头ID
     */
    private Long sourceHeaderId;

    /**
     * 来源
     */
    private String sourceFrom;

    /**
     * 评分指标ID
     */
    private Long evaluateIndicId;

    /**
     * 评审专家ID
     */
    private Long evaluateExpertId;

    /**
     * 分配标识
     */
    private Integer assignFlag;

    /**
     * 专家账号
     */
    private String expertSubAccount;

    /**
     * 专家姓名
     */
    private String expertName;

    /**
     * 组长标识
     */
    private Long leaderFlag;

    /**
     * 版本号
     */
    private Long objectVersionNumber;

    //登录名
    private String loginName;

    /**
     * The accessor names follow the field spelling indicAssginId exactly, so property names
     * derived from them use that same spelling.
     */
    public Long getIndicAssginId() {
        return indicAssginId;
    }

    public void setIndicAssginId(Long indicAssginId) {
        this.indicAssginId = indicAssginId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getSourceHeaderId() {
        return sourceHeaderId;
    }

    public void setSourceHeaderId(Long sourceHeaderId) {
        this.sourceHeaderId = sourceHeaderId;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public Long getEvaluateIndicId() {
        return evaluateIndicId;
    }

    public void setEvaluateIndicId(Long evaluateIndicId) {
        this.evaluateIndicId = evaluateIndicId;
    }

    public Long getEvaluateExpertId() {
        return evaluateExpertId;
    }

    public void setEvaluateExpertId(Long evaluateExpertId) {
        this.evaluateExpertId = evaluateExpertId;
    }

    /**
     * assignFlag is an Integer, while leaderFlag below is a Long. Comparing with equals needs the
     * matching literal type: Integer.valueOf(1).equals(1L) is false.
     */
    public Integer getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(Integer assignFlag) {
        this.assignFlag = assignFlag;
    }

    public String getExpertSubAccount() {
        return expertSubAccount;
    }

    public void setExpertSubAccount(String expertSubAccount) {
        this.expertSubAccount = expertSubAccount;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    /**
     * A Long flag, so Long.valueOf(1).equals(1) is false because the literal autoboxes to Integer.
     * Compare against 1L instead.
     */
    public Long getLeaderFlag() {
        return leaderFlag;
    }

    public void setLeaderFlag(Long leaderFlag) {
        this.leaderFlag = leaderFlag;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }

    /**
     * Independent of expertSubAccount and expertName. Nothing here keeps the three in step, so
     * each must be set on its own.
     */
    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
