/*
 * Exposes one read-only REST endpoint that returns a page of action records for a single bid
 * header within an organization. The request's paging and sort settings, which default to newest
 * action id first, are handed with both path ids to BidActionService. The resulting page is
 * wrapped in a success response whose body is marked for LOV value processing.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidActionDTO;
import org.torraro.srm.bid.app.service.BidActionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "BidAction")
@RestController("bidActionController.v1")
@RequestMapping(value = "/v1/{organizationId}/bid/actions")
public class BidActionController extends BaseController {

    @Autowired
    private BidActionService bidActionService;

    @ApiOperation("招标书操作记录查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{bidHeaderId}")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<Page<BidActionDTO>> list(@PathVariable Long organizationId,
                                                   @PathVariable Long bidHeaderId,
                                                   @ApiIgnore @SortDefault(value = "bidActionId",
                                                           direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Both ids come from the path, so a segment that is not a valid long is rejected before
        // the service is reached. The service takes the arguments in the order pageRequest,
        // organizationId, bidHeaderId.
        Page<BidActionDTO> list = bidActionService.queryForPage(pageRequest,organizationId, bidHeaderId);
        return Results.success(list);
    }
}
