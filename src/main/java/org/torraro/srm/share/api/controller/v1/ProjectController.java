/*
 * Serves tenant-scoped listing, detail, save, release, delete and Excel export for source
 * projects. Each handler reads the tenant from the organizationId path segment and passes it to
 * ProjectService along with the request data, and the controller holds no state. Saving validates
 * the request body before the service runs, while release and delete go straight to the service.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.servlet.http.HttpServletResponse;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.export.annotation.ExcelExport;
import org.torraro.export.vo.ExportParam;
import org.torraro.srm.share.api.dto.ProjectDTO;
import org.torraro.srm.share.api.dto.ProjectExportDTO;
import org.torraro.srm.share.app.service.ProjectService;
import org.torraro.srm.share.domain.entity.Project;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Source project
 */
@Api(tags = "Source project")
@RestController("projectController.v1")
@RequestMapping("/v1/{organizationId}/project")
public class ProjectController extends BaseController {

    /**
     * This is the only collaborator: every project read and write goes through it.
     */
    @Autowired
    private ProjectService projectService;


    @ApiOperation(value = "项目列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping
    public ResponseEntity<Page<Project>> queryProject(@ApiParam(value = "租户Id", required = true) @PathVariable("organizationId") Long tenantId, ProjectDTO projectDTO, @ApiIgnore @SortDefault(value = "projectId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Overwrites any tenantId the client put in the query string with the one from the path,
        // so the list is always filtered by the URL's tenant.
        projectDTO.setTenantId(tenantId);
        // When the request names no sort, projectId descending applies, so ids 12, 11 and 10 come
        // back in that order.
        Page<Project> list = projectService.queryProject(pageRequest, projectDTO);
        return Results.success(list);
    }

    @ApiOperation(value = "项目列表Excel导出API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/export")
    @CustomPageRequest
    @ExcelExport(value = ProjectExportDTO.class)
    public ResponseEntity<Page<ProjectExportDTO>> exportProject(@ApiParam(value = "租户Id", required = true) @PathVariable("organizationId") Long tenantId, ProjectDTO projectDTO, ExportParam exportParam, HttpServletResponse httpServletResponse, PageRequest pageRequest) {
        // The export param and servlet response are bound but are not read in this body, and the
        // ExcelExport annotation names ProjectExportDTO as the row type of the returned page. This
        // PageRequest has no SortDefault, so any ordering comes from the request or the service.
        // Arguments go in as DTO, paging, then tenant, which differs from the order used by
        // queryProject.
        return Results.success(projectService.exportProject( projectDTO,pageRequest, tenantId));
    }


    @ApiOperation(value = "项目明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{projectId}")
    public ResponseEntity<Project> queryProjectDetail(@ApiParam(value = "项目Id", required = true) @PathVariable Long projectId, @ApiParam(value = "租户Id", required = true) @PathVariable("organizationId") Long tenantId) {
        // Looks up one project by its id together with the tenant from the path.
        return Results.success(projectService.queryProjectDetail(projectId, tenantId));
    }
    @ApiOperation(value = "新增/保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<Project> createOrUpdateProject(@RequestBody Project project, @ApiParam(value = "租户Id", required = true) @PathVariable("organizationId") Long tenantId) {
        // validObject from BaseController validates the request body before the service is called,
        // so an invalid project is rejected before anything is saved.
        validObject(project);
        // Both new and existing projects go through this one service call, and the saved project
        // is returned as the body.
        return Results.success(projectService.createOrUpdateProject(project, tenantId));
    }

    @ApiOperation(value = "发布项目信息")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/release")
    public ResponseEntity<Project> releaseProject(@RequestBody Project project, @ApiParam(value = "租户Id", required = true) @PathVariable("organizationId") Long tenantId) {
        // Release has no validObject call, so at this layer the body goes to the service
        // unchecked.
        return Results.success(projectService.releaseProject(project, tenantId));
    }

    @ApiOperation(value = "删除项目")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/{projectId}")
    public ResponseEntity<Boolean> deleteProject(@PathVariable Long projectId, @PathVariable("organizationId") @ApiParam(value = "组织Id", required = true) Long tenantId) {
        // Builds a Project that carries only the id and tenant as the delete key, and returns the
        // service's Boolean as the body.
        return Results.success(this.projectService.deleteProject(new Project(projectId, tenantId)));
    }


}
