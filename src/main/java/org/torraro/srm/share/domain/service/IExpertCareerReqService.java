package org.torraro.srm.share.domain.service;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;

/**
 * @description 专家申请-专家工作经历
 */
public interface IExpertCareerReqService {

    /**
     * 更新或插入ExpertCareerReq
     *
     * @param expertReqDetailDto 对象
     */
    void insertOrUpdate(ExpertReqDetailDto expertReqDetailDto);
}
