/*
 * Exposes two organization-level GET endpoints under /v1/{organizationId}/monitor that hand their
 * request values straight to MonitorService and return its result through Results.success. In both
 * calls the organizationId path segment becomes the tenantId argument. The controller keeps no
 * state of its own beyond the injected service.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.app.service.MonitorService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.srm.amkt.client.api.dto.CompanyDTO;

/**
 * <p>
 * MonitorController
 * </p>
 */
@Api(tags = "RiskScan")
@RestController("monitorController.v1")
@RequestMapping("/v1/{organizationId}/monitor")
public class MonitorController extends BaseController {

    @Autowired
    private MonitorService monitorService;

    @ApiOperation(value = "风险扫描")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/riskScan")
    public ResponseEntity queryMonitorEnterprise(@ApiParam(value = "租户id",required = true) @PathVariable("organizationId") Long tenantId,
                                                 @ApiParam(value = "企业Id",required = true) @RequestParam("enterpriseId") Long enterpriseId,
                                                 @ApiParam(value = "扫描code",required = true) @RequestParam("scanCode") String scanCode) {
        return Results.success(monitorService.enterpriseRiskScan(tenantId,enterpriseId,scanCode));
    }

    /**
     * CompanyDTO carries no annotation, so Spring builds it from matching query parameters. Fields
     * with no matching parameter keep their defaults, and the populated object goes to the service
     * together with the tenant id.
     */
    @ApiOperation(value = "企业关系图")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/enterpriseRelationship")
    public ResponseEntity queryEnterpriseRelationship(@ApiParam(value = "租户id",required = true) @PathVariable("organizationId") Long tenantId, CompanyDTO companyDTO) {
        return Results.success(monitorService.queryEnterpriseRelationship(tenantId, companyDTO));
    }

}
