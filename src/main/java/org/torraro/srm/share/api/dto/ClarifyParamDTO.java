/*
 * Query values for clarification letters and for the issue lines a letter references. The list
 * controller binds it from the query string; listReferIssueDto fills the four values the
 * referenced-issue query needs. issueLineIds, when given, adds lines not yet linked to the letter.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Holder of state only; listReferIssueDto is the one method that sets several fields at once, and
 * the rest are single-field accessors.
 */
public class ClarifyParamDTO {

    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;
    /**
     * Hidden from the Swagger model, and listReferIssueDto does not set it, so it keeps whatever
     * value it had before that call.
     */
    @ApiModelProperty(value = "当前用户id", hidden = true)
    private Long userId;
    @ApiModelProperty("澄清函id")
    private Long clarifyId;
    @ApiModelProperty("澄清函单号")
    private String clarifyNum;
    @ApiModelProperty("标题")
    private String title;
    @ApiModelProperty("澄清函状态")
    private String clarifyStatus;
    /**
     * Its meaning follows sourceType: per the annotation, with BID it is a bid document id and
     * with RFX an RFx id, and the two are not checked against each other here.
     */
    @ApiModelProperty("寻源Id（对应招标书Id或询报价ID）")
    private Long sourceId;
    @ApiModelProperty("寻源类型（BID/招标书；RFX/询报价）")
    private String sourceType;
    @ApiModelProperty("招标公司")
    private Long companyId;
    /**
     * Stored as the very list given, not a copy, so later changes to the caller's list show up
     * here.
     */
    @ApiModelProperty("引用问题行id")
    private List<Long> issueLineIds;

    /**
     * 澄清函引用问题查询条件
     */
    public void listReferIssueDto(Long tenantId, Long clarifyId, Long sourceId, String sourceType) {
        // Overwrites only these four fields; userId, clarifyNum, title, clarifyStatus, companyId
        // and issueLineIds keep their earlier values, so calling it on a bound object keeps an
        // issueLineIds list the request sent.
        this.tenantId = tenantId;
        this.clarifyId = clarifyId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getClarifyId() {
        return clarifyId;
    }

    public void setClarifyId(Long clarifyId) {
        this.clarifyId = clarifyId;
    }

    public String getClarifyNum() {
        return clarifyNum;
    }

    public void setClarifyNum(String clarifyNum) {
        this.clarifyNum = clarifyNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClarifyStatus() {
        return clarifyStatus;
    }

    public void setClarifyStatus(String clarifyStatus) {
        this.clarifyStatus = clarifyStatus;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the stored reference itself, which is null when no ids were sent.
     */
    public List<Long> getIssueLineIds() {
        return issueLineIds;
    }

    public void setIssueLineIds(List<Long> issueLineIds) {
        this.issueLineIds = issueLineIds;
    }
}
