/*
 * Serves a paged list of quotation details: the GET handler binds request parameters into a
 * QuotationDetail used as the filter, hands it with the page request to the repository, and wraps
 * the returned page in a success response.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.domain.entity.QuotationDetail;
import org.torraro.srm.source.domain.repository.QuotationDetailRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController("quotationDetailController.v1")
@RequestMapping("/v1/{organizationId}/quotation-details")
public class QuotationDetailController extends BaseController {
    @Autowired
    private QuotationDetailRepository quotationDetailRepository;

    /**
     * Requires site-level permission, unlike the organization-level handlers elsewhere in this
     * package. When the caller sends no sort, pages are ordered by quotationDetailId descending,
     * so the highest ids come first.
     */
    @ApiOperation(value = "报价明细列表")
    @Permission(level = ResourceLevel.SITE)
    @GetMapping
    public ResponseEntity<Page<QuotationDetail>> list(QuotationDetail quotationDetail, @ApiIgnore
    @SortDefault(value = "quotationDetailId",
            direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Filtering and paging both happen in the repository's pageAndSort, which takes the page
        // request first and the filter entity second.
        Page<QuotationDetail> list = quotationDetailRepository.pageAndSort(pageRequest, quotationDetail);
        return Results.success(list);
    }
}
