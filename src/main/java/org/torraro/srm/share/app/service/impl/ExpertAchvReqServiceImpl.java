/*
 * Removes achievement rows of expert registration requests by primary key within a tenant, in one transaction.
 */
package org.torraro.srm.share.app.service.impl;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.app.service.ExpertAchvReqService;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.repository.ExpertAchvReqRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ExpertAchvReqService 服务实现类
 */
@Service
public class ExpertAchvReqServiceImpl implements ExpertAchvReqService {

    @Autowired
    private ExpertAchvReqRepository expertAchvReqRepository;

    /**
     * Any exception, checked or not, undoes the whole batch delete; the transaction applies only
     * to calls made through the Spring proxy.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemove(Long tenantId, List<Long> ids) {
        // Builds one key-only entity per id in list order, duplicates kept; an empty list yields
        // an empty batch, and a null list fails with NullPointerException at stream().
        expertAchvReqRepository.batchDeleteByPrimaryKey(ids.stream()
                .map(id -> new ExpertAchvReq(tenantId, id)).collect(Collectors.toList()));
    }
}
