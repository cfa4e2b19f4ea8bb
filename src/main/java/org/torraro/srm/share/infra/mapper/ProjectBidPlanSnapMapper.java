/*
 * Only the inherited generic CRUD operations apply to ProjectBidPlanSnap rows here.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ProjectBidPlanSnap;

public interface ProjectBidPlanSnapMapper extends BaseMapper<ProjectBidPlanSnap> {
}
