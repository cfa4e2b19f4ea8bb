/*
 * Serves the endpoints that read and save the supplier assignments of an inquiry's item lines
 * under one organization. The GET handler first loads the inquiry header to compare its tenant
 * with the organization in the path, then delegates to the assignment service. The POST handler
 * passes the request body and the organization straight to that service and returns the rows it
 * gives back.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.RfxSelectSupplierDTO;
import org.torraro.srm.source.app.service.RfxItemSupAssignService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.vo.QuerySupplierParam;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 询价维护 物料行-供应商分配表 前端控制器
 * </p>
 *
 */
@Api(tags = "Rfx Item Supplier Relation")
@RestController("rfxItemSupAssignController.v1")
@RequestMapping(value = "/v1/{organizationId}/rfx/item-sup-assign")
public class RfxItemSupAssignController extends BaseController {

    @Autowired
    private RfxItemSupAssignService rfxItemSupAssignService;

    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;

    @ApiOperation(value = "询价单维护，筛选供应商")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<List<RfxSelectSupplierDTO>> selectItemSupplierRelation(
            @PathVariable Long organizationId,
            Long rfxHeaderId,
            String itemIds) {
        // The header is loaded only for its tenant; the supplier rows themselves come from the
        // service.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        // A header from another tenant yields an empty list, e.g. organization 10 asking for a
        // header owned by tenant 20 gets []; a header that is not found skips this check and still
        // reaches the service.
        if (rfxHeader != null && !organizationId.equals(rfxHeader.getTenantId())) {
            return Results.success(new ArrayList<>());
        }
        return Results.success(rfxItemSupAssignService.selectItemSupplierRelation(rfxHeaderId, itemIds));
    }

    @ApiOperation(value = "询价单维护，保存供应商")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<RfxSelectSupplierDTO>> saveItemSupplierRelation(
            @PathVariable Long organizationId,
            @RequestBody QuerySupplierParam querySupplierParam) {
       // The organization id is handed to the service alongside the body rather than checked here.
       return Results.success(rfxItemSupAssignService.saveItemSupplierRelation(querySupplierParam, organizationId)) ;
    }
}
