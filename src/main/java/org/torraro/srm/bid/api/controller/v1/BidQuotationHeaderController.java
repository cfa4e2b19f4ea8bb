/*
 * Gives suppliers REST endpoints under /v1/{organizationId}/bid/quotation to work with their
 * quotations. They can search their bids in an entry view or across all bids, read one quotation
 * header, its lines or a single line, save, submit the whole quotation, take it back, and run a
 * paged detail query. Every handler forwards to BidQuotationHeaderService and wraps the result
 * with Results.success. The two save endpoints and the submit endpoint accept the same
 * BidQuotationLineFullDTO body and differ only in the service method they call. @ProcessLovValue
 * on the body is applied to the two list queries, the header query and the single-line query, but
 * not to the all-lines query or the detail query.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidQuotationFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineFullDTO;
import org.torraro.srm.bid.app.service.BidQuotationHeaderService;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "BidQuotationHeader")
@RestController("bidQuotationHeaderController.v1")
@RequestMapping("/v1/{organizationId}/bid/quotation")
public class BidQuotationHeaderController extends BaseController {
    /**
     * The single service behind every quotation endpoint, injected by Spring.
     */
    @Autowired
    private BidQuotationHeaderService bidQuotationHeaderService;

    @ApiOperation(value = "供应商投标入口界面查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<BidQuotationHeaderDTO>> supplierEntrance(@PathVariable("organizationId") Long tenantId,
                                                                        BidQuotationHeaderDTO bidQuotationHeaderDTO, PageRequest pageRequest) {
        // The path segment organizationId is bound to tenantId. The DTO is filled from query
        // parameters as the search filter, and pageRequest comes from the paging parameters. The
        // service takes the paging, then the filter, then the tenant.
        Page<BidQuotationHeaderDTO> list = bidQuotationHeaderService.supplierBidList(pageRequest, bidQuotationHeaderDTO, tenantId);
        return Results.success(list);
    }

    @ApiOperation(value = "供应商全部投标查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/all/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<BidQuotationHeaderDTO>> supplierBidALLList(@PathVariable("organizationId") Long tenantId,
                                                                          BidQuotationHeaderDTO bidQuotationHeaderDTO, PageRequest pageRequest) {
        // Takes the same inputs as the entry-view search but calls supplierBidListAll, so which
        // bids are included is decided by that service method.
        Page<BidQuotationHeaderDTO> list = bidQuotationHeaderService.supplierBidListAll(pageRequest, bidQuotationHeaderDTO, tenantId);
        return Results.success(list);
    }

    @ApiOperation(value = "供应商投标单头查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationHeaderId}/header")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<BidQuotationHeaderDTO> supplierBidHeader(@PathVariable("organizationId") Long tenantId, @PathVariable Long quotationHeaderId) {
        // Looks up one quotation header by its id within the tenant and returns it as a single
        // DTO, not wrapped in a page.
        return Results.success(bidQuotationHeaderService.selectSupplierBidHeader(tenantId, quotationHeaderId));
    }

    @ApiOperation(value = "供应商投标单物料行查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationHeaderId}/all/lines")
    public ResponseEntity<BidQuotationFullDTO> queryQuotationLines(@PathVariable("organizationId") Long organizationId,
                                                      @PathVariable("quotationHeaderId") Long quotationHeaderId,
                                                      PageRequest pageRequest) {
        // pageRequest is passed to the service, but the response is a single BidQuotationFullDTO
        // rather than a Page, so any paging is applied inside that DTO by the service.
        return Results.success(bidQuotationHeaderService.selectQuotationLines(organizationId, quotationHeaderId, pageRequest));
    }

    @ApiOperation(value = "供应商投标单物料行单独查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationLineId}/line")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<BidQuotationLineDTO> oneQuotationLine(@PathVariable("organizationId") Long organizationId,
                                                                @PathVariable("quotationLineId") Long quotationLineId) {
        // The id in this path is a quotation line id, not a header id. The trailing "/line"
        // segment separates this route from "/{quotationHeaderId}/header".
        BidQuotationLineDTO bidQuotationLineDTO = bidQuotationHeaderService.oneQuotationLine(organizationId, quotationLineId);
        return Results.success(bidQuotationLineDTO);
    }

    @ApiOperation(value = "供应商投标-行保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/line/save")
    public ResponseEntity quotationLineSave(@PathVariable("organizationId") Long organizationId,
                                            @RequestBody BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // Line save and whole save below take the same BidQuotationLineFullDTO body. What each one
        // persists is decided by quotationLineSave versus quotationHeaderSave.
        bidQuotationHeaderService.quotationLineSave(organizationId, bidQuotationLineFullDTO);
        return Results.success();
    }

    @ApiOperation(value = "供应商投标-保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/save")
    public ResponseEntity quotationHeaderSave(@PathVariable("organizationId") Long organizationId,
                                              @RequestBody BidQuotationLineFullDTO bidQuotationLineFullDTO ) {
        // Same body shape as the line save, but it goes to quotationHeaderSave, which saves the
        // quotation as a whole.
        bidQuotationHeaderService.quotationHeaderSave(organizationId, bidQuotationLineFullDTO);
        return Results.success();
    }

    @ApiOperation(value = "供应商投标-整单提交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/all/submit")
    public ResponseEntity quotationHeaderSubmit(@PathVariable("organizationId") Long organizationId,
                                                @RequestBody BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // Submits the whole quotation using the same BidQuotationLineFullDTO shape that the save
        // endpoints accept.
        bidQuotationHeaderService.quotationHeaderSubmit(organizationId, bidQuotationLineFullDTO);
        return Results.success();
    }

    @ApiOperation(value = "供应商投标-收回投标")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/takeback")
    public ResponseEntity takeback(@PathVariable("organizationId") Long organizationId,
                                   @RequestBody BidQuotationHeader bidQuotationHeader) {
        // The quotation to take back is identified only by the BidQuotationHeader in the request
        // body. The service receives nothing else.
        bidQuotationHeaderService.takeback(bidQuotationHeader);
        return Results.success();
    }

    @ApiOperation(value = "供应商应标详情查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/detail")
    public ResponseEntity<Page<BidQuotationHeaderDetailDTO>> quotationHeaderDetail(@PathVariable("organizationId") Long organizationId,
                                                                                   BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO, PageRequest pageRequest) {
        // Paged detail query. The DTO bound from query parameters is the filter, and the tenant
        // comes from the path.
        return Results.success(bidQuotationHeaderService.listBidQuotationHeaderDetailDTO(organizationId, bidQuotationHeaderDetailDTO, pageRequest));
    }

}
