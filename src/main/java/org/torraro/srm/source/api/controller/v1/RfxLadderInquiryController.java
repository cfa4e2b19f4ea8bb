/*
 * Exposes list, save and delete endpoints for the ladder inquiry rows attached to one inquiry item
 * line. Listing goes straight to the repository with the item line and tenant taken from the path.
 * Saving goes through the service after the inherited list validation. Deletion runs the token
 * check on the rows before a batch delete by primary key.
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
import org.torraro.srm.source.app.service.RfxLadderInquiryService;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;
import org.torraro.srm.source.domain.repository.RfxLadderInquiryRepository;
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
 * 阶梯询价表管理 API
 *
 */
@Api(tags = "Ladder Inquiry")
@RestController("rfxLadderInquiryController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class RfxLadderInquiryController extends BaseController {

    /**
     * Used directly for paging and for deletion, without going through the service.
     */
    @Autowired
    private RfxLadderInquiryRepository rfxLadderInquiryRepository;

    /**
     * Handles create-or-update, which needs the organization and item line from the path.
     */
    @Autowired
    private RfxLadderInquiryService rfxLadderInquiryService;

    @ApiOperation(value = "阶梯询价等级查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxLineItemId}/ladder-inquiry")
    public ResponseEntity<Page<RfxLadderInquiry>> list(@PathVariable Long organizationId, @PathVariable Long rfxLineItemId,
                                                       RfxLadderInquiry rfxLadderInquiry, @ApiIgnore @SortDefault(value = "rfxLadderLineNum",
            direction = Sort.Direction.ASC) PageRequest pageRequest) {
        // Path values overwrite any rfxLineItemId or tenantId bound from query parameters, so the
        // filter always targets the line and organization in the URL.
        rfxLadderInquiry.setRfxLineItemId(rfxLineItemId);
        rfxLadderInquiry.setTenantId(organizationId);
        // Results are ordered by rfxLadderLineNum ascending unless the request supplies another
        // sort.
        Page<RfxLadderInquiry> list = rfxLadderInquiryRepository.pageAndSort(pageRequest, rfxLadderInquiry);
        return Results.success(list);
    }

    @ApiOperation(value = "创建/修改阶梯询价等级")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{rfxLineItemId}/ladder-inquiry")
    public ResponseEntity<List<RfxLadderInquiry>> createOrUpdate(@PathVariable Long organizationId, @PathVariable Long rfxLineItemId, @RequestBody List<RfxLadderInquiry> rfxLadderInquiryList) {
        // Validation of the body comes before the service call; the service receives the path ids
        // separately from the rows.
        validList(rfxLadderInquiryList);
        return Results.success(rfxLadderInquiryService.createOrUpdateLadderInquiry(organizationId, rfxLineItemId, rfxLadderInquiryList));
    }

    @ApiOperation(value = "删除阶梯询价表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping(value = "/{rfxLineItemId}/ladder-inquiry")
    public ResponseEntity<RfxLadderInquiry> remove(@PathVariable Long organizationId, @PathVariable Long rfxLineItemId,
                                               @RequestBody List<RfxLadderInquiry> rfxLadderInquiryList) {
        // The token check on the submitted rows runs before the batch delete, and deletion then
        // matches rows by primary key alone.
        SecurityTokenHelper.validToken(rfxLadderInquiryList);
        rfxLadderInquiryRepository.batchDeleteByPrimaryKey(rfxLadderInquiryList);
        return Results.success();
    }

}
