/*
 * Removes attachment rows of experts by primary key within a tenant, in one transaction, and
 * lists an expert's attachments with their uploaders.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertAttachmentService;
import org.torraro.srm.share.domain.entity.ExpertAttachment;
import org.torraro.srm.share.domain.repository.ExpertAttachmentRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertAttachmentService 服务实现类
 */
@Service
public class ExpertAttachmentServiceImpl implements ExpertAttachmentService {

    @Autowired
    private ExpertAttachmentRepository expertAttachmentRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        expertAttachmentRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertAttachment(tenantId, id)).collect(Collectors.toList()));
    }

    @Override
    public List<ExpertAttachment> queryByExpertId(Long expertId) {
        return expertAttachmentRepository.queryByExpertId(expertId);
    }
}
