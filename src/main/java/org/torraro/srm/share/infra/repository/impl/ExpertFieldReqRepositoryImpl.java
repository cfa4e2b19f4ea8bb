/*
 * Repository of registration-request fields (ssrc_expert_field_req). queryByExpert lists the rows
 * matching the non-null properties of the probe, in practice all fields of one request.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;
import org.torraro.srm.share.domain.repository.ExpertFieldReqRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertFieldReq 资源库实现
 */
@Component
public class ExpertFieldReqRepositoryImpl extends BaseRepositoryImpl<ExpertFieldReq> implements ExpertFieldReqRepository {

    @Override
    public List<ExpertFieldReq> queryByExpert(ExpertFieldReq expertFieldReq) {
        return select(expertFieldReq);
    }
}
