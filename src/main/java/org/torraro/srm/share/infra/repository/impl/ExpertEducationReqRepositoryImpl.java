/*
 * Repository of registration-request education rows (ssrc_expert_education_req): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertEducationReq;
import org.torraro.srm.share.domain.repository.ExpertEducationReqRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertEducationReq 资源库实现
 */
@Component
public class ExpertEducationReqRepositoryImpl extends BaseRepositoryImpl<ExpertEducationReq> implements ExpertEducationReqRepository {
}
