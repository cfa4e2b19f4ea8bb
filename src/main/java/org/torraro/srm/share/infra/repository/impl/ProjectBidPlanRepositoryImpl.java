/*
 * Repository for bid plan headers, offering a repeat lookup and a paged plan query that is
 * filtered by the current user and tenant.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.torraro.srm.share.domain.repository.ProjectBidPlanRepository;
import org.torraro.srm.share.infra.mapper.ProjectBidPlanMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 竞价计划头表 资源库实现
 *
 */
@Component
public class ProjectBidPlanRepositoryImpl extends BaseRepositoryImpl<ProjectBidPlan> implements ProjectBidPlanRepository {
    private final ProjectBidPlanMapper projectBidPlanMapper;

    @Autowired
    public ProjectBidPlanRepositoryImpl(ProjectBidPlanMapper projectBidPlanMapper) {
        this.projectBidPlanMapper = projectBidPlanMapper;
    }

    @Override
    public ProjectBidPlan queryRepeat(ProjectBidPlan projectBidPlan) {
        // It returns whatever single plan the mapper's repeat query finds for the given plan.
        return projectBidPlanMapper.queryRepeat(projectBidPlan);
    }

    @Override
    public Page<ProjectBidPlanDTO> queryBidPlan(Long tenantId, PageRequest pageRequest, ProjectBidPlanParamDTO bidPlanParamDTO) {
        // The current user's id always replaces any projectPurAgentId the caller set. This call
        // needs user details in the current security context.
        bidPlanParamDTO.setProjectPurAgentId(DetailsHelper.getUserDetails().getUserId());
        // tenantId likewise overwrites the parameter object's value before the paged query runs.
        bidPlanParamDTO.setTenantId(tenantId);
        return PageHelper.doPageAndSort(pageRequest, () ->
                projectBidPlanMapper.queryBidPlan(bidPlanParamDTO));
    }
}
