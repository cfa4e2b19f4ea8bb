/*
 * Holds score template values: code, name, purpose, scoring mode and an enabled flag. All fields
 * are nullable and unchecked, and the accessors only read and write them.
 */
package org.torraro.srm.share.api.dto;

public class ScoreTemplateDTO {
    private String templateCode;
    private String templateName;
    private String templatePurpose;
    private String scoreMode;
    private Integer enabledFlag;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getScoreMode() {
        return scoreMode;
    }

    public void setScoreMode(String scoreMode) {
        this.scoreMode = scoreMode;
    }

    /**
     * enabledFlag is an Integer, so it can be null as well as any number; nothing here limits it
     * to 1 or 0.
     */
    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getTemplatePurpose() {
        return templatePurpose;
    }

    public void setTemplatePurpose(String templatePurpose) {
        this.templatePurpose = templatePurpose;
    }

    /**
     * Prints every field, quoting the string values and leaving the flag unquoted.
     */
    @Override
    public String toString() {
        return "ScoreTemplateDTO{" +
                "templateCode='" + templateCode + '\'' +
                ", templateName='" + templateName + '\'' +
                ", templatePurpose='" + templatePurpose + '\'' +
                ", scoreMode='" + scoreMode + '\'' +
                ", enabledFlag=" + enabledFlag +
                '}';
    }
}
