/*
 * Serves one paged GET endpoint, /v1/{organizationId}/share/application, which passes query
 * filters and paging to PrLineService.listPurchase and returns the resulting page of PrLineVO.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.app.service.PrLineService;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 采购申请转寻源
 *
 */
@RestController("prLineController.v1")
@RequestMapping("/v1/{organizationId}/share")
public class PrLineController extends BaseController {

    @Autowired
    private PrLineService prLineService;
    /**
     * 采购申请转寻源入口查询API
     *
     * @param tenantId organizationId
     * @param pageRequest 分页
     */
    @ApiOperation(value = "采购申请转寻源入口查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/application")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<PrLineVO>> listPreRfxHeaders(@PathVariable(value = "organizationId") Long tenantId, PrLineDTO prLineDTO, PageRequest pageRequest) {
        // The service takes its arguments in a different order from this signature: paging first,
        // then the filter DTO, then the tenant id from the path. PrLineDTO and PageRequest are
        // both bound from query parameters. No default sort is declared, so ordering depends only
        // on what the client sends.
        return Results.success(prLineService.listPurchase(pageRequest, prLineDTO, tenantId));
    }


}
