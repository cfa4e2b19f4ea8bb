/*
 * Exposes the tenant-scoped REST endpoints for the inquiry (RFx) lifecycle. These cover buyer and
 * supplier listings, header and line queries, full save and release, bargaining and price
 * checking, control actions such as pause, resume, close and date changes, and turning requisition
 * lines into an inquiry. Each handler takes the organization id from the path, binds query
 * parameters or a JSON body, and sometimes runs bean validation inherited from BaseController. It
 * then hands off to one of three injected services and wraps the result with Results.success. The
 * controller holds no state between requests. Apart from the tenant comparison in the detail
 * lookup and the validation calls, handlers make no checks of their own and pass ids and bodies
 * straight through.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.api.dto.PreFullRfxHeaderDTO;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.CheckPriceDTO;
import org.torraro.srm.source.api.dto.CheckPriceHeaderDTO;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.QuotationDetailDTO;
import org.torraro.srm.source.api.dto.QuotationDetailQueryDTO;
import org.torraro.srm.source.api.dto.RfxDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxItemBargainAssistantDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.app.service.QuotationDetailService;
import org.torraro.srm.source.app.service.RfxHeaderService;
import org.torraro.srm.source.app.service.RfxLadderQuotationService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.vo.RfxFullHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 询价单头 API
 */
@Api(tags = "Rfx Header")
@RestController("rfxHeaderController.v1")
@RequestMapping("/v1/{organizationId}/rfx")
public class RfxHeaderController extends BaseController {
    /**
     * Backs almost every endpoint here: header, line, bargain, check-price, control and conversion
     * calls all route through this service.
     */
    @Autowired
    private RfxHeaderService rfxHeaderService;
    /**
     * Used only by the two ladder-inquiry bargain endpoints.
     */
    @Autowired
    private RfxLadderQuotationService ladderQuotationService;
    /**
     * Used only by the quotation detail listing at the end of the class.
     */
    @Autowired
    private QuotationDetailService quotationDetailService;

    /**
     * Paged buyer listing of inquiry headers; per the operation text, completed, paused and closed
     * headers are left out, which is decided in the service. HeaderQueryDTO is filled from query
     * parameters. Without an explicit sort the default is rfxNum descending, so the highest
     * numbers come first.
     */
    @ApiOperation(value = "询价单头(不包括完成/暂停/关闭)批量查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxHeaderDTO>> listRfxHeader(
            @PathVariable Long organizationId,
            HeaderQueryDTO rfxHeaderParam,
            @ApiIgnore @SortDefault(value = "rfxNum", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listRfxHeader(pageRequest, organizationId, rfxHeaderParam));
    }

    /**
     * Takes the same parameters and default sort as listRfxHeader and differs only in calling
     * listAllRfxHeader.
     */
    @ApiOperation(value = "询价报价批量查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/all/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxHeaderDTO>> listAllRfxHeader(@PathVariable Long organizationId,
                                                                    HeaderQueryDTO rfxHeaderParam,
                            @ApiIgnore @SortDefault(value = "rfxNum", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listAllRfxHeader(pageRequest, organizationId, rfxHeaderParam));
    }

    /**
     * The RfxQuotationLine filter is bound from query parameters. There is no SortDefault here, so
     * the page carries only the sort the caller sends.
     */
    @ApiOperation(value = "询报价查询明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/inquiry/detail")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxQuotationLineDTO>> selectInquiryDetail(@PathVariable Long organizationId, RfxQuotationLine rfxQuotationLine, PageRequest pageRequest) {
        return Results.success(rfxHeaderService.selectInquiryDetail(pageRequest, organizationId, rfxQuotationLine));
    }

    /**
     * Returns the full header DTO, but only when it belongs to the tenant in the path.
     */
    @ApiOperation(value = "询价单头表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeaderDTO> detailRfxHeader(@PathVariable Long organizationId,
                                                            @PathVariable Long rfxHeaderId) {
        RfxHeaderDTO rfxHeaderDTO = rfxHeaderService.selectRfxHeaderById(rfxHeaderId);
        // A header whose tenantId differs from the path id is replaced by null. A caller under
        // organization 7 asking for a header of tenant 9 gets a success response with no body
        // instead of the other tenant's data. A header with a null tenantId also fails equals and
        // is hidden the same way.
        if (rfxHeaderDTO != null && !organizationId.equals(rfxHeaderDTO.getTenantId())) {
            rfxHeaderDTO = null;
        }
        return Results.success(rfxHeaderDTO);
    }

    /**
     * Lighter lookup that returns the entity rather than the DTO; organizationId is part of the
     * route but is not passed to the service.
     */
    @ApiOperation(value = "询价单头简单信息查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/simple/{rfxHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> simpleRfxHeader(@PathVariable Long organizationId,
                                                         @PathVariable Long rfxHeaderId) {
        return Results.success(rfxHeaderService.selectSimpleRfxHeaderById(rfxHeaderId));
    }

    /**
     * Header-only save; the same POST both creates and updates, and saveOrUpdateHeader makes that
     * choice.
     */
    @ApiOperation(value = "创建/修改询价单头表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<RfxHeader> createOrUpdate(@PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        // Tenant is always overwritten from the path, so a tenantId sent in the JSON body has no
        // effect.
        rfxHeader.setTenantId(organizationId);
        return Results.success(rfxHeaderService.saveOrUpdateHeader(rfxHeader));
    }

    /**
     * Saves the header together with its item and supplier lines in one call. No path variable is
     * declared, so any tenant information comes only from the body.
     */
    @ApiOperation(value = "创建/修改询价单、物料行、供应商行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/save")
    public ResponseEntity<RfxFullHeader> saveFullHeader(@RequestBody RfxFullHeader rfxFullHeader) {
        // 数据校验
        validObject(rfxFullHeader);
        // Validation runs first, so an invalid body never reaches the save. validObject is called
        // without groups here, unlike the participate and abandon handlers.
        return Results.success(rfxHeaderService.saveOrUpdateFullHeader(rfxFullHeader));
    }

    /**
     * Returns supplier lines with their quotation feedback for one header as a plain list, with no
     * paging.
     */
    @ApiOperation(value = "询价单报价响应查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/quotation-feedback")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<RfxLineSupplierDTO>> selectQuotationFeedback(@PathVariable Long organizationId,
                                                                                 @PathVariable Long rfxHeaderId) {
        return Results.success(rfxHeaderService.selectQuotationFeedback(organizationId, rfxHeaderId));
    }

    /**
     * appendFlag is optional and is passed through as null when absent. The default sort is
     * rfxLineSupplierId descending.
     */
    @ApiOperation(value = "采购方询价单供应商行查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/suppliers")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxLineSupplierDTO>> listRfxLineSupplier(@PathVariable Long organizationId,
                                                                            @PathVariable Long rfxHeaderId,
                                                                            @ApiParam("添加标识") @RequestParam(required = false) Integer appendFlag,
                                                                            @ApiIgnore @SortDefault(value = "rfxLineSupplierId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listRfxLineSupplier(pageRequest, organizationId, rfxHeaderId, appendFlag));
    }

    /**
     * The organization path value is bound under the name tenantId, and the RfxLineItem filter is
     * bound from query parameters.
     */
    @ApiOperation(value = "采购方询价单物料行查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/items")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxLineItemDTO>> listRfxLineItem(@PathVariable(value = "organizationId") Long tenantId,
                                                                    @PathVariable(value = "rfxHeaderId") Long rfxHeaderId,
                                                                    RfxLineItem rfxLineItem,
                                                                    @ApiIgnore @SortDefault(value = "rfxLineItemNum", direction = Sort.Direction.ASC) PageRequest pageRequest) {
        // Copies the path header id into the filter, so a stray rfxHeaderId query parameter cannot
        // point the filter at another header. For example, /10/items?rfxHeaderId=5 still filters
        // on 10.
        rfxLineItem.setRfxHeaderId(rfxHeaderId);
        return Results.success(rfxHeaderService.listRfxLineItem(pageRequest, tenantId, rfxHeaderId, rfxLineItem));
    }

    /**
     * Takes the same full-header body as /save but runs no validation here; the tenant is passed
     * separately from the body.
     */
    @ApiOperation(value = "询价单发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/release")
    public ResponseEntity releaseRfx(@PathVariable Long organizationId, @RequestBody RfxFullHeader rfxFullHeader) {
        rfxHeaderService.releaseRfx(organizationId, rfxFullHeader);
        // The release result is not returned; Results.success is called with no payload.
        return Results.success();
    }

    /**
     * Supplier-side entry listing; RfxDTO is bound from query parameters, and there is no default
     * sort.
     */
    @ApiOperation(value = "供应商报价入口界面查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> supplierEntrance(@PathVariable(value = "organizationId") Long tenantId, RfxDTO rfxDTO, PageRequest pageRequest) {
        // Arguments are passed in the order page, filter, tenant, unlike most buyer listings,
        // which pass page, tenant, filter.
        Page<RfxDTO> list = rfxHeaderService.batchListRfx(pageRequest, rfxDTO, tenantId);
        return Results.success(list);
    }

    /**
     * Supplier view of one header; the tenant is passed to the service along with the id.
     */
    @ApiOperation(value = "供应商询价单头查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/{rfxHeaderId}/header")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeaderDTO> supplierRfxHeader(@PathVariable(value = "organizationId") Long tenantId, @PathVariable Long rfxHeaderId) {
        return Results.success(rfxHeaderService.selectSupplierRfxHeader(tenantId, rfxHeaderId));
    }

    /**
     * Supplier view of item lines with the same default sort as the buyer item list. Here the path
     * header id goes to the service as its own argument and is not copied into the filter.
     */
    @ApiOperation(value = "供应商询价单物料行查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/{rfxHeaderId}/items")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxLineItemDTO>> supplierRfxItems(@PathVariable(value = "organizationId") Long tenantId, @PathVariable(value = "rfxHeaderId") Long rfxHeaderId, RfxLineItem rfxLineItem,
                            @ApiIgnore @SortDefault(value = "rfxLineItemNum", direction = Sort.Direction.ASC) PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listSupplierRfxItems(pageRequest, tenantId, rfxHeaderId, rfxLineItem));
    }

    /**
     * Lists supplier lines for the bargain step of one header, paged by whatever sort the request
     * supplies.
     */
    @ApiOperation(value = "还比价供应商查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/bargain/suppliers")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxLineSupplierDTO>> rfxBargainSuppliers(@PathVariable(value = "organizationId") Long tenantId, @PathVariable(value = "rfxHeaderId") Long rfxHeaderId,
                        PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listRfxBargainSuppliers(pageRequest, tenantId, rfxHeaderId));
    }

    /**
     * Lists supplier lines for the price-check step of one header; its shape matches the bargain
     * supplier query.
     */
    @ApiOperation(value = "核价供应商查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/check/suppliers")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxLineSupplierDTO>> rfxCheckSuppliers(@PathVariable(value = "organizationId") Long tenantId,
                                                                          @PathVariable(value = "rfxHeaderId") Long rfxHeaderId,
                                                                          PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listRfxCheckSuppliers(pageRequest, tenantId, rfxHeaderId));
    }

    /**
     * Bargain line query; the service takes the tenant, filter and page in that order, with the
     * page last.
     */
    @ApiOperation(value = "还比价查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/bargain")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxQuotationLineDTO>> detailBargain(@PathVariable Long organizationId, RfxQuotationLine rfxBargain, PageRequest pageRequest) {
        return Results.success(rfxHeaderService.detailBargain(organizationId, rfxBargain, pageRequest));
    }


    /**
     * Save and submit take the same list of quotation lines and differ only in the service method
     * they call. Neither validates the list here.
     */
    @ApiOperation(value = "还比价保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/bargain")
    public ResponseEntity saveBargain(@PathVariable Long organizationId, @RequestBody List<RfxQuotationLine> rfxQuotationLineLists) {
        rfxHeaderService.saveBargain(organizationId, rfxQuotationLineLists);
        return Results.success();
    }

    @ApiOperation(value = "还比价提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/bargain/submit")
    public ResponseEntity submitBargain(@PathVariable Long organizationId, @RequestBody List<RfxQuotationLine> rfxQuotationLineLists) {
        rfxHeaderService.submitBargain(organizationId, rfxQuotationLineLists);
        return Results.success();
    }

    /**
     * rfxHeaderId carries no annotation, so Spring binds it from a request parameter of that name;
     * it is null when absent, and no body is read.
     */
    @ApiOperation(value = "批量还价")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/bargain/batch")
    public ResponseEntity batchBargain(@PathVariable Long organizationId, Long rfxHeaderId) {
        rfxHeaderService.batchBargain(organizationId, rfxHeaderId);
        return Results.success();
    }

    /**
     * The path id here is a quotation line id, not a header id; the result is a plain list of
     * ladder rows.
     */
    @ApiOperation(value = "采购方阶梯还价查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{quotationLineId}/ladder-inquiry/bargain")
    public ResponseEntity<List<RfxLadderQuotation>> listLadderInquiryBargain(@PathVariable Long organizationId, @PathVariable Long quotationLineId) {
        return Results.success(ladderQuotationService.listLadderInquiryBargain(organizationId, quotationLineId));
    }

    /**
     * Returns the list produced by the service, so the caller gets the rows as saved rather than
     * as sent.
     */
    @ApiOperation(value = "采购方阶梯还价保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/ladder-inquiry/bargain")
    public ResponseEntity<List<RfxLadderQuotation>> ladderInquiryBargain(@PathVariable Long organizationId, @RequestBody List<RfxLadderQuotation> ladderQuotationList) {
        return Results.success(ladderQuotationService.ladderInquiryBargain(organizationId, ladderQuotationList));
    }

    /**
     * The body is validated against the RfxHeader.Quotation group before the service is called.
     */
    @ApiOperation(value = "询价单参与")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/participate")
    public ResponseEntity participate(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        validObject(rfxHeader, RfxHeader.Quotation.class);
        rfxHeaderService.participateRfx(organizationId, rfxHeader);
        return Results.success();
    }

    @ApiOperation(value = "询价单放弃")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/abandon")
    public ResponseEntity abandon(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        // Abandon checks the Quotation group plus the Abandon group, so constraints in either
        // group reject the request.
        validObject(rfxHeader, RfxHeader.Quotation.class, RfxHeader.Abandon.class);
        rfxHeaderService.abandonRfx(organizationId, rfxHeader);
        return Results.success();
    }

    /**
     * Like batchBargain, rfxHeaderId is an unannotated simple parameter taken from the query or
     * form data, and it may be null.
     */
    @ApiOperation(value = "再次询价")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/round")
    public ResponseEntity againInquiry(@ApiParam("租户ID") @PathVariable(value = "organizationId") Long tenantId, Long rfxHeaderId) {
        rfxHeaderService.againInquiry(tenantId, rfxHeaderId);
        return Results.success();
    }

    /**
     * The header DTO is validated first, then each CheckPriceDTO's quotation lines against the
     * RfxQuotationLine.Check group. All validation finishes before checkPriceSave runs, so one bad
     * line stops the whole save. The loop expects a non-null list of check-price lines.
     */
    @ApiOperation(value = "核价保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/check")
    public ResponseEntity checkPriceSave(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody CheckPriceHeaderDTO checkPriceHeaderDTO) {
        validObject(checkPriceHeaderDTO);
        for (CheckPriceDTO checkPriceDTO : checkPriceHeaderDTO.getCheckPriceDTOLineList()) {
            validList(checkPriceDTO.getQuotationLineList(), RfxQuotationLine.Check.class);
        }
        rfxHeaderService.checkPriceSave(organizationId, checkPriceHeaderDTO);
        return Results.success();
    }

    /**
     * rfxHeaderId is a required request parameter, separate from the body. Only header-level
     * validation runs, with no per-line Check-group pass as in the save handler.
     */
    @ApiOperation(value = "核价提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/check/submit")
    public ResponseEntity checkPriceSubmit(@ApiParam("租户ID") @PathVariable Long organizationId, @ApiParam("询价单头ID") @RequestParam Long rfxHeaderId, @RequestBody CheckPriceHeaderDTO checkPriceHeaderDTO) {
        validObject(checkPriceHeaderDTO);
        rfxHeaderService.checkPriceSubmit(organizationId, rfxHeaderId, checkPriceHeaderDTO);
        return Results.success();
    }

    /**
     * Returns the flow nodes for one header as a plain list.
     */
    @ApiOperation(value = "当前流程")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/progress")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<FlowNodeDTO>> currentFlow(@ApiParam("租户ID") @PathVariable Long organizationId,
                                                             @ApiParam("询价单头ID") @PathVariable Long rfxHeaderId) {
        return Results.success(rfxHeaderService.getCurrentFlow(organizationId, rfxHeaderId));
    }

    /**
     * Supplier-side listing that calls listAllRfx; it takes the same parameters and argument order
     * as supplierEntrance.
     */
    @ApiOperation(value = "供应商报价查询入口查询（ALL）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/all/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> listAll(@PathVariable(value = "organizationId") Long tenantId, RfxDTO rfxDTO, PageRequest pageRequest) {
        Page<RfxDTO> list = rfxHeaderService.listAllRfx(pageRequest, rfxDTO, tenantId);
        return Results.success(list);
    }

    /**
     * Control-console listing; the RfxHeader filter comes from query parameters, and the default
     * sort is creationDate descending.
     */
    @ApiOperation("询报价控制入口查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/control/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxHeaderDTO>> controlList(@PathVariable(value = "organizationId") Long tenantId, RfxHeader rfxHeader,
                                                              @ApiIgnore @SortDefault(value = "creationDate", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(rfxHeaderService.controlList(tenantId, rfxHeader, pageRequest));
    }

    /**
     * Header ids arrive as a JSON array in the body, and remark is a required query parameter. The
     * declared page type is never filled, because Results.success is called with no payload.
     */
    @ApiOperation("询报价控制暂停")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/pause")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> controlPause(@PathVariable(value = "organizationId") Long tenantId,
                                                          @ApiParam("询价单头ID") @RequestBody List<Long> rfxHeaderIds,
                                                          @ApiParam("备注") @RequestParam String remark) {
        rfxHeaderService.pause(tenantId, rfxHeaderIds, remark);
        return Results.success();
    }

    /**
     * Resume takes only the id list, with no remark parameter.
     */
    @ApiOperation("询报价控制开启")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/resume")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> controlResume(@PathVariable(value = "organizationId") Long tenantId,
                                                          @ApiParam("询价单头ID") @RequestBody List<Long> rfxHeaderIds) {
        rfxHeaderService.resume(tenantId, rfxHeaderIds);
        return Results.success();
    }

    /**
     * The whole RfxHeader body goes to adjustDate without validation, and the tenant comes from
     * the path.
     */
    @ApiOperation("询报价控制调整时间")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/adjust")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> controlAdjustDate(@PathVariable(value = "organizationId") Long tenantId, @RequestBody RfxHeader rfxHeader) {
        rfxHeaderService.adjustDate(tenantId, rfxHeader);
        return Results.success();
    }

    /**
     * Close takes the same inputs as pause, but remark is optional and may reach the service as
     * null.
     */
    @ApiOperation("询报价控制关闭")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/close")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> controlClose(@PathVariable(value = "organizationId") Long tenantId,
                                                          @ApiParam("询价单头ID") @RequestBody List<Long> rfxHeaderIds,
                                                          @ApiParam("备注") @RequestParam(required = false) String remark) {
        rfxHeaderService.close(tenantId, rfxHeaderIds, remark);
        return Results.success();
    }

    /**
     * The supplier body is validated against the RfxLineSupplier.Append group. The target header
     * comes from a required query parameter, not the body.
     */
    @ApiOperation("询报价控制新增供应商")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/add-suppliers")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<RfxDTO>> controlAddSuppliers(@PathVariable(value = "organizationId") Long tenantId,
                                                                @ApiParam(value = "询价头ID", required = true) @RequestParam Long rfxHeaderId,
                                                                @RequestBody RfxLineSupplier rfxLineSupplier) {
        validObject(rfxLineSupplier, RfxLineSupplier.Append.class);
        rfxHeaderService.addSuppliers(tenantId, rfxHeaderId, rfxLineSupplier);
        return Results.success();
    }

    /**
     * rfxLineSupplierId is optional and null when omitted; the result is an unpaged list of item
     * entities.
     */
    @ApiOperation("询报价控制物料查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/control/items")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<RfxLineItem>> controlItems(@PathVariable(value = "organizationId") Long tenantId,
                                                              @ApiParam(value = "询价头ID", required = true) @RequestParam Long rfxHeaderId,
                                                              @ApiParam("供应商行ID") @RequestParam(required = false) Long rfxLineSupplierId) {
        return Results.success(rfxHeaderService.selectControlItems(tenantId, rfxHeaderId, rfxLineSupplierId));
    }

    /**
     * Paged quotation history for one item line. The path id is an item line id, and the filter is
     * bound from query parameters.
     */
    @ApiOperation(value = "询价监控台报价历史记录查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxLineItemId}/supervisor/history")
    public ResponseEntity<Page<RfxQuotationHistoryDTO>> selectQuotationRecord(@PathVariable(value = "organizationId") Long tenantId,
                                                                                  @PathVariable(value = "rfxLineItemId") Long rfxLineItemId,
                                                                                  RfxQuotationHistoryDTO quotationHistory,
                                                                                  @ApiIgnore PageRequest pageRequest) {
        return Results.success(rfxHeaderService.selectSupervisorHistory(tenantId, rfxLineItemId, quotationHistory, pageRequest));
    }

    /**
     * The body is the string the service returns; no LOV processing is declared for this response.
     */
    @ApiOperation(value = "询价监控台竞价走势图查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxLineItemId}/supervisor/tendency")
    public ResponseEntity<String> selectSupervisorTendency(@PathVariable(value = "organizationId") Long tenantId,
                                                               @PathVariable(value = "rfxLineItemId") Long rfxLineItemId,
                                                               RfxQuotationHistoryDTO quotationHistory) {
        return Results.success(rfxHeaderService.selectSupervisorTendency(tenantId, rfxLineItemId, quotationHistory));
    }

    /**
     * Approval and rejection both return the header the service returns after acting on it.
     */
    @ApiOperation(value = "询价单审批同意")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{rfxHeaderId}/approval")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> rfqApproval(@PathVariable(value = "organizationId") Long tenantId,
                                                     @PathVariable(value = "rfxHeaderId") Long rfxHeaderId) {
        return Results.success(rfxHeaderService.rfxApproval(tenantId, rfxHeaderId));
    }

    @ApiOperation(value = "询价单审批拒绝")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{rfxHeaderId}/reject")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> rfqReject(@PathVariable(value = "organizationId") Long tenantId,
                                                   @PathVariable(value = "rfxHeaderId") Long rfxHeaderId) {
        return Results.success(rfxHeaderService.rfxReject(tenantId, rfxHeaderId));
    }

    /**
     * queryModel is required and passed through as given; the page request is declared through
     * CustomPageRequest rather than SortDefault.
     */
    @ApiOperation(value = "还比价助手")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/bargain-assistant")
    @ProcessLovValue(targetField = "body")
    @CustomPageRequest
    public ResponseEntity<Page<RfxItemBargainAssistantDTO>> bargainAssistant(
                    @PathVariable(value = "organizationId") Long tenantId,
                    @PathVariable(value = "rfxHeaderId") Long rfxHeaderId,
                    @RequestParam(value = "queryModel") String queryModel,
                    PageRequest pageRequest) {
        return Results.success(rfxHeaderService.bargainAssistant(tenantId, rfxHeaderId, queryModel, pageRequest));
    }

    /**
     * Same inputs as pause (an id list in the body and a required remark), but it calls
     * settingQuotationEndDate.
     */
    @ApiOperation("手动设置报价截止时间")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/setting-quotation-end-date")
    public ResponseEntity settingQuotationEndDate(@PathVariable(value = "organizationId") Long tenantId,
                                                          @ApiParam("询价单头ID") @RequestBody List<Long> rfxHeaderIds,
                                                          @ApiParam("备注") @RequestParam String remark) {
        rfxHeaderService.settingQuotationEndDate(tenantId, rfxHeaderIds, remark);
        return Results.success();
    }

    /**
     * Lists requisition lines that can be turned into inquiries, with arguments in the order page,
     * filter, tenant.
     */
    @ApiOperation("申请转询价入口查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/application")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<PrLineVO>> listPreRfxHeaders(@PathVariable(value = "organizationId") Long tenantId, PrLineDTO prLineDTO, PageRequest pageRequest) {
        return Results.success(rfxHeaderService.listPreRfxHeaders(pageRequest, prLineDTO, tenantId));
    }

    /**
     * Despite the method name, the response is the RfxHeader the service builds from the
     * requisition data.
     */
    @ApiOperation(value = "申请转询价创建API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/application")
    public ResponseEntity<RfxHeader> listCreateRfxLineItem(@PathVariable Long organizationId, @RequestBody PreFullRfxHeaderDTO preFullRfxHeaderDTO) {
        return Results.success(rfxHeaderService.listCreateRfxLineItem(organizationId, preFullRfxHeaderDTO));
    }

    /**
     * The thumbnail parameters are bound from query parameters and also come back as the result
     * element type.
     */
    @ApiOperation(value = "缩略图浏览查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/thumbnail")
    public ResponseEntity<List<ThumbnailParamDTO>> listThumbnail(@PathVariable Long organizationId, ThumbnailParamDTO thumbnailParam) {
        return Results.success(rfxHeaderService.listThumbnail(organizationId, thumbnailParam));
    }

    /**
     * The service takes the header id before the tenant, the reverse of the path order, so keep
     * this argument order when editing.
     */
    @ApiOperation(value = "下发专家评分")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{rfxHeaderId}/hand-down")
    public ResponseEntity handDownToScore(@PathVariable Long organizationId, @PathVariable Long rfxHeaderId) {
        rfxHeaderService.handDownToScore(rfxHeaderId, organizationId);
        return Results.success();
    }

    /**
     * Quotation detail listing, served by the separate QuotationDetailService.
     */
    @ApiOperation(value = "报价明细查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{rfxHeaderId}/quotationDetails")
    public ResponseEntity<List<QuotationDetailDTO>> listQuotationDetails(@PathVariable Long organizationId, @PathVariable Long rfxHeaderId, QuotationDetailQueryDTO queryDTO) {
        // Both path values overwrite any tenantId or rfxHeaderId bound from the query string. For
        // example, /10/quotationDetails?rfxHeaderId=5 queries header 10.
        queryDTO.setTenantId(organizationId);
        queryDTO.setRfxHeaderId(rfxHeaderId);
        return Results.success(quotationDetailService.listQuotationDetails(queryDTO));
    }
}
