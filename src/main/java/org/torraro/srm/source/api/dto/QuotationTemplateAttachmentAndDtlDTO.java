/*
 * Carries a quotation template's header values together with one page of its detail rows, so a
 * single response holds both the template-level attachment settings and the paged configuration
 * lines. It is a plain mutable bean: each field is read and written only through its own getter
 * and setter, with no checks, so nulls pass through unchanged.
 */
package org.torraro.srm.source.api.dto;

import io.choerodon.core.domain.Page;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 询价单-供应商报价-竞价报价模板明细
 */


public class QuotationTemplateAttachmentAndDtlDTO {
    @ApiModelProperty(value = "表ID，主键",required = true)
    private Long templateId;

    @ApiModelProperty(value = "所属租户ID，hpfm_tenant.tenant_id",required = true)
    private Long tenantId;

    @ApiModelProperty("采购方报价模板附件UUID")
    private String attachmentUuid;

    /**
     * Kept as an Integer rather than a boolean, so it can also be null when unset.
     */
    @ApiModelProperty(value = "供应商附件必传标示",required = true)
    private Integer attachmentNeedFlag;

    /**
     * Uses the Choerodon Page wrapper, unlike the plain list in QuotationTemplateAttachmentDTO, so
     * it holds one page of detail rows rather than the full set.
     */
    @ApiModelProperty(value = "采购方报价模板明细")
    private Page<QuotationTplDtlDTO> quotationTplDtlPage;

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

    public Page<QuotationTplDtlDTO> getQuotationTplDtlPage() {
        return quotationTplDtlPage;
    }

    public void setQuotationTplDtlPage(Page<QuotationTplDtlDTO> quotationTplDtlPage) {
        this.quotationTplDtlPage = quotationTplDtlPage;
    }
}
