/*
 * Removes field rows of expert registration requests by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertFieldReqService;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.repository.ExpertFieldReqRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertFieldReqService 服务实现类
 */
@Service
public class ExpertFieldReqServiceImpl implements ExpertFieldReqService {

    @Autowired
    private ExpertFieldReqRepository expertFieldReqRepository;

    /**
     * The deletes of one call commit together or, on any exception, checked or not, roll back
     * together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // The stream does no de-duplication, so a duplicate id yields two entities with the same
        // key, one per occurrence. Each entity is built from the tenant and one id.
        expertFieldReqRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertFieldReq(tenantId, id)).collect(Collectors.toList()));
    }
}
