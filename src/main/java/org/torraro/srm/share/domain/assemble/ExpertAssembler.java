/*
 * Converts expert registration request records into the matching expert library records: base
 * info, field, achievement, career, education and attachment. Each static method creates an empty
 * target and copies the request's properties onto it with Spring's BeanUtils, so the pairs rely on
 * sharing property names and types. No state is kept between calls, and the methods can be called
 * in any order.
 */
package org.torraro.srm.share.domain.assemble;

import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.entity.ExpertReq;
import org.springframework.beans.BeanUtils;

/**
 * Every method follows the same pattern, so a renamed or retyped property on either side of a pair
 * is silently left unset on the target.
 */
public class ExpertAssembler {

    /**
     * 基础信息
     *
     * @param expertReq
     * @return
     */
    public static Expert expertReqToExpert(ExpertReq expertReq) {
        Expert expert = new Expert();
        // copyProperties copies only properties that have a getter on the source and a matching
        // setter on the target. Anything else keeps its default, and a null argument makes Spring
        // throw IllegalArgumentException. Object values are shared by reference, not cloned.
        BeanUtils.copyProperties(expertReq, expert);
        return expert;
    }

    /**
     * 专家领域
     *
     * @param expertFieldReq
     * @return
     */
    public static ExpertField fieldReqToExpert(ExpertFieldReq expertFieldReq) {
        ExpertField expertField = new ExpertField();
        // Any request-side properties that ExpertField has no setter for are dropped here.
        BeanUtils.copyProperties(expertFieldReq, expertField);
        return expertField;
    }

    /**
     * 专家成果
     *
     * @param expertAchvReq
     * @return
     */
    public static ExpertAchievement achievementReqToExpert(ExpertAchvReq expertAchvReq) {
        ExpertAchievement expertAchievement = new ExpertAchievement();
        // The request type is ExpertAchvReq, but copying still goes by property name, so the
        // shortened class name does not matter.
        BeanUtils.copyProperties(expertAchvReq, expertAchievement);
        return expertAchievement;
    }

    /**
     * 职业履历
     *
     * @param expertCareerReq
     * @return
     */
    public static ExpertCareer careerReqToExpert(ExpertCareerReq expertCareerReq) {
        ExpertCareer expertCareer = new ExpertCareer();
        BeanUtils.copyProperties(expertCareerReq, expertCareer);
        return expertCareer;
    }

    /**
     * 教育经历
     *
     * @param expertEducationReq
     * @return
     */
    public static ExpertEducation educationReqToExpert(ExpertEducationReq expertEducationReq) {
        ExpertEducation expertEducation = new ExpertEducation();
        // Education records copy the same way; dates and other object fields end up shared with
        // the request instance.
        BeanUtils.copyProperties(expertEducationReq, expertEducation);
        return expertEducation;

    }

    /**
     * 附件
     *
     * @param expertAttachmentReq
     * @return
     */
    public static ExpertAttachment attachmentReqToExpert(ExpertAttachmentReq expertAttachmentReq) {
        ExpertAttachment expertAttachment = new ExpertAttachment();
        // Copies the attachment metadata fields only; nothing here reads or moves file content.
        BeanUtils.copyProperties(expertAttachmentReq, expertAttachment);
        return expertAttachment;
    }
}
