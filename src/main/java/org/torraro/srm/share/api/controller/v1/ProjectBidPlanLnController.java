/*
 * Exposes tenant-scoped HTTP endpoints for bid plan lines: three POST actions that cancel, remove,
 * or revoke the cancellation of one line by its id, and two paged GET queries. Each handler hands
 * its work to the injected ProjectBidPlanLnService and wraps the outcome in a Results response.
 * Rules about which lines may be cancelled, removed or restored therefore sit in the service, not
 * in this class.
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
import io.swagger.annotations.ApiParam;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.BidPlanDetailDTO;
import org.torraro.srm.share.api.dto.BidPlanDetailParamDTO;
import org.torraro.srm.share.app.service.ProjectBidPlanLnService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招标计划行表 管理 API
 *
 */
@Api(tags = "Project Bid Plan Line")
@RestController("projectBidPlanLnController.v1")
@RequestMapping("/v1/{organizationId}/bid-plan-line")
public class ProjectBidPlanLnController extends BaseController {

    /**
     * This single service is behind all five handlers, and the controller keeps no state of its
     * own.
     */
    @Autowired
    private ProjectBidPlanLnService projectBidPlanLnService;


    @ApiOperation(value = "取消招标计划行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/cancel/{bidPlanLineId}")
    public ResponseEntity cancel(@ApiParam(value = "租户Id") @PathVariable Long organizationId,
                                         @ApiParam(value = "招标计划行Id", required = true) @PathVariable Long bidPlanLineId){
        // Only the line id reaches the service; organizationId is bound from the path but is not
        // passed on, so the line is found by its id alone.
        projectBidPlanLnService.cancel(bidPlanLineId);
        return Results.success();
    }


    @ApiOperation(value = "删除招标计划行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/remove/{bidPlanLineId}")
    public ResponseEntity remove(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId,
                                         @ApiParam(value = "招标计划行Id", required = true) @PathVariable Long bidPlanLineId){
        // Removal goes through POST on a /remove path rather than an HTTP DELETE, so clients must
        // send POST to reach it.
        projectBidPlanLnService.removeBidPlanLine(bidPlanLineId);
        return Results.success();
    }

    @ApiOperation(value = "查询招标计划行（拼接头）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue
    public ResponseEntity<Page<BidPlanDetailDTO>> queryBidPlanLine(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId,
                                         BidPlanDetailParamDTO bidPlanParamDTO,
                                        @SortDefault(value = "bidPlanLineId",
                                                direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Tenant, paging and the bound filter DTO are passed together. When the client sends no
        // sort, bidPlanLineId descending applies, so higher-numbered lines come first.
        // ProcessLovValue here has no targetField, unlike the LOV endpoint below.
        return Results.success(projectBidPlanLnService.queryBidPlanLine(organizationId, pageRequest, bidPlanParamDTO));
    }

    @ApiOperation(value = "寻源计划LOV")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/for-lov")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<BidPlanDetailDTO>> bidPlanLnLov(@ApiParam(value = "租户Id", required = true) @PathVariable Long organizationId,
                                         BidPlanDetailParamDTO bidPlanParamDTO,
                                                            @SortDefault(value = "bidPlanLineId",
                                                                    direction = Sort.Direction.DESC) PageRequest pageRequest){
        // Takes the same inputs and default sort as the line query but calls a separate service
        // method meant for the value-list picker, and its annotation targets the response body
        // field.
        return Results.success(projectBidPlanLnService.bidPlanLnLov(organizationId, pageRequest, bidPlanParamDTO));
    }

    @ApiOperation(value = "撤销取消招标计划行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/revokeCancel/{bidPlanLineId}")
    public ResponseEntity revokeCancel(@ApiParam(value = "租户Id") @PathVariable Long organizationId,
                                         @ApiParam(value = "招标计划行Id", required = true) @PathVariable Long bidPlanLineId){
        // Reverses a cancel for the given line id; as with cancel, the tenant id is not passed to
        // the service.
        projectBidPlanLnService.revokeCancel(bidPlanLineId);
        return Results.success();
    }
}
