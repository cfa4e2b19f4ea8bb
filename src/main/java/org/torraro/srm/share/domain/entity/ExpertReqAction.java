/*
 * Persistent log entry in ssrc_expert_req_action that records one status change on an expert
 * registration request: who acted, the resulting status, when it happened and an optional remark.
 * An entry is stamped either from an ExpertReq snapshot by the three-argument constructor, or by
 * calling initData on an empty instance with an explicit status. Both paths take the current time
 * as the process date. JsonInclude NON_NULL drops unset properties from serialized output, so the
 * transient name fields and the status meaning appear only once they are filled.
 */
package org.torraro.srm.share.domain.entity;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 专家注册申请操作记录表
 *
 */

@ApiModel("专家注册申请操作记录表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_expert_req_action")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ExpertReqAction extends AuditDomain {


    /**
     * Property-name constants for the fields below; update them with any rename.
     */
    public static final String FIELD_EXPERT_REQ_ACTION_ID = "expertReqActionId";
    public static final String FIELD_EXPERT_REQ_ID = "expertReqId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_PROCESS_USER_ID = "processUserId";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_PROCESS_DATE = "processDate";
    public static final String FIELD_PROCESS_REMARK = "processRemark";

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long expertReqActionId;

    @ApiModelProperty(value = "专家注册申请ID", required = true)
    private Long expertReqId;

    @ApiModelProperty(value = "租户ID", required = true)
    private Long tenantId;

    @ApiModelProperty(value = "处理人", required = true)
    private Long processUserId;

    /**
     * The constructor copies this code from the request's status at the moment of logging, so the
     * entry keeps that status even after the request moves on.
     */
    @ApiModelProperty(value = "专家注册申请单状态SSRC.EXPERT_REQ_STATUS(NEW/新建|SUBMITTED/已提交|APPROVED/审批通过|REJECTED/审批拒绝|CANCELLED/已取消)", required = true)
    @LovValue(value = "SSRC.EXPERT_REQ_STATUS", meaningField = "processStatusMeaning")
    private String processStatus;

    /**
     * Display text for processStatus, filled through LovValue and not persisted.
     */
    @Transient
    private String processStatusMeaning;

    @ApiModelProperty(value = "处理日期", required = true)
    private Date processDate;


    @ApiModelProperty(value = "处理消息")
    private String processRemark;

    /**
     * Transient display fields for the processing user. Only their setters assign them, so they
     * stay null and are left out of JSON until a caller sets them.
     */
    @Transient
    private String realName;

    @Transient
    private String loginName;

    /**
     * Takes a snapshot of the request at call time: the id, current status and remark are read
     * from expertReq. The request must already carry its id and its new status before this runs,
     * or the entry records a null id or the old status. expertReq must not be null, since it is
     * dereferenced directly.
     */
    public ExpertReqAction(Long tenantId, Long userId, ExpertReq expertReq) {
        this.tenantId = tenantId;
        this.expertReqId = expertReq.getExpertReqId();
        this.processUserId = userId;
        this.processStatus = expertReq.getExpertReqStatus();
        this.processDate = new Date();
        this.processRemark = expertReq.getProcessRemark();
    }

    public ExpertReqAction() {
    }

    /**
     * Fills the same fields as the snapshot constructor except processRemark, which keeps any
     * value set earlier. The status comes in as an argument instead of being read from a request.
     * A second call overwrites all five fields and stamps the date again.
     */
    public void initData(Long tenantId, Long expertReqId, Long userId, String processStatus) {
        this.tenantId = tenantId;
        this.expertReqId = expertReqId;
        this.processUserId = userId;
        this.processStatus = processStatus;
        this.processDate = new Date();
    }


    public Long getExpertReqActionId() {
        return expertReqActionId;
    }

    public void setExpertReqActionId(Long expertReqActionId) {
        this.expertReqActionId = expertReqActionId;
    }

    public Long getExpertReqId() {
        return expertReqId;
    }

    public void setExpertReqId(Long expertReqId) {
        this.expertReqId = expertReqId;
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

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessStatusMeaning() {
        return processStatusMeaning;
    }

    public void setProcessStatusMeaning(String processStatusMeaning) {
        this.processStatusMeaning = processStatusMeaning;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
