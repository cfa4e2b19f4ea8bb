/*
 * Describes one stage in a document's progress display. It holds a stage code linked through
 * @LovValue with progressNameMeaning, whether the stage is current, a next-user flag and the
 * stage's position in the sequence. It has no behaviour beyond constructors, accessors and a
 * reflective toString.
 */
package org.torraro.srm.share.api.dto;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 单据进度
 *
 */
public class ProgressDTO {

    @LovValue(value = "SSRC.EVALUATE_PROGRESS", defaultMeaning = "progressNameMeaning")
    private String progressName;
    private String progressNameMeaning;
    //是否当前进展
    private Integer isCurrentFlag;
    private Integer nextProgressUserFlag;
    /**
     * Set only by the three-argument constructor or the setter; the other constructors leave it
     * null, so code that orders stages by it must handle null.
     */
    private Integer progressSequence;

    public ProgressDTO() {
    }

    public ProgressDTO(String progressName) {
        this.progressName = progressName;
    }

    /**
     * Stores progressName and progressSequence only. isCurrentFlag, nextProgressUserFlag and
     * progressNameMeaning stay null until set.
     */
    public ProgressDTO(String sourceForm, String progressName, Integer progressSequence) {
        this.progressName = progressName;
        this.progressSequence = progressSequence;
    }

    public String getProgressNameMeaning() {
        return progressNameMeaning;
    }

    public void setProgressNameMeaning(String progressNameMeaning) {
        this.progressNameMeaning = progressNameMeaning;
    }

    public Integer getProgressSequence() {
        return progressSequence;
    }

    public void setProgressSequence(Integer progressSequence) {
        this.progressSequence = progressSequence;
    }

    public Integer getNextProgressUserFlag() {
        return nextProgressUserFlag;
    }

    public void setNextProgressUserFlag(Integer nextProgressUserFlag) {
        this.nextProgressUserFlag = nextProgressUserFlag;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public Integer getIsCurrentFlag() {
        return isCurrentFlag;
    }

    public void setIsCurrentFlag(Integer isCurrentFlag) {
        this.isCurrentFlag = isCurrentFlag;
    }

    @Override
    public String toString() {
        // reflectionToString reads every field by reflection, so fields added later appear in the
        // output without changes here.
        return ToStringBuilder.reflectionToString(this);
    }
}
