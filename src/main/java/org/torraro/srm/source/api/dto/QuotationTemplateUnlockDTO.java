/*
 * Holds the two inputs of a template unlock: the template id, which Swagger marks required and
 * which @NotNull makes bean validation reject when null, and an object version number with no such
 * constraint.
 */
package org.torraro.srm.source.api.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * 报价模板解锁DTO：已发布的最新版本模板解锁后复制出新版本
 */
public class QuotationTemplateUnlockDTO {

    @ApiModelProperty(value = "报价模板ID", required = true)
    @NotNull
    private Long templateId;

    @ApiModelProperty(value = "版本号")
    private Long objectVersionNumber;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getObjectVersionNumber() {
        return objectVersionNumber;
    }

    public void setObjectVersionNumber(Long objectVersionNumber) {
        this.objectVersionNumber = objectVersionNumber;
    }
}
