/*
 * Removes achievement rows of experts by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertAchievementService;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.repository.ExpertAchievementRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertAchievementService 服务实现类
 */
@Service
public class ExpertAchievementServiceImpl implements ExpertAchievementService {

    /**
     * Injected by type into the field; the context needs a matching repository bean for this
     * service to be created.
     */
    @Autowired
    private ExpertAchievementRepository expertAchievementRepository;

    /**
     * rollbackFor = Exception.class also rolls back on checked exceptions; it takes effect only
     * when called through the Spring proxy.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // Each id becomes a key-only entity, e.g. tenant 3 with ids [10, 11] gives (3,10) and
        // (3,11); a null list throws NullPointerException before the repository is reached.
        expertAchievementRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertAchievement(tenantId, id)).collect(Collectors.toList()));
    }
}
