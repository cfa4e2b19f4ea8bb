package org.torraro.srm.share.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLnSnap;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnSnapRepository;
import org.springframework.stereotype.Component;

/**
 * 竞价计划明细历史快照表 资源库实现
 *
 */
@Component
public class ProjectBidPlanLnSnapRepositoryImpl extends BaseRepositoryImpl<ProjectBidPlanLnSnap>
        implements ProjectBidPlanLnSnapRepository {

}
