/*
 * Removes career rows of experts by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertCareerService;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.repository.ExpertCareerRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertCareerService 服务实现类
 */
@Service
public class ExpertCareerServiceImpl implements ExpertCareerService {

    /**
     * Injected by type; the service can't be created without a matching repository bean in the
     * context.
     */
    @Autowired
    private ExpertCareerRepository expertCareerRepository;

    /**
     * When entered through the Spring proxy, the batch delete succeeds or rolls back as a whole,
     * checked exceptions included.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // Ids map to key-only entities in order, e.g. tenant 2 with [8] gives one entity (2,8).
        expertCareerRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertCareer(tenantId, id)).collect(Collectors.toList()));
    }
}
