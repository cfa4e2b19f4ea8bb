/*
 * Provides the REST endpoints under /v1/{organizationId}/bid/suppliers that let callers list,
 * inspect, save and remove the supplier lines of a bid header. Every handler forwards the path
 * variables and the request data to BidLineSupplierService and wraps the service result with
 * Results.success. The listing returns a Page for paging clients, while the detail query returns a
 * plain list of richer DTOs. The controller holds no state apart from the injected service.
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

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.app.service.BidLineSupplierService;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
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

@Api(tags = "BidLineSupplier")
@RestController("bidLineSupplierController.v1")
@RequestMapping("/v1/{organizationId}/bid/suppliers")
public class BidLineSupplierController extends BaseController {

    /**
     * The single service behind every supplier-line endpoint, injected by Spring.
     */
    @Autowired
    private BidLineSupplierService bidLineSupplierService;

    @ApiOperation(value = "招标书供应商行列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidHeaderId}")
    public ResponseEntity<Page<BidLineSupplier>> listBidLineSupplier(@PathVariable Long organizationId,
                                                                     BidLineSupplier bidLineSupplier,
                                                                     @ApiIgnore @SortDefault(value = "bidLineSupplierId",
                                                                             direction = Sort.Direction.DESC) PageRequest pageRequest,@PathVariable Long bidHeaderId) {
        // bidLineSupplier is bound from query parameters and acts as the filter criteria.
        // pageRequest is hidden from the Swagger docs by @ApiIgnore. When the caller gives no
        // sort, pageRequest is sorted by bidLineSupplierId in descending order, so the highest ids
        // come first. The service receives the tenant, then the header id, then the paging, then
        // the filter.
        return Results.success(bidLineSupplierService.listBidLineSupplier(organizationId, bidHeaderId, pageRequest, bidLineSupplier));
    }

    @ApiOperation(value = "采购方供应商详细信息查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{bidHeaderId}/detail")
    public ResponseEntity<List<BidLineSupplierDTO>> listBidLineSupplierDetail(@PathVariable Long organizationId, @PathVariable Long bidHeaderId) {
        // Returns all the detail DTOs for the header as one unpaged list, unlike the paged listing
        // above.
        return Results.success(bidLineSupplierService.listBidLineSupplierDTO(organizationId, bidHeaderId));
    }

    @ApiOperation(value = "创建或修改招标书供应商行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{bidHeaderId}")
    public ResponseEntity<List<BidLineSupplier>> insertOrUpdateSupplier(@PathVariable Long organizationId,
                                                                    @PathVariable Long bidHeaderId,
                                                                    @RequestBody List<BidLineSupplier> bidLineSuppliers) {
        // The tenant and the header come from the path, so every line in the body is saved against
        // that header. The response is the list the service returns after the insert-or-update.
        return Results.success(bidLineSupplierService.insertOrUpdateSupplier(organizationId, bidHeaderId, bidLineSuppliers));
    }

    @ApiOperation(value = "删除招标书供应商行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity removeBidLineSuppliers(@RequestBody List<BidLineSupplier> bidLineSuppliers) {
        // The handler declares no path variables. The service gets only the submitted supplier
        // lines and must work out from them what to delete.
        bidLineSupplierService.removeBidLineSuppliers(bidLineSuppliers);
        return Results.success();
    }
}
