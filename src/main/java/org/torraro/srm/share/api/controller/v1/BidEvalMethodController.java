/*
 * Exposes tenant-scoped REST endpoints for evaluation-method records. Each endpoint delegates
 * straight to BidEvalMethodService and wraps the result with Results.success. Listing binds query
 * parameters onto a BidEvalMethod and pages it, and detail loads one record by its id. The POST
 * endpoint validates the body before handing it to the service for creation or update. Every
 * method binds the organizationId path segment as tenantId, but none of them passes it to the
 * service.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.app.service.BidEvalMethodService;
import org.torraro.srm.share.domain.entity.BidEvalMethod;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 评标方法表
 *
 */
@Api(tags = "Bidding method")
@RestController("bidEvalMethodController.v1")
@RequestMapping("/v1/{organizationId}/bid-eval-methods")
public class BidEvalMethodController extends BaseController {

    /**
     * This is the only collaborator; the controller keeps no state of its own.
     */
    @Autowired
    private BidEvalMethodService bidEvalMethodService;

    /**
     * Unless the request specifies a sort, pages are ordered by evalMethodId descending, so the
     * highest ids come first.
     */
    @ApiOperation("评标方法列表-分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/list/page")
    public ResponseEntity<Page<BidEvalMethod>> listPage(@PathVariable("organizationId") Long tenantId, BidEvalMethod bidEvalMethod,
                                                        @ApiIgnore @SortDefault(value = "evalMethodId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // bidEvalMethod carries the values bound from the query string, which are passed as the
        // search criteria alongside the page request.
        Page<BidEvalMethod> list = bidEvalMethodService.pageAndSort(pageRequest, bidEvalMethod);
        return Results.success(list);
    }
    @ApiOperation("评标方法明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{evalMethodId}")
    public ResponseEntity<BidEvalMethod> detail(@PathVariable("organizationId") Long tenantId,@PathVariable Long evalMethodId) {
        // The record is looked up by evalMethodId alone.
        BidEvalMethod bidEvalMethod = bidEvalMethodService.detail(evalMethodId);
        return Results.success(bidEvalMethod);
    }

    @ApiOperation(value = "创建/修改评标方法")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<BidEvalMethod> create(@PathVariable("organizationId") Long tenantId, @RequestBody BidEvalMethod bidEvalMethod) {
        // validObject checks the body first, so invalid input fails before the service is called.
        validObject(bidEvalMethod);
        bidEvalMethodService.create(bidEvalMethod);
        // The response echoes the same instance that was handed to the service, including anything
        // the service set on it.
        return Results.success(bidEvalMethod);
    }

}
