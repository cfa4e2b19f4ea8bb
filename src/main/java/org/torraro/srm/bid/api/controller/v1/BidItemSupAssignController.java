/*
 * Exposes two REST endpoints for assigning suppliers to a bid's item lines. One lists the current
 * assignments for a header and item line; the other accepts a list of assignment records and hands
 * it to BidItemSupAssignService for saving and deleting. Neither handler uses the organization id
 * from the path.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.app.service.BidItemSupAssignService;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招标书物料-供应商分配关系表(BidItemSupAssign)
 *
 */

@RestController("bidItemSupAssignController.v1")
@RequestMapping(value = "/v1/{organizationId}/bid/item-sup-assign")
public class BidItemSupAssignController extends BaseController{

    @Autowired
    private BidItemSupAssignService bidItemSupAssignService;



    @ApiOperation(value = "招标书物料-供应商分配关系表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<List<BidItemSupAssignDTO>> listSupplier(@PathVariable Long organizationId,
                                                                  Long bidHeaderId,
                                                                  Long bidLineItemId){
        // Both ids lack annotations, so Spring binds them as optional query parameters. A missing
        // one arrives at the service as null rather than failing the request.
        return Results.success(bidItemSupAssignService.listByBidHeaderIdAndBidLineItemId(bidHeaderId, bidLineItemId));
    }


    @ApiOperation(value = "分配供应商保存/删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity updateBidItemSupAssign(@PathVariable Long organizationId,
                                                 @RequestBody List<BidItemSupAssign> bidItemSupAssigns){
        // The whole list goes to the service in one call and only an empty success comes back, so
        // a caller re-queries the GET route to see the resulting assignments.
        bidItemSupAssignService.updateBidItemSupAssign(bidItemSupAssigns);
        return Results.success();
    }
}
