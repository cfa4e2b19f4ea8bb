/*
 * Exposes four POST endpoints under /v1/{organizationId}/rfx/pretrial that move an inquiry header
 * through preliminary review: save, submit, transfer, and return to review. Each takes the whole
 * RfxHeader as the JSON body and passes it with the path organizationId to RfxPretrialService.
 * Save and submit return the header the service hands back, while deliver and back pass nothing to
 * Results.success.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.app.service.RfxPretrialService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 初审Controller
 */
@Api(tags = "Source Rfx Pretrial")
@RestController("rfxPretrialController.v1")
@RequestMapping("/v1/{organizationId}/rfx/pretrial")
public class RfxPretrialController extends BaseController {
    @Autowired
    private RfxPretrialService rfxPretrialService;


    @ApiOperation(value = "初审保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/save")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> save(@PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader){
        return Results.success(rfxPretrialService.rfxPretrialSave(organizationId, rfxHeader));
    }


    @ApiOperation(value = "初审提交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/submit")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> submit(@PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        // Submit uses the same body shape as save, but goes to rfxPretrialSubmit.
        return Results.success(rfxPretrialService.rfxPretrialSubmit(organizationId, rfxHeader));
    }


    /**
     * Declared as ResponseEntity<RfxHeader>, yet it passes no header to Results.success; the
     * service call is made only for its effect.
     */
    @ApiOperation(value = "初审转交API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/deliver")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> deliver(@PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        rfxPretrialService.rfxPretrialDeliver(organizationId, rfxHeader);
        return Results.success();
    }

    /**
     * Same shape as deliver: the result of rfxPretrialBack is not returned.
     */
    @ApiOperation(value = "退回至初审API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping(value = "/back")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<RfxHeader> back(@PathVariable Long organizationId, @RequestBody RfxHeader rfxHeader) {
        rfxPretrialService.rfxPretrialBack(organizationId, rfxHeader);
        return Results.success();
    }
}
