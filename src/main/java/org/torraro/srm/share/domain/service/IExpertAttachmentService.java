package org.torraro.srm.share.domain.service;

import org.torraro.srm.share.api.dto.ExpertDetailDto;

/**
 * @description 专家库-附件
 */
public interface IExpertAttachmentService {

    /**
     * 更新或者插入
     *
     * @param expertDetailDto 对象
     */
    void insertOrUpdate(ExpertDetailDto expertDetailDto);

    /**
     * 插入
     * @param expertDetailDto 对象
     */
    public void insert(ExpertDetailDto expertDetailDto);
}
