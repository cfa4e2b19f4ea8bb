/*
 * Repository for issue header records: generic CRUD comes from the base repository, and the lookup
 * by tenant and header id is handed to the injected mapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.IssueHeader;
import org.torraro.srm.share.domain.repository.IssueHeaderRepository;
import org.torraro.srm.share.infra.mapper.IssueHeaderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 质疑单头表 资源库实现
 *
 */
@Component
public class IssueHeaderRepositoryImpl extends BaseRepositoryImpl<IssueHeader>
        implements IssueHeaderRepository {

    @Autowired
    private IssueHeaderMapper issueHeaderMapper;

    @Override
    public IssueHeader queryById(Long tenantId, Long issueHeaderId) {
        // This is a single unpaged lookup that returns whatever row the mapper query yields for
        // that tenant and id.
        return issueHeaderMapper.queryById(tenantId,issueHeaderId);
    }
}
