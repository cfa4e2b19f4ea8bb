/*
 * Supplier-facing quotation endpoints: read one quotation header, save or submit a batch of
 * quotation lines, and save the attachment data of a header. The path organizationId is bound to a
 * parameter named tenantId and passed first to each service call. The header read and the
 * attachment save go to RfxQuotationHeaderService, line save and submit go to
 * RfxQuotationLineService, and each result is wrapped by Results.success.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.RfxQuotationHeaderDTO;
import org.torraro.srm.source.app.service.RfxQuotationHeaderService;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 报价单头表(RfxQuotationHeader)控制器
 *
 */
@Api(tags = {"supplier rfx Quotation"})
@RestController("rfxQuotationHeaderController.v1")
@RequestMapping("/v1/{organizationId}/rfx/quotation")
public class RfxQuotationHeaderController extends BaseController {


    // Line service used for the save and submit of supplier lines.
    @Autowired
    private RfxQuotationLineService rfxQuotationLineService;
    // Header service used for the header read and the attachment save.
    @Autowired
    private RfxQuotationHeaderService rfxQuotationHeaderService;
    /**
     * 供应商报价-报价单头查询
     *
     * @param tenantId                  租户
     * @param rfxQuotationHeaderId 报价单头
     * @return 返回值
     */
    @ApiOperation(value = "供应商报价-报价单头查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{quotationHeaderId}/header")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxQuotationHeaderDTO> selectQuotationHeaderByRfxQuotationHeaderId(@PathVariable("organizationId") Long tenantId, @PathVariable("quotationHeaderId") Long rfxQuotationHeaderId) {
        // The header id comes from the path segment quotationHeaderId, which is bound here under
        // the name rfxQuotationHeaderId.
        return Results.success(rfxQuotationHeaderService.selectQuotationHeaderByRfxQuotationHeaderId(tenantId, rfxQuotationHeaderId));
    }

    /**
     * 供应商报价-保存
     *
     * @param tenantId             租户
     * @param rfxQuotationLine 报价单行
     * @return 返回值
     */
    @ApiOperation(value = "供应商报价-保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/save")
    public ResponseEntity<Page<RfxQuotationLine>> save(@PathVariable("organizationId") Long tenantId, @RequestBody List<RfxQuotationLine> rfxQuotationLine) {
        // Passes the whole posted list in one call and returns the service's Page of lines as the
        // body.
        return Results.success(rfxQuotationLineService.rfxSupplierQuotationSave(tenantId, rfxQuotationLine));
    }

    /**
     * 供应商报价-提交
     *
     * @param tenantId             租户
     * @param rfxQuotationLine 报价单行
     * @return 返回值
     */
    @ApiOperation(value = "供应商报价-提交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/submit")
    public ResponseEntity<Page<RfxQuotationLine>> submit(@PathVariable("organizationId") Long tenantId, @RequestBody List<RfxQuotationLine> rfxQuotationLine) {
        // Submit goes to quotationSubmit, a separate service method from save, and also returns a
        // Page of lines.
        return Results.success(rfxQuotationLineService.quotationSubmit(tenantId, rfxQuotationLine));
    }



    // Saves the attachment data carried on the posted header for this tenant; no payload is passed
    // to Results.success.
    @ApiOperation(value = "供应商报价:报价单 - 头附件保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/header/attachment")
    public ResponseEntity saveAttachment(@PathVariable("organizationId") Long tenantId,
                                         @RequestBody RfxQuotationHeader rfxQuotationHeader) {
        rfxQuotationHeaderService.saveAttachment(tenantId,rfxQuotationHeader);
        return Results.success();
    }



}
