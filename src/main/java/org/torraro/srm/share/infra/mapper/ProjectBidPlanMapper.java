/*
 * Adds a duplicate lookup and a DTO listing query to the generic bid-plan CRUD.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;

public interface ProjectBidPlanMapper extends BaseMapper<ProjectBidPlan> {
    /**
     * Returns a single entity, so more than one matching row makes MyBatis throw instead of
     * picking one.
     */
    ProjectBidPlan queryRepeat(ProjectBidPlan projectBidPlan);

    List<ProjectBidPlanDTO> queryBidPlan(ProjectBidPlanParamDTO paramDTO);
}
