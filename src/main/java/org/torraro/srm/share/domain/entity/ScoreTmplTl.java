/*
 * A persistent record for the table ssrc_score_tmpl_tl that stores one scoring template's name in
 * one language. It extends AuditDomain and carries both audit annotations, like the assignment
 * record above.
 */
package org.torraro.srm.share.domain.entity;

import io.choerodon.mybatis.annotation.ModifyAudit;
import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

/**
 * 评分模板多语言表
 */
@ApiModel("评分模板多语言表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_score_tmpl_tl")
public class ScoreTmplTl extends AuditDomain {
    public static final String FIELD_TEMPLATE_ID = "templateId";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_TEMPLATE_NAME = "templateName";

    @ApiModelProperty(value = "评分模板ID")
    @Id
    @GeneratedValue
    private Long templateId;

    @ApiModelProperty(value = "语言", required = true)
    @NotBlank
    private String lang;

    @ApiModelProperty(value = "模板名称",required = true)
    @NotBlank
    private String templateName;

    // getter/setter
    // ------------------------------------------------------------------------------

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
