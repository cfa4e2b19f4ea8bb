/*
 * Queries projects for listing, export and primary-key lookup, on top of generic CRUD.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.domain.entity.Project;

public interface ProjectMapper extends BaseMapper<Project> {
    /**
     * The DTO is bound as projectDTO, so the SQL reaches its properties as projectDTO.x. In
     * exportProject the lone unannotated DTO exposes them directly instead.
     */
    List<Project> queryProject(@Param("projectDTO") ProjectDTO projectDTO);

    List<ProjectExportDTO> exportProject(ProjectDTO projectDTO);

    /**
     * 按主键查询项目
     *
     * @param project 项目
     * @return 项目
     */
    Project selectProjectByPrimaryKey(@Param("project") Project project);
}
