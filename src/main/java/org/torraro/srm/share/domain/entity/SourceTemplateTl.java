/*
 * A persistent record for the table ssrc_source_template_tl that stores one sourcing template's
 * name in one language. It does not extend AuditDomain, so the object holds only the three fields
 * shown.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

/**
 * 寻源模板多语言
 */
@ApiModel("寻源模板多语言")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_source_template_tl")
public class SourceTemplateTl {
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_TEMPLATE_NAME = "templateName";

    @ApiModelProperty("表ID，主键，供其他表做外键")
    @Id
    private Long templateId;

    @ApiModelProperty(value = "语言")
    @NotBlank
    private String lang;

    @ApiModelProperty(value = "模板名称")
    @NotBlank
    private String templateName;

    // ------------------------------------------------------------------------------
    // Getter and Setter
    // ------------------------------------------------------------------------------

    public Long getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
