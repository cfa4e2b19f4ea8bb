/*
 * Lets a tenant approve or reject one bid plan snapshot by id through two POST endpoints. Each
 * endpoint passes the id to ProjectBidPlanSnapService and returns an empty success response. Any
 * check on the snapshot's current state is left to that service.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.app.service.ProjectBidPlanSnapService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招标计划快照表 管理 API
 *
 */
@Api(tags = "Project Bid Plan Snap")
@RestController("projectBidPlanSnapController.v1")
@RequestMapping("/v1/{organizationId}/bid-plan-snap")
public class ProjectBidPlanSnapController extends BaseController {

    @Autowired
    private ProjectBidPlanSnapService projectBidPlanSnapService;


    /**
     * Approval and rejection are separate paths that carry the same snapshot id, so the client
     * chooses the outcome by the URL it posts to.
     */
    @ApiOperation(value = "招标计划同意")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/approve/{bidPlanSnapId}")
    public ResponseEntity approve(@ApiParam(value = "租户Id") @PathVariable Long organizationId,
                                         @ApiParam(value = "招标计划快照Id", required = true)
                                         @PathVariable Long bidPlanSnapId) {
        // Only the snapshot id is forwarded; the organizationId path variable is bound but not
        // used in this handler.
        projectBidPlanSnapService.approve(bidPlanSnapId);
        return Results.success();
    }


    /**
     * 不同意指定快照
     * @return succ
     */
    @ApiOperation(value = "招标计划拒绝")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/reject/{bidPlanSnapId}")
    public ResponseEntity reject(@ApiParam(value = "租户Id") @PathVariable Long organizationId,
                                         @ApiParam(value = "招标计划快照Id", required = true) @PathVariable Long bidPlanSnapId) {
        // This has the same shape as approve: the service receives just the snapshot id, and the
        // body of the response is empty.
        projectBidPlanSnapService.reject(bidPlanSnapId);
        return Results.success();
    }
}
