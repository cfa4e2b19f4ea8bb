/*
 * Serves the REST endpoints under /v1/{organizationId}/bid/members that manage the people assigned
 * to the bid group of one bid header. Members can be listed, saved or updated in a batch, and
 * deleted in a batch. Each handler passes the header id from the path, the tenant id from the
 * path, and for writes the member list from the body, to BidMemberService. The result is wrapped
 * with Results.success.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidMemberDTO;
import org.torraro.srm.bid.app.service.BidMemberService;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "BidMember")
@RestController("bidMemberController.v1")
@RequestMapping("/v1/{organizationId}/bid/members")
public class BidMemberController extends BaseController {

    /**
     * The single service that all member endpoints delegate to, injected by Spring.
     */
    @Autowired
    private BidMemberService bidMemberService;

    @ApiOperation(value = "招标组人员分配表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<BidMemberDTO>> list(@PathVariable Long organizationId, @PathVariable Long bidHeaderId) {
        // Runs BaseController's validObject check on the header id before the query is made.
        validObject(bidHeaderId);
        // Passes the header id first and the tenant id second. @ProcessLovValue on this method
        // targets the response body, so its LOV values are processed before the body is returned.
        return Results.success(bidMemberService.queryBidMembersByHeaderIdAndTenantId(bidHeaderId, organizationId));
    }


    @ApiOperation(value = "批量保存或更新招标小组成员")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{bidHeaderId}")
    public ResponseEntity<List<BidMember>> batchSaveOrUpdate(@PathVariable Long organizationId, @PathVariable Long bidHeaderId, @RequestBody List<BidMember> bidMembers) {
        // The service receives the header id, then the members, then the tenant id, and returns
        // the list that was saved.
        return Results.success(bidMemberService.batchSaveOrUpdateBidMembers(bidHeaderId, bidMembers, organizationId));
    }

    /**
     * 批量删除招标组人员分配表
     * @param bidMembers 人员列表
     * @return ResponseEntity
     */
    @ApiOperation(value = "批量删除招标组人员分配表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/{bidHeaderId}")
    public ResponseEntity batchDeleteBidMembers(@PathVariable Long bidHeaderId, @PathVariable Long organizationId, @RequestBody List<BidMember> bidMembers) {
        // Both path variables are bound by name, so the order in which they are declared in the
        // signature has no effect. The service receives the members first, then the header id,
        // then the tenant id.
        bidMemberService.batchDeleteBidMembers(bidMembers, bidHeaderId, organizationId);
        return Results.success();
    }
}
