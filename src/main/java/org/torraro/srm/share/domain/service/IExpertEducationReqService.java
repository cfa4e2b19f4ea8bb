package org.torraro.srm.share.domain.service;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;

/**
 * @description 专家申请-专家教育经历
 */
public interface IExpertEducationReqService {

    /**
     * 更新或插入一条ExpertEducationReq
     * @param expertReqDetailDto 对象
     */
    void insertOrUpdate(ExpertReqDetailDto expertReqDetailDto);
}
