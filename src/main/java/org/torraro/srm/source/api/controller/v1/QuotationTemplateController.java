/*
 * REST endpoints for quotation templates within a tenant: paged query, batch create-or-update,
 * batch delete, release, unlock and clone. Most handlers delegate straight to
 * QuotationTemplateService or, for cloning, to QuotationTplDtlService, passing the path
 * organizationId as the tenant. The delete handler works on the repository directly and checks
 * every template's stored tenant before removing anything.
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
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Objects;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.CloneQuotationTplDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateQueryDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateUnlockDTO;
import org.torraro.srm.source.app.service.QuotationTemplateService;
import org.torraro.srm.source.app.service.QuotationTplDtlService;
import org.torraro.srm.source.domain.entity.QuotationTemplate;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "Quotation Template")
@RestController("quotationTemplateController.v1")
@RequestMapping("/v1/{organizationId}/quotation-templates")
public class QuotationTemplateController extends BaseController {
    @Autowired
    private QuotationTemplateRepository quotationTemplateRepository;
    @Autowired
    private QuotationTemplateService quotationTemplateService;
    @Autowired
    private QuotationTplDtlService quotationTplDtlService;

    /**
     * The query DTO is bound from request parameters. When no sort is requested, the default order
     * is templateId then lastUpdateDate, both descending.
     */
    @ApiOperation(value = "报价模板查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<QuotationTemplate>> pageQuotationTemplate(@ApiParam(value = "租户ID", required = true) @PathVariable("organizationId") Long tenantId, QuotationTemplateQueryDTO quotationTemplateQueryDTO,
                                                                         @ApiIgnore @SortDefault(value = {"templateId", "lastUpdateDate"}, direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(quotationTemplateService.pageQuotationTemplate(tenantId, quotationTemplateQueryDTO, pageRequest));
    }

    @ApiOperation(value = "报价模板-创建修改")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<QuotationTemplate>> batchSaveOrUpdate(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody List<QuotationTemplate> quotationTemplates) {
        // Creation and update share one service call, which receives the tenant separately. Its
        // returned list becomes the response body.
        return Results.success(quotationTemplateService.batchSaveOrUpdateQuotation(quotationTemplates, organizationId));
    }

    @ApiOperation(value = "报价模板-删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<List<QuotationTemplate>> batchRemove(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody List<QuotationTemplate> quotationTemplates) {
        // Every template is checked before any delete runs, so a single foreign template blocks
        // the whole batch. For example, with path tenant 1 and templates owned by tenants 1 and 2,
        // the second fails the check, the method returns 403 and neither row is deleted.
        for (QuotationTemplate quotationTemplate : quotationTemplates) {
            // The lookup uses the primary key on the request object, so the tenant compared below
            // is the stored one, not whatever the client sent.
            QuotationTemplate existing = quotationTemplateRepository.selectByPrimaryKey(quotationTemplate);
            // A template with no stored row yields null and passes this check, leaving the delete
            // call to handle it.
            if (existing != null && !Objects.equals(organizationId, existing.getTenantId())) {
                // Returns an empty 403 response with no body; nothing has been deleted at this
                // point.
                return ResponseEntity.status(HttpStatus.FORBIDDEN).build();
            }
        }
        quotationTemplateRepository.batchDeleteByPrimaryKey(quotationTemplates);
        // Responds with the request list as received.
        return Results.success(quotationTemplates);
    }


    /**
     * @apiNote 报价模版发布
     **/
    @ApiOperation(value = "报价模板-发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/release")
    public ResponseEntity<?> batchRelease(@ApiParam("租户ID") @PathVariable Long organizationId, @RequestBody QuotationTemplate template) {
        // Release work is left to the service; the handler then echoes the request template back
        // as the response body.
        quotationTemplateService.batchReleaseTemplate(template, organizationId);
        return Results.success(template);
    }

    @ApiOperation(value = "解锁报价模板")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/unlock")
    public ResponseEntity<?> unlockQuotationTemplate(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
                                                     @RequestBody QuotationTemplateUnlockDTO quotationTemplateUnlockDTO) {
        // 数据校验
        validObject(quotationTemplateUnlockDTO);
        // Runs only after the DTO has been checked by validObject above. The service's result
        // becomes the response body.
        return Results.success(quotationTemplateService.unlockQuotationTemplate(tenantId, quotationTemplateUnlockDTO));
    }

    @ApiOperation(value = "克隆报价模板")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/clone")
    public ResponseEntity cloneQuotationTplDtl(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
                                               @RequestBody CloneQuotationTplDtlDTO cloneQuotationTplDtlDTO) {
        // Cloning template details is handled by the detail service, not the template service. The
        // handler returns success with no body.
        quotationTplDtlService.cloneQuotationTplDtl(tenantId, cloneQuotationTplDtlDTO);
        return Results.success();
    }

}
