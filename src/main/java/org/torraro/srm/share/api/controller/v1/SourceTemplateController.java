/*
 * Manages sourcing templates for an organization: paged listing, single lookup, create or update,
 * delete, release, and a listing of latest released templates. Both paged endpoints call
 * pageSourceTemplate and differ only in the fixed fourth and fifth arguments they pass and in
 * their default sort. Delete goes straight to SourceTemplateRepository. Every other operation goes
 * through SourceTemplateService, which returns SourceTemplateDTO for the reads and release.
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

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.SourceTemplateDTO;
import org.torraro.srm.share.app.service.SourceTemplateService;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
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
 * <p>
 * sourceTemplate Controller
 * </p>
 */
@Api(tags = "Source Template")
@RestController("sourceTemplateController.v1")
@RequestMapping("/v1/{organizationId}/source-template")
public class SourceTemplateController extends BaseController {
    /**
     * Used only by remove, which bypasses the service layer.
     */
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    /**
     * Backs every handler except remove.
     */
    @Autowired
    private SourceTemplateService sourceTemplateService;

    @ApiOperation(value = "寻源模板列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<SourceTemplateDTO>> listSourceTemplate(@PathVariable Long organizationId,
                                                                      SourceTemplate sourceTemplate,
                                                                      @RequestParam("latestFlag") String latestFlag,
                                                                      @ApiIgnore @SortDefault(value = "templateId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // latestFlag is a required request parameter, so a request without it is rejected before
        // this line. The copy overrides any latestFlag value bound into the entity.
        sourceTemplate.setLatestFlag(latestFlag);
        // Fixed arguments "P" and null go to the service here. The /latest endpoint passes "Y" and
        // "RELEASED" to the same method.
        return Results.success(sourceTemplateService.pageSourceTemplate(pageRequest, sourceTemplate, organizationId, "P", null));
    }

    @ApiOperation(value = "寻源模板明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{templateId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SourceTemplateDTO> detail(@PathVariable Long organizationId,
                                                    @PathVariable Long templateId) {
        // The lookup uses templateId alone. organizationId is bound from the path but not passed
        // on.
        return Results.success(sourceTemplateService.selectByPrimaryKey(templateId));
    }

    @ApiOperation(value = "创建或修改寻源模板")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SourceTemplate> createOrUpdateSourceTemplate(@PathVariable Long organizationId,
                                                                       @RequestBody SourceTemplate sourceTemplate) {
        // Validates the entity before the service decides between creating and updating it.
        validObject(sourceTemplate);
        return Results.success(sourceTemplateService.createOrUpdateSourceTemplate(organizationId, sourceTemplate));
    }

    @ApiOperation(value = "删除寻源模板")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity remove(@PathVariable Long organizationId, @RequestBody SourceTemplate sourceTemplate) {
        // Uses the full token check rather than the insert-exempt variant used on save paths. The
        // body returned is whatever deleteByPrimaryKey returns for this entity.
        SecurityTokenHelper.validToken(sourceTemplate);
        return Results.success(sourceTemplateRepository.deleteByPrimaryKey(sourceTemplate));
    }

    @ApiOperation(value = "发布寻源模板")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/release")
    public ResponseEntity<List<SourceTemplateDTO>> release(@PathVariable(value = "organizationId") Long tenantId, @RequestBody List<SourceTemplate> sourceTemplateList) {
        // Validates each template in the list before the release call, which returns DTOs for the
        // released templates.
        validList(sourceTemplateList);
        return Results.success(sourceTemplateService.release(tenantId, sourceTemplateList));
    }

    @ApiOperation(value = "查询最新寻源模板")
    @Permission(permissionLogin = true)
    @GetMapping("/latest")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<SourceTemplateDTO>> listLatestSourceTemplate(@PathVariable Long organizationId,
                                                                            SourceTemplate sourceTemplate,
                                                                            @ApiIgnore @SortDefault(value = "templateNum", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Unlike listSourceTemplate, takes no latestFlag parameter and defaults its sort to
        // templateNum descending.
        return Results.success(sourceTemplateService.pageSourceTemplate(pageRequest, sourceTemplate, organizationId, "Y", "RELEASED"));
    }

}
