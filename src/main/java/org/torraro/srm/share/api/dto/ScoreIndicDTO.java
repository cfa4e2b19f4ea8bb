/*
 * Collects query criteria for the indicators assigned to a score template: code, name, a list of
 * indicator ids and an enabled flag. All of them are optional and exposed through plain accessors.
 */
package org.torraro.srm.share.api.dto;

import java.util.List;

/**
 * 评分模板指标分配查询dto
 */
public class ScoreIndicDTO {
    private String indicateCode;
    private String indicateName;
    private List<Long> indicateIds;
    private Integer enabledFlag;

    public String getIndicateCode() {
        return indicateCode;
    }

    public void setIndicateCode(String indicateCode) {
        this.indicateCode = indicateCode;
    }

    public String getIndicateName() {
        return indicateName;
    }

    public void setIndicateName(String indicateName) {
        this.indicateName = indicateName;
    }

    /**
     * The list is returned as stored, not copied, so changes made by the caller show in this
     * object.
     */
    public List<Long> getIndicateIds() {
        return indicateIds;
    }

    public void setIndicateIds(List<Long> indicateIds) {
        this.indicateIds = indicateIds;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Integer enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
