/*
 * Repository of expert attachments (ssrc_expert_attachment). queryByExpertId reads an expert's
 * attachments with the uploader's login and real name through ExpertAttachmentMapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.repository.ExpertAttachmentRepository;
import org.torraro.srm.share.infra.mapper.ExpertAttachmentMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExpertAttachment 资源库实现
 */
@Component
public class ExpertAttachmentRepositoryImpl extends BaseRepositoryImpl<ExpertAttachment> implements ExpertAttachmentRepository {

    @Autowired
    private ExpertAttachmentMapper expertAttachmentMapper;

    @Override
    public List<ExpertAttachment> queryByExpertId(Long expertId) {
        return expertAttachmentMapper.queryByExpertId(expertId);
    }
}
