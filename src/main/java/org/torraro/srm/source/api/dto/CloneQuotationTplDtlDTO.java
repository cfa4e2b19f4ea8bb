/*
 * Carries the two template ids of a detail clone request, both marked required in the API model.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 克隆报价模板明细DTO：把来源模板的明细复制到目标模板（目标模板原明细先删除）
 */
public class CloneQuotationTplDtlDTO {

    /**
     * Target: the template that receives the copied details.
     */
    @ApiModelProperty(value = "目标报价模板ID", required = true)
    private Long templateId;

    /**
     * Source: the template whose details are read.
     */
    @ApiModelProperty(value = "来源报价模板ID", required = true)
    private Long sourceTemplateId;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getSourceTemplateId() {
        return sourceTemplateId;
    }

    public void setSourceTemplateId(Long sourceTemplateId) {
        this.sourceTemplateId = sourceTemplateId;
    }
}
