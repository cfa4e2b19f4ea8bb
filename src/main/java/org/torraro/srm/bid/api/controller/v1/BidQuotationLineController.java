/*
 * Handles quotation line records under /v1/{organizationId}/bid/quotation/line. Listing, reading,
 * creating and updating a line go straight to BidQuotationLineRepository. Abandoning a line and
 * revoking the abandonment go through BidQuotationLineService. The list endpoint stamps the path
 * tenant onto its filter, and the detail endpoint hides lines that belong to another tenant. The
 * other handlers act only on what their body or their line id carries. Every handler answers
 * through Results.success.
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

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.bid.app.service.BidQuotationLineService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "BidQuotationLine")
@RestController("bidQuotationLineController.v1")
@RequestMapping("/v1/{organizationId}/bid/quotation/line")
public class BidQuotationLineController extends BaseController {

    /**
     * Repository used directly by the list, detail, create and update handlers.
     */
    @Autowired
    private BidQuotationLineRepository bidQuotationLineRepository;
    /**
     * Service used only by the abandon and revoke-abandon handlers.
     */
    @Autowired
    private BidQuotationLineService bidQuotationLineService;

    @ApiOperation(value = "投标书行表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<BidQuotationLine>> list(@PathVariable("organizationId") Long organizationId, BidQuotationLine bidQuotationLine, @ApiIgnore @SortDefault(value = "quotationLineId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Overwrites any tenantId the caller sent in the query parameters, so the paging query
        // always filters on the tenant from the path. Results default to quotationLineId in
        // descending order.
        bidQuotationLine.setTenantId(organizationId);
        Page<BidQuotationLine> list = bidQuotationLineRepository.pageAndSort(pageRequest, bidQuotationLine);
        return Results.success(list);
    }

    @ApiOperation(value = "投标书行表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationLineId}")
    public ResponseEntity<BidQuotationLine> detail(@PathVariable("organizationId") Long organizationId, @PathVariable Long quotationLineId) {
        // The lookup uses the primary key alone, so the record is fetched whatever its tenant and
        // is only then checked against the path.
        BidQuotationLine bidQuotationLine = bidQuotationLineRepository.selectByPrimaryKey(quotationLineId);
        // A line from another tenant is replaced by null, so the caller still gets a success
        // response but with an empty body. For example, a line whose tenantId is 7, requested
        // under /v1/8/..., comes back as null. A missing line also comes back as null.
        if (bidQuotationLine != null && !organizationId.equals(bidQuotationLine.getTenantId())) {
            bidQuotationLine = null;
        }
        return Results.success(bidQuotationLine);
    }

    @ApiOperation(value = "创建投标书行表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<BidQuotationLine> create(@RequestBody BidQuotationLine bidQuotationLine) {
        // validObject checks the entity before insertSelective writes it, and the inserted object
        // itself is returned as the response body.
        validObject(bidQuotationLine);
        bidQuotationLineRepository.insertSelective(bidQuotationLine);
        return Results.success(bidQuotationLine);
    }

    @ApiOperation(value = "修改投标书行表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<BidQuotationLine> update(@RequestBody BidQuotationLine bidQuotationLine) {
        // The security token carried by the entity is checked before updateByPrimaryKeySelective
        // runs, and that update writes only the fields that are non-null.
        SecurityTokenHelper.validToken(bidQuotationLine);
        bidQuotationLineRepository.updateByPrimaryKeySelective(bidQuotationLine);

        return Results.success(bidQuotationLine);
    }

    @ApiOperation(value = "投标单行放弃")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/{quotationLineId}/abandon")
    public ResponseEntity<BidHeader> rowAbandon(@PathVariable(value = "quotationLineId") Long quotationLineId) {
        // Only the line id is supplied, and the service's second parameter receives null. The
        // response is an empty success body, even though the type parameter is BidHeader.
        bidQuotationLineService.rowAbandon(quotationLineId, null);
        return Results.success();
    }

    @ApiOperation(value = "投标单行撤销放弃")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/{quotationLineId}/revoke_abandon")
    public ResponseEntity<BidHeader> revokeAbandon(@PathVariable(value = "quotationLineId") Long quotationLineId) {
        // The counterpart of rowAbandon, keyed by the line id alone. It also answers with an empty
        // success body.
        bidQuotationLineService.revokeAbandon(quotationLineId);
        return Results.success();
    }

}
