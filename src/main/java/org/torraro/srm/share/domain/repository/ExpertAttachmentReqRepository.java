package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;

/**
 * 专家附件申请资源库
 */
public interface ExpertAttachmentReqRepository extends BaseRepository<ExpertAttachmentReq> {
    /**
     * 查询专家附件
     * @param expertId 专家ID
     * @return List<ExpertAttachmentReq>    专家附件
     */
    List<ExpertAttachmentReq> queryById(Long expertId);
}
