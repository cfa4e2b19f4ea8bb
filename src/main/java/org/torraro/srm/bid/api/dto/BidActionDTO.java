/*
 * Carries one processing record for a bid header: the tenant and bid header it belongs to, who
 * processed it and when, the operation code with its display meaning, and an optional remark. It
 * is a plain mutable bean with no validation, so the required flags on the Swagger annotations
 * only document the API and are not enforced here.
 */
package org.torraro.srm.bid.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class BidActionDTO {
    private Long bidActionId;

    @ApiModelProperty(value = "招标书头ID", required = true)
    private Long bidHeaderId;

    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "处理人", required = true)
    private Long processUserId;

    /**
     * The operation is a code from the SSRC.BID_OPERATION value set. The annotation names
     * processOperationMeaning as the field that holds its display text, and this class fills that
     * field only through its setter.
     */
    @ApiModelProperty(value = "招标书操作SSRC.BID_OPERATION")
    @LovValue(value = "SSRC.BID_OPERATION",meaningField = "processOperationMeaning")
    private String processOperation;
    private String processOperationMeaning;

    @ApiModelProperty(value = "处理日期", required = true)
    private Date processDate;

    @ApiModelProperty(value = "处理消息")
    private String processRemark;

    private String processUserName;

    public String getProcessOperationMeaning() {
        return processOperationMeaning;
    }

    public void setProcessOperationMeaning(String processOperationMeaning) {
        this.processOperationMeaning = processOperationMeaning;
    }

    public Long getBidActionId() {
        return bidActionId;
    }

    public void setBidActionId(Long bidActionId) {
        this.bidActionId = bidActionId;
    }

    public Long getBidHeaderId() {
        return bidHeaderId;
    }

    public void setBidHeaderId(Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getProcessUserId() {
        return processUserId;
    }

    public void setProcessUserId(Long processUserId) {
        this.processUserId = processUserId;
    }

    public String getProcessOperation() {
        return processOperation;
    }

    public void setProcessOperation(String processOperation) {
        this.processOperation = processOperation;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public String getProcessRemark() {
        return processRemark;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    public String getProcessUserName() {
        return processUserName;
    }

    public void setProcessUserName(String processUserName) {
        this.processUserName = processUserName;
    }

    public BidActionDTO() {
    }
    /**
     * The first argument is stored as tenantId and the second as bidHeaderId, the reverse of
     * BidHeaderQueryDTO's two-Long constructor. Because both are Long, swapped arguments still
     * compile and silently mix the ids. All other fields stay null.
     */
    public BidActionDTO( Long organizationId,Long bidHeaderId) {
        this.bidHeaderId = bidHeaderId;
        this.tenantId = organizationId;
    }
}
