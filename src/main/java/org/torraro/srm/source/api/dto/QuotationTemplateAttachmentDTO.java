/*
 * Holds a quotation template's header values together with its detail rows as domain entities in a
 * plain list, rather than as a page of DTOs. Every field is a simple property, set and read
 * through its accessor with no validation or defaulting, so an unset list stays null rather than
 * empty.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.torraro.srm.source.domain.entity.QuotationTplDtl;

/**
 * @Description 询价单-供应商报价-竞价报价模板明细
 */


public class QuotationTemplateAttachmentDTO {
    @ApiModelProperty(value = "表ID，主键",required = true)
    private Long templateId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id")
    private Long tenantId;

    @ApiModelProperty(value = "采购方报价模板附件UUID")
    private String attachmentUuid;

    @ApiModelProperty(value = "供应商附件必传标示")
    private Integer attachmentNeedFlag;

    /**
     * Holds QuotationTplDtl entities directly, so callers work with the entity type rather than
     * QuotationTplDtlDTO, and no paging applies to the list.
     */
    @ApiModelProperty(value = "采购方报价模板明细")
    private List<QuotationTplDtl> quotationTplDtls;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }

    public Integer getAttachmentNeedFlag() {
        return attachmentNeedFlag;
    }

    public void setAttachmentNeedFlag(Integer attachmentNeedFlag) {
        this.attachmentNeedFlag = attachmentNeedFlag;
    }

    public List<QuotationTplDtl> getQuotationTplDtls() {
        return quotationTplDtls;
    }

    public void setQuotationTplDtls(List<QuotationTplDtl> quotationTplDtls) {
        this.quotationTplDtls = quotationTplDtls;
    }
}
