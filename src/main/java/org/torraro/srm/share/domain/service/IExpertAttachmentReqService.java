package org.torraro.srm.share.domain.service;

import java.util.List;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;

/**
 * @description 专家申请-附件
 */
public interface IExpertAttachmentReqService {
    /**
     * 查找
     * @param id id
     * @return list
     */
    List<ExpertAttachmentReq> queryById(Long id);

    /**
     * 插入或者更新
     * @param expertReqDetailDto 对象
     */
    void insertOrUpdate(ExpertReqDetailDto expertReqDetailDto);
}
