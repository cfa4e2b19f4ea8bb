/*
 * Offers three supplier-side prequalification endpoints: load, save and submit. Each spells out
 * its full path because the class has no @RequestMapping prefix. All three forward to
 * PrequalLineService, with organizationId from the path as the tenant id. Save and submit take the
 * same inputs and differ only in which service method they call.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.SupplierPrequalDTO;
import org.torraro.srm.share.app.service.PrequalLineService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商资格预审申请
 *
 */
@RestController("prequalLineController.v1")
@Api(tags = "Supplier Prequal")
public class PrequalLineController extends BaseController {

    @Autowired
    private PrequalLineService prequalLineService;

    /**
     * 供应商资格预审申请入口查询API
     *
     * @param tenantId organizationId
     * @param prequalCategory 预审类型
     */
    @ApiOperation(value = "供应商资格预审申请入口查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/v1/{organizationId}/rfx/supplier/{rfxHeaderId}/prequal")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SupplierPrequalDTO> selectPerqualHeader(@PathVariable(value = "organizationId") Long tenantId, @PathVariable(value = "rfxHeaderId") Long rfxHeaderId, @RequestParam String prequalCategory) {
        // prequalCategory is a required query parameter, so a request without it fails in Spring
        // before the service runs. rfxHeaderId from the path is passed along with it.
        return Results.success(prequalLineService.selectPrequalHeader(tenantId, rfxHeaderId, prequalCategory));
    }

    /**
     * 供应商资格预审申请保存API
     *
     * @param tenantId 租户id
     * @param supplierPrequalDTO 供应商资格预审申请表
     * @param supplierCompanyId 公司id
     */
    @ApiOperation(value = "供应商资格预审申请保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/v1/{organizationId}/rfx/prequel/save")
    public ResponseEntity saveSupplierPrequal(@PathVariable(value = "organizationId") Long tenantId, @RequestBody SupplierPrequalDTO supplierPrequalDTO, Long supplierCompanyId) {
        // supplierCompanyId has no annotation, so Spring binds it as an optional query parameter,
        // and it reaches the service as null when absent. The service arguments run DTO, company,
        // tenant, which is the reverse of the path-first signature.
        prequalLineService.saveSupplierPrequal(supplierPrequalDTO, supplierCompanyId, tenantId);
        return Results.success();
    }

    /**
     * 供应商资格预审申请提交API
     *
     * @param tenantId 租户id
     * @param supplierPrequalDTO 供应商资格预审申请表
     * @param supplierCompanyId 公司id
     */
    @ApiOperation(value = "供应商资格预审申请提交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/v1/{organizationId}/rfx/prequel/submit")
    public ResponseEntity submitSupplierPrequal(@PathVariable(value = "organizationId") Long tenantId, @RequestBody SupplierPrequalDTO supplierPrequalDTO, Long supplierCompanyId) {
        // Uses the same binding as the save endpoint, including a possibly null supplierCompanyId.
        // Only the service method differs, and the response carries no body.
        prequalLineService.submitSupplierPrequal(supplierPrequalDTO, supplierCompanyId, tenantId);
        return Results.success();
    }
}
