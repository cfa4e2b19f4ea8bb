package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.domain.entity.Project;

/**
 * <p>Description: Project 数据库访问层
 */
public interface ProjectRepository extends BaseRepository<Project> {
    /**
     * 项目查询
     *
     * @param pageRequest
     * @param projectDTO
     * @return
     */
    Page<Project> queryProject(PageRequest pageRequest, ProjectDTO projectDTO);


    /**
     * 导出通过分页查询项目
     *
     * @param pageRequest
     * @param projectDTO
     * @return
     */
    Page<ProjectExportDTO> exportProject(PageRequest pageRequest, ProjectDTO projectDTO);

    /**
     * 根据项目ID查询
     *
     * @param paramProject
     * @return
     */
    Project selectProjectByPrimaryKey(Project paramProject);
}
