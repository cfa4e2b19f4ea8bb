/*
 * Provides only inherited generic CRUD for ProjectBidPlanLnSnap rows, with no custom statements.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ProjectBidPlanLnSnap;

public interface ProjectBidPlanLnSnapMapper extends BaseMapper<ProjectBidPlanLnSnap> {
}
