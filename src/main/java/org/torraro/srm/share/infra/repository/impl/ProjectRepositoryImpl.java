/*
 * Repository for projects that pages the list and export queries through PageHelper and looks up
 * one project from a passed entity.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.domain.entity.Project;
import org.torraro.srm.share.domain.repository.ProjectRepository;
import org.torraro.srm.share.infra.mapper.ProjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 项目 资源库实现
 *
 */
@Component
public class ProjectRepositoryImpl extends BaseRepositoryImpl<Project>
        implements ProjectRepository {

    @Autowired
    private ProjectMapper projectMapper;

    @Override
    public Page<Project> queryProject(PageRequest pageRequest, ProjectDTO projectDTO) {
        // Page and sort from pageRequest apply only to the mapper query run inside the lambda.
        return PageHelper.doPageAndSort(pageRequest, () -> projectMapper.queryProject(projectDTO));
    }

    @Override
    public Page<ProjectExportDTO> exportProject(PageRequest pageRequest, ProjectDTO projectDTO) {
        // Export uses the same filter DTO as queryProject, but a separate mapper query that
        // returns export rows, paged and sorted the same way.
        return PageHelper.doPageAndSort(pageRequest, () -> projectMapper.exportProject(projectDTO));
    }

    @Override
    public Project selectProjectByPrimaryKey(Project project) {
        // The whole entity is passed to the mapper rather than just its id, and the mapper query
        // decides which fields it reads.
        return projectMapper.selectProjectByPrimaryKey(project);
    }
}
