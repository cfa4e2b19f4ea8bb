package org.torraro.srm.share.domain.service;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;

/**
 * @description 专家申请-专家擅长领域
 */
public interface IExpertFieldReqService  {

    /**
     * 更新或者插入ExpertFieldReq
     *
     * @param expertReqDetailDto 对象
     */
    void insertOrUpdate(ExpertReqDetailDto expertReqDetailDto);
}
