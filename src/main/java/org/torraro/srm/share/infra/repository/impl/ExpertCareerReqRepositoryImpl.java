/*
 * Repository of registration-request career rows (ssrc_expert_career_req): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertCareerReq;
import org.torraro.srm.share.domain.repository.ExpertCareerReqRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertCareerReq 资源库实现
 */
@Component
public class ExpertCareerReqRepositoryImpl extends BaseRepositoryImpl<ExpertCareerReq> implements ExpertCareerReqRepository {
}
