/*
 * Provides a paged query of check lines for RFX quotations. It passes the tenant and the optional
 * header, line item and line supplier ids to RfxCheckService.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.app.service.RfxCheckService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "Rfx Check")
@RestController("rfxCheckController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class RfxCheckController extends BaseController {

    @Autowired
    private RfxCheckService rfxCheckService;

    /**
     * rfxHeaderId, rfxLineItemId and rfxLineSupplierId carry no annotation, so Spring binds them
     * from same-named query parameters. They arrive as null when absent, and filtering on them is
     * left to the service. No default sort is declared.
     */
    @ApiOperation(value = "核价单查询API（核价行明细）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/check")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxCheckItemDTO>> pageQuotationDetail(
            @PathVariable Long organizationId,
            Long rfxHeaderId,
            Long rfxLineItemId,
            Long rfxLineSupplierId,
            @ApiIgnore PageRequest pageRequest
    ) {
        // Argument order is tenant, header, line item, line supplier, then paging. The three ids
        // share the Long type, so a reorder would still compile and mix up the filters.
        return Results.success(rfxCheckService.pageQuotationDetail(organizationId, rfxHeaderId, rfxLineItemId, rfxLineSupplierId, pageRequest));
    }
}
