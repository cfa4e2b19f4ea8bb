/*
 * Repository of expert achievements (ssrc_expert_achievement): the generic single-table operations only.
 */
package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertAchievement;
import org.torraro.srm.share.domain.repository.ExpertAchievementRepository;
import org.springframework.stereotype.Component;

/**
 * ExpertAchievement 资源库实现
 */
@Component
public class ExpertAchievementRepositoryImpl extends BaseRepositoryImpl<ExpertAchievement> implements ExpertAchievementRepository {
}
