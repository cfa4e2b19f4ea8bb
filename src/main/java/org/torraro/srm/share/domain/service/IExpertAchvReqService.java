package org.torraro.srm.share.domain.service;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;

/**
 * @description 专家申请-专家成果
 */
public interface IExpertAchvReqService {

    /**
     * 更新或插入ExpertAchievementReq
     *
     * @param expertReqDetailDto 对象
     */
    void insertOrUpdate(ExpertReqDetailDto expertReqDetailDto);
}
