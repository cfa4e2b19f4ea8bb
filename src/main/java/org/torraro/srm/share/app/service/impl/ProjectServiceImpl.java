/*
 * Maintains purchase projects and the agent rows attached to them. Create and update both end by
 * deleting the stored agent rows for the project and tenant, then inserting one row per id in
 * projectPurAgentIds. Release saves the same way and then sets only projectStatus to RELEASED.
 * Delete refuses any project that already has a bid plan for the same tenant, then removes the
 * agents and the project.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.app.service.ProjectService;
import org.torraro.srm.share.domain.entity.Project;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.torraro.srm.share.domain.entity.ProjectPurAgent;
import org.torraro.srm.share.domain.repository.ProjectBidPlanRepository;
import org.torraro.srm.share.domain.repository.ProjectPurAgentRepository;
import org.torraro.srm.share.domain.repository.ProjectRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购项目应用服务默认实现
 */
@Service
public class ProjectServiceImpl implements ProjectService {

    @Autowired
    private ProjectRepository projectRepository;
    @Autowired
    private ProjectPurAgentRepository projectPurAgentRepository;
    @Autowired
    private ProjectBidPlanRepository projectBidPlanRepository;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Override
    @ProcessLovValue
    public Page<Project> queryProject(PageRequest pageRequest, ProjectDTO projectDTO) {
        return projectRepository.queryProject(pageRequest, projectDTO);
    }

    @Override
    @ProcessLovValue
    public Page<ProjectExportDTO> exportProject(ProjectDTO projectDTO, PageRequest pageRequest, Long tenantId) {
        // Export takes the tenant from the argument and overwrites the filter's value;
        // queryProject passes its filter through unchanged.
        projectDTO.setTenantId(tenantId);
        return projectRepository.exportProject(pageRequest, projectDTO);
    }

    @Override
    @ProcessLovValue
    public Project queryProjectDetail(Long projectId, Long tenantId) {
        // The key probe carries both the project id and the tenant id.
        return projectRepository.selectProjectByPrimaryKey(new Project(projectId, tenantId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean deleteProject(Project project) {
        // 校验项目是否有关联的采购项目申请单
        checkProjectBidPlan(project);
        //校验完成后删除项目负责人表和项目表
        deleteProjectPurAgent(project);
        // Returns true only when exactly one project row was deleted; a missing project gives
        // false after its agent rows are already removed.
        return projectRepository.deleteByPrimaryKey(project) == 1;
    }


    /**
     * Any bid plan for this project and tenant, whatever its status, blocks deletion. The check
     * runs before any delete, so a refused project loses nothing.
     */
    private void checkProjectBidPlan(Project project) {
        // 按照tenantID 和 projectId查询采购项目申请表
        List<ProjectBidPlan> projectBidPlans = projectBidPlanRepository.selectByCondition(Condition.builder(ProjectBidPlan.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("projectId",project.getProjectId())
                        .andEqualTo("tenantId",project.getTenantId())
                ).build());
        if (CollectionUtils.isNotEmpty(projectBidPlans)){
            throw new CommonException("项目已经创建招标计划");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Project createOrUpdateProject(Project project, Long tenantId) {
        // The tenant is set before branching, so the agent queries and inserts on both paths use
        // it.
        project.setTenantId(tenantId);
        return project.getProjectId() == null ?
                //新增
                insertProject(project)
                //修改
                : updateProject(project);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Project releaseProject(Project project, Long tenantId) {
        //创建或修改项目信息
        createOrUpdateProject(project, tenantId);
        //发布修改项目
        Project projectForRelease = projectRepository.selectByPrimaryKey(project);
        // The project is re-read by key after the save; for a new project this relies on the id
        // that insertProject filled in. Only projectStatus is written. The input object is
        // returned, so its status is whatever the caller sent, not RELEASED.
        projectForRelease.setProjectStatus("RELEASED");
        projectRepository.updateOptional(projectForRelease, "projectStatus");
        return project;
    }

    private Project updateProject(Project project) {
        // The stored status, not the incoming one, decides the branch. A released project keeps
        // its projectName, companyId and ouId, while an unreleased one may change them as well.
        // Both branches rebuild the agent list.
        if ("RELEASED".equals(projectRepository.selectByPrimaryKey(project).getProjectStatus())){
            //已发布的项目只能修改部分信息
            projectRepository.updateOptional(project, "principalUserId", "projectAddress", "fundsSource", "remark"
                    ,"createdBy","creationDate","enabledFlag");
            // 删除负责人
            deleteProjectPurAgent(project);
            // 重新插入负责人
            insertProjectPurAgent(project);
        }
        else {
            projectRepository.updateOptional(project, "projectName", "companyId", "ouId", "principalUserId", "projectAddress", "fundsSource", "remark"
                                        ,"createdBy","creationDate","enabledFlag");
            // 删除负责人
            deleteProjectPurAgent(project);
            // 重新插入负责人
            insertProjectPurAgent(project);
        }
        return project;
    }

    /**
     * 删除指定负责人
     * @param project
     */
    private void deleteProjectPurAgent(Project project) {
        List<ProjectPurAgent> projectPurAgents = projectPurAgentRepository.selectByCondition(Condition.builder(ProjectPurAgent.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("projectId",project.getProjectId())
                        .andEqualTo("tenantId",project.getTenantId()))
                .build());
        // Matching rows are loaded first and then deleted as one batch; with none stored, the list
        // is empty.
        projectPurAgentRepository.batchDelete(projectPurAgents);
    }

    /**
     *  插入新列表的负责人（传入的负责人id列表）
     * @param project
     */
    private void insertProjectPurAgent(Project project) {
        // Every call inserts fresh rows, so updates delete the old rows first to avoid keeping
        // both sets.
        List<ProjectPurAgent> projectPurAgentNews = initProjectPurAgent(project);
        projectPurAgentRepository.batchInsert(projectPurAgentNews);
    }

    private Project insertProject(Project project) {
        // The number is generated before the insert and handed to initProjectForInsert along with
        // the project. The creator is taken from the logged-in user's details.
        String projectNum = codeRuleBuilder.generateCode("SSRC.PROJECT_NUM", null);
        //指定创建人
        project.setCreatedBy(DetailsHelper.getUserDetails().getUserId());
        // 项目设置
        project.initProjectForInsert(project, projectNum);
        // Agents are inserted after the project, so the projectId of the new project is available
        // for each agent row.
        projectRepository.insert(project);
        // 插入项目负责人
        insertProjectPurAgent(project);
        return project;
    }

    /**
     * 创建用于指定项目负责人列表
     * @param project
     * @return
     */
    private List<ProjectPurAgent> initProjectPurAgent(Project project) {
        //创建参数
        List<ProjectPurAgent> projectPurAgents = new ArrayList<>();
        Long projectId = project.getProjectId();
        Long tenantId = project.getTenantId();
        // A null or empty id list yields an empty list, so the project ends with no agents. Each
        // id, duplicates included, becomes one row carrying the project and tenant ids.
        if (CollectionUtils.isNotEmpty(project.getProjectPurAgentIds())) {
            project.getProjectPurAgentIds().forEach(projectPurAgent -> {
                projectPurAgents.add(new ProjectPurAgent(projectId, tenantId, projectPurAgent));
            });
        }
        return projectPurAgents;
    }

}
