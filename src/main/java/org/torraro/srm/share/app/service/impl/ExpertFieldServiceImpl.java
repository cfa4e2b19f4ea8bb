/*
 * Removes field rows of experts by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertFieldService;
import org.torraro.srm.share.domain.entity.ExpertField;
import org.torraro.srm.share.domain.repository.ExpertFieldRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertFieldService 服务实现类
 */
@Service
public class ExpertFieldServiceImpl implements ExpertFieldService {

    @Autowired
    private ExpertFieldRepository expertFieldRepository;

    /**
     * Spring rolls back here on checked exceptions as well as unchecked ones, so a partial batch
     * delete is not committed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // Collectors.toList gathers one entity per id, with the tenant first and the id second as
        // constructor arguments. A null ids list fails before any delete is sent.
        expertFieldRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertField(tenantId, id)).collect(Collectors.toList()));
    }
}
