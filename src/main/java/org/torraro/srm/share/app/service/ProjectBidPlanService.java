/*
 * Declares the contract for project bid plans: saving and submitting a plan for an organization,
 * paged and single-plan queries, removing a plan together with its lines, and fetching the lines
 * under one plan id.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.torraro.srm.share.domain.entity.ProjectBidPlanLn;

/**
 * queryBidPlan is overloaded. The PageRequest form returns a page of ProjectBidPlanDTO, while the
 * Long form returns one ProjectBidPlanDTO that joins header and lines. saveProjectBidPlan returns
 * the saved plan, but submit returns nothing. removeBidPlan and queryByBidPlanId take the plan id
 * without an organization id, and the latter returns ProjectBidPlanLn entities rather than DTOs.
 */
public interface ProjectBidPlanService {

    /**
     * 保存项目招标计划
     *
     * @param organizationId 组织Id
     * @param projectBidPlan 项目招标计划
     * @return ProjectBidPlan
     */
    ProjectBidPlan saveProjectBidPlan(Long organizationId, ProjectBidPlan projectBidPlan);

    /**
     * 提交项目招标计划
     *
     * @param organizationId 组织id
     * @param projectBidPlan 项目招标计划
     */
    void submit(Long organizationId, ProjectBidPlan projectBidPlan);

    /**
     * 查询招标计划
     *
     * @param organizationId        租户Id
     * @param pageRequest           分页参数
     * @param projectBidPlanParamDTO 查询参数
     * @return Page<ProjectBidPlanDTO>
     */
    Page<ProjectBidPlanDTO> queryBidPlan(Long organizationId, PageRequest pageRequest, ProjectBidPlanParamDTO projectBidPlanParamDTO);

    /**
     * 项目招标计划单头行联合查询
     *
     * @param organizationId 组织Id
     * @param bidPlanId      头ID
     * @return ProjectBidPlanDTO
     */
    ProjectBidPlanDTO queryBidPlan(Long organizationId, Long bidPlanId);

    /**
     * 删除一条招标计划头行记录，包括标段明细
     *
     * @param bidPlanId 招标ID
     */
    void removeBidPlan(Long bidPlanId);

    /**
     * 查询发布时间与验证投标截止时间不为空的数据
     * @param bidPlanId
     * @return
     */
    List<ProjectBidPlanLn> queryByBidPlanId(Long bidPlanId);
}
