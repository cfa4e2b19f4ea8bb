/*
 * Lists, batch inserts or updates, and batch deletes assignment records for score templates under
 * one tenant. The path organizationId is used as the tenant id throughout, and each handler passes
 * its data to ScoreTmplAssignService. The list handler writes the tenant onto the query DTO, while
 * the write and delete handlers pass it as a separate argument. Only the insert/update handler
 * checks tokens, and only when its list is non-empty.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.app.service.ScoreTmplAssignService;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 评分模板分配评分要素表 scoreTmplAssign Controller
 * </p>
 */
@Api(tags = "score tmpl assign")
@RestController("scoreTmplAssignController.v1")
@RequestMapping("/v1/{organizationId}/score-tmpl-assign")
public class ScoreTmplAssignController extends BaseController {
    /**
     * Injected service that performs the actual query, save and delete for all three handlers.
     */
    @Autowired
    private ScoreTmplAssignService scoreTmplAssignService;

    @ApiOperation(value = "评分模板分配评分要素表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ScoreTmplAssign>> queryScoreTmplAssignList(@PathVariable(value = "organizationId") Long tenantId, ScoreTmplAssignDTO scoreTmplAssignDTO,
                                                                          @ApiIgnore @SortDefault(value = "tmplAssignId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Overwrites any tenantId bound from query parameters, so the page is always scoped to the
        // path organization.
        scoreTmplAssignDTO.setTenantId(tenantId);
        // When the client gives no sort, pageRequest defaults to tmplAssignId descending.
        Page<ScoreTmplAssign> list = scoreTmplAssignService.queryScoreTmplAssignList(pageRequest, scoreTmplAssignDTO);
        return Results.success(list);
    }

    @ApiOperation(value = "新增/修改评分模板分配评分要素表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<List<ScoreTmplAssign>> batchUpdateScoreTmplAssign(@PathVariable(value = "organizationId") Long tenantId, @RequestBody List<ScoreTmplAssign> scoreTmplAssignList) {
        // A null or empty body stops here, before the token check and the service call. The
        // handler returns null instead of a Results response.
        if(CollectionUtils.isEmpty(scoreTmplAssignList)){
            return null;
        }
        // Token check runs only after the empty check and before any write. The helper's name
        // marks records being inserted as exempt.
        SecurityTokenHelper.validTokenIgnoreInsert(scoreTmplAssignList);
        scoreTmplAssignService.batchInsertOrUpdateScoreTmplAssign(tenantId, scoreTmplAssignList);
        // Echoes the same list object that was passed to the service, not a freshly loaded copy.
        // Any ids or fields the service sets on these objects are what the client sees.
        return Results.success(scoreTmplAssignList);
    }

    @ApiOperation(value = "删除评分模板分配评分要素表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<ScoreTmplAssign> batchRemoveScoreTmplAssign(@PathVariable(value = "organizationId") Long tenantId, @RequestBody List<Long> scoreTmplAssignIdList) {
        // The id list goes to the service together with the tenant. This handler has no empty
        // check or token check of its own.
        scoreTmplAssignService.batchRemoveScoreTmplAssign(tenantId, scoreTmplAssignIdList);
        // Success carries no body, so the declared ScoreTmplAssign type is never filled.
        return Results.success();
    }
}
