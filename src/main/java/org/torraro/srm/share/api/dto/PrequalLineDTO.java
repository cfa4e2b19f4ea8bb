/*
 * Carries one supplier's prequalification line under a header (prequalHeaderId), with its status
 * codes, their display meanings, supplier data and score data. Its one piece of logic is
 * checkPrequalMethod. That method takes the line's score detail records and decides whether the
 * approve action is available (prequalMethodFlag) and whether the line must be marked NO_APPROVED.
 * It reads prequalLineStatus and lineApprovedStatus and writes prequalMethodFlag,
 * lineApprovedStatus and approvedStatus. Set the status fields before calling it and read the flag
 * afterwards; the remaining members are plain accessors.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.torraro.boot.platform.lov.annotation.LovValue;
import org.torraro.core.base.BaseConstants;

/**
 * <p>
 * 资格预审行
 * </p>
 *
 */
public class PrequalLineDTO  extends AuditDomain {

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @NotNull
    private Long prequalLineId;
    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;
    @ApiModelProperty(value = "资格预审头ID", required = true)
    @NotNull
    private Long prequalHeaderId;
    @ApiModelProperty("供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty("供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty("资格预审申请说明")
    private String applicationRemark;
    @ApiModelProperty("当前附件UUID")
    private String currentAttachmentUuid;
    @ApiModelProperty("有效附件UUID")
    private String validAttachmentUuid;
    /**
     * Only the codes NEW and SUBMITED make checkPrequalMethod evaluate the details; any other
     * value leaves prequalMethodFlag as it was.
     */
    @ApiModelProperty("资格预审行状态SSRC.PRE_QUALIFICATION_LINE_STATUS(NEW/未提交| SUBMITED/已提交| APPROVED/已通过| REFUSED/未通过)")
    @LovValue(value = "SSRC.QUALIFICATION_STATUS", meaningField = "prequalStatusMeaning")
    private String prequalLineStatus;
    /**
     * checkPrequalMethod sets this to NO_APPROVED when a mandatory detail fails; otherwise that
     * method leaves it unchanged and copies it into approvedStatus.
     */
    @ApiModelProperty("审批通过状态SSRC.APPROVED_STATUS(NO_APPROVED/审批不通过 | APPROVED/审批通过)")
    @LovValue(value = "SSRC.APPROVED_STATUS", meaningField = "lineApprovedStatusMeaning")
    private String lineApprovedStatus;
    @ApiModelProperty("审批意见")
    private String approvedRemark;
    @ApiModelProperty("审批日期")
    private Date approvedDate;
    /**
     * checkPrequalMethod overwrites this with lineApprovedStatus on every path, so a value set
     * through setApprovedStatus before that call is replaced.
     */
    private String approvedStatus;
    private String prequalStatusMeaning;
    private String lineApprovedStatusMeaning;
    @ApiModelProperty("报价方编码")
    private String companyNum;
    @ApiModelProperty("报价方名称")
    private String supplierCompanyName;
    @ApiModelProperty("启用评分标识")
    private Integer enableScoreFlag;
    @ApiModelProperty("总分")
    private BigDecimal totalScore;
    @ApiModelProperty("审批头备注")
    private String prequalRemark;
    /**
     * Stays null until checkPrequalMethod sets it. That method sets 0 or 1 only for NEW or
     * SUBMITED lines. It leaves the flag untouched when a mandatory detail has no score or no
     * decision yet.
     */
    @ApiModelProperty("是否可以审批操作(0为不可操作,为灰色，1为可操作)")
    private Integer prequalMethodFlag;
    private Integer updateOrSubmit;

    public Integer getPrequalMethodFlag() {
        return prequalMethodFlag;
    }

    public void setPrequalMethodFlag(Integer prequalMethodFlag) {
        this.prequalMethodFlag = prequalMethodFlag;
    }

    /**
     * Scans the details in order and stops at the first mandatory one that fails: a SCORE detail
     * scored below qualifiedScore, or a PASS detail marked NO_APPROVED. Every other detail adds an
     * entry to list, except mandatory SCORE details with no score and mandatory PASS details with
     * no status, which add nothing. The flag becomes 1 only when every detail added an entry.
     * prequalLineStatus and the argument must be non-null, and a scored mandatory SCORE detail
     * needs a non-null qualifiedScore, because compareTo is called with it.
     */
    public void checkPrequalMethod(List<PrequalScoreDetailDTO> prequalScoreDetailDTOS) {
        if (prequalLineStatus.equals("NEW") || prequalLineStatus.equals("SUBMITED")) {
            // list counts passing details only, and its size is compared with the input size. An
            // empty input gives 0 == 0, which sets the flag to 1.
            List<Integer> list = new ArrayList<>();
            for (PrequalScoreDetailDTO prequalScoreDetailDTO : prequalScoreDetailDTOS) {
                //是否需要审批
                if (BaseConstants.Flag.YES.equals(prequalScoreDetailDTO.getMustApprovedFlag()) && null != prequalScoreDetailDTO.getIndicateType()) {
                    if (prequalScoreDetailDTO.getIndicateType().equals("SCORE")) {
                        if (null != prequalScoreDetailDTO.getScore()) {
                            // Example: score 72 against qualifiedScore 60 gives compareTo 1 and is
                            // counted; 60 against 60 gives 0 and is also counted; 59 fails.
                            if (prequalScoreDetailDTO.getScore().compareTo(prequalScoreDetailDTO.getQualifiedScore()) >= 0) {
                                list.add(1);
                            } else {
                                // The early return skips the remaining details and the final copy
                                // below, so approvedStatus has to be assigned here.
                                prequalMethodFlag = 0;
                                //审批状态改为审批不通过
                                lineApprovedStatus = "NO_APPROVED";
                                approvedStatus = lineApprovedStatus;
                                return;
                            }
                        }
                    } else if (prequalScoreDetailDTO.getIndicateType().equals("PASS")) {
                        // A mandatory PASS detail with no decision yet is neither counted nor
                        // failed, which keeps the flag from reaching 1.
                        if (null != prequalScoreDetailDTO.getDetailApprovedStatus()) {
                            if (!"NO_APPROVED".equals(prequalScoreDetailDTO.getDetailApprovedStatus())) {
                                list.add(1);
                            } else {
                                prequalMethodFlag = 0;
                                //审批状态改为审批不通过
                                lineApprovedStatus = "NO_APPROVED";
                                approvedStatus = lineApprovedStatus;
                                return;
                            }
                        }

                    }else{
                        // Mandatory details of any indicator type other than SCORE or PASS count
                        // as passing.
                        list.add(1);
                    }
                }else{
                    list.add(1);
                }
            }
            // Example: with three details where one mandatory SCORE detail has no score, the list
            // holds 2 against 3. prequalMethodFlag then keeps its previous value and
            // lineApprovedStatus is untouched.
            if (list.size() == prequalScoreDetailDTOS.size()) {
                prequalMethodFlag = 1;
                //没有审批就是空白
                if (null == lineApprovedStatus) {
                    lineApprovedStatus = null;
                    approvedStatus = null;
                }
            }

        }
        // Reached for every status that did not return early, including statuses other than NEW
        // and SUBMITED, so approvedStatus always ends equal to lineApprovedStatus.
        approvedStatus = lineApprovedStatus;
    }

    public String getApprovedStatus() {
        return approvedStatus;
    }

    public void setApprovedStatus(String approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public String getLineApprovedStatusMeaning() {
        return lineApprovedStatusMeaning;
    }

    public void setLineApprovedStatusMeaning(String lineApprovedStatusMeaning) {
        this.lineApprovedStatusMeaning = lineApprovedStatusMeaning;
    }

    public Integer getUpdateOrSubmit() {
        return updateOrSubmit;
    }

    public void setUpdateOrSubmit(Integer updateOrSubmit) {
        this.updateOrSubmit = updateOrSubmit;
    }

    public String getPrequalRemark() {
        return prequalRemark;
    }

    public void setPrequalRemark(String prequalRemark) {
        this.prequalRemark = prequalRemark;
    }

    public Long getPrequalLineId() {
        return prequalLineId;
    }

    public void setPrequalLineId(Long prequalLineId) {
        this.prequalLineId = prequalLineId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getPrequalHeaderId() {
        return prequalHeaderId;
    }

    public void setPrequalHeaderId(Long prequalHeaderId) {
        this.prequalHeaderId = prequalHeaderId;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierCompanyId() {
        return supplierCompanyId;
    }

    public void setSupplierCompanyId(Long supplierCompanyId) {
        this.supplierCompanyId = supplierCompanyId;
    }

    public String getApplicationRemark() {
        return applicationRemark;
    }

    public void setApplicationRemark(String applicationRemark) {
        this.applicationRemark = applicationRemark;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getPrequalStatusMeaning() {
        return prequalStatusMeaning;
    }

    public void setPrequalStatusMeaning(String prequalStatusMeaning) {
        this.prequalStatusMeaning = prequalStatusMeaning;
    }

    public String getCurrentAttachmentUuid() {
        return currentAttachmentUuid;
    }

    public void setCurrentAttachmentUuid(String currentAttachmentUuid) {
        this.currentAttachmentUuid = currentAttachmentUuid;
    }

    public String getValidAttachmentUuid() {
        return validAttachmentUuid;
    }

    public void setValidAttachmentUuid(String validAttachmentUuid) {
        this.validAttachmentUuid = validAttachmentUuid;
    }

    public String getPrequalLineStatus() {
        return prequalLineStatus;
    }

    public void setPrequalLineStatus(String prequalLineStatus) {
        this.prequalLineStatus = prequalLineStatus;
    }

    public String getLineApprovedStatus() {
        return lineApprovedStatus;
    }

    public void setLineApprovedStatus(String lineApprovedStatus) {
        this.lineApprovedStatus = lineApprovedStatus;
    }

    public String getApprovedRemark() {
        return approvedRemark;
    }

    public void setApprovedRemark(String approvedRemark) {
        this.approvedRemark = approvedRemark;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }

    public Integer getEnableScoreFlag() {
        return enableScoreFlag;
    }

    public void setEnableScoreFlag(Integer enableScoreFlag) {
        this.enableScoreFlag = enableScoreFlag;
    }

    public BigDecimal getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(BigDecimal totalScore) {
        this.totalScore = totalScore;
    }
}
