/*
 * Holds one recorded action on an RFx header: who acted (processUserId and realName), the status
 * and operation codes, and when and with what remark. The status and operation codes are
 * translated through @LovValue into the two meaning fields, which stay null until that lookup runs
 * or a setter fills them. toString prints every field, including both codes and their meanings.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import java.util.Date;

import org.torraro.boot.platform.lov.annotation.LovValue;

public class RfxActionDTO extends AuditDomain {
    private Long rfxActionId;

    private Long rfxHeaderId;

    private Long tenantId;

    private Long processUserId;

    private String realName;

    /**
     * The code is looked up in SSRC.RFX_STATUS and its meaning is written to processStatusMeaning,
     * so renaming that field without updating meaningField breaks the link.
     */
    @LovValue(value = "SSRC.RFX_STATUS",meaningField = "processStatusMeaning")
    private String processStatus;

    /**
     * Operation codes come from a separate list, SSRC.RFX_OPERATION, so a status and an operation
     * may share a code yet translate to different meanings.
     */
    @LovValue(value = "SSRC.RFX_OPERATION",meaningField = "processOperationMeaning")
    private String processOperation;

    private Date processDate;

    private String processRemark;

    /**
     * Null until the status lookup fills it or setProcessStatusMeaning is called; nothing here
     * derives it from processStatus.
     */
    private String processStatusMeaning;

    private String processOperationMeaning;

    public Long getRfxActionId() {
        return rfxActionId;
    }

    public void setRfxActionId(Long rfxActionId) {
        this.rfxActionId = rfxActionId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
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

    public String getProcessStatusMeaning() {
        return processStatusMeaning;
    }

    public void setProcessStatusMeaning(String processStatusMeaning) {
        this.processStatusMeaning = processStatusMeaning;
    }

    public String getProcessOperation() {
        return processOperation;
    }

    public void setProcessOperation(String processOperation) {
        this.processOperation = processOperation;
    }

    public String getProcessOperationMeaning() {
        return processOperationMeaning;
    }

    public void setProcessOperationMeaning(String processOperationMeaning) {
        this.processOperationMeaning = processOperationMeaning;
    }

    /**
     * Concatenates every field in declaration order and wraps String values in single quotes. A
     * null String still prints inside the quotes, so an unset realName appears as realName='null'.
     */
    @Override
    public String toString() {
        return "RfxActionDTO{" +
                "rfxActionId=" + rfxActionId +
                ", rfxHeaderId=" + rfxHeaderId +
                ", tenantId=" + tenantId +
                ", processUserId=" + processUserId +
                ", realName='" + realName + '\'' +
                ", processStatus='" + processStatus + '\'' +
                ", processOperation='" + processOperation + '\'' +
                ", processDate=" + processDate +
                ", processRemark='" + processRemark + '\'' +
                ", processStatusMeaning='" + processStatusMeaning + '\'' +
                ", processOperationMeaning='" + processOperationMeaning + '\'' +
                '}';
    }
}
