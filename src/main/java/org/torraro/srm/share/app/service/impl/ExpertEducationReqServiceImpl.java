/*
 * Removes education rows of expert registration requests by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertEducationReqService;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.repository.ExpertEducationReqRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertEducationReqService 服务实现类
 */
@Service
public class ExpertEducationReqServiceImpl implements ExpertEducationReqService {

    /**
     * Field-injected by Spring; every delete in batchRemove goes through this repository.
     */
    @Autowired
    private ExpertEducationReqRepository expertEducationReqRepository;

    /**
     * Rolls back on any exception, checked ones included, so a failure during the batch delete
     * undoes the rows already deleted in that call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // Each id is paired with the tenant: tenant 3 with ids [7, 9] gives two entities built
        // from (3, 7) and (3, 9). A null list throws NullPointerException before the repository is
        // reached.
        expertEducationReqRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertEducationReq(tenantId, id)).collect(Collectors.toList()));
    }
}
