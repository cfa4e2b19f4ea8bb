/*
 * Serves the paged history of actions recorded against one expert registration application. A GET
 * request names the tenant and the application in the path. The handler calls
 * ExpertReqActionRepository directly, with no service layer in between, and returns the
 * repository's page unchanged.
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
import io.swagger.annotations.ApiParam;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.domain.entity.ExpertReqAction;
import org.torraro.srm.share.domain.repository.ExpertReqActionRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 供应商专家注册申请操作记录表API
 */
@Api(tags = "Source Expert Req Actions")
@RestController("expertReqActionController.v1")
@RequestMapping("/v1/{organizationId}/expert-req-actions")
public class ExpertReqActionController extends BaseController {

    @Autowired
    private ExpertReqActionRepository expertReqActionRepository;

    @ApiOperation(value = "专家注册申请操作记录表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping("/{expertReqId}")
    public ResponseEntity<Page<ExpertReqAction>> queryAction(
        @ApiParam(value = "租户id", required = true) @PathVariable("organizationId") Long tenantId,
        @ApiParam(value = "专家注册申请id", required = true) @PathVariable("expertReqId") Long expertReqId,
        @ApiIgnore @SortDefault(value = "expertReqActionId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // When the client sends no sort parameters, pageRequest defaults to expertReqActionId
        // descending, so the largest ids come first. Any client-supplied sort replaces that
        // default. Tenant and application id are passed separately, so the repository query is
        // scoped to both.
        Page<ExpertReqAction> list = expertReqActionRepository.queryAction(tenantId, expertReqId, pageRequest);
        return Results.success(list);
    }
}
