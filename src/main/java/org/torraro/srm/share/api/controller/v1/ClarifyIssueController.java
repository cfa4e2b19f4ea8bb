/*
 * Exposes tenant-scoped REST endpoints for review clarification issues raised against a source
 * document and a quotation. Operations go through ClarifyIssueService, except detail, which reads
 * the repository directly by primary key. Most endpoints first build a ClarifyIssue context from
 * the path values (tenant, sourceHeaderId, sourceFrom, quotationHeaderId). They do this either
 * with setters on the bound query object or through its constructors. GET endpoints carry
 * @ProcessLovValue on the response body; write endpoints do not, and they return either the saved
 * list or an empty success.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.app.service.ClarifyIssueService;
import org.torraro.srm.share.domain.entity.ClarifyIssue;
import org.torraro.srm.share.domain.repository.ClarifyIssueRepository;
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
 * 评审澄清问题表 管理 API
 *
 */
@Api("Clarify Issue")
@RestController("clarifyIssueController.v1")
@RequestMapping("/v1/{organizationId}/clarify-issue")
public class ClarifyIssueController extends BaseController {

    /**
     * Used only by the detail endpoint; every other operation goes through the service.
     */
    @Autowired
    private ClarifyIssueRepository clarifyIssueRepository;
    @Autowired
    private ClarifyIssueService clarifyIssueService;

    @ApiOperation("评审澄清问题表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ClarifyIssue>> listClarifyIssue(@PathVariable Long organizationId, ClarifyIssue clarifyIssue, @ApiIgnore PageRequest pageRequest) {
        // The tenant from the path replaces any tenantId bound from the query string.
        clarifyIssue.setTenantId(organizationId);
        Page<ClarifyIssue> list = clarifyIssueService.listClarifyIssue(pageRequest, clarifyIssue);
        return Results.success(list);
    }

    @ApiOperation("查询寻源单下所有问题行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ClarifyIssue>> selectSourceHeaderClarifyIssue(@PathVariable Long organizationId, @PathVariable Long sourceHeaderId, @PathVariable String sourceFrom,
                                                                             @PathVariable Long quotationHeaderId, @RequestParam(required = false) List<Long> clarifyIssueIds,
                                                                             @ApiIgnore PageRequest pageRequest) {
        // The five-argument constructor packs the path keys together with the optional
        // clarifyIssueIds filter. When the parameter is omitted, clarifyIssueIds arrives as null.
        Page<ClarifyIssue> list = clarifyIssueService.selectSourceHeaderClarifyIssue(pageRequest, new ClarifyIssue(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId, clarifyIssueIds));
        return Results.success(list);
    }

    @ApiOperation("查询专家提出的问题行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/my-issue")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ClarifyIssue>> selectExpertClarifyIssue(@PathVariable Long organizationId, @PathVariable Long sourceHeaderId, @PathVariable String sourceFrom,
                                                                       @PathVariable Long quotationHeaderId, ClarifyIssue clarifyIssue, @ApiIgnore PageRequest pageRequest) {
        // All four context values are overwritten from the path, so query parameters with the same
        // names have no effect. Other bound properties still reach selectExpertClarifyIssue.
        clarifyIssue.setTenantId(organizationId);
        clarifyIssue.setSourceHeaderId(sourceHeaderId);
        clarifyIssue.setSourceFrom(sourceFrom);
        clarifyIssue.setQuotationHeaderId(quotationHeaderId);
        Page<ClarifyIssue> list = clarifyIssueService.selectExpertClarifyIssue(pageRequest, clarifyIssue);
        return Results.success(list);
    }

    @ApiOperation("评审澄清问题表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{clarifyIssueId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<ClarifyIssue> detailClarifyIssue(@PathVariable Long clarifyIssueId) {
        // Looked up by clarifyIssueId alone; the organizationId path segment is not bound in this
        // method.
        ClarifyIssue clarifyIssue = clarifyIssueRepository.selectByPrimaryKey(clarifyIssueId);
        return Results.success(clarifyIssue);
    }

    @ApiOperation("创建评审澄清问题表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/{issueFrom}")
    public ResponseEntity<List<ClarifyIssue>> createOrUpdateClarifyIssue(@PathVariable Long organizationId, @PathVariable Long sourceHeaderId, @PathVariable String sourceFrom,
                                                                         @PathVariable Long quotationHeaderId, @PathVariable String issueFrom, @RequestBody List<ClarifyIssue> clarifyIssues) {
        // The four-argument constructor builds the shared context, and issueFrom is then set on
        // that same object.
        ClarifyIssue clarifyIssue = new ClarifyIssue(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId);
        clarifyIssue.setIssueFrom(issueFrom);
        // The body list and the context object are passed separately, and the list the service
        // returns becomes the response.
        return Results.success(clarifyIssueService.createOrUpdateClarifyIssue(clarifyIssues, clarifyIssue));
    }

    @ApiOperation("删除评审澄清问题表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> removeClarifyIssue(@RequestBody List<Long> clarifyIssueIds) {
        // Deletion is by primary keys only, without the tenant; the body list is passed to the
        // service unchanged.
        clarifyIssueService.batchDeleteByPrimaryKey(clarifyIssueIds);
        return Results.success();
    }

    @ApiOperation("专家提疑整单发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{sourceHeaderId}/{sourceFrom}/{quotationHeaderId}/submit")
    public ResponseEntity<Void> submitClarifyIssueList(@PathVariable Long organizationId,
                                                       @PathVariable Long sourceHeaderId,
                                                       @PathVariable String sourceFrom,
                                                       @PathVariable Long quotationHeaderId,
                                                       @RequestBody List<ClarifyIssue> clarifyIssueList) {
        // Unlike create, the path values go to the service as separate arguments instead of inside
        // a ClarifyIssue context.
        clarifyIssueService.submitClarifyIssueList(organizationId, sourceHeaderId, sourceFrom, quotationHeaderId, clarifyIssueList);
        return Results.success();
    }

}
