/*
 * Exposes organization-level REST endpoints for score templates: a batch save and two paged
 * queries, one plain and one for value-list lookups. Every handler passes the path organizationId
 * and its request data to the injected ScoreTemplateService, and the controller keeps no state of
 * its own. The save path runs a token check and then bean validation before the service call, and
 * it returns the list of Long values produced by the service. When the client sends no sort, both
 * queries sort by templateCode in descending order.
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
import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.app.service.ScoreTemplateService;
import org.torraro.srm.share.domain.entity.ScoreTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 评分模板管理Controller
 */
@Api(tags = "Source Score Tmpl")
@RestController("scoreTmplController.v1")
@RequestMapping("/v1/{organizationId}/score-template")
public class ScoreTemplateController extends BaseController {
    /**
     * Single shared service that all three handlers delegate to. The controller adds no caching or
     * state around it.
     */
    @Autowired
    private ScoreTemplateService scoreTemplateService;

    @ApiOperation("保存评分模板表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<Long>> saveScoreTemplate(@PathVariable Long organizationId,
                                                        @RequestBody List<ScoreTemplate> scoreTemplates) {
        // The token check runs first, so a batch that fails it never reaches validation or the
        // save. The helper's name marks records being inserted as exempt.
        SecurityTokenHelper.validTokenIgnoreInsert(scoreTemplates);
        // Runs BaseController's validation on the whole request list before anything is saved.
        validObject(scoreTemplates);
        // The response body is exactly the List<Long> the service returns for this organization.
        return Results.success(scoreTemplateService.saveScoreTemplates(organizationId, scoreTemplates));
    }

    @ApiOperation("评分模板列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<ScoreTemplate>> listScoreTemplate(@PathVariable Long organizationId, ScoreTemplateDTO scoreTemplateDTO,
                                                                 @ApiIgnore @SortDefault(value = "templateCode", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Validates the bound query DTO before paging. The LOV endpoint below skips this step.
        validObject(scoreTemplateDTO);
        return Results.success(scoreTemplateService.pageScoreTemplate(pageRequest, scoreTemplateDTO, organizationId));
    }

    @ApiOperation("评分模板列表lov")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/prequal")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ScoreTemplate>> listScoreTemplateForLov(@PathVariable Long organizationId,
                                                                       ScoreTemplateDTO scoreTemplateDTO,
                                                                       @ApiIgnore @SortDefault(value = "templateCode", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Same service inputs as the plain list, except the DTO is not validated. @ProcessLovValue
        // on the method targets the response body, so value-list fields in the returned page are
        // processed.
        return Results.success(scoreTemplateService.listScoreTemplateForLov(pageRequest, scoreTemplateDTO, organizationId));
    }
}
