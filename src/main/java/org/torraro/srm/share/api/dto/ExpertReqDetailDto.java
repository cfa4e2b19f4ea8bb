/*
 * Bundles one expert application with its five kinds of detail rows: achievements, attachments,
 * career, education and fields. The no-argument constructor leaves every field pointing at a fresh
 * empty object, while the six-argument constructor and the setters replace those references with
 * whatever the caller supplies. Getters hand back the held references themselves, so the DTO and
 * its caller share the same lists.
 */
package org.torraro.srm.share.api.dto;

import java.util.ArrayList;
import java.util.List;

import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * 专家申请及其成果、附件、履历、教育、领域明细
 */
public class ExpertReqDetailDto {

    /**
     * Starts as a new empty ExpertReq, so an instance built with the no-argument constructor
     * returns a non-null header until a setter replaces it.
     */
    ExpertReq expertReq = new ExpertReq();

    /**
     * Each detail list starts as an empty ArrayList, so code iterating over a default-built
     * instance sees zero rows rather than null.
     */
    List<ExpertAchvReq> expertAchvReqs = new ArrayList<>();

    List<ExpertAttachmentReq> expertAttachmentReqs = new ArrayList<>();

    List<ExpertCareerReq> expertCareerReqs = new ArrayList<>();

    List<ExpertEducationReq> expertEducationReqs = new ArrayList<>();

    List<ExpertFieldReq> expertFieldReqs = new ArrayList<>();

    /**
     * Stores each argument as given, without copying. A null argument overwrites the empty
     * default, so afterwards the getter returns null.
     */
    public ExpertReqDetailDto(ExpertReq expertReq, List<ExpertAchvReq> expertAchvReqs,
                              List<ExpertAttachmentReq> expertAttachmentReqs, List<ExpertCareerReq> expertCareerReqs,
                              List<ExpertEducationReq> expertEducationReqs, List<ExpertFieldReq> expertFieldReqs){
        this.expertReq = expertReq;
        this.expertAchvReqs = expertAchvReqs;
        this.expertAttachmentReqs = expertAttachmentReqs;
        this.expertCareerReqs = expertCareerReqs;
        this.expertEducationReqs = expertEducationReqs;
        this.expertFieldReqs = expertFieldReqs;
    }

    /**
     * Keeps the field defaults: one empty ExpertReq and five empty ArrayLists.
     */
    public ExpertReqDetailDto(){

    }

    public ExpertReq getExpertReq() {
        return expertReq;
    }

    public void setExpertReq(ExpertReq expertReq) {
        this.expertReq = expertReq;
    }

    /**
     * Returns the held list itself, so adding or removing elements through the result changes this
     * DTO's content.
     */
    public List<ExpertAchvReq> getExpertAchvReqs() {
        return expertAchvReqs;
    }

    public void setExpertAchvReqs(List<ExpertAchvReq> expertAchvReqs) {
        this.expertAchvReqs = expertAchvReqs;
    }

    public List<ExpertAttachmentReq> getExpertAttachmentReqs() {
        return expertAttachmentReqs;
    }

    public void setExpertAttachmentReqs(List<ExpertAttachmentReq> expertAttachmentReqs) {
        this.expertAttachmentReqs = expertAttachmentReqs;
    }

    public List<ExpertCareerReq> getExpertCareerReqs() {
        return expertCareerReqs;
    }

    public void setExpertCareerReqs(List<ExpertCareerReq> expertCareerReqs) {
        this.expertCareerReqs = expertCareerReqs;
    }

    public List<ExpertEducationReq> getExpertEducationReqs() {
        return expertEducationReqs;
    }

    public void setExpertEducationReqs(List<ExpertEducationReq> expertEducationReqs) {
        this.expertEducationReqs = expertEducationReqs;
    }

    public List<ExpertFieldReq> getExpertFieldReqs() {
        return expertFieldReqs;
    }

    public void setExpertFieldReqs(List<ExpertFieldReq> expertFieldReqs) {
        this.expertFieldReqs = expertFieldReqs;
    }
}
