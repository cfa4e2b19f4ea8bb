package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;

/**
 * <p>Description: ProjectBidPlan 数据库访问层
 */
public interface ProjectBidPlanRepository extends BaseRepository<ProjectBidPlan> {

    /**
     * 根据项目Id，招标开始时间，招标结束时间查询
     *
     * @param projectBidPlan
     * @return
     */
    ProjectBidPlan queryRepeat(ProjectBidPlan projectBidPlan);

    /**
     * 招标计划头查询
     *
     * @param organizationId
     * @param pageRequest
     * @param projectBidPlanParamDTO
     * @return
     */
    Page<ProjectBidPlanDTO> queryBidPlan(Long organizationId, PageRequest pageRequest, ProjectBidPlanParamDTO projectBidPlanParamDTO);
}
