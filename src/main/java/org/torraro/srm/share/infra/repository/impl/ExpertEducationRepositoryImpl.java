/*
 * Repository of expert education rows (ssrc_expert_education): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertEducation;
import org.torraro.srm.share.domain.repository.ExpertEducationRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertEducation 资源库实现
 */
@Component
public class ExpertEducationRepositoryImpl extends BaseRepositoryImpl<ExpertEducation> implements ExpertEducationRepository {
}
