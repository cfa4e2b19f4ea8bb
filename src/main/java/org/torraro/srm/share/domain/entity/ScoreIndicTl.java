/*
 * Maps ssrc_score_indic_tl, which holds the per-language names for scoring indicators, identified
 * by indicateId and lang. It has no behaviour beyond its accessors.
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
import javax.validation.constraints.NotNull;

/**
 * 评分要素多语言表
 */
@ApiModel("评分要素多语言表")
@VersionAudit
@ModifyAudit
@Table(name = "ssrc_score_indic_tl")
public class ScoreIndicTl extends AuditDomain {

    public static final String FIELD_INDICATE_ID = "indicateId";
    public static final String FIELD_LANG = "lang";
    public static final String FIELD_INDICATE_NAME = "indicateName";

    @ApiModelProperty("评分要素ID")
    @Id
    @GeneratedValue
    private Long indicateId;

    @ApiModelProperty(value = "语言", required = true)
    @NotBlank
    private String lang;
    /**
     * Required; validation fails when the value is null.
     */
    @ApiModelProperty(value = "评分要素名称", required = true)
    @NotNull
    private String indicateName;


    public Long getIndicateId() {
        return indicateId;
    }

    public void setIndicateId(Long indicateId) {
        this.indicateId = indicateId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }
}
