/*
 * Tenant-scoped REST endpoints for assigning categories and items to quotation template
 * dimensions. Each handler is a thin pass-through to QuotationDimensionService. The read handlers
 * copy the path organizationId into the query DTO as the tenant before delegating. The save
 * handler passes the tenant alongside the body. The clone-list handler builds its own query DTO
 * from path and request parameters. Results come back wrapped by Results.success.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.QuotationDimensionDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSaveDTO;
import org.torraro.srm.source.api.dto.QuotationDimensionSimpleDTO;
import org.torraro.srm.source.app.service.QuotationDimensionService;
import org.torraro.srm.source.domain.entity.QuotationDimension;
import org.torraro.srm.source.domain.repository.QuotationDimensionRepository;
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

@Api(tags = "SsrcQuotationTemplateDimension")
@RestController("quotationDimensionController.v1")
@RequestMapping("/v1/{organizationId}/quotation-dimensions")
public class QuotationDimensionController extends BaseController {

    @Autowired
    private QuotationDimensionService quotationDimensionService;
    @Autowired
    QuotationDimensionRepository quotationDimensionRepository;


    /**
     * Returns the whole list the service produces for the query, with no paging applied here.
     */
    @ApiOperation(value = "查询租户下报价模板关联的品类数据（树结构）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/tempalteCategory")
    public ResponseEntity<List<QuotationDimensionDTO>> list(@ApiParam(value = "租户ID", required = true) @PathVariable Long organizationId, QuotationDimensionQueryDTO queryDTO) {
        // Overwrites any tenantId bound from the query string with the path value, so the service
        // filters by the tenant in the URL.
        queryDTO.setTenantId(organizationId);
        return Results.success(quotationDimensionService.listTreeTemplateCategory(queryDTO));
    }


    /**
     * Pages the items that can still be assigned to the template. No default sort is declared, so
     * ordering depends on the request and the service.
     */
    @ApiOperation(value = "分页查询租户下该模板可分配的物料")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/assignableOfItem")
    public ResponseEntity<Page<QuotationDimensionDTO>> listOfAssignableTemplateItem(@ApiParam(value = "租户ID", required = true) @PathVariable Long organizationId, QuotationDimensionQueryDTO queryDTO, PageRequest pageRequest) {
        // Same tenant override as the category query. It must run before the service call, because
        // the DTO is the only carrier of the tenant.
        queryDTO.setTenantId(organizationId);
        return Results.success(quotationDimensionService.pageAssignableTemplateItem(pageRequest, queryDTO));
    }


    /**
     * Counterpart of the assignable-items page, listing items already assigned. The query DTO and
     * page request are handled the same way.
     */
    @ApiOperation(value = "分页查询租户下该模板已分配的物料")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/assignedOfItem")
    public ResponseEntity<Page<QuotationDimensionDTO>> listOfAssignaedbTemplateItem(@ApiParam(value = "租户ID", required = true) @PathVariable Long organizationId, QuotationDimensionQueryDTO queryDTO, PageRequest pageRequest) {
        queryDTO.setTenantId(organizationId);
        return Results.success(quotationDimensionService.pageAssignedTemplateItem(pageRequest, queryDTO));
    }


    /**
     * Deletes the dimension rows given in the body. This handler takes no organizationId argument,
     * so the service receives only the entities from the body.
     */
    @ApiOperation(value = "批量删除模板维度分配品类或物料")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity batchDeleteQuotationDimension(@RequestBody List<QuotationDimension> quotationDimensionList) {
        quotationDimensionService.batchDeleteQuotationDimension(quotationDimensionList);
        return Results.success();
    }


    /**
     * Saves new category or item assignments. The tenant comes from the path and is passed as a
     * separate argument rather than set on the DTO.
     */
    @ApiOperation(value = "批量新增模板维度分配品类或物料")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity batchSaveQuotationDimension(@ApiParam(value = "租户ID", required = true) @PathVariable Long organizationId, @RequestBody QuotationDimensionSaveDTO quotationDimensionSaveDTO) {
        quotationDimensionService.batchSaveQuotationDimension(organizationId, quotationDimensionSaveDTO);
        return Results.success();
    }


    /**
     * Lists categories or items that can be copied. templateId is mandatory, while itemCode and
     * itemName are optional and reach the service as null when omitted.
     */
    @ApiOperation(value = "可复制品类/物料列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping
    public ResponseEntity<Page<QuotationDimensionSimpleDTO>> enableCloneList(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
                                                                             @ApiParam(value = "报价模板id", required = true) @RequestParam("templateId") Long templateId,
                                                                             @ApiParam(value = "品类code/物料code", required = false) @RequestParam(value = "itemCode", required = false) String itemCode,
                                                                             @ApiParam(value = "品类名称/物料名称", required = false) @RequestParam(value = "itemName", required = false) String itemName,
                                                                             PageRequest pageRequest) {
        // The constructor takes tenant, template, code and name in that order. Since itemCode and
        // itemName are both Strings, swapping them here would compile and silently swap the two
        // filters.
        return Results.success(quotationDimensionService.queryEnableCloneItemOrCategory(new QuotationDimensionSimpleDTO(tenantId, templateId, itemCode, itemName), pageRequest));
    }
}
