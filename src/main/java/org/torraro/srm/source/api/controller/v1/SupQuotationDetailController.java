/*
 * Reads and saves supplier quotation details at the item-line level. The read endpoint builds a
 * SupQuotationDetail query object from four path segments and passes it to
 * SupQuotationDetailService. The save endpoint validates the submitted list and then hands it to
 * the same service.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.app.service.SupQuotationDetailService;
import org.torraro.srm.source.domain.entity.SupQuotationDetail;
import org.torraro.srm.source.domain.repository.SupQuotationDetailRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商报价明细（行级）控制器
 */
@RestController("supQuotationDetailController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class SupQuotationDetailController extends BaseController {

    @Autowired
    private SupQuotationDetailService supQuotationDetailService;
    @Autowired
    private SupQuotationDetailRepository supQuotationDetailRepository;

    @ApiOperation(value = "供应商报价明细查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{rfxHeaderId}/{quotationHeaderId}/{rfxLineItemIds}/supQuotationDetails")
    public ResponseEntity<List<SupQuotationDetail>> list(@PathVariable("organizationId") Long organizationId,
                                                         @PathVariable("rfxHeaderId") Long rfxHeaderId,
                                                         @PathVariable("quotationHeaderId") Long quotationHeaderId,
                                                         @PathVariable("rfxLineItemIds") String rfxLineItemIds) {
        // The rfxLineItemIds segment is passed as a raw String, unsplit, so any parsing is left to
        // the service. The constructor takes its arguments in a different order from the path
        // (organization, item ids, quotation header, rfx header), so edits must keep them aligned.
        final List<SupQuotationDetail> result = supQuotationDetailService.list(new SupQuotationDetail(organizationId, rfxLineItemIds, quotationHeaderId, rfxHeaderId));
        return Results.success(result);
    }

    @ApiOperation(value = "供应商报价明细保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/saveOrUpdate")
    public ResponseEntity<List<SupQuotationDetail>> saveOrUpdate(@RequestBody List<SupQuotationDetail> supQuotationDetailList) {
        // The whole list is validated before saveOrUpdate runs, so one invalid element stops the
        // batch before anything is written. No body is returned.
        validList(supQuotationDetailList);
        supQuotationDetailService.saveOrUpdate(supQuotationDetailList);
        return Results.success();
    }

}
