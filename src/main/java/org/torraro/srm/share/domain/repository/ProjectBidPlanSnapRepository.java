package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;

/**
 * <p>Description: ProjectBidPlanSnap 数据库访问层
 */
public interface ProjectBidPlanSnapRepository extends BaseRepository<ProjectBidPlanSnap> {
}
