/*
 * Exposes organization-scoped REST endpoints for bidding quotation records: paged listing,
 * single-record lookup, create, update, delete, and per-quotation history and ranking. Plain
 * listing, lookup and writes go straight to RfxQuotationRecordRepository. Paged line records,
 * history and rank are delegated to RfxQuotationRecordService, which returns DTO or entity lists.
 * Update and delete pass the submitted entity through SecurityTokenHelper.validToken before the
 * repository is called. Every handler wraps its output with Results.success.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.app.service.RfxQuotationRecordService;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 竞价供应商报价控制器
 */
@RestController("rfxQuotationRecordController.v1")
@RequestMapping("/v1/{organizationId}/rfx/quotation")
public class RfxQuotationRecordController extends BaseController {

    /**
     * Used for the single-table operations (page, primary-key read, insert, update, delete), where
     * no service logic sits in between.
     */
    @Autowired
    private RfxQuotationRecordRepository rfxQuotationRecordRepository;
    /**
     * Used for the queries that return composed results: line record pages, personal history and
     * the full ranking.
     */
    @Autowired
    private RfxQuotationRecordService rfxQuotationRecordService;

    /**
     * Request parameters bind onto a RfxQuotationRecord that serves as the filter. When the client
     * sends no sort, the page is ordered by recordId descending, so the highest ids come first.
     */
    @ApiOperation(value = "所有报价记录列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<RfxQuotationRecord>> list(RfxQuotationRecord rfxQuotationRecord,
                                                         @ApiIgnore @SortDefault(value = "recordId",
            direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxQuotationRecordRepository.pageAndSort(pageRequest, rfxQuotationRecord));
    }

    @ApiOperation(value = "所有报价记录明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{recordId}")
    public ResponseEntity<RfxQuotationRecord> detail(@PathVariable Long organizationId, @PathVariable Long recordId) {
        // The record is read by primary key alone, so the tenant check below is what ties it to
        // the organization in the path.
        RfxQuotationRecord rfxQuotationRecord = rfxQuotationRecordRepository.selectByPrimaryKey(recordId);
        // A record belonging to another tenant is answered exactly like a missing one. For
        // example, organizationId 7 with a stored tenantId of 9 yields a null body, not an error.
        if (rfxQuotationRecord != null && !organizationId.equals(rfxQuotationRecord.getTenantId())) {
            rfxQuotationRecord = null;
        }
        return Results.success(rfxQuotationRecord);
    }

    /**
     * Pages the records of one quotation line given in the path, defaulting to recordId descending
     * like the plain list.
     */
    @ApiOperation(value = "所有报价明细查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{quotationLineId}/records")
    public ResponseEntity<Page<RfxQuotationRecordDTO>> listRfxQuotationRecord(@PathVariable Long quotationLineId,
                                                                               @ApiIgnore @SortDefault(value = "recordId",
            direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxQuotationRecordService.selectQuotationRecord(pageRequest, quotationLineId));
    }

    @ApiOperation(value = "创建所有报价记录")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity create(@RequestBody RfxQuotationRecord rfxQuotationRecord) {
        // The selective insert writes only the fields present in the body. The endpoint returns no
        // body, so the generated id is not echoed back.
        rfxQuotationRecordRepository.insertSelective(rfxQuotationRecord);
        return Results.success();
    }

    @ApiOperation(value = "修改所有报价记录")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<RfxQuotationRecord> update(@RequestBody RfxQuotationRecord rfxQuotationRecord) {
        // The token check runs before the update, so a request that fails it stops before the
        // repository is reached.
        SecurityTokenHelper.validToken(rfxQuotationRecord);
        rfxQuotationRecordRepository.updateByPrimaryKeySelective(rfxQuotationRecord);
        // The response is the request object itself after the update call, not a fresh read from
        // the table.
        return Results.success(rfxQuotationRecord);
    }

    @ApiOperation(value = "删除所有报价记录")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity remove(@RequestBody RfxQuotationRecord rfxQuotationRecord) {
        // Same token check as update, placed before the delete for the same reason.
        SecurityTokenHelper.validToken(rfxQuotationRecord);
        rfxQuotationRecordRepository.deleteByPrimaryKey(rfxQuotationRecord);
        return Results.success();
    }

    /**
     * The path organizationId is bound as tenantId. Both query parameters are required, so
     * omitting either makes Spring reject the request before the service is called.
     */
    @ApiOperation(value = "竞价个人报价历史查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/history")
    public ResponseEntity<List<RfxQuotationRecord>> history(@PathVariable("organizationId") Long tenantId,
                                                            @ApiParam(value = "报价单头ID", required = true) @RequestParam Long quotationHeaderId,
                                                            @ApiParam(value = "物料行ID", required = true) @RequestParam Long rfxLineItemId) {
        return Results.success(rfxQuotationRecordService.selectQuotationHistory(tenantId, quotationHeaderId, rfxLineItemId));
    }

    /**
     * Takes the same three inputs as history but returns the ranking of all quotations for the
     * item line as QuotationRankDTO rows.
     */
    @ApiOperation(value = "竞价全部排名查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/rank")
    public ResponseEntity<List<QuotationRankDTO>> rank(@PathVariable("organizationId") Long tenantId,
                                                         @ApiParam(value = "报价单头ID", required = true) @RequestParam Long quotationHeaderId,
                                                         @ApiParam(value = "物料行ID", required = true) @RequestParam Long rfxLineItemId) {
        return Results.success(rfxQuotationRecordService.selectQuotationRank(tenantId, quotationHeaderId, rfxLineItemId));
    }


}
