/*
 * Holds one supplier's row on an inquiry (RFX) header, mapped to table ssrc_rfx_line_supplier with
 * version and modify auditing. Constructors and init methods fill either new rows or partial
 * objects used as query probes. The update methods change a field in memory and then write only
 * the named columns through the repository passed in. Transient fields carry values that are never
 * stored, such as price limits, company number and item-supplier assignments. initItemSupAssigns
 * copies this row's ids into those assignments, and checkUuids gathers attachment uuids from DTOs
 * and asks the file service about them.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;

/**
 * 询价单供应商行信息表对象 ssrc_rfx_line_supplier
 */
@ApiModel("询价单供应商行")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_rfx_line_supplier")
public class RfxLineSupplier extends AuditDomain {

    /**
     * Property names passed to updateOptional so that only those columns are written; each string
     * must match a field name below exactly, or the partial update will not hit the intended
     * column.
     */
    public static final String FIELD_RFX_LINE_SUPPLIER_ID = "rfxLineSupplierId";
    public static final String FIELD_RFX_HEADER_ID = "rfxHeaderId";
    public static final String FIELD_TENANT_ID = "tenantId";
    public static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    public static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";
    public static final String FIELD_SUPPLIER_COMPANY_NAME = "supplierCompanyName";
    public static final String FIELD_SUPPLIER_CONTACT_ID = "supplierContactId";
    public static final String FIELD_CONTACT_NAME = "contactName";
    public static final String FIELD_CONTACT_MAIL = "contactMail";
    public static final String FIELD_CONTACT_MOBILEPHONE = "contactMobilephone";
    public static final String FIELD_CONTACT_TELEPHONE = "contactTelephone";
    public static final String FIELD_FEEDBACK_STATUS = "feedbackStatus";
    public static final String FIELD_FEEDBACK_REMARK = "feedbackRemark";
    public static final String FIELD_READ_FLAG = "readFlag";
    public static final String FIELD_ABANDON_REMARK = "abandonRemark";


    /**
     * Generated on insert, so it is null on new objects until they are saved; initItemSupAssigns
     * copies whatever value it holds at call time.
     */
    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    @GeneratedValue
    private Long rfxLineSupplierId;
    @ApiModelProperty("询价单头ID")
    private Long rfxHeaderId;
    @ApiModelProperty("所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;
    @ApiModelProperty("供应商租户ID")
    private Long supplierTenantId;
    @ApiModelProperty("供应方企业ID")
    private Long supplierCompanyId;
    @ApiModelProperty("供应方企业名称")
    private String supplierCompanyName;
    @ApiModelProperty("供应商联系人ID")
    private Long supplierContactId;
    @ApiModelProperty("联系人姓名")
    private String contactName;
    @ApiModelProperty("联系人邮箱")
    private String contactMail;
    @ApiModelProperty("联系人手机号")
    private String contactMobilephone;
    @ApiModelProperty("联系人固话")
    private String contactTelephone;
    /**
     * validationFeedback treats ABANDONED and PARTICIPATED as final, so once either is stored a
     * second feedback is refused.
     */
    @ApiModelProperty("反馈状态SSRC.RFX_FEEDBACK_STATUS(PARTICIPATED/参与|ABANDONED/不参与|NEW/未反馈)")
    private String feedbackStatus;
    @ApiModelProperty("供应商报价状况备注")
    private String feedbackRemark;
    /**
     * Both initByRfxHeader and updateFeedback set this to BaseConstants.Flag.YES; no method here
     * clears it.
     */
    @ApiModelProperty("供应商已读标识")
    private Integer readFlag;
    @ApiModelProperty("放弃理由")
    private String abandonRemark;
    @Transient
    private BigDecimal minLimitPrice;
    @Transient
    private BigDecimal maxLimitPrice;
    @Transient
    private Integer invateFlag;

    @ApiModelProperty("新增标识")
    private Integer appendFlag;
    @ApiModelProperty("新增备注")
    private String appendRemark;

    @Transient
    private String companyNum;
    /**
     * Filled by the caller and never saved with this row; initItemSupAssigns stamps each element
     * with this row's keys.
     */
    @Transient
    private List<RfxItemSupAssign> rfxItemSupAssigns;

    public RfxLineSupplier() {
    }

    public RfxLineSupplier(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    /**
     * Overloads are picked by argument type: passing an Integer second argument selects this
     * appendFlag form, while a Long selects the supplierCompanyId form below.
     */
    public RfxLineSupplier(Long rfxHeaderId, Integer appendFlag) {
        this.rfxHeaderId = rfxHeaderId;
        this.appendFlag = appendFlag;
    }

    /**
     * Argument order differs from the three-Long constructor further down: here rfxHeaderId comes
     * first and tenantId second, while that one takes tenantId first.
     */
    public RfxLineSupplier(Long rfxHeaderId, Long tenantId, Integer appendFlag) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
        this.appendFlag = appendFlag;
    }

    public RfxLineSupplier(Long rfxHeaderId, Long supplierCompanyId) {
        this.rfxHeaderId = rfxHeaderId;
        this.supplierCompanyId = supplierCompanyId;
    }

    /**
     * validationDuplicate builds its count probe with this form, so tenant, header and supplier
     * company become the lookup values.
     */
    public RfxLineSupplier(Long tenantId, Long rfxHeaderId, Long supplierCompanyId) {
        this.tenantId = tenantId;
        this.rfxHeaderId = rfxHeaderId;
        this.supplierCompanyId = supplierCompanyId;
    }

    public RfxLineSupplier(Long rfxHeaderId, String supplierCompanyName) {
        this.rfxHeaderId = rfxHeaderId;
        this.supplierCompanyName = supplierCompanyName;
    }

    /**
     * Sets the three contact fields to empty strings rather than null; contactTelephone and
     * supplierContactId keep their previous values.
     */
    public void initSupContact(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
        this.contactMail = "";
        this.contactMobilephone = "";
        this.contactName = "";
    }

    /**
     * Copies only the header and tenant ids from the header; supplier and contact fields are left
     * untouched, and readFlag is forced to YES.
     */
    public void initByRfxHeader(RfxHeader rfxHeaderParam, String feedbackStatus) {
        this.rfxHeaderId = rfxHeaderParam.getRfxHeaderId();
        this.tenantId = rfxHeaderParam.getTenantId();
        this.feedbackStatus = feedbackStatus;
        this.readFlag = BaseConstants.Flag.YES;
    }

    /**
     * Builds a row for a supplier known only by name and contact details; every id field,
     * including supplierCompanyId, stays null.
     */
    public static RfxLineSupplier buildIfNotExistCompanyId(String supplierCompanyName, String contactName, String contactMail, String contactMobilephone) {
        RfxLineSupplier rfxLineSupplier = new RfxLineSupplier();
        rfxLineSupplier.supplierCompanyName = supplierCompanyName;
        rfxLineSupplier.contactName = contactName;
        rfxLineSupplier.contactMail = contactMail;
        rfxLineSupplier.contactMobilephone = contactMobilephone;
        return rfxLineSupplier;
    }

    /**
     * 更新反馈状态
     */
    public void updateFeedback(RfxLineSupplierRepository rfxLineSupplierRepository, String feedbackStatus) {
        // The status and read flag are changed in memory first so that updateOptional writes these
        // values; the call writes only those two columns.
        this.feedbackStatus = feedbackStatus;
        this.readFlag = BaseConstants.Flag.YES;
        rfxLineSupplierRepository.updateOptional(this, FIELD_FEEDBACK_STATUS, FIELD_READ_FLAG);
    }

    public void updateAbandonRemark(RfxLineSupplierRepository rfxLineSupplierRepository, String abandonRemark) {
        this.abandonRemark = abandonRemark;
        // Writes only the abandonRemark column; feedbackStatus is not changed here, so callers
        // that abandon must also call updateFeedback.
        rfxLineSupplierRepository.updateOptional(this, RfxLineSupplier.FIELD_ABANDON_REMARK);
    }

    /**
     * 反馈前的验证
     */
    public void validationFeedback() {
    	// 只能反馈一次
        if ("ABANDONED".equals(getFeedbackStatus()) || "PARTICIPATED".equals(getFeedbackStatus())) {
            throw new CommonException("error.participated_or_abandoned");
        }
    }

    public void initItemSupAssigns(Long tenantId, Long rfxHeaderId) {
        // A null or empty list is a no-op, so rows without item assignments need no special
        // handling.
        if (CollectionUtils.isEmpty(rfxItemSupAssigns)) {
            return;
        }
        for (RfxItemSupAssign rfxItemSupAssign : rfxItemSupAssigns) {
            rfxItemSupAssign.setTenantId(tenantId);
            rfxItemSupAssign.setRfxHeaderId(rfxHeaderId);
            // rfxLineSupplierId is null until this row has been inserted and its id generated, so
            // call this after saving the row, or the assignments get a null link.
            rfxItemSupAssign.setRfxLineSupplierId(rfxLineSupplierId);
        }
    }

    /**
     * 校验询价单供应商重复
     */
    public void validationDuplicate(RfxLineSupplierRepository rfxLineSupplierRepository) {
        // The probe holds only tenantId, rfxHeaderId and supplierCompanyId from this object; with
        // a null supplierCompanyId the probe carries one less value to match on.
        RfxLineSupplier rfxLineSupplierParam = new RfxLineSupplier(tenantId, rfxHeaderId, supplierCompanyId);
        int i = rfxLineSupplierRepository.selectCount(rfxLineSupplierParam);
        // Any existing matching row fails the check; if this row is already stored it matches
        // itself, so the check only suits rows not yet saved.
        if (i != 0) {
            throw new CommonException("error.data_exists");
        }
    }


    public Integer getAppendFlag() {
        return appendFlag;
    }

    public void setAppendFlag(Integer appendFlag) {
        this.appendFlag = appendFlag;
    }

    public String getAppendRemark() {
        return appendRemark;
    }

    public void setAppendRemark(String appendRemark) {
        this.appendRemark = appendRemark;
    }

    public List<RfxItemSupAssign> getRfxItemSupAssigns() {
        return rfxItemSupAssigns;
    }

    public void setRfxItemSupAssigns(List<RfxItemSupAssign> rfxItemSupAssigns) {
        this.rfxItemSupAssigns = rfxItemSupAssigns;
    }

    public Long getRfxLineSupplierId() {
        return rfxLineSupplierId;
    }

    public void setRfxLineSupplierId(Long rfxLineSupplierId) {
        this.rfxLineSupplierId = rfxLineSupplierId;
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


    public String getSupplierCompanyName() {
        return supplierCompanyName;
    }

    public void setSupplierCompanyName(String supplierCompanyName) {
        this.supplierCompanyName = supplierCompanyName;
    }


    public Long getSupplierContactId() {
        return supplierContactId;
    }

    public void setSupplierContactId(Long supplierContactId) {
        this.supplierContactId = supplierContactId;
    }


    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }


    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }


    public String getContactMobilephone() {
        return contactMobilephone;
    }

    public void setContactMobilephone(String contactMobilephone) {
        this.contactMobilephone = contactMobilephone;
    }


    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }


    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }


    public String getFeedbackRemark() {
        return feedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
    }

    public Integer getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public String getAbandonRemark() {
        return abandonRemark;
    }

    public void setAbandonRemark(String abandonRemark) {
        this.abandonRemark = abandonRemark;
    }

    public BigDecimal getMinLimitPrice() {
        return minLimitPrice;
    }

    public void setMinLimitPrice(BigDecimal minLimitPrice) {
        this.minLimitPrice = minLimitPrice;
    }

    public BigDecimal getMaxLimitPrice() {
        return maxLimitPrice;
    }

    public void setMaxLimitPrice(BigDecimal maxLimitPrice) {
        this.maxLimitPrice = maxLimitPrice;
    }

    public Integer getInvateFlag() {
        return invateFlag;
    }

    public void setInvateFlag(Integer invateFlag) {
        this.invateFlag = invateFlag;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    /**
     * 批量校验上传的商务附件和技术附件
     *
     * @param organizationId 租户Id
     * @param rfxLineSuppliers 供应商行
     * @param hfileRemoteService 文件服务接口
     * @return map
     */
    public Map<String, Boolean> checkUuids(Long organizationId, List<RfxLineSupplierDTO> rfxLineSuppliers, HfleRemoteService hfileRemoteService) {
        // A set removes repeats: two lines both holding business uuid "a" and tech uuid "b"
        // produce a list of two uuids, not four.
        Set<String> uuidSet = new HashSet<String>();
        rfxLineSuppliers.forEach(rfxLineSupplier -> {
            // Blank or null uuids are skipped, so a line with no attachments adds nothing to the
            // set.
            if (StringUtils.isNotBlank(rfxLineSupplier.getBusinessAttachmentUuid())) {
                uuidSet.add(rfxLineSupplier.getBusinessAttachmentUuid());
            }
            if (StringUtils.isNotBlank(rfxLineSupplier.getTechAttachmentUuid())) {
                uuidSet.add(rfxLineSupplier.getTechAttachmentUuid());
            }
        });
        if (CollectionUtils.isEmpty(uuidSet)) {
            // When no line has any attachment uuid the remote call is skipped and an empty map is
            // returned.
            return Collections.emptyMap();
        }
        // Reads no fields of this instance, so any RfxLineSupplier can make the call; the fixed
        // string "ssrc-rfx-quotationheader" is sent with every check, together with the tenant and
        // the collected uuids.
        return hfileRemoteService.checkUuids(organizationId, "ssrc-rfx-quotationheader", new ArrayList<>(uuidSet));
    }

    public interface Append {
    }
}
