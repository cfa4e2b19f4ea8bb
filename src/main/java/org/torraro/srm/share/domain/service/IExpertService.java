package org.torraro.srm.share.domain.service;

import java.util.List;

import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * <p>
 * 专家申请信息表SPFM_EXPERT_REQ 领域接口
 * </p>
 *
 */
public interface IExpertService {

    /**
     * 修改专家申请头状态
     * @param expertReq 专家申请头
     * @param type      状态
     * @return          返回专家申请头
     */
    ExpertReq changeExpertReqStatus(ExpertReq expertReq, String type);

    /**
     * 新建专家库信息
     * @param tenantId      租户id
     * @param expertReq     专家申请头
     * @return              返回专家库头
     */
    Expert createExpertHeader(Long tenantId, ExpertReq expertReq);

    /**
     * 创建专家擅长领域
     * @param expertHeaderId        专家库头
     * @param expertReqHeaderId     专家申请头
     * @return                      返回专家擅长领域列表
     */
    List<ExpertField> createExpertField(Long expertHeaderId, Long expertReqHeaderId);

    /**
     * 创建专家成果
     * @param expertHeaderId        专家库头
     * @param expertReqHeaderId     专家申请头
     * @return                      返回专家成果列表
     */
    List<ExpertAchievement> createAchievement(Long expertHeaderId, Long expertReqHeaderId);

    /**
     * 创建专家历史经历
     * @param expertHeaderId        专家库头
     * @param expertReqHeaderId     专家申请头
     * @return                      返回专家历史经历列表
     */
    List<ExpertCareer> createCareer(Long expertHeaderId, Long expertReqHeaderId);

    /**
     * 创建专家教育经历
     * @param expertHeaderId        专家库头
     * @param expertReqHeaderId     专家申请头
     * @return                      返回专家教育经历列表
     */
    List<ExpertEducation> createEducation(Long expertHeaderId, Long expertReqHeaderId);

    /**
     * 创建专家附件
     * @param expertHeaderId        专家库头
     * @param expertReqHeaderId     专家申请头
     * @return                      返回专家附件列表
     */
    List<ExpertAttachment> createAttachment(Long expertHeaderId, Long expertReqHeaderId);

    /**
     * 插入专家申请单据操作记录表
     * @param expertReqHeaderId     专家申请头id
     * @param expertReq             专家申请头
     */
    void insertExpertReqAction(Long expertReqHeaderId, ExpertReq expertReq);
}
