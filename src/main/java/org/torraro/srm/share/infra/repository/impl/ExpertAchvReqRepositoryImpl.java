/*
 * Repository of registration-request achievements (ssrc_expert_achv_req): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertAchvReq;
import org.torraro.srm.share.domain.repository.ExpertAchvReqRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertAchvReq 资源库实现
 */
@Component
public class ExpertAchvReqRepositoryImpl extends BaseRepositoryImpl<ExpertAchvReq> implements ExpertAchvReqRepository {
}
