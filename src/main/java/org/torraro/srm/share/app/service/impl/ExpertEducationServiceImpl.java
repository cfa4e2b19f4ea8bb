/*
 * Removes education rows of experts by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertEducationService;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.repository.ExpertEducationRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertEducationService 服务实现类
 */
@Service
public class ExpertEducationServiceImpl implements ExpertEducationService {

    @Autowired
    private ExpertEducationRepository expertEducationRepository;

    /**
     * rollbackFor = Exception.class widens Spring's default, which rolls back only on unchecked
     * exceptions, so checked failures undo the batch too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // The ids become entities built from the tenant and each id, in list order. An empty list
        // reaches the repository as an empty list, and a null one throws NullPointerException at
        // stream().
        expertEducationRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertEducation(tenantId, id)).collect(Collectors.toList()));
    }
}
