/*
 * Manages project bid plans through endpoints under /v1/{organizationId}/bid-plan for save,
 * submit, delete, a paged list and a detail view, each delegating to ProjectBidPlanService. Save
 * and submit both check the plan's line list in this class before delegating, but in different
 * ways. Save validates lines only when present, while submit refuses a plan with no lines at all.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.apache.commons.collections4.CollectionUtils;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.ProjectBidPlanDTO;
import org.torraro.srm.share.api.dto.ProjectBidPlanParamDTO;
import org.torraro.srm.share.app.service.ProjectBidPlanService;
import org.torraro.srm.share.domain.entity.ProjectBidPlan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 项目招标计划表 前端访问接口
 * </p>
 */
@Api(tags = "Project Bid Plan")
@RestController("projectBidPlanController.v1")
@RequestMapping("/v1/{organizationId}/bid-plan")
public class ProjectBidPlanController extends BaseController {

    @Autowired
    private ProjectBidPlanService projectBidPlanService;

    @ApiOperation(value = "招标计划保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<ProjectBidPlan> save(@ApiParam("租户Id") @PathVariable Long organizationId,
            @RequestBody ProjectBidPlan projectBidPlan) {
        // The header is always validated. Its lines go through validList only when
        // CollectionUtils.isNotEmpty holds, which is false for both a null and an empty list, so a
        // plan with no lines can still be saved.
        validObject(projectBidPlan);
        if(CollectionUtils.isNotEmpty(projectBidPlan.getProjectBidPlanLnList())){
            validList(projectBidPlan.getProjectBidPlanLnList());
        }
        // Whatever ProjectBidPlan saveProjectBidPlan returns is sent back in the response body.
        return Results.success(projectBidPlanService.saveProjectBidPlan(organizationId, projectBidPlan));
    }

    @ApiOperation(value = "招标计划提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/submit")
    public ResponseEntity submit(@ApiParam("租户Id") @PathVariable Long organizationId,
            @ApiParam(value = "招标计划", required = true) @RequestBody ProjectBidPlan projectBidPlan) {
        // A null or empty line list aborts the submit with CommonException "error.not_found"
        // before the service is reached. Unlike save, the header and lines are not run through
        // validObject or validList here.
        if(CollectionUtils.isEmpty(projectBidPlan.getProjectBidPlanLnList())){
            throw new CommonException("error.not_found");
        }
        projectBidPlanService.submit(organizationId, projectBidPlan);
        return Results.success();
    }

    @ApiOperation(value = "招标计划删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/{bidPlanId}")
    public ResponseEntity remove(@ApiParam(value = "招标计划头Id", required = true) @PathVariable Long bidPlanId) {
        // Only bidPlanId reaches the service; the organizationId segment of the mapped path is not
        // bound to any parameter of this method.
        projectBidPlanService.removeBidPlan(bidPlanId);
        return Results.success();
    }

    @ApiOperation(value = "查询招标计划")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<ProjectBidPlanDTO>> queryBidPlan(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId, ProjectBidPlanParamDTO bidPlanParamDTO, @SortDefault(value = "bidPlanId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // With no client sort, results are ordered by bidPlanId descending. This endpoint and the
        // detail endpoint call two overloads of queryBidPlan, told apart by their arguments:
        // paging plus filters here, a single id there.
        return Results.success(projectBidPlanService.queryBidPlan(organizationId, pageRequest, bidPlanParamDTO));
    }

    @ApiOperation(value = "查询招标计划明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidPlanId}")
    public ResponseEntity<ProjectBidPlanDTO> detail(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId, @ApiParam(value = "招标计划头Id", required = true) @PathVariable Long bidPlanId){
        // Both organizationId and bidPlanId come from the path. The single plan returned is a
        // ProjectBidPlanDTO, the same type the list pages hold.
        return Results.success(projectBidPlanService.queryBidPlan(organizationId, bidPlanId));
    }

}
