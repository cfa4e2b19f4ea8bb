package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLnSnap;

/**
 * <p>Description: ProjectBidPlanLnSnap 数据库访问层
 */
public interface ProjectBidPlanLnSnapRepository extends BaseRepository<ProjectBidPlanLnSnap> {
}
