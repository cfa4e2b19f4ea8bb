/*
 * Only generic BaseMapper CRUD is available for ProjectPurAgent rows.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ProjectPurAgent;

public interface ProjectPurAgentMapper extends BaseMapper<ProjectPurAgent> {
}
