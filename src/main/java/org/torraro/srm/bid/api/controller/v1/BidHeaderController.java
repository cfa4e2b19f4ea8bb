/*
 * Maps the bid REST API under an organization path onto BidHeaderService, with one thin delegating
 * handler per step of a bid's life: listing and viewing, saving and releasing, supplier
 * participation, opening with a password, hand-down to scoring, closing or starting award, bidding
 * work, and award evaluation. Each handler takes ids from the path, query or body, calls one
 * service method and wraps the outcome with Results. Apart from the injected service, no state is
 * kept between requests. Several GET routes share the prefix with /{bidHeaderId}, and Spring
 * matches literal segments such as /list, /work and /evaluate ahead of that variable pattern.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.BidHeaderDTO;
import org.torraro.srm.bid.api.dto.BidHeaderExpansionDTO;
import org.torraro.srm.bid.api.dto.BidHeaderQueryDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.app.service.BidHeaderService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidMember;
import org.torraro.srm.bid.domain.vo.BidFullHeader;
import org.torraro.srm.source.api.dto.PasswordDTO;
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
 * 招标头表(BidHeader)
 *
 */
@Api(tags = "BidHeader")
@RestController("bidHeaderController.v1")
@RequestMapping(value = "/v1/{organizationId}/bid")
public class BidHeaderController extends BaseController{
    /**
     * This is the only collaborator, and every handler leaves all business rules and persistence
     * to it.
     */
    @Autowired
    private BidHeaderService bidHeaderService;

    @ApiOperation(value = "招标大厅入口")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/list")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<Page<BidHeaderDTO>> listBidHeader(@PathVariable Long organizationId,
                                                                                 BidHeaderQueryDTO bidHeaderQueryDTO,
                                                                                 @ApiIgnore @SortDefault(value = "bidNum",
                                                                                         direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // BidHeaderQueryDTO carries no annotation, so Spring binds its fields from query
        // parameters. Fields the request omits stay at their defaults and reach the service
        // unchanged.
        Page<BidHeaderDTO> list = bidHeaderService.listBidHeader(pageRequest,bidHeaderQueryDTO,organizationId);

        return Results.success(list);
    }

    @ApiOperation("招标事件列表查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/list/all")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<Page<BidHeaderDTO>> listBidHeaderEvent(@PathVariable Long organizationId,
                                                            BidHeaderQueryDTO bidHeaderQueryDTO,
                                                            @ApiIgnore @SortDefault(value = "bidNum",
                                                                    direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Forcing the event flag to YES is the only thing that separates this list from /list,
        // because both call the same service method. The flag is set after binding, so any
        // client-supplied value for it is overwritten here.
        bidHeaderQueryDTO.setBidEventQueryFlag(BaseConstants.Flag.YES);
        Page<BidHeaderDTO> list = bidHeaderService.listBidHeader(pageRequest,bidHeaderQueryDTO,organizationId);
        return Results.success(list);
    }

    @ApiOperation(value = "招标书表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{bidHeaderId}")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<BidHeaderDTO> detail(@PathVariable Long organizationId,
                                               @PathVariable Long bidHeaderId) {

        // The argument order flips here: the service takes the bid header id first, then the
        // organization id.
        return Results.success(bidHeaderService.selectBidHeaderById(bidHeaderId, organizationId));
    }

    @ApiOperation(value = "创建或者修改招标书头表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<BidHeader> createOrUpdate(@PathVariable Long organizationId, @RequestBody BidHeader bidHeader) {
            // Saves only the posted header and returns what the service gives back as the body.
            // Choosing between insert and update is left to the service.
            return Results.success(bidHeaderService.saveOrUpdate(bidHeader, organizationId));
    }

    @ApiOperation(value = "保存招标书")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/save")
    public ResponseEntity<BidFullHeader> saveBidFullHeader(@PathVariable Long organizationId, @RequestBody BidFullHeader bidFullHeader) {
        // Unlike the POST on the base path, this takes the composite BidFullHeader, and it passes
        // the organization id first.
        return Results.success(bidHeaderService.saveOrUpdateBidFullHeader(organizationId, bidFullHeader));
    }

    @ApiOperation(value = "发布招标书")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/release")
    public ResponseEntity<BidFullHeader> release(@PathVariable Long organizationId, @RequestBody BidFullHeader bidFullHeader) {
        // Release takes the same BidFullHeader payload as /save and returns the service's result,
        // also with the organization id first.
        return Results.success(bidHeaderService.releaseBidHeader(organizationId, bidFullHeader));
    }

    @ApiOperation(value = "招标书重新维护(清空物料行)")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{bidHeaderId}/again")
    public ResponseEntity<BidHeaderDTO> updateBidHeaderBySubjectMatterRule(@PathVariable Long organizationId,
                                                                           @PathVariable Long bidHeaderId,
                                                                            @RequestBody BidHeaderDTO bidHeaderDTO) {
        // Runs the base controller's validation on the DTO before the service call, so a body that
        // breaks its constraints never reaches the update.
        validObject(bidHeaderDTO);
        return Results.success(bidHeaderService.updateBidHeaderByMatterRule(bidHeaderDTO, organizationId,bidHeaderId));
    }

    @ApiOperation(value = "供应商明细页面-招标单头查询")
    @Permission(
            level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/{bidHeaderId}/header")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<BidHeaderExpansionDTO> supplierDetail(@PathVariable("bidHeaderId") Long bidHeaderId){
        // This route and the /lines route ignore the organization id in the path; only the bid
        // header id reaches the service.
        BidHeaderExpansionDTO bidHeaderExpansionDTO = bidHeaderService.supplierDetail(bidHeaderId);
        return Results.success(bidHeaderExpansionDTO);
    }

    @ApiOperation(value = "供应商明细页面-招标单物料行查询")
    @Permission(
            level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/supplier/{bidHeaderId}/lines")
    public ResponseEntity<Map> supplierItemsDetail(@PathVariable("bidHeaderId") Long bidHeaderId){
        // The raw Map from the service is returned as it is, so the JSON shape of this response is
        // whatever keys the service puts in. Unlike the header query, no LOV processing is
        // declared here.
        Map result = bidHeaderService.supplierItemsDetail(bidHeaderId);
        return Results.success(result);
    }

    @ApiOperation(value = "招标单参与")
    @Permission(
            level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/participate")
    public ResponseEntity<BidHeader> participate(@RequestBody BidHeader bidHeader){
        // The service call returns nothing to this handler, and the response is an empty success.
        // The organization id in the path is not used.
        bidHeaderService.participate(bidHeader);
        return Results.success();
    }

    @ApiOperation(value = "招标单放弃")
    @Permission(
            level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/abandon")
    public ResponseEntity<BidHeader> abandon(@RequestBody BidHeader bidHeader){
        // Works like /participate: the posted header goes to the service and an empty success
        // comes back.
        bidHeaderService.abandon(bidHeader);
        return Results.success();
    }

    @ApiOperation(value = "开标入口详情查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{bidHeaderId}/open")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<List<BidMember>> listOpener(@PathVariable Long organizationId,
                                                      @PathVariable Long bidHeaderId){
        // Returns the bid's members as a plain list rather than a page, so no paging or sort
        // applies.
        return Results.success(bidHeaderService.listOpener(bidHeaderId, organizationId));
    }

    @ApiOperation(value = "开标入口查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{bidHeaderId}/bidding-feedback")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<List<BidQuotationHeaderDTO>> listSupplierFeedback(@PathVariable Long organizationId,
                                                                            @PathVariable Long bidHeaderId){
        // Lists supplier quotation headers for the bid, also unpaged, with the header id passed
        // first.
        return Results.success(bidHeaderService.listSupplierFeedback(bidHeaderId, organizationId));
    }


    @ApiOperation(value = "获取并发送密码")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{bidHeaderId}/open/password")
    public ResponseEntity sendPassword(@PathVariable Long organizationId,
                                                           @PathVariable Long bidHeaderId){
        // Takes no body and returns an empty success, so nothing the service produces appears in
        // this response.
        bidHeaderService.sendPassword(bidHeaderId, organizationId);
        return Results.success();
    }

    @ApiOperation(value = "招标书确认开标")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{bidHeaderId}/open")
    public ResponseEntity confirmOpenBidding(@PathVariable Long organizationId,
                                                           @PathVariable Long bidHeaderId,
                                                           @RequestBody PasswordDTO passwordDTO){
        // Only the open password is read from the body and passed as the third argument.
        // @RequestBody is required by default, so a request with no body is rejected before this
        // line runs.
        bidHeaderService.confirmOpenBidding(bidHeaderId, organizationId, passwordDTO.getOpenPassword());
        return Results.success();
    }

    @ApiOperation(value = "下发专家评分")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{bidHeaderId}/hand-down")
    public ResponseEntity handDownToScore(@PathVariable Long organizationId,
                                           @PathVariable Long bidHeaderId){
        // Triggers the hand-down with no body and returns an empty success.
        bidHeaderService.handDownToScore(bidHeaderId, organizationId);
        return Results.success();
    }

    @ApiOperation(value = "关闭招标书")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{bidHeaderId}/close")
    public ResponseEntity<Void> closeBidHeader(@PathVariable Long organizationId,
                                             @PathVariable Long bidHeaderId){
        // Close and begin-check share one service method and differ only in the status code passed
        // as the third argument: this route passes CLOSED and the next passes CHECK_PENDING. Here
        // the organization id comes first, unlike the open and scoring routes.
        bidHeaderService.closeBidHeader(organizationId, bidHeaderId, "CLOSED");
        return Results.success();
    }

    @ApiOperation(value = "开始定标")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{bidHeaderId}/begin-check")
    public ResponseEntity<Void> beginCheckPending(@PathVariable Long organizationId,
                                               @PathVariable Long bidHeaderId){
        // The status literal is passed unchecked, so a typo in it would only surface at run time
        // inside the service.
        bidHeaderService.closeBidHeader(organizationId, bidHeaderId, "CHECK_PENDING");
        return Results.success();
    }

    @ApiOperation(value = "招标作业入口查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/work")
    @ProcessLovValue(targetField = {"body"})
    public ResponseEntity<Page<BidHeaderDTO>> selectBiddingWork(@PathVariable Long organizationId,
                                                                BidHeaderQueryDTO bidHeader,
                                                              @ApiIgnore @SortDefault(value = "bidHeaderId",
                                                                      direction = Sort.Direction.DESC) PageRequest pageRequest){
        // The default sort is bid header id descending, unlike the bid number used by the two list
        // routes. The query DTO is again bound from query parameters, and the organization id is
        // passed first.
        return Results.success(bidHeaderService.selectBiddingWork(organizationId, bidHeader, pageRequest));

    }

    @ApiOperation(value = "招标作业保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/work")
    public ResponseEntity createBiddingWork(@PathVariable Long organizationId, @RequestBody BiddingWorkDTO biddingWorkDto){
        // Save and submit of bidding work take the same BiddingWorkDTO body and both answer with
        // an empty success; they differ only in which service method runs.
        bidHeaderService.createBiddingWork(organizationId, biddingWorkDto);
        return Results.success();
    }

    @ApiOperation(value = "招标作业提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/work/submit")
    public ResponseEntity saveBiddingWork(@PathVariable Long organizationId, @RequestBody BiddingWorkDTO biddingWorkDto){
        // Submitting calls saveBiddingWork, while the plain /work POST calls createBiddingWork, so
        // keep that pairing in mind when changing either route.
        bidHeaderService.saveBiddingWork(organizationId, biddingWorkDto);
        return Results.success();
    }

    @ApiOperation(value = "再次询价")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/round")
    public ResponseEntity againInquiry(@ApiParam("租户ID") @PathVariable("organizationId") Long tenantId,
                                       Long rfxHeaderId){
        // rfxHeaderId has no annotation, so Spring binds it from a query parameter of the same
        // name as an optional value, and null reaches the service when that parameter is absent.
        // The path variable is renamed to tenantId here.
        bidHeaderService.againInquiry(tenantId,rfxHeaderId);
        return Results.success();
    }

    @ApiOperation(value = "标段式供应商投标查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/evaluate")
    public ResponseEntity<List<BidSupplierFullDTO>> quotationHeaderEvaluate(@PathVariable("organizationId") Long tenantId,
                                                                            @RequestParam Long bidHeaderId){
        // bidHeaderId is a required query parameter here, not a path segment, so a request without
        // it is rejected before the service is called.
        List<BidSupplierFullDTO> map = bidHeaderService.quotationHeaderEvaluateDetail(tenantId, bidHeaderId);
        return Results.success(map);
    }

    @ApiOperation(value = "定标管理保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/evaluate/save")
    public ResponseEntity quotationHeaderEvaluateSave(@PathVariable("organizationId") Long tenantId,
                                                      @RequestBody List<BidQuotationHeaderFullDTO> dtoList){
        // Save returns the service's result as the body, while submit below returns an empty
        // success. Both take the list of quotation headers from the body, with the tenant id
        // first.
        return Results.success(bidHeaderService.quotationHeaderEvaluateSave(tenantId, dtoList));
    }

    @ApiOperation(value = "定标管理提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/evaluate/submit")
    public ResponseEntity quotationHeaderEvaluateSubmit(@PathVariable("organizationId") Long tenantId,
                                                        @RequestBody List<BidQuotationHeaderFullDTO> dtoList){
        // An empty list is passed straight through, and any handling of it is left to the service.
        bidHeaderService.quotationHeaderEvaluateSubmit(tenantId, dtoList);
        return Results.success();
    }
}
