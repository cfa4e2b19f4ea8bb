/*
 * Quotation line endpoints sharing the /v1/{organizationId}/rfx/quotation base path with the
 * quotation header controller, so sub-paths across both must stay distinct or Spring rejects the
 * ambiguous mapping at startup. They take back submitted lines, page the lines of one quotation
 * header, and back two Excel exports: quotation lines, and bidding lines as
 * RfaQuotationLineExportDTO. Every handler delegates to RfxQuotationLineService. The optional
 * quotationLineIds parameter is passed on alongside the header id.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.export.annotation.ExcelExport;
import org.torraro.export.vo.ExportParam;
import org.torraro.srm.source.api.dto.RfaQuotationLineExportDTO;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 报价单行(RfxQuotationLine)控制器
 *
 */
@RestController("rfxQuotationLineController.v1")
@RequestMapping("/v1/{organizationId}/rfx/quotation")
public class RfxQuotationLineController extends BaseController {

    /**
     * Single service behind all four endpoints.
     */
    @Autowired
    private RfxQuotationLineService rfxQuotationLineService;

    /**
     * 供应商报价-行收回
     *
     * @param tenantId                  租户
     * @param rfxQuotationLineList 报价单行
     * @return 返回值
     */
    @ApiOperation(value = "供应商报价-行收回")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/lines/takeback")
    public ResponseEntity takenBack(@PathVariable("organizationId") Long tenantId, @RequestBody List<RfxQuotationLine> rfxQuotationLineList) {
        // Hands the posted lines to the service in one call, then returns a success result with no
        // payload.
        rfxQuotationLineService.takenBackRfxQuotationLine(rfxQuotationLineList);
        return Results.success();
    }

    /**
     * 报价行信息查询
     *
     * @param quotationHeaderId 报价单头ID
     * @param pageRequest       查询信息
     * @return 返回值
     */
    @ApiOperation(value = "我要报价查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{quotationHeaderId}/lines")
    @CustomPageRequest
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxQuotationLine>> queryQuotationLine(@PathVariable("organizationId") Long organizationId,
                                                                     @PathVariable("quotationHeaderId") Long quotationHeaderId,
                                                                     @ApiParam(value = "报价行ID") @RequestParam(required = false) List<Long> quotationLineIds,
                                                                     @ApiIgnore @SortDefault(value = "rfxLineItemNum",direction = Sort.Direction.ASC) PageRequest pageRequest) {
        // Pages the lines of the quotation header named in the path. With no client sort they are
        // ordered by rfxLineItemNum ascending, and @ApiIgnore hides PageRequest from Swagger.
        // quotationLineIds is optional, so null reaches the service when the parameter is absent.
        // Note that pageRequest is the third argument here but the first in the export calls.
        Page<RfxQuotationLine> page = rfxQuotationLineService.pageQuotationLine(organizationId,quotationHeaderId,pageRequest,quotationLineIds);
        return Results.success(page);
    }

    /**
     * 报价行Excel导出
     *
     * @param tenantId          租户ID
     * @param pageRequest       分页参数
     * @param exportParam       导出参数
     * @param response          响应
     * @return 返回值
     */
    @ApiOperation(value = "报价结果Excel导出API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/export")
    @CustomPageRequest
    @ExcelExport(RfxQuotationLine.class)
    public ResponseEntity<Page<RfxQuotationLine>> approveExport(@PathVariable("organizationId") Long tenantId,
                                                          Long quotationHeaderId,
                                                          @ApiParam(value = "报价行ID") @RequestParam(required = false) List<Long> quotationLineIds,
                                                          PageRequest pageRequest,
                                                          ExportParam exportParam,
                                                          HttpServletResponse response) {
        // Unlike the query endpoint, quotationHeaderId has no annotation, so Spring binds it from
        // a request parameter of the same name and leaves it null when absent.
        // @ExcelExport(RfxQuotationLine.class) names the row type, which matches the element type
        // of the returned Page. ExportParam goes to the service with the page request, and no
        // default sort is declared.
        return Results.success(rfxQuotationLineService.listExportResults(pageRequest, quotationHeaderId, quotationLineIds, tenantId, exportParam));
    }

    /**
     * 竞价行Excel导出
     *
     * @param tenantId          租户ID
     * @param pageRequest       分页参数
     * @param exportParam       导出参数
     * @param response          响应
     * @return 返回值
     */
    @ApiOperation(value = "竞价行Excel导出API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/rfa/export")
    @CustomPageRequest
    @ExcelExport(RfaQuotationLineExportDTO.class)
    public ResponseEntity<Page<RfaQuotationLineExportDTO>> rfaQuotationLineExport(@PathVariable("organizationId") Long tenantId,
                                                                Long quotationHeaderId,
                                                                @ApiParam(value = "报价行ID") @RequestParam(required = false) List<Long> quotationLineIds,
                                                                PageRequest pageRequest,
                                                                ExportParam exportParam,
                                                                HttpServletResponse response) {
        // Takes the same parameters as the quotation export but calls listRfaExportResults. Its
        // rows are RfaQuotationLineExportDTO, the type named in @ExcelExport and the element type
        // of the returned Page; keep the two aligned when changing either.
        return Results.success(rfxQuotationLineService.listRfaExportResults(pageRequest, quotationHeaderId, quotationLineIds, tenantId, exportParam));

    }
}
