/*
 * Provides listing, detail, create-or-update and delete endpoints for the item lines of an
 * inquiry. The list and save calls hand the organization to the line-item service, and the detail
 * call filters the service result by tenant. Deletion checks the rows' tokens, deletes through the
 * service and converts what it returns into DTOs.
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
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.app.service.RfxLineItemService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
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
 * 询价单物料行表管理 API
 */
@Api(tags = "Rfx Line Item")
@RestController("rfxLineItemController.v1")
@RequestMapping(value = "/v1/{organizationId}/rfx/items")
public class RfxLineItemController extends BaseController {

    /**
     * Every endpoint here delegates to this service; the controller holds no repository.
     */
    @Autowired
    private RfxLineItemService rfxLineItemService;

    @ApiOperation(value = "询价单物料行列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<RfxLineItemDTO>> listRfxLineItem(@PathVariable Long organizationId,
                                                                RfxLineItem rfxLineItem,
                                                                @ApiIgnore @SortDefault(value = "rfxLineItemId",
                                                                        direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The organization is passed as its own argument instead of being set on the filter
        // entity; the default order is highest rfxLineItemId first.
        return Results.success(rfxLineItemService.listRfxLineItem(pageRequest, rfxLineItem,organizationId));
    }

    @ApiOperation(value = "询价单物料行明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxLineItemId}")
    public ResponseEntity<RfxLineItemDTO> detail(@PathVariable Long organizationId, @PathVariable Long rfxLineItemId) {
        // The line is looked up by id alone; tenant scoping happens in the next step.
        RfxLineItemDTO rfxLineItemDTO = rfxLineItemService.selectDTOByPrimaryKey(rfxLineItemId);
        // A line owned by another tenant is returned as a null body, the same as a missing id,
        // e.g. organization 10 reading a line of tenant 20 gets null.
        if (rfxLineItemDTO != null && !organizationId.equals(rfxLineItemDTO.getTenantId())) {
            rfxLineItemDTO = null;
        }
        return Results.success(rfxLineItemDTO);
    }

    @ApiOperation(value = "创建/保存询价单物料行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<RfxLineItemDTO>> createOrUpdate(@PathVariable("organizationId") Long tenantId,
                                                              Long rfxHeaderId,
                                                              @RequestBody List<RfxLineItem> rfxLineItemList) {
        // Rows are validated against the RfxLineItem.Update group, not the default group, before
        // the service creates or updates them under the given header and tenant.
        validList(rfxLineItemList, RfxLineItem.Update.class);
        return Results.success(rfxLineItemService.createOrUpdate(tenantId, rfxHeaderId, rfxLineItemList));
    }

    @ApiOperation(value = "删除询价单物料行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping(value = "/items")
    public ResponseEntity<List<RfxLineItemDTO>> remove(@RequestBody List<RfxLineItem> rfxLineItemList) {
        SecurityTokenHelper.validToken(rfxLineItemList);
        // The service returns the list of lines it processed, which is converted into DTOs for the
        // response.
        List<RfxLineItem> rfxLineItemListTmp = rfxLineItemService.deleteRfxLineItemList(rfxLineItemList);
        return Results.success(CommonConvertor.listConvertor(RfxLineItemDTO.class, rfxLineItemListTmp));
    }

}
