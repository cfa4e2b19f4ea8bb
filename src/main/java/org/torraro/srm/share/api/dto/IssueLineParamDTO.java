/*
 * Query values for issue lines, bound from the query string. The controllers set the tenant and
 * the purchaser list forces the line status; every other value is an optional filter.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * Holds values only; no field has a default, so each stays null until set.
 */
public class IssueLineParamDTO {

    /**
     * Hidden from the Swagger model only; a request can still bind it, and a later setTenantId
     * call replaces whatever was bound.
     */
    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;
    @ApiModelProperty("问题头ID")
    private Long issueHeaderId;
    @ApiModelProperty("问题单号")
    private String issueNum;
    @ApiModelProperty("澄清类型")
    private String clarifyType;
    /**
     * A later setIssueLineStatus call replaces any value bound from the request, so the value set
     * last is the one read.
     */
    @ApiModelProperty("问题行状态")
    private String issueLineStatus;
    @ApiModelProperty("供应商公司id")
    private Long supplierCompanyId;
    /**
     * Read together with sourceType: the annotation gives BID as a bid document id and RFX as an
     * RFx id, and the pair is not checked here.
     */
    @ApiModelProperty("寻源Id（对应招标书Id或询报价ID）")
    private Long sourceId;
    @ApiModelProperty("寻源类型（BID/招标书；RFX/询报价）")
    private String sourceType;
    /**
     * A Long, so a non-numeric query value fails type conversion during binding before any setter
     * runs.
     */
    @ApiModelProperty("澄清函ID")
    private Long clarifyId;

    public Long getTenantId() {
        return tenantId;
    }

    /**
     * No check on the value; null is stored as null.
     */
    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getIssueHeaderId() {
        return issueHeaderId;
    }

    public void setIssueHeaderId(Long issueHeaderId) {
        this.issueHeaderId = issueHeaderId;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public String getClarifyType() {
        return clarifyType;
    }

    public void setClarifyType(String clarifyType) {
        this.clarifyType = clarifyType;
    }

    public String getIssueLineStatus() {
        return issueLineStatus;
    }

    public void setIssueLineStatus(String issueLineStatus) {
        this.issueLineStatus = issueLineStatus;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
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

    public Long getClarifyId() {
        return clarifyId;
    }

    public void setClarifyId(Long clarifyId) {
        this.clarifyId = clarifyId;
    }
}
