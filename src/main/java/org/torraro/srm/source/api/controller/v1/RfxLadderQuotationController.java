/*
 * Lets a supplier page through and save the ladder quotation rows of one quotation line within an
 * organization. Reads go straight to the repository with tenant and quotation line forced from the
 * path. Saves pass the validated list, the organization and the line to the quotation service,
 * which returns the saved rows.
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
import org.torraro.srm.source.app.service.RfxLadderQuotationService;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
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
 * 阶梯报价明细表管理 API
 *
 */
@Api(tags = "Ladder Quotation")
@RestController("rfxLadderQuotationController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class RfxLadderQuotationController extends BaseController {

    /**
     * Queried directly by the list endpoint.
     */
    @Autowired
    private RfxLadderQuotationRepository rfxLadderQuotationRepository;

    /**
     * Owns the save logic for ladder quotation rows.
     */
    @Autowired
    private RfxLadderQuotationService rfxLadderQuotationService;

    @ApiOperation(value = "供应商阶梯报价查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/{quotationLineId}/ladder-quotation")
    public ResponseEntity<Page<RfxLadderQuotation>> list(@PathVariable Long organizationId, @PathVariable Long quotationLineId,
                                                         RfxLadderQuotation rfxLadderQuotation, @ApiIgnore @SortDefault(value = "rfxLadderLineNum",
            direction = Sort.Direction.ASC) PageRequest pageRequest) {
        // Setting both fields from the path replaces any tenantId or quotationLineId sent as query
        // parameters, keeping the page scoped to the URL's organization and quotation line.
        rfxLadderQuotation.setTenantId(organizationId);
        rfxLadderQuotation.setQuotationLineId(quotationLineId);
        // Without an explicit sort the page is ordered by rfxLadderLineNum ascending, so rows come
        // back in line-number order.
        Page<RfxLadderQuotation> list = rfxLadderQuotationRepository.pageAndSort(pageRequest, rfxLadderQuotation);
        return Results.success(list);
    }

    @ApiOperation(value = "供应商保存阶梯报价表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/supplier/{quotationLineId}/ladder-quotation")
    public ResponseEntity<List<RfxLadderQuotation>> save(@PathVariable Long organizationId, @PathVariable Long quotationLineId,
                                                  @RequestBody List<RfxLadderQuotation> rfxLadderQuotationList) {
        // The body is checked with the inherited validList before it reaches the service, which
        // gets the path ids as separate arguments.
        validList(rfxLadderQuotationList);
        return Results.success(rfxLadderQuotationService.rfxLadderQuotationSave(organizationId, quotationLineId, rfxLadderQuotationList));
    }

}
