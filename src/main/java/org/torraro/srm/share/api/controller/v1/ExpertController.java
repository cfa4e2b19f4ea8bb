/*
 * Serves the expert library over /v1/{organizationId}/expert: paged listings, single-record
 * lookup, plain create, update and delete, and whole-detail load and save. Every handler takes the
 * tenant from the organizationId path segment. Listings and detail work go through ExpertService,
 * while single-row lookup, insert, update and delete call ExpertRepository directly. Update,
 * delete and both detail saves first run SecurityTokenHelper on the incoming Expert, and only
 * after that overwrite its tenant id.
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

import java.util.Objects;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.app.service.ExpertService;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 专家库表 管理 API
 *
 */
@Api(tags = "Source Expert")
@RestController("expertController.v1")
@RequestMapping("/v1/{organizationId}/expert")
public class ExpertController extends BaseController {

    /**
     * Used for direct single-row operations by primary key, which bypass the service layer.
     */
    @Autowired
    private ExpertRepository expertRepository;

    /**
     * Handles the paged queries and the composite detail load and save that involve more than one
     * table.
     */
    @Autowired
    private ExpertService expertService;

    /**
     * Page size and number come from the request, and the sort defaults to expertId descending, so
     * without a sort parameter the newest ids come first.
     */
    @ApiOperation(value = "专家信息汇总查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/all")
    public ResponseEntity<Page<Expert>> queryExpert(@PathVariable(value = "organizationId") Long tenantId, ExpertReqDTO expertReqDTO,
                                              @ApiIgnore @SortDefault(value = "expertId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Overwrites any tenantId sent as a query parameter, so a listing is always filtered by
        // the tenant in the URL.
        expertReqDTO.setTenantId(tenantId);
        // Filter fields bound from query parameters travel in the DTO, and paging and sorting
        // travel in pageRequest.
        Page<Expert> list = expertService.queryPageAndSort(pageRequest, expertReqDTO);
        return Results.success(list);
    }

    /**
     * Takes the same parameters and default sort as queryExpert; the two differ only in which
     * service method runs.
     */
    @ApiOperation(value = "专家信息汇总查询API(管理员)")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/update-all")
    public ResponseEntity<Page<Expert>> queryExpertByAdmin(@PathVariable(value = "organizationId") Long tenantId, ExpertReqDTO expertReqDTO,
                                              @ApiIgnore @SortDefault(value = "expertId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // As in queryExpert, the path tenant replaces whatever the client put in the DTO.
        expertReqDTO.setTenantId(tenantId);
        // Delegates to the administrator variant of the paged query.
        Page<Expert> list = expertService.adminQueryPageAndSort(pageRequest, expertReqDTO);
        return Results.success(list);
    }

    /**
     * Returns a single expert by id, limited to the tenant in the path.
     */
    @ApiOperation(value = "专家库表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{expertId}")
    public ResponseEntity<Expert> detail(@PathVariable(value = "organizationId") Long tenantId, @PathVariable  Long expertId) {
        // The lookup is by primary key alone, so a row from any tenant can come back at this
        // point.
        Expert expert = expertRepository.selectByPrimaryKey(expertId);
        // A row owned by another tenant is discarded, so the caller gets the same null body as for
        // a missing id. For example, expert 5 of tenant 2 requested under tenant 3 yields null.
        if (expert != null && !Objects.equals(expert.getTenantId(), tenantId)) {
            expert = null;
        }
        return Results.success(expert);
    }

    /**
     * Creates an expert row from the JSON body without any token check.
     */
    @ApiOperation(value = "创建专家库表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<Expert> create(@PathVariable(value = "organizationId") Long tenantId, @RequestBody Expert expert) {
        // The tenant is always taken from the path, overriding any tenantId in the body.
        expert.setTenantId(tenantId);
        // Selective insert writes only the fields that are set, and the same object is echoed back
        // to the caller.
        expertRepository.insertSelective(expert);
        return Results.success(expert);
    }

    /**
     * Updates an existing expert row from the JSON body.
     */
    @ApiOperation(value = "修改专家库表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<Expert> update(@PathVariable(value = "organizationId") Long tenantId, @RequestBody Expert expert) {
        // The token is checked against the object as the client sent it, before this method
        // changes any field.
        SecurityTokenHelper.validToken(expert);
        // Forces the row into the path tenant after validation.
        expert.setTenantId(tenantId);
        // Selective update leaves columns untouched when their field in the body is null.
        expertRepository.updateByPrimaryKeySelective(expert);
        return Results.success(expert);
    }

    /**
     * Deletes one expert identified by the primary key inside the JSON body.
     */
    @ApiOperation(value = "删除专家库表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Expert> remove(@PathVariable(value = "organizationId") Long tenantId, @RequestBody Expert expert) {
        // Token validation must pass before the repository is called, so a failed check leaves the
        // row in place.
        SecurityTokenHelper.validToken(expert);
        // Deletes by the key carried in the body object; tenantId is not set on it here.
        expertRepository.deleteByPrimaryKey(expert);
        return Results.success();
    }

    /**
     * Loads the full expert detail by expert id for the administrator maintenance screen.
     */
    @ApiOperation(value = "专家信息维护（管理员）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/queryExportDetail/{expertId}")
    public ResponseEntity<ExpertDetailDto> queryExportDetail(@PathVariable(value = "organizationId") Long tenantId, @PathVariable  Long expertId) {
        // Both the tenant and the expert id are handed to the service, which assembles the
        // ExpertDetailDto.
        return Results.success(expertService.queryMaintainsDetail(tenantId,expertId));
    }

    /**
     * Loads the personal maintenance view, keyed by user id rather than expert id.
     */
    @ApiOperation(value = "专家信息维护（个人）")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/personalDetail/{userId}")
    public ResponseEntity<ExpertDetailDto> queryPersonalDetail(@PathVariable(value = "organizationId") Long tenantId, @PathVariable  Long userId) {
        // The lookup from user to expert, and the tenant matching, are done in the service.
        return Results.success(expertService.queryPersonalDetail(tenantId,userId));
    }

    /**
     * Saves the personal maintenance screen: the whole ExpertDetailDto in one request.
     */
    @ApiOperation(value = "专家信息维护(个人)界面保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/personal")
    public ResponseEntity<Long> saveExpertPersonalDetail(@PathVariable(value = "organizationId") Long tenantId,
                                                         @RequestBody ExpertDetailDto expertDetailDto) {
        // Only the nested Expert is token-checked here, not the other parts of the DTO. If
        // getExpert() is null, a call that dereferences it throws before the service runs, at the
        // latest in setTenantId.
        SecurityTokenHelper.validTokenIgnoreInsert(expertDetailDto.getExpert());
        // The tenant is set on the nested Expert after validation, mirroring update.
        expertDetailDto.getExpert().setTenantId(tenantId);
        // Returns whatever Long value saveExpertDetail produces.
        return Results.success(expertService.saveExpertDetail(expertDetailDto));
    }

    /**
     * The body is the same as saveExpertPersonalDetail; the two endpoints differ only in their URL
     * path.
     */
    @ApiOperation(value = "专家信息维护(管理员)界面保存")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/admin")
    public ResponseEntity<Long> saveExpertAdminDetail(@PathVariable(value = "organizationId") Long tenantId,
                                                      @RequestBody ExpertDetailDto expertDetailDto) {
        // Token check on the nested Expert, in the same order as the personal save.
        SecurityTokenHelper.validTokenIgnoreInsert(expertDetailDto.getExpert());
        expertDetailDto.getExpert().setTenantId(tenantId);
        // Calls the same service method as the personal save, so both screens persist through one
        // code path.
        return Results.success(expertService.saveExpertDetail(expertDetailDto));
    }
}
