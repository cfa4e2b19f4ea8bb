package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;
import org.torraro.srm.share.domain.repository.ProjectBidPlanSnapRepository;
import org.springframework.stereotype.Component;

/**
 * 成本竞价计划历史快照 资源库实现
 *
 */
@Component
public class ProjectBidPlanSnapRepositoryImpl extends BaseRepositoryImpl<ProjectBidPlanSnap>
        implements ProjectBidPlanSnapRepository {

}
