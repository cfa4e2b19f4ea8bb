/*
 * Repository of the action history of registration requests (ssrc_expert_req_action). queryAction
 * pages one request's actions, with the acting user's names, through ExpertReqActionMapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertReqAction;
import org.torraro.srm.share.domain.repository.ExpertReqActionRepository;
import org.torraro.srm.share.infra.mapper.ExpertReqActionMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExpertReqAction 资源库实现
 */
@Component
public class ExpertReqActionRepositoryImpl extends BaseRepositoryImpl<ExpertReqAction> implements ExpertReqActionRepository {

    @Autowired
    private ExpertReqActionMapper expertReqActionMapper;

    @Override
    public Page<ExpertReqAction> queryAction(Long tenantId, Long expertReqId, PageRequest pageRequest) {
        return PageHelper.doPageAndSort(pageRequest, () -> expertReqActionMapper.queryAction(tenantId, expertReqId));
    }
}
