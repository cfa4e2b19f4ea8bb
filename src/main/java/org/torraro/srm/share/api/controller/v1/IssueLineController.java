/*
 * Serves paged queries over issue lines and their deletion, sharing the /issue base path with the
 * header controller. The three GET views bind query parameters into IssueLineParamDTO and force
 * its tenantId to the path value. Each then passes the DTO with the PageRequest to one
 * IssueLineService method. The maintenance list also applies @ProcessLovValue to the response's
 * body field. Deletion accepts either one id in the path or a list of ids in the body.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.app.service.IssueLineService;
import org.torraro.srm.share.domain.entity.IssueLine;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * @description: IssueLine 管理 API
 **/
@RestController("issueLineController.v1")
@RequestMapping("/v1/{organizationId}/issue")
public class IssueLineController extends BaseController {

    @Autowired
    private IssueLineService issueLineService;

    @ApiOperation(value = "问题维护分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<IssueLine>> listIssue(
            @PathVariable Long organizationId,
            IssueLineParamDTO issueLineParamDTO,
            @ApiIgnore @SortDefault(value = "issueLineId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The tenant is set after binding, so a tenantId sent in the query string is replaced.
        // Without client sort parameters the page is ordered by issueLineId descending.
        issueLineParamDTO.setTenantId(organizationId);
        return Results.success(issueLineService.issueLineList(issueLineParamDTO, pageRequest));
    }

    @ApiOperation(value = "已提交问题分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/submitted")
    public ResponseEntity<Page<IssueLine>> queryIssueLineBySub(
            @PathVariable Long organizationId,
            IssueLineParamDTO issueLineParamDTO,
            @ApiIgnore @SortDefault(value = "issueLineId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        issueLineParamDTO.setTenantId(organizationId);
        // Parameters, tenant override and default sort match the maintenance list. This view has
        // no LOV processing and is routed to queryIssueLineBySubmit.
        return Results.success(issueLineService.queryIssueLineBySubmit(issueLineParamDTO, pageRequest));
    }

    @ApiOperation(value = "问题行分页查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/issue-line")
    public ResponseEntity<Page<IssueLine>> listIssueLine(
            @PathVariable Long organizationId, IssueLineParamDTO issueLineParamDTO, @ApiIgnore PageRequest pageRequest) {
        // This view has no @SortDefault, so its order comes only from the client's sort parameters
        // or from whatever the service applies.
        issueLineParamDTO.setTenantId(organizationId);
        return Results.success(issueLineService.listIssueLine(issueLineParamDTO, pageRequest));
    }

    @ApiOperation(value = "删除问题行")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/issue-line/{issueLineId}/delete")
    public ResponseEntity deleteIssueLine(@PathVariable Long issueLineId,
            @RequestBody(required = false) List<Long> issueLineIds) {
        // A body list, when present, takes precedence and the path id is dropped. For example,
        // DELETE /issue-line/7/delete with body [3,4] sends [3,4], and with no body it sends [7].
        // An empty body list [] is non-null and is passed on unchanged, so the path id is not
        // added.
        issueLineService.deleteIssueLine(issueLineIds != null ? issueLineIds : Collections.singletonList(issueLineId));
        return Results.success();
    }

}
