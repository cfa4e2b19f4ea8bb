package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertAchievement;

/**
 * ExpertAchievementMapper
 */
public interface ExpertAchievementMapper extends BaseMapper<ExpertAchievement> {

}
