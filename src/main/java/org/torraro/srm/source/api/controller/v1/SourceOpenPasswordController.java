/*
 * Manages the openers and opening passwords of a sourcing header, checks an opening password,
 * fetches a temporary password, and moves a header on to its next status. There is no class-level
 * mapping, so each handler carries its full /v1/{organizationId}/rfx path. Listing and batch save
 * go through SourceOpenPasswordService. Batch delete filters the submitted rows against stored
 * ones and then uses SourceOpenPasswordRepository. The status step goes to RfxHeaderService. The
 * tenant id from the path is written onto saved DTOs and onto the header before delegating.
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

import java.util.List;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.source.api.dto.PasswordDTO;
import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.app.service.RfxHeaderService;
import org.torraro.srm.source.app.service.SourceOpenPasswordService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 寻源开标人和开标密码控制器
 */
@Api(tags = "Source Open Password")
@RestController("sourceOpenPasswordController.v1")
public class SourceOpenPasswordController extends BaseController {
    /**
     * Read for the per-row ownership check and used for the batch delete.
     */
    @Autowired
    private SourceOpenPasswordRepository sourceOpenPasswordRepository;
    @Autowired
    private SourceOpenPasswordService sourceOpenPasswordService;
    /**
     * Needed only by the status-advance endpoint.
     */
    @Autowired
    private RfxHeaderService rfxHeaderService;

    /**
     * The rfxHeaderId path segment is passed on as the source header id. Without a client sort,
     * the page defaults to openPasswordId descending.
     */
    @ApiOperation(value = "寻源开标人和开标密码列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/openers")
    public ResponseEntity<Page<SourceOpenPasswordDTO>> list(@PathVariable("organizationId") Long tenantId,
                                                            @PathVariable("rfxHeaderId") Long sourceHeaderId,
                                                            @ApiIgnore @SortDefault(value = "openPasswordId",
            direction = Sort.Direction.DESC) PageRequest pageRequest) {
        Page<SourceOpenPasswordDTO> list = sourceOpenPasswordService.listRfxOpener(pageRequest, tenantId, sourceHeaderId);
        return Results.success(list);
    }


    @ApiOperation(value = "批量创建或更新寻源开标人和开标密码")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/openers")
    public ResponseEntity create(@PathVariable("organizationId") Long tenantId,
                                 @PathVariable("rfxHeaderId") Long sourceHeaderId,
                                 @RequestBody List<SourceOpenPasswordDTO> sourceOpenPasswordDTOList) {
        // Validation runs over the whole list before any element is changed or saved, so one
        // invalid entry rejects the batch.
        validList(sourceOpenPasswordDTOList);
        // The tenant from the path overwrites whatever tenantId the body carried, so every saved
        // row belongs to the URL's organization.
        sourceOpenPasswordDTOList.forEach(sourceOpenPasswordDTO -> sourceOpenPasswordDTO.setTenantId(tenantId));
        sourceOpenPasswordService.batchInsertOrUpdate(sourceOpenPasswordDTOList);
        return Results.success();
    }


    @ApiOperation(value = "批量删除寻源开标人和开标密码")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/openers")
    public ResponseEntity remove(@PathVariable("organizationId") Long tenantId,
                                 @PathVariable("rfxHeaderId") Long sourceHeaderId,
                                 @RequestBody List<SourceOpenPassword> sourceOpenPasswordList) {
        // Each submitted row is reloaded by openPasswordId, which costs one read per entry. Rows
        // that are gone, or whose stored tenant or source header differs from the path, are
        // removed from the list. Example: with tenant 7 and header 100, an entry stored under
        // header 101 is dropped and left undeleted.
        sourceOpenPasswordList.removeIf(sourceOpenPassword -> {
            SourceOpenPassword saved = sourceOpenPasswordRepository.selectByPrimaryKey(sourceOpenPassword.getOpenPasswordId());
            return saved == null || !tenantId.equals(saved.getTenantId()) || !sourceHeaderId.equals(saved.getSourceHeaderId());
        });
        // Only the entries that survived the ownership filter reach the batch delete.
        sourceOpenPasswordRepository.batchDeleteByPrimaryKey(sourceOpenPasswordList);
        return Results.success();
    }


    @ApiOperation(value = "校验开标密码")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/v1/{organizationId}/rfx/open")
    public ResponseEntity open(@RequestBody PasswordDTO passwordDTO) {
        // The header id and the password both come from the body, not from the path. The service
        // decides the outcome, and success returns an empty body.
        sourceOpenPasswordService.checkOpenPassword(passwordDTO.getRfxHeaderId(), passwordDTO.getOpenPassword());
        return Results.success();
    }

    @ApiOperation(value = "临时获取开标密码")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/password")
    public ResponseEntity<PasswordDTO> password(@PathVariable("rfxHeaderId") Long headerId) {
        sourceOpenPasswordService.getPassword(headerId);
        return Results.success();
    }

    @ApiOperation(value = "初审或核价开始")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/v1/{organizationId}/rfx/{rfxHeaderId}/next")
    public ResponseEntity<RfxHeader> status(@PathVariable("rfxHeaderId") Long headerId, @PathVariable("organizationId") Long organizationId,
                                            @RequestBody RfxHeader rfxHeader) {
        // The path ids overwrite the body's tenantId and rfxHeaderId, so the header updated is the
        // one named in the URL. The rest of the body supplies the fields updateStatus works with.
        rfxHeader.setTenantId(organizationId);
        rfxHeader.setRfxHeaderId(headerId);
        rfxHeaderService.updateStatus(rfxHeader);
        return Results.success();
    }

}
