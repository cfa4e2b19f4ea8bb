/*
 * Removes career rows of expert registration requests by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertCareerReqService;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.repository.ExpertCareerReqRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertCareerReqService 服务实现类
 */
@Service
public class ExpertCareerReqServiceImpl implements ExpertCareerReqService {

    @Autowired
    private ExpertCareerReqRepository expertCareerReqRepository;

    /**
     * Spring's default rolls back only on unchecked exceptions; rollbackFor = Exception.class
     * widens that to checked ones too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // The tenant is copied into every entity along with its id; a null ids list fails at
        // ids.stream() before the repository call, and duplicate ids reach the repository
        // unchanged.
        expertCareerReqRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertCareerReq(tenantId, id)).collect(Collectors.toList()));
    }
}
