/*
 * Serves the paged history of actions recorded on one RFX header, delegating to RfxActionService
 * and wrapping the page in a success response.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.RfxActionDTO;
import org.torraro.srm.source.app.service.RfxActionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * No class-level mapping is declared, so the full path, including organizationId and rfxHeaderId,
 * sits on the handler.
 */
@Api(tags = "Rfx Header Action")
@RestController("rfxActionController.v1")
public class RfxActionController extends BaseController {

    @Autowired
    private RfxActionService rfxActionService;

    /**
     * Both the tenant and the header id come from the path. Without an explicit sort, results are
     * ordered by rfxActionId descending, so the highest ids come first.
     */
    @ApiOperation(value = "询价单操作记录列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/actions")
    @ProcessLovValue(targetField = "body")
    @CustomPageRequest
    public ResponseEntity<Page<RfxActionDTO>> list(@PathVariable("organizationId") Long tenantId,
                                                   @PathVariable("rfxHeaderId") Long rfxHeaderId,
                                                   @ApiIgnore @SortDefault(value = "rfxActionId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // The page request is passed first, then the tenant and the header id.
        Page<RfxActionDTO> list = rfxActionService.listRfxAction(pageRequest, tenantId, rfxHeaderId);
        return Results.success(list);
    }

}
