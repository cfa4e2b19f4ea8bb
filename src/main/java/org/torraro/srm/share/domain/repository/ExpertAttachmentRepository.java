package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertAttachment;

/**
 * 专家附件资源库
 */
public interface ExpertAttachmentRepository extends BaseRepository<ExpertAttachment> {

    /**
     * 查询专家附件
     * @param expertId 专家ID
     * @return List<ExpertAttachment>    专家附件
     */
    List<ExpertAttachment> queryByExpertId(Long expertId);
}
