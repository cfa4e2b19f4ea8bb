/*
 * Repository of expert career rows (ssrc_expert_career): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertCareer;
import org.torraro.srm.share.domain.repository.ExpertCareerRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertCareer 资源库实现
 */
@Component
public class ExpertCareerRepositoryImpl extends BaseRepositoryImpl<ExpertCareer> implements ExpertCareerRepository {
}
