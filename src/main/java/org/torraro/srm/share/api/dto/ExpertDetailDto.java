/*
 * Bundles an Expert with its lists of fields, education, careers, attachments and achievements
 * into one object, so a caller can read or replace each part through plain getters and setters.
 * The no-argument constructor keeps the field initialisers, giving a new Expert and five empty
 * lists. The full constructor replaces all six with whatever it is passed.
 */
package org.torraro.srm.share.api.dto;

import java.util.ArrayList;
import java.util.List;

import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.entity.ExpertField;

public class ExpertDetailDto {
    /**
     * These package-private fields start non-null, so code using the no-argument constructor can
     * add to the lists at once.
     */
    Expert expert = new Expert();
    List<ExpertField> expertFields = new ArrayList<>();
    List<ExpertEducation> expertEducations = new ArrayList<>();
    List<ExpertCareer> expertCareers = new ArrayList<>();// 工作经验
    List<ExpertAttachment> expertAttachments = new ArrayList<>();
    List<ExpertAchievement> expertAchievements = new ArrayList<>();

    /**
     * Assigns the arguments directly, without null checks or copies. Passing null for a list makes
     * its getter return null, and the caller keeps sharing every list it passed.
     */
    public ExpertDetailDto(Expert expert, List<ExpertField> expertFields, List<ExpertEducation> expertEducations, List<ExpertCareer> expertCareers, List<ExpertAttachment> expertAttachments, List<ExpertAchievement> expertAchievements) {
        this.expert = expert;
        this.expertFields = expertFields;
        this.expertEducations = expertEducations;
        this.expertCareers = expertCareers;
        this.expertAttachments = expertAttachments;
        this.expertAchievements = expertAchievements;
    }

    public ExpertDetailDto() {
    }

    public Expert getExpert() {
        return expert;
    }

    public void setExpert(Expert expert) {
        this.expert = expert;
    }

    /**
     * Getters return the stored objects themselves, so adding to a returned list changes this
     * object.
     */
    public List<ExpertField> getExpertFields() {
        return expertFields;
    }

    public void setExpertFields(List<ExpertField> expertFields) {
        this.expertFields = expertFields;
    }

    public List<ExpertEducation> getExpertEducations() {
        return expertEducations;
    }

    public void setExpertEducations(List<ExpertEducation> expertEducations) {
        this.expertEducations = expertEducations;
    }

    public List<ExpertCareer> getExpertCareers() {
        return expertCareers;
    }

    public void setExpertCareers(List<ExpertCareer> expertCareers) {
        this.expertCareers = expertCareers;
    }

    public List<ExpertAttachment> getExpertAttachments() {
        return expertAttachments;
    }

    public void setExpertAttachments(List<ExpertAttachment> expertAttachments) {
        this.expertAttachments = expertAttachments;
    }

    public List<ExpertAchievement> getExpertAchievements() {
        return expertAchievements;
    }

    public void setExpertAchievements(List<ExpertAchievement> expertAchievements) {
        this.expertAchievements = expertAchievements;
    }
}
