/*
 * Holds a resultId with an erpNum, a sync status and an error remark, on top of whatever ItfBaseBO
 * declares. All four are nullable values set and read without checks, and syncStatus is free text
 * with no fixed set of values enforced here.
 */
package org.torraro.srm.source.api.dto;

import org.torraro.srm.source.api.dto.common.ItfBaseBO;

public class SourceResultFeedbackDTO extends ItfBaseBO {

    private Long resultId;
    private String erpNum;
    private String syncStatus;
    private String errorRemark;

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public String getErpNum() {
        return erpNum;
    }

    public void setErpNum(String erpNum) {
        this.erpNum = erpNum;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    /**
     * Prints only the four fields declared in this class, not the inherited ones, because it does
     * not call super.toString.
     */
    @Override
    public String toString() {
        return "SourceResultFeedbackDTO{" +
                "resultId=" + resultId +
                ", erpNum='" + erpNum + '\'' +
                ", syncStatus='" + syncStatus + '\'' +
                ", errorRemark='" + errorRemark + '\'' +
                '}';
    }
}
