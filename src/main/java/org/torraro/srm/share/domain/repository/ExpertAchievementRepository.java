package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertAchievement;

/**
 * 专家业绩资源库
 */
public interface ExpertAchievementRepository extends BaseRepository<ExpertAchievement> {
}
