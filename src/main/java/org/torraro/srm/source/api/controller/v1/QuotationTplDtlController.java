/*
 * REST endpoints for the detail lines of a quotation template: query one template's details,
 * batch-create them, and delete them by id. Reads and deletes go straight to
 * QuotationTplDtlService. Batch create first rejects an empty list, then stamps each line with the
 * path tenant and the DTO's template id. It validates the lines and only then saves them together
 * with the DTO.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentAndDtlDTO;
import org.torraro.srm.source.api.dto.QuotationTemplateAttachmentDTO;
import org.torraro.srm.source.app.service.QuotationTplDtlService;
import org.torraro.srm.source.domain.entity.QuotationTplDtl;
import org.torraro.srm.source.domain.repository.QuotationTemplateRepository;
import org.torraro.srm.source.domain.repository.QuotationTplDtlRepository;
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

@Api(tags = "Quotation Template Dtl")
@RestController("quotationTplDtlController.v1")
@RequestMapping("/v1/{organizationId}/quotation-tpl-dtl")
public class QuotationTplDtlController extends BaseController {

    @Autowired
    private QuotationTplDtlRepository quotationTplDtlRepository;

    @Autowired
    private QuotationTplDtlService quotationTplDtlService;

    @Autowired
    private QuotationTemplateRepository quotationTemplateRepository;

    /**
     * templateId is required, and the default sort is templateDetailId descending. The response is
     * a combined DTO, and LOV processing targets only its quotationTplDtlPage field, not the whole
     * body.
     */
    @ApiOperation(value = "报价模板明细列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue(targetField = "body.quotationTplDtlPage")
    public ResponseEntity<QuotationTemplateAttachmentAndDtlDTO> list(
            @ApiParam(value = "租户id", required = true)
            @PathVariable("organizationId") Long tenantId,
            @ApiParam(value = "报价单模板id", required = true) @RequestParam(value = "templateId", required = true) Long templateId,
            @ApiIgnore @SortDefault(value = "templateDetailId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        return Results.success(quotationTplDtlService.queryQuotationTplDtl(tenantId, templateId, pageRequest));
    }

    @ApiOperation(value = "批量创建报价模板明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<QuotationTplDtl>> createBatch(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId, @RequestBody QuotationTemplateAttachmentDTO quotationTemplateAttachmentDTO) {
        validObject(quotationTemplateAttachmentDTO);
        // A missing DTO, or a null or empty detail list, is rejected with a CommonException
        // carrying error.data_invalid before any line is touched.
        if (quotationTemplateAttachmentDTO == null || CollectionUtils.isEmpty(quotationTemplateAttachmentDTO.getQuotationTplDtls())) {
            throw new CommonException("error.data_invalid");
        }
        // Every line gets the path tenant and the DTO-level templateId, overriding values the
        // client sent. This means every line points at the template named in the DTO.
        quotationTemplateAttachmentDTO.getQuotationTplDtls().forEach(quotationTplDtl -> {
            quotationTplDtl.setTenantId(tenantId);
            quotationTplDtl.setTemplateId(quotationTemplateAttachmentDTO.getTemplateId());
        });

        // Runs after stamping, so line validation sees the tenant and template ids already filled
        // in.
        validList(quotationTemplateAttachmentDTO.getQuotationTplDtls());
        // The whole DTO is passed, not just the lines, so the service also receives its
        // template-level fields.
        quotationTplDtlService.saveQuotationTplDtlList(tenantId, quotationTemplateAttachmentDTO);
        // Returns the same line objects the request carried, after the save call.
        return Results.success(quotationTemplateAttachmentDTO.getQuotationTplDtls());
    }

    @ApiOperation(value = "删除报价模板明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<List<Long>> remove(@ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId, @RequestBody List<Long> templateDetailIds) {
        // The tenant is passed along with the ids to the service. The ids are echoed back
        // unchanged as the response.
        quotationTplDtlService.delQuotationTplDtlList(tenantId, templateDetailIds);
        return Results.success(templateDetailIds);
    }
}
