/*
 * Manages issue headers for a tenant: reading one header, creating or saving an issue with its
 * lines, submitting it, and deleting it. Save and submit both take an IssueLineDTO that carries a
 * header and its lines. They run a SecurityTokenHelper check on each part before calling
 * IssueHeaderService, and return the header the service produces. The path tenant is passed to the
 * service as an argument rather than written onto the DTO.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.ApiOperation;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.IssueLineDTO;
import org.torraro.srm.share.app.service.IssueHeaderService;
import org.torraro.srm.share.domain.entity.IssueHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IssueHeader 管理 API
 */
@RestController("issueHeaderController.v1")
@RequestMapping("/v1/{organizationId}/issue")
public class IssueHeaderController extends BaseController {

    @Autowired
    private IssueHeaderService issueHeaderService;


    @ApiOperation(value = "问题头查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping(value = "/issue-header/{issueHeaderId}")
    public ResponseEntity<IssueHeader> queryIssueHeader(@PathVariable Long organizationId, @PathVariable Long issueHeaderId) {
        // Tenant and header id go to the service together, and the returned header is the response
        // body.
        return Results.success(issueHeaderService.queryIssueHeader(organizationId, issueHeaderId));
    }


    @ApiOperation(value = "问题新建及保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/save")
    public ResponseEntity<IssueHeader> saveIssue(@RequestBody IssueLineDTO issueLineDTO, @PathVariable Long organizationId) {
        // The lines are checked before the header here, while submit checks the header first. In
        // both handlers both checks must pass before the service call runs.
        SecurityTokenHelper.validTokenIgnoreInsert(issueLineDTO.getIssueLines());
        SecurityTokenHelper.validTokenIgnoreInsert(issueLineDTO.getIssueHeader());
        return Results.success(issueHeaderService.creatOrSaveIssueLine(issueLineDTO, organizationId));
    }

    @ApiOperation(value = "问题提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/submit")
    public ResponseEntity<IssueHeader> submitIssue(@PathVariable Long organizationId, @RequestBody IssueLineDTO issueLineDTO) {
        // Both token checks finish before submitIssue is reached, so a failed check stops the
        // submit before any service work.
        SecurityTokenHelper.validTokenIgnoreInsert(issueLineDTO.getIssueHeader());
        SecurityTokenHelper.validTokenIgnoreInsert(issueLineDTO.getIssueLines());
        return Results.success(issueHeaderService.submitIssue(organizationId, issueLineDTO));
    }

    @ApiOperation(value = "删除问题")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/{issueHeaderId}/delete")
    public ResponseEntity deleteIssue(@PathVariable Long issueHeaderId) {
        // The response is an empty success once deleteIssue returns.
        issueHeaderService.deleteIssue(issueHeaderId);
        return Results.success();
    }

}
