package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.domain.entity.Project;

/**
 * (Project)应用服务
 *
 */
public interface ProjectService {

    /**
     * 查询项目信息
     *
     * @param pageRequest 分页参数
     * @param projectDTO   查询信息
     * @return Page<Project>
     */
    Page<Project> queryProject(PageRequest pageRequest, ProjectDTO projectDTO);

    /**
     * 项目信息查询
     *
     * @param projectDTO     请求栏
     * @param pageRequest     分页参数
     * @param organizationId 租户Id
     * @return Page<ProjectExportDTO>
     */
    Page<ProjectExportDTO> exportProject(ProjectDTO projectDTO, PageRequest pageRequest, Long organizationId);

    /**
     * 查询项目详情
     *
     * @param organizationId 租户Id
     * @param projectId      项目Id
     * @return Project
     */
    Project queryProjectDetail(Long organizationId, Long projectId);

    /**
     * 删除项目
     *
     * @param project 项目
     * @return Boolean
     */
    Boolean deleteProject(Project project);

    /**
     * 创建或更新项目
     *
     * @param organizationId 租户Id
     * @param project        项目信息
     * @return Project
     */
    Project createOrUpdateProject(Project project, Long organizationId);

    /**
     * 发布项目
     *
     * @param organizationId 组织ID
     * @param parameter      参数
     * @return
     */
    Project releaseProject(Project parameter, Long organizationId);


}
