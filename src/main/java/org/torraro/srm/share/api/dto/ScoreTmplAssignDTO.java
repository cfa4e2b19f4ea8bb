/*
 * Links a score template to an indicator for one tenant and expert category, carrying the
 * indicator name alongside its code.
 */
package org.torraro.srm.share.api.dto;

public class ScoreTmplAssignDTO {
    private Long tenantId;
    private String indicateCode;
    private Long templateId;
    private String expertCategory;
    private String indicateName;

    /**
     * The arguments follow field order. indicateCode, expertCategory and indicateName are all
     * Strings, so swapping them compiles without error and only shows up in the data.
     */
    public ScoreTmplAssignDTO(Long tenantId, String indicateCode, Long templateId, String expertCategory, String indicateName) {
        this.tenantId = tenantId;
        this.indicateCode = indicateCode;
        this.templateId = templateId;
        this.expertCategory = expertCategory;
        this.indicateName = indicateName;
    }

    /**
     * Leaves every field null, for callers that set the values one by one through setters.
     */
    public ScoreTmplAssignDTO() {
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getIndicateCode() {
        return indicateCode;
    }

    public void setIndicateCode(String indicateCode) {
        this.indicateCode = indicateCode;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getExpertCategory() {
        return expertCategory;
    }

    public void setExpertCategory(String expertCategory) {
        this.expertCategory = expertCategory;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }
}
