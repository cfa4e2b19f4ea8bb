/*
 * Exposes REST endpoints under /v1/{organizationId}/clarify-notify for clarification notices, each
 * tied to a source header, a source type and a quotation header. The list, create-or-update and
 * release routes carry those three keys in the path. They copy the keys, together with the
 * organization id as tenant id, onto the query DTO or the request entity, so the URL values
 * replace whatever the client sent in those fields. Almost every call is then handed to
 * ClarifyNotifyService. The detail read goes straight to the repository. Each result is wrapped
 * with Results.success.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.app.service.ClarifyNotifyService;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.repository.ClarifyNotifyRepository;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * (ClarifyNotify)表控制层
 *
 */
@Api("Clarify Notify")
@RestController("clarifyNotifyController.v1")
@RequestMapping("/v1/{organizationId}/clarify-notify")
public class ClarifyNotifyController extends BaseController {

    /**
     * Used only by the detail endpoint. Every other operation goes through the service.
     */
    @Autowired
    private ClarifyNotifyRepository clarifyNotifyRepository;
    /**
     * Handles listing, saving, release, supplier replies, deletion and the expert header query.
     */
    @Autowired
    private ClarifyNotifyService clarifyNotifyService;

    /**
     * 分页查询
     *
     * @return 查询结果
     */
    @ApiOperation(value = "澄清通知表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/list")
    public ResponseEntity<Page<ClarifyNotify>> listClarifyNotify(@PathVariable Long organizationId,
                                                                 @PathVariable Long sourceHeaderId,
                                                                 @PathVariable String sourceFrom,
                                                                 @PathVariable Long quotationHeaderId,
                                                                 ClarifyNotifyQueryDTO clarifyNotifyQuery,
                                                                 @ApiIgnore PageRequest pageRequest) {
        // The path values are set after Spring has bound the query parameters into the DTO. This
        // means a tenantId, sourceHeaderId, sourceFrom or quotationHeaderId sent as a query
        // parameter is always overwritten by the URL.
        clarifyNotifyQuery.setTenantId(organizationId);
        clarifyNotifyQuery.setSourceHeaderId(sourceHeaderId);
        clarifyNotifyQuery.setSourceFrom(sourceFrom);
        clarifyNotifyQuery.setQuotationHeaderId(quotationHeaderId);
        // The PageRequest is bound from the request and hidden from Swagger. It is passed through
        // untouched, so the service decides the paging and sorting.
        return Results.success(clarifyNotifyService.listClarifyNotify(clarifyNotifyQuery, pageRequest));
    }

    /**
     * 查询明细
     *
     * @param clarifyNotifyId 主键
     * @return 查询结果
     */
    @ApiOperation(value = "澄清通知表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{clarifyNotifyId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<ClarifyNotify> detailClarifyNotify(@PathVariable Long clarifyNotifyId) {
        // The lookup uses clarifyNotifyId alone and skips the service layer. The organizationId in
        // the route is not passed into this query.
        ClarifyNotify clarifyNotify = clarifyNotifyRepository.selectDetailByPrimaryKey(clarifyNotifyId);
        return Results.success(clarifyNotify);
    }

    /**
     * 创建或修改
     *
     * @param clarifyNotify 数据
     * @return 返回值
     */
    @ApiOperation(value = "创建或修改澄清通知表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/leader")
    public ResponseEntity<ClarifyNotify> createOrUpdateClarifyNotify(@PathVariable Long organizationId,
                                                                     @PathVariable Long sourceHeaderId,
                                                                     @PathVariable String sourceFrom,
                                                                     @PathVariable Long quotationHeaderId,
                                                                     @RequestBody ClarifyNotify clarifyNotify) {
        // The four key fields are taken from the URL, so a body cannot move a notice to another
        // tenant, source or quotation through this route.
        clarifyNotify.setSourceFrom(sourceFrom);
        clarifyNotify.setTenantId(organizationId);
        clarifyNotify.setSourceHeaderId(sourceHeaderId);
        clarifyNotify.setQuotationHeaderId(quotationHeaderId);
        // Both statuses are forced to "NEW" on every call, updates included. Saving an existing
        // notice through this endpoint therefore puts its issue and reply status back to "NEW",
        // whatever the body held.
        clarifyNotify.setClarifyIssueStatus("NEW");
        clarifyNotify.setReplyStatus("NEW");
        clarifyNotifyService.createOrUpdateClarifyNotify(clarifyNotify);
        // The response is the request object itself after the service call, not a record read back
        // from storage. The client sees whatever the service left on that instance.
        return Results.success(clarifyNotify);
    }

    /**
     * 发布
     *
     * @param clarifyNotify 数据
     * @return 返回值
     */
    @ApiOperation(value = "发布澄清通知表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/release")
    public ResponseEntity<Void> releaseClarifyNotify(@PathVariable Long organizationId,
                                                     @PathVariable Long sourceHeaderId,
                                                     @PathVariable String sourceFrom,
                                                     @PathVariable Long quotationHeaderId,
                                                     @RequestBody ClarifyNotify clarifyNotify) {
        // Release takes the same four keys from the URL as create-or-update. Unlike that endpoint,
        // it leaves both status fields as the body sent them.
        clarifyNotify.setTenantId(organizationId);
        clarifyNotify.setSourceHeaderId(sourceHeaderId);
        clarifyNotify.setSourceFrom(sourceFrom);
        clarifyNotify.setQuotationHeaderId(quotationHeaderId);
        clarifyNotifyService.releaseClarifyNotify(clarifyNotify);
        // No body is returned. The client must query again to see the released state.
        return Results.success();
    }

    /**
     * 供应商答复单个保存
     *
     * @param clarifyNotify 数据
     * @return 返回值
     */
    @ApiOperation(value = "供应商澄清通知答复保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/supplier/save")
    public ResponseEntity<Void> saveReplyClarifyNotify(@PathVariable Long organizationId,
                                                     @RequestBody ClarifyNotify clarifyNotify) {
        // Saving a reply always sends checkFlag 0 to the service. The submit endpoint below does
        // not touch checkFlag and passes on whatever the client sent.
        clarifyNotify.setCheckFlag(0);
        clarifyNotifyService.saveReplyClarifyNotify(clarifyNotify);
        return Results.success();
    }

    /**
     * 供应商答复提交
     *
     * @param clarifyNotify 数据
     * @return 返回值
     */
    @ApiOperation(value = "供应商澄清通知答复提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/supplier/submit")
    public ResponseEntity<Integer> submitReplyClarifyNotify(@PathVariable Long organizationId,
                                                       @RequestBody ClarifyNotify clarifyNotify) {
        // The tenant is passed as a separate argument rather than set on the entity. The Integer
        // the service returns becomes the response body unchanged.
        Integer result = clarifyNotifyService.submitReplyClarifyNotify(organizationId, clarifyNotify);
        return Results.success(result);
    }

    /**
     * 删除
     *
     * @param clarifyNotify 数据
     * @return 返回值
     */
    @ApiOperation(value = "删除澄清通知表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<?> removeClarifyNotify(@RequestBody ClarifyNotify clarifyNotify) {
        // The whole entity comes in the body of a DELETE request. The service alone decides which
        // fields identify the rows to remove.
        clarifyNotifyService.deleteClarifyNotify(clarifyNotify);
        return Results.success();
    }

    /**
     * 查询专家需要澄清的所有信息
     *
     * @param organizationId 组织id
     * @param sourceHeaderId 来源头id
     * @param sourceFrom     来源
     * @param quotationHeaderId     报价头id
     * @param currentFlag    创建标识
     * @return ClarifyNotify
     */
    @ApiOperation(value = "查询专家澄清表头信息")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<ClarifyNotify> createExpertClarify(@PathVariable Long organizationId,
                                                             @PathVariable Long sourceHeaderId,
                                                             @PathVariable String sourceFrom,
                                                             @PathVariable Long quotationHeaderId,
                                                             @RequestParam(required = false) Integer currentFlag) {
        // currentFlag is optional, so it reaches the service as null when the query parameter is
        // absent. Although this is a GET, the call goes to a service method named
        // createExpertClarify, so it may do more than read.
        return Results.success(clarifyNotifyService.createExpertClarify(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId, currentFlag));
    }
}
