/*
 * Query values for the clarification notices of one quotation. The controller fills the tenant and
 * the three path values; number and statuses are optional filters.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * Plain holder with no logic of its own; every field starts null and stays so until a setter or
 * request binding fills it.
 */
public class ClarifyNotifyQueryDTO {

    /**
     * hidden = true only drops this property from the Swagger model shown to API users; it does
     * not stop request binding from setting the field.
     */
    @ApiModelProperty(value = "租户id", hidden = true)
    private Long tenantId;
    @ApiModelProperty(value = "寻源头id", hidden = true)
    private Long sourceHeaderId;
    /**
     * A plain String: the annotation names RFX and BID as its values, but nothing here checks that
     * the value is one of them.
     */
    @ApiModelProperty(value = "寻源类型(RFX/BID)", hidden = true)
    private String sourceFrom;
    @ApiModelProperty(value = "报价单id", hidden = true)
    private Long quotationHeaderId;
    /**
     * Optional filter that stays null when the request does not send it.
     */
    @ApiModelProperty("澄清通知单号")
    private String clarifyNotifyNum;
    @ApiModelProperty("澄清通知状态")
    private String clarifyNotifyStatus;
    /**
     * Separate from clarifyNotifyStatus, so setting one of the two status values leaves the other
     * untouched.
     */
    @ApiModelProperty("回复状态")
    private String replyStatus;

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

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getClarifyNotifyNum() {
        return clarifyNotifyNum;
    }

    public void setClarifyNotifyNum(String clarifyNotifyNum) {
        this.clarifyNotifyNum = clarifyNotifyNum;
    }

    public String getClarifyNotifyStatus() {
        return clarifyNotifyStatus;
    }

    public void setClarifyNotifyStatus(String clarifyNotifyStatus) {
        this.clarifyNotifyStatus = clarifyNotifyStatus;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }
}
