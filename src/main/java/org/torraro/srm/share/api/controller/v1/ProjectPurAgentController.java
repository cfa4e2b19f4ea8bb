/*
 * Offers list, detail, create, update and delete for project purchase agents by calling
 * ProjectPurAgentRepository directly, with no service layer in between. Update and delete, which
 * change existing rows, first check the entity's security token through SecurityTokenHelper, while
 * create runs bean validation instead. The organizationId segment is part of every route, but no
 * handler binds it.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.domain.entity.ProjectPurAgent;
import org.torraro.srm.share.domain.repository.ProjectPurAgentRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Source project pur agent
 */
@Api(tags = "Source project pur agent")
@RestController("projectPurAgentController.v1")
@RequestMapping("/v1/{organizationId}/project-pur-agent")
public class ProjectPurAgentController extends BaseController {

    /**
     * This repository serves every operation: paged queries, primary-key reads and selective
     * writes.
     */
    @Autowired
    private ProjectPurAgentRepository projectPurAgentRepository;


    @ApiOperation(value = "项目采购负责人列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<ProjectPurAgent>> list(ProjectPurAgent projectPurAgent, @ApiIgnore @SortDefault(value = "purAgentId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The bound ProjectPurAgent acts as the query example, and the sort defaults to purAgentId
        // descending.
        Page<ProjectPurAgent> list = projectPurAgentRepository.pageAndSort(pageRequest, projectPurAgent);
        return Results.success(list);
    }

    @ApiOperation(value = "项目采购负责人明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{purAgentId}")
    public ResponseEntity<ProjectPurAgent> detail(@PathVariable Long purAgentId) {
        // Reads by primary key only, so the tenant in the path plays no part in the lookup.
        ProjectPurAgent projectPurAgent = projectPurAgentRepository.selectByPrimaryKey(purAgentId);
        return Results.success(projectPurAgent);
    }

    @ApiOperation(value = "创建项目采购负责人")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<ProjectPurAgent> create(@RequestBody ProjectPurAgent projectPurAgent) {
        validObject(projectPurAgent);
        // insertSelective writes only the fields that are not null, so columns left null are left
        // out of the insert; the same object is then returned as the body.
        projectPurAgentRepository.insertSelective(projectPurAgent);
        return Results.success(projectPurAgent);
    }

    @ApiOperation(value = "修改项目采购负责人")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<ProjectPurAgent> update(@RequestBody ProjectPurAgent projectPurAgent) {
        // The token check runs before the write, so a record whose token fails is never updated.
        SecurityTokenHelper.validToken(projectPurAgent);
        // A selective update changes only fields that are not null, so any field left out of the
        // body keeps its stored value.
        projectPurAgentRepository.updateByPrimaryKeySelective(projectPurAgent);
        return Results.success(projectPurAgent);
    }

    @ApiOperation(value = "删除项目采购负责人")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<ProjectPurAgent> remove(@RequestBody ProjectPurAgent projectPurAgent) {
        SecurityTokenHelper.validToken(projectPurAgent);
        // Deletion is keyed by the primary key taken from the body, and the response carries no
        // data.
        projectPurAgentRepository.deleteByPrimaryKey(projectPurAgent);
        return Results.success();
    }

}
