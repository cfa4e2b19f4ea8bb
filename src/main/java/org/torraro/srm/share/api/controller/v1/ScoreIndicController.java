/*
 * Lists scoring indicators per tenant and saves them in batches through ScoreIndicService. Two GET
 * handlers share one service query; the prequal variant sets the enabled flag to YES before
 * querying, while the other uses whatever filter the client sends. Both mark the response body for
 * ProcessLovValue. The POST handler checks tokens on the batch, then passes the whole list to the
 * service's insertOrUpdate.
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
import org.torraro.core.base.BaseConstants;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.app.service.ScoreIndicService;
import org.torraro.srm.share.domain.entity.ScoreIndic;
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
 * Source Score Indic
 */
@Api(tags = "Source Score Indic")
@RestController("scoreIndicController.v1")
@RequestMapping("/v1/{organizationId}/score-indicate")
public class ScoreIndicController extends BaseController {

    /**
     * All three handlers share this service.
     */
    @Autowired
    private ScoreIndicService scoreIndicService;

    @ApiOperation(value = "评分要素表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ScoreIndic>> queryScoreIndic(ScoreIndicDTO scoreIndic,  @PathVariable("organizationId") Long tenantId, @ApiIgnore @SortDefault(value = "indicateId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The tenant comes from the path and the DTO carries the filters; without a sort from the
        // client, indicateId descending applies.
        Page<ScoreIndic> list = scoreIndicService.queryScoreIndic(pageRequest, tenantId, scoreIndic);
        return Results.success(list);
    }

    @ApiOperation(value = "评分要素表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping("/prequal")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ScoreIndic>> queryScoreIndicForLov(ScoreIndicDTO scoreIndic,  @PathVariable("organizationId") Long tenantId, @ApiIgnore @SortDefault(value = "indicateId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Forces the flag to YES whatever the client sent, so a request with enabledFlag=0 is
        // still queried with the YES flag.
        scoreIndic.setEnabledFlag(BaseConstants.Flag.YES);
        Page<ScoreIndic> list = scoreIndicService.queryScoreIndic(pageRequest, tenantId, scoreIndic);
        return Results.success(list);
    }

    @ApiOperation(value = "创建/更新评分要素表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<ScoreIndic>> createScoreIndic(@PathVariable("organizationId") Long tenantId, @RequestBody List<ScoreIndic> scoreIndics) {
        // Records that already exist must carry valid tokens, but new records are excluded from
        // the check, so one batch can mix new and existing rows.
        SecurityTokenHelper.validTokenIgnoreInsert(scoreIndics);
        // The list the service returns is sent back as the response body.
        List<ScoreIndic> scoreIndic = scoreIndicService.insertOrUpdate(tenantId, scoreIndics);
        return Results.success(scoreIndic);
    }

}
