/*
 * Manages the supplier rows of an inquiry through a paged list, a single detail, create-or-update,
 * delete and a supplier lookup list. Each endpoint goes through the line-supplier service. The
 * list and lookup are scoped by the path organization, and the detail hides rows of other tenants.
 * Save and delete convert the entities the service returns into DTOs with the shared convertor.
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

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.app.service.RfxLineSupplierService;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 询价单供应商表管理 API
 *
 */
@Api(tags = "Rfx Line Supplier")
@RestController("rfxLineSupplierController.v1")
@RequestMapping(value = "/v1/{organizationId}/rfx/suppliers")
public class RfxLineSupplierController extends BaseController {

    /**
     * Single service behind all five endpoints.
     */
    @Autowired
    private RfxLineSupplierService lineSupplierService;

    @ApiOperation(value = "询价单供应商行列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<RfxLineSupplierDTO>> listRfxLineSupplier(@PathVariable Long organizationId,
                                                                        RfxLineSupplier rfxLineSupplier,
                                                                        @ApiIgnore @SortDefault(value = "rfxLineSupplierId",
                                                                                direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The path organization overrides any tenantId bound from the query, so the page only
        // covers that tenant; the default order is rfxLineSupplierId descending.
        rfxLineSupplier.setTenantId(organizationId);
        return Results.success(lineSupplierService.listRfxLineSupplier(pageRequest, rfxLineSupplier));
    }

    @ApiOperation(value = "询价单供应商行明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxLineSupplierId}")
    public ResponseEntity<RfxLineSupplierDTO> detail(@PathVariable Long organizationId, @PathVariable Long rfxLineSupplierId) {
        // Lookup is by id only, and the service already returns a DTO, so no conversion is needed
        // here.
        RfxLineSupplierDTO lineSupplier = lineSupplierService.selectByPrimaryKey(rfxLineSupplierId);
        // A row belonging to another tenant becomes a null body, indistinguishable from a missing
        // id; for example organization 10 requesting a row of tenant 20 gets null.
        if (lineSupplier != null && !organizationId.equals(lineSupplier.getTenantId())) {
            lineSupplier = null;
        }
        return Results.success(lineSupplier);
    }

    @ApiOperation(value = "创建/修改询价单供应商行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<RfxLineSupplierDTO>> createOrUpdate(@PathVariable("organizationId") Long tenantId,
                                                                  Long rfxHeaderId,
                                                                  @RequestBody List<RfxLineSupplier> rfxLineSupplierList) {
        // rfxHeaderId comes from the query string, not the body; the service returns entities,
        // which are converted to DTOs next.
        List<RfxLineSupplier> itemList = lineSupplierService.createOrUpdateLineSupplier(tenantId, rfxHeaderId, rfxLineSupplierList);
        return Results.success(CommonConvertor.listConvertor(RfxLineSupplierDTO.class, itemList));
    }

    @ApiOperation(value = "删除询价单供应商行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<List<RfxLineSupplierDTO>> remove(@RequestBody List<RfxLineSupplier> rfxLineSupplierList) {
        SecurityTokenHelper.validToken(rfxLineSupplierList);
        // Deletion follows the token check on the submitted rows; the rows returned by the service
        // are converted into DTOs for the response.
        List<RfxLineSupplier> rfxLineSupplierListTmp = lineSupplierService.deleteRfxLineItemList(rfxLineSupplierList);
        return Results.success(CommonConvertor.listConvertor(RfxLineSupplierDTO.class, rfxLineSupplierListTmp));
    }

    @ApiOperation(value = "供应商值集")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/lovForSupplier")
    public ResponseEntity<Page<RfxLineSupplierDTO>> lovForSupplier(@PathVariable Long organizationId,
                                                                   RfxLineSupplierDTO rfxLineSupplier,
                                                                   PageRequest pageRequest) {
        // The lookup binds query parameters onto an RfxLineSupplierDTO rather than the entity and
        // has no default sort, so ordering is whatever the PageRequest carries; the organization
        // goes to the service as a separate argument.
        return Results.success(lineSupplierService.lovForSupplier(organizationId, rfxLineSupplier, pageRequest));
    }

}
