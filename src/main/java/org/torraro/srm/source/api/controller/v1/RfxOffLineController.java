/*
 * Exposes REST endpoints for entering inquiry results that were gathered offline: paging inquiry
 * headers, reading one header, paging that header's quotation lines, and saving, deleting and
 * submitting those lines. Each handler passes the organizationId path value on as the tenant,
 * hands the work to RfxHeaderService or RfxQuotationLineService, and wraps the outcome with
 * Results.success. Only the detail handler compares tenants itself.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.app.service.RfxHeaderService;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 询价结果线下录入控制器
 *
 */
@Api(tags = "Rfx Off Line")
@RestController("rfxOffLineController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class RfxOffLineController {

    /**
     * Header service behind the list and detail lookups.
     */
    @Autowired
    private RfxHeaderService rfxHeaderService;
    /**
     * Line service that pages, saves, deletes and submits the offline quotation lines.
     */
    @Autowired
    private RfxQuotationLineService quotationLineService;

    @Autowired
    private RfxQuotationLineRepository quotationLineRepository;

    @ApiOperation(value = "线下询价结果录入询价单头(报价中)批量查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/off-line/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxHeaderDTO>> listOffLineRfxHeader(@PathVariable Long organizationId,
                                                                   HeaderQueryDTO rfxHeaderParam,
                                                                   @ApiIgnore
                                                                   @SortDefault(value = "rfxNum",
                                                                           direction = Sort.Direction.DESC)
                                                                           PageRequest pageRequest) {
        // The argument order here is pageRequest, tenant, filter, which differs from the line
        // service calls below, so take care when editing.
        return Results.success(rfxHeaderService.listOffLineRfxHeader(pageRequest, organizationId, rfxHeaderParam));

    }

    /**
     * Returns one header by id, but only when it belongs to the tenant in the path; otherwise the
     * body carries null.
     */
    @ApiOperation(value = "线下询价结果录入询价单头详情查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/off-line")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity rfxOffLineDetail(@PathVariable Long organizationId, @PathVariable Long rfxHeaderId) {
        // The lookup takes the id alone, so a header from any tenant can come back at this point
        // and must be filtered below.
        RfxHeaderDTO rfxHeaderDTO = rfxHeaderService.selectRfxHeaderById(rfxHeaderId);
        // Example: path organizationId 7 and a header with tenantId 9 fail equals, so the header
        // is dropped; a missing header skips the check and stays null. equals is used because both
        // are Long objects, and == would compare references.
        if (rfxHeaderDTO != null && !organizationId.equals(rfxHeaderDTO.getTenantId())) {
            rfxHeaderDTO = null;
        }
        return Results.success(rfxHeaderDTO);

    }

    /**
     * Pages the quotation lines of the rfxHeaderId given as a required query parameter; no default
     * sort is declared here.
     */
    @ApiOperation(value = "线下询价结果录入报价单查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/off-line/supplier/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxQuotationLineDTO>> supplierQuotationList(@PathVariable Long organizationId,
                                                                           @RequestParam Long rfxHeaderId,
                                                                           PageRequest pageRequest) {
        return Results.success(quotationLineService.selectOffLineQuotationDetail(organizationId, rfxHeaderId, pageRequest));
    }

    /**
     * Saves a batch of quotation lines from the JSON body; whether each line is inserted or
     * updated is left to the service.
     */
    @ApiOperation(value = "线下询价结果录入报价单新增修改")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/off-line")
    public ResponseEntity insertOrUpdateOffLineQuotation(@PathVariable Long organizationId,
                                                         @RequestBody List<RfxQuotationLineDTO> quotationLineDTOList) {
        quotationLineService.insertOrUpdateOffLineQuotation(organizationId, quotationLineDTOList);
        return Results.success();
    }

    /**
     * DELETE with a JSON body, bound to the entity RfxQuotationLine rather than the DTO used by
     * save and submit.
     */
    @ApiOperation(value = "线下询价结果录入报价单删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping(value = "/off-line")
    public ResponseEntity deleteQuotationList(@PathVariable Long organizationId,
                                              @RequestBody List<RfxQuotationLine> quotationLineList) {
        quotationLineService.batchDeleteOffLineQuotation(organizationId, quotationLineList);
        return Results.success();
    }

    /**
     * Submits the posted lines for the tenant and passes no payload to Results.success.
     */
    @ApiOperation(value = "线下询价结果录入提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/off-line/submit")
    public ResponseEntity submitQuotationList(@PathVariable Long organizationId,
                                              @RequestBody List<RfxQuotationLineDTO> quotationLineDTOList) {
        quotationLineService.submitQuotationList(organizationId, quotationLineDTOList);
        return Results.success();
    }
}
