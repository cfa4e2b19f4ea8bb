/*
 * Holds the action history of a request for quotation in ssrc_rfx_action, one entry per
 * status-changing operation on a header. Entries are built only through the two static
 * writeRfxAction factories, which check their inputs, stamp the current user from DetailsHelper
 * and the current time, and persist through the supplied RfxActionRepository. The single-header
 * factory takes the status as a parameter and calls insert. The list factory reads each status
 * from its RfxHeader and calls batchInsert once, after every header has passed its checks. Both
 * use the private full constructor, which leaves the id for the repository to generate.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.springframework.util.Assert;

/**
 * 询价单操作历史
 */
@ApiModel("询价单操作记录")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_action")
public class RfxAction extends AuditDomain {

    /**
     * The constants match the Java property names, not column names.
     */
    public static final String FIELD_RFX_ACTION_ID = "rfxActionId";
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_PROCESS_USER_ID = "processUserId";
    public static final String FIELD_PROCESS_STATUS = "processStatus";
    public static final String FIELD_PROCESS_OPERATION = "processOperation";
    public static final String FIELD_PROCESS_DATE = "processDate";
    public static final String FIELD_PROCESS_REMARK = "processRemark";

    /**
     * Generated on insert; the factories never set it.
     */
    @ApiModelProperty(value = "表ID，主键")
    @Id
    @GeneratedValue
    private Long rfxActionId;

    /**
     * The header that this history entry belongs to; the factories refuse to build an entry
     * without it.
     */
    @ApiModelProperty(value = "发票头ID")
    private Long rfxHeaderId;

    @ApiModelProperty(value = "租户ID")
    private Long tenantId;

    @ApiModelProperty(value = "处理人")
    private Long processUserId;

    /**
     * The header status recorded with this entry; the list factory copies it from each header's
     * rfxStatus.
     */
    @ApiModelProperty(value = "询价单状态SSRC.RFX_STATUS")
    private String processStatus;

    /**
     * The operation code is stored as given; neither factory checks it, so it may be null.
     */
    @ApiModelProperty(value = "询价单操作SSRC.RFX_OPERATION")
    private String processOperation;

    /**
     * The factories fill this with new Date() at the moment each entry is built, never from the
     * caller.
     */
    @ApiModelProperty(value = "处理日期")
    private Date processDate;

    @ApiModelProperty(value = "处理消息")
    private String processRemark;

    /**
     * Public no-arg constructor that leaves every field null; the factories use the private
     * constructor instead.
     */
    public RfxAction() {
    }

    /**
     * @return 表ID，主键
     */
    public Long getRfxActionId() {
        return rfxActionId;
    }

    public void setRfxActionId(Long rfxActionId) {
        this.rfxActionId = rfxActionId;
    }

    /**
     * @return 询价单头ID
     */
    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * @return 租户ID
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return 处理人
     */
    public Long getProcessUserId() {
        return processUserId;
    }

    public void setProcessUserId(Long processUserId) {
        this.processUserId = processUserId;
    }

    /**
     * @return 询价单状态SSRC.RFX_STATUS
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * @return 询价单操作SSRC.RFX_OPERATION
     */
    public String getProcessOperation() {
        return processOperation;
    }

    public void setProcessOperation(String processOperation) {
        this.processOperation = processOperation;
    }

    /**
     * @return 处理日期
     */
    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * @return 处理消息
     */
    public String getProcessRemark() {
        return processRemark;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    /**
     * 新增一个询价单的操作记录对象
     *
     * @param rfxActionRepository repository
     * @param rfxHeaderId  rfxHeaderId
     * @param tenantId     tenantId
     * @param processStatus processStatus
     * @param processRemark processRemark
     * @return rfxAction
     */
    public static RfxAction writeRfxAction(RfxActionRepository rfxActionRepository, Long tenantId, Long rfxHeaderId,
                                           String processStatus,String processOperation,String processRemark) {
        // All four checks run before the user lookup and the insert, so a null argument throws
        // IllegalArgumentException with the given message and writes nothing; processOperation and
        // processRemark are not checked and may be null.
        Assert.notNull(rfxActionRepository, "error.error");
        Assert.notNull(rfxHeaderId, "header.not.presence");
        Assert.notNull(processStatus, "process.status.error");
        Assert.notNull(tenantId, "TENANT_ID_ERROR");
        // The processing user comes from the current security context, not from a parameter, so
        // the caller cannot record an action on behalf of another user.
        RfxAction rfxAction = new RfxAction(rfxHeaderId, tenantId, DetailsHelper.getUserDetails().getUserId(), processStatus,processOperation, new Date(), processRemark);
        // The object returned is the same instance that was handed to insert.
        rfxActionRepository.insert(rfxAction);
        return rfxAction;
    }

    /**
     * 新增一批询价单的操作记录对象,要求询价单头中带有询价单状态
     *
     * @param rfxActionRepository repository
     * @param rfxHeaderList rfxHeaderList
     * @param tenantId      tenantId
     * @return rfxActionList
     */
    public static List<RfxAction> writeRfxAction(RfxActionRepository rfxActionRepository, Long tenantId, List<RfxHeader> rfxHeaderList,
                                                 String processOperation,String processRemark) {
        // notNull alone lets an empty list through; the emptiness check below rejects it with a
        // CommonException instead of an IllegalArgumentException.
        Assert.notNull(rfxActionRepository, "error.error");
        Assert.notNull(rfxHeaderList, "header.not.presence");
        Assert.notNull(tenantId, "TENANT_ID_ERROR");
        if (CollectionUtils.isEmpty(rfxHeaderList)) {
            throw new CommonException("header.not.presence");
        }
        List<RfxAction> rfxActionList = new ArrayList<>();
        // Every header must carry an id and a non-blank status. Because batchInsert runs only
        // after the loop, a failure writes nothing: with three headers where the second has a
        // blank status, the exception is thrown while building the second entry and zero rows are
        // inserted.
        rfxHeaderList.forEach(rfxHeader -> {
            String processStatus = rfxHeader.getRfxStatus();
            Long rfxHeaderId = rfxHeader.getRfxHeaderId();
            if (rfxHeaderId == null || StringUtils.isBlank(processStatus)) {
                throw new CommonException("header.not.presence");
            }
            // All entries share the same operation and remark, but each calls new Date()
            // separately, so timestamps within one batch can differ slightly.
            rfxActionList.add(new RfxAction(rfxHeaderId, tenantId, DetailsHelper.getUserDetails().getUserId(),
                    processStatus, processOperation,new Date(), processRemark));
        });
        // Returns the list produced by batchInsert, not the locally built rfxActionList.
        return rfxActionRepository.batchInsert(rfxActionList);
    }

    /**
     * Sets every field except rfxActionId, which stays null so it can be generated on insert.
     */
    private RfxAction(Long rfxHeaderId, Long tenantId, Long processUserId, String processStatus,String processOperation, Date processDate,
                      String processRemark) {
        this.rfxHeaderId = rfxHeaderId;
        this.tenantId = tenantId;
        this.processUserId = processUserId;
        this.processStatus = processStatus;
        this.processOperation = processOperation;
        this.processDate = processDate;
        this.processRemark = processRemark;
    }
}
