/*
 * Removes attachment rows of expert registration requests by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertAttachmentReqService;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.repository.ExpertAttachmentReqRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertAttachmentReqService 服务实现类
 */
@Service
public class ExpertAttachmentReqServiceImpl implements ExpertAttachmentReqService {

    /**
     * Set by Spring field injection, so an instance made with plain new has this field null.
     */
    @Autowired
    private ExpertAttachmentReqRepository expertAttachmentReqRepository;

    /**
     * Rolls back for every Exception subtype, not only unchecked ones, so a failure inside the
     * repository undoes the deletes already done in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // With tenant 5 and ids [1, 2], the repository receives two entities, (5,1) and (5,2), and
        // deletes each by primary key.
        expertAttachmentReqRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertAttachmentReq(tenantId, id)).collect(Collectors.toList()));
    }
}
