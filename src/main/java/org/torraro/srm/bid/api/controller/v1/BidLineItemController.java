/*
 * Serves the REST endpoints under /v1/{organizationId}/bid/items for the material lines of a bid
 * header and for the sections listed under that header. Each handler takes the tenant id from the
 * path and the bid header id from the path or a request parameter, then passes them to
 * BidLineItemService. The service result goes back wrapped by Results.success. The controller
 * keeps no state of its own beyond the injected service, and it does not require any order of
 * calls between its endpoints.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.app.service.BidLineItemService;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "BidItem")
@RestController("bidLineItemController.v1")
@RequestMapping("/v1/{organizationId}/bid/items")
public class BidLineItemController extends BaseController {

    /**
     * The one service that every endpoint in this controller delegates to, injected by Spring.
     */
    @Autowired
    private BidLineItemService bidLineItemService;

    @ApiOperation(value = "根据招标单查询所有物料行明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidHeaderId}")
    public ResponseEntity<List<BidLineItemDTO>> listBidLineItems(@PathVariable Long organizationId, @PathVariable Long bidHeaderId) {
        // Packs the header id and the tenant id into a BidLineItem, which the service uses as its
        // lookup criteria. The header id is passed first and the tenant second, as the constructor
        // takes them.
        BidLineItem bidLineItem = new BidLineItem(bidHeaderId, organizationId);
        return Results.success(bidLineItemService.listBidLineItem(bidLineItem));
    }

    /**
     * 保存招标书物料行表
     * @param bidHeaderId 招标单id
     * @param bidLineItems 物料行列表
     * @return ResponseEntity<List<BidLineItem>>
     */
    @ApiOperation(value = "保存招标书物料行表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping()
    public ResponseEntity<List<BidLineItem>> saveBidLineItem(@PathVariable Long organizationId, Long bidHeaderId, @RequestBody List<BidLineItem> bidLineItems) {
        // bidHeaderId carries no @PathVariable or @RequestBody, so Spring MVC binds it from a
        // request parameter of the same name, and it may arrive null. Assert.notNull then throws
        // IllegalArgumentException with the message key "bid_header.not.presence" before anything
        // is saved.
        Assert.notNull(bidHeaderId, "bid_header.not.presence");
        // The tenant id and the header id are given to the service separately from the line
        // bodies, and the handler returns whatever list the service produces for the
        // insert-or-update.
        return Results.success(bidLineItemService.insertOrUpdateBidLineItem(organizationId, bidHeaderId, bidLineItems));
    }

    @ApiOperation(value = "删除招标书物料行表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping()
    public ResponseEntity removeBidLineItem(@RequestBody List<BidLineItem> bidLineItems) {
        // Deletion is driven only by the lines in the request body, which the service receives as
        // the full list to remove.
        bidLineItemService.deleteBidLineItem(bidLineItems);
        return Results.success();
    }
    /**
     * 查询标书下面的所有标段
     * @param organizationId 租户id
     * @param bidHeaderId 招标单
     * @return 标段列表
     */
    @ApiOperation(value = "查询标书下面的所有标段")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidHeaderId}/section")
    public ResponseEntity<List<EvaluateSectionDTO>> listBidSections (@PathVariable Long organizationId, @PathVariable Long bidHeaderId) {
        // The service takes the tenant id first and the header id second, which is the reverse of
        // the order in the URL path.
        return Results.success(bidLineItemService.selectSectionsByBidHeaderIdAndTenantId(organizationId, bidHeaderId));
    }

    /**
     * 创建/更新标段信息
     * @param organizationId 租户id
     * @param bidHeaderId 招标单
     * @return ResponseEntity<Void>
     */
    @ApiOperation(value = "创建/更新标段信息")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{bidHeaderId}/section")
    public ResponseEntity<Void> saveOrUpdateSection(@PathVariable Long organizationId, @PathVariable Long bidHeaderId, BidLineItem bidLineItem) {
        // bidLineItem has no @RequestBody, so Spring binds its fields from request parameters or
        // form fields, not from a JSON body. The header id still comes from the path.
        bidLineItemService.saveOrUpdateSection(organizationId, bidHeaderId, bidLineItem);
        return Results.success();
    }


}
