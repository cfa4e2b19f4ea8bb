/*
 * Maps one supplier's quotation on one RFX round to ssrc_quotation_header. A header is created
 * when the supplier participates (entryMethod ONLINE) or when the buyer enters an offline
 * quotation for it (OFFLINE); its lines are in ssrc_quotation_line.
 */
package org.torraro.srm.source.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;

/**
 * 询价单报价头
 */
@ApiModel("询价单报价头")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_quotation_header")
public class RfxQuotationHeader extends AuditDomain {

    /**
     * Each constant holds the exact name of the field it is named after, so it stays correct only
     * while that field keeps its name.
     */
    public static final String FIELD_QUOTATION_HEADER_ID = "quotationHeaderId";
    public static final String FIELD_QUOTATION_STATUS = "quotationStatus";

    @ApiModelProperty("表ID，主键")
    @Id
    @GeneratedValue
    private Long quotationHeaderId;
    /**
     * Comes from the organizationId argument on the offline path and from the RfxHeader's tenant
     * on the online path.
     */
    private Long tenantId;
    @ApiModelProperty("询价单头ID")
    private Long rfxHeaderId;
    @ApiModelProperty("报价单号")
    private String quotationNum;
    @ApiModelProperty("报价状态 NEW/QUOTED/BIDDING/FINISHED")
    private String quotationStatus;
    @ApiModelProperty("录入方式 ONLINE/OFFLINE")
    private String entryMethod;
    /**
     * Copied from the RfxHeader when the header is built, so a header belongs to the round that
     * was current at that moment.
     */
    private Long roundNumber;
    /**
     * Only the online path fills this from the RfxLineSupplier; generateQuotationHeader leaves it
     * null unless setSupplierTenantId is called later.
     */
    private Long supplierTenantId;
    private Long supplierCompanyId;
    private String supplierCompanyName;
    /**
     * For initSubmitAttachmentFlag, null in these two fields means "not sent in this request", and
     * the stored header's value is used instead.
     */
    private String businessAttachmentUuid;
    private String techAttachmentUuid;
    /**
     * Holds BaseConstants.Flag values. initByRfxHeader starts it at NO, while
     * generateQuotationHeader leaves it null until initSubmitAttachmentFlag runs.
     */
    private Integer submitAttachmentFlag;

    /**
     * 线下录入的报价单头
     */
    public static RfxQuotationHeader generateQuotationHeader(RfxQuotationLineDTO rfxQuotationLineDTO, Long organizationId, RfxHeader rfxHeader) {
        // Offline headers get no quotationNum, supplierTenantId or attachment flag here. Only the
        // supplier company id and name are read from the line DTO, and rfxHeader must be non-null.
        RfxQuotationHeader header = new RfxQuotationHeader();
        header.setTenantId(organizationId);
        header.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        header.setRoundNumber(rfxHeader.getRoundNumber());
        header.setSupplierCompanyId(rfxQuotationLineDTO.getSupplierCompanyId());
        header.setSupplierCompanyName(rfxQuotationLineDTO.getSupplierCompanyName());
        header.setQuotationStatus("NEW");
        header.setEntryMethod("OFFLINE");
        return header;
    }

    /**
     * 供应商参与时的报价单头
     */
    public void initByRfxHeader(RfxHeader rfxHeader, RfxLineSupplier rfxLineSupplier, String quotationNum) {
        // Sets only business fields. quotationHeaderId and the audit/version fields are left
        // untouched, so the caller decides between insert and update.
        this.tenantId = rfxHeader.getTenantId();
        this.rfxHeaderId = rfxHeader.getRfxHeaderId();
        this.roundNumber = rfxHeader.getRoundNumber();
        this.quotationNum = quotationNum;
        this.quotationStatus = "NEW";
        this.entryMethod = "ONLINE";
        this.supplierTenantId = rfxLineSupplier.getSupplierTenantId();
        this.supplierCompanyId = rfxLineSupplier.getSupplierCompanyId();
        this.supplierCompanyName = rfxLineSupplier.getSupplierCompanyName();
        this.submitAttachmentFlag = BaseConstants.Flag.NO;
    }

    /**
     * The flag is YES when at least one of the two attachments (given here, else the stored one)
     * is found by the file service.
     */
    public void initSubmitAttachmentFlag(Long tenantId, RfxQuotationHeader stored, HfleRemoteService hfleRemoteService) {
        // Falls back to the stored header only when a field is null. A blank string sent by the
        // caller replaces the stored UUID and is then skipped below, so that side counts as no
        // attachment. stored must be non-null whenever either field is null.
        String business = this.businessAttachmentUuid == null ? stored.getBusinessAttachmentUuid() : this.businessAttachmentUuid;
        String tech = this.techAttachmentUuid == null ? stored.getTechAttachmentUuid() : this.techAttachmentUuid;
        List<String> uuids = new ArrayList<>();
        if (StringUtils.isNotBlank(business)) {
            uuids.add(business);
        }
        if (StringUtils.isNotBlank(tech)) {
            uuids.add(tech);
        }
        // Reset first so that an earlier YES does not survive when both UUIDs are blank or none of
        // them is found.
        this.submitAttachmentFlag = BaseConstants.Flag.NO;
        if (!uuids.isEmpty()) {
            // Up to two UUIDs are checked in a single remote call. A null result map is treated
            // the same as nothing found.
            Map<String, Boolean> exists = hfleRemoteService.checkUuids(tenantId, "ssrc-rfx-quotationheader", uuids);
            // One match is enough: if the business UUID maps to TRUE and the tech UUID to FALSE,
            // the flag becomes YES.
            if (exists != null && exists.values().stream().anyMatch(Boolean.TRUE::equals)) {
                this.submitAttachmentFlag = BaseConstants.Flag.YES;
            }
        }
        // Copies the stored version when the request carried none, so the versioned update
        // compares against the row's real version instead of null.
        if (this.getObjectVersionNumber() == null) {
            this.setObjectVersionNumber(stored.getObjectVersionNumber());
        }
    }

    public Long getQuotationHeaderId() {
        return quotationHeaderId;
    }

    public void setQuotationHeaderId(Long quotationHeaderId) {
        this.quotationHeaderId = quotationHeaderId;
    }

    public String getQuotationNum() {
        return quotationNum;
    }

    public void setQuotationNum(String quotationNum) {
        this.quotationNum = quotationNum;
    }

    public String getQuotationStatus() {
        return quotationStatus;
    }

    public String getEntryMethod() {
        return entryMethod;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
        this.businessAttachmentUuid = businessAttachmentUuid;
    }

    public void setTechAttachmentUuid(String techAttachmentUuid) {
        this.techAttachmentUuid = techAttachmentUuid;
    }

    public Integer getSubmitAttachmentFlag() {
        return submitAttachmentFlag;
    }

    public void setSubmitAttachmentFlag(Integer submitAttachmentFlag) {
        this.submitAttachmentFlag = submitAttachmentFlag;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getRfxHeaderId() {
        return rfxHeaderId;
    }

    public void setRfxHeaderId(Long rfxHeaderId) {
        this.rfxHeaderId = rfxHeaderId;
    }

    public void setQuotationStatus(String quotationStatus) {
        this.quotationStatus = quotationStatus;
    }

    public void setEntryMethod(String entryMethod) {
        this.entryMethod = entryMethod;
    }

    public Long getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Long roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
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

    public String getBusinessAttachmentUuid() {
        return businessAttachmentUuid;
    }

    public String getTechAttachmentUuid() {
        return techAttachmentUuid;
    }
}
