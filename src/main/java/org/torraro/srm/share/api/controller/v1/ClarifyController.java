/*
 * Serves tenant-scoped REST endpoints for clarification letters and the issue lines they draw on,
 * all delegating to ClarifyService. Read endpoints copy the organizationId path segment into the
 * parameter DTO, so the service receives the tenant together with the filters. They page by
 * clarifyId or issueLineId descending unless the caller sorts. Save and release validate the body,
 * check its security token with validTokenIgnoreInsert, and then pass the tenant and entity to the
 * service. Delete checks the token with validToken and passes only the entity. Each method returns
 * through Results.success.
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
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.app.service.ClarifyService;
import org.torraro.srm.share.domain.entity.Clarify;
import org.torraro.srm.share.domain.entity.IssueLine;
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
 * Mapped under /v1/{organizationId}/clarify; every operation requires organization-level
 * permission.
 */
@Api(tags = "Clarify")
@RestController("clarifyController.v1")
@RequestMapping("/v1/{organizationId}/clarify")
public class ClarifyController extends BaseController {

    @Autowired
    private ClarifyService clarifyService;

    @ApiOperation("澄清函分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<Clarify>> listClarify(@PathVariable Long organizationId, ClarifyParamDTO clarifyParamDTO,
                                                     @ApiIgnore @SortDefault(value = "clarifyId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The tenant comes from the path and is set after binding, so it overrides any tenantId
        // sent as a query parameter.
        clarifyParamDTO.setTenantId(organizationId);
        Page<Clarify> list = clarifyService.listClarify(clarifyParamDTO, pageRequest);
        return Results.success(list);
    }

    /**
     * This endpoint receives the same inputs as the general list, so the released-only difference
     * lies in queryReleasedClarify.
     */
    @ApiOperation("已发布澄清函分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/released")
    public ResponseEntity<Page<Clarify>> queryReleasedClarify(@PathVariable Long organizationId,
                                                              ClarifyParamDTO clarifyParamDTO,
                                                              @ApiIgnore @SortDefault(value = "clarifyId",
                                                                      direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Applies the same tenant override as the general list.
        clarifyParamDTO.setTenantId(organizationId);
        return Results.success(clarifyService.queryReleasedClarify(clarifyParamDTO, pageRequest));
    }

    @ApiOperation("澄清函详情查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{clarifyId}")
    public ResponseEntity<Clarify> queryClarifyDetail(@PathVariable Long organizationId,
                                                      @PathVariable Long clarifyId) {
        // The tenant and id are passed as separate arguments instead of through a DTO.
        Clarify clarify = clarifyService.queryClarifyDetail(organizationId, clarifyId);
        return Results.success(clarify);
    }

    @ApiOperation("澄清函新建及保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/save")
    public ResponseEntity<Clarify> saveClarify(@PathVariable Long organizationId,
                                               @RequestBody Clarify clarify) {
        // The order matters: field validation runs first, then the token check, then the write, so
        // a rejected body never reaches saveClarify.
        validObject(clarify);
        // validTokenIgnoreInsert is the variant shared by save and release; delete below uses
        // validToken instead.
        SecurityTokenHelper.validTokenIgnoreInsert(clarify);
        return Results.success(clarifyService.saveClarify(organizationId, clarify));
    }

    @ApiOperation("澄清函发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/release")
    public ResponseEntity<Clarify> releaseClarify(@PathVariable Long organizationId,
                                                  @RequestBody Clarify clarify) {
        // Release repeats the checks used by save, so a body that fails validation or the token
        // check is never released.
        validObject(clarify);
        SecurityTokenHelper.validTokenIgnoreInsert(clarify);
        return Results.success(clarifyService.releaseClarify(organizationId, clarify));
    }

    @ApiOperation("删除澄清函")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/delete")
    public ResponseEntity deleteClarify(@RequestBody Clarify clarify) {
        // The token is checked before deleteClarify runs, so a failed check leaves the record
        // untouched.
        SecurityTokenHelper.validToken(clarify);
        clarifyService.deleteClarify(clarify);
        return Results.success();
    }

    @ApiOperation("采购方问题分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/purchaser-issue")
    public ResponseEntity<Page<IssueLine>> listPurchaserIssue(@PathVariable Long organizationId,
                                                              IssueLineParamDTO issueLineParamDTO,
                                                              @ApiIgnore @SortDefault(value = "issueLineId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Applies the same tenant override as the letter list, here on an IssueLineParamDTO.
        issueLineParamDTO.setTenantId(organizationId);
        Page<IssueLine> list = clarifyService.listPurchaserIssue(issueLineParamDTO, pageRequest);
        return Results.success(list);
    }

    @ApiOperation("澄清函引用问题分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/refer-issue")
    public ResponseEntity<Page<IssueLine>> listReferIssue(@PathVariable Long organizationId,
                                                          Long clarifyId,
                                                          Long sourceId,
                                                          String sourceType,
                                                          @ApiIgnore PageRequest pageRequest) {
        // clarifyId, sourceId and sourceType arrive as loose query parameters, and this endpoint
        // declares no sort default, unlike the other paged ones.
        ClarifyParamDTO clarifyParamDTO = new ClarifyParamDTO();
        // listReferIssueDto fills the fresh DTO with the tenant, letter and source keys, so the
        // service receives a single object.
        clarifyParamDTO.listReferIssueDto(organizationId, clarifyId, sourceId, sourceType);
        Page<IssueLine> list = clarifyService.listReferIssue(clarifyParamDTO, pageRequest);
        return Results.success(list);
    }

}
