/*
 * Handles the life cycle of expert registration applications for one tenant. It offers three paged
 * list views (all, personal and approval), a detail read, a registration check, save, delete,
 * submit, approve, reject and cancel, each delegating to ExpertReqService. All handlers but the
 * check forward the tenant from the {organizationId} path segment. Some write it onto the bound
 * query object or body, and the rest pass it as an argument. Saving, approving, rejecting and
 * cancelling first run a SecurityTokenHelper check on the body, and only then overwrite its tenant
 * id.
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

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.app.service.ExpertReqService;
import org.torraro.srm.share.domain.entity.ExpertReq;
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
 * 供应商专家注册申请表API
 */
@Api(tags = "Source Expert Reqs")
@RestController("expertReqController.v1")
@RequestMapping("/v1/{organizationId}/expert-req")
public class ExpertReqController extends BaseController {

    @Autowired
    private ExpertReqService expertReqService;

    @ApiOperation(value = "专家注册申请汇总查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping("/all")
    public ResponseEntity<Page<ExpertReq>> queryExpertReq(@PathVariable("organizationId") Long tenantId,
                                                          ExpertReqDTO expertReqDTO,
                                                          @ApiIgnore @SortDefault(value = "expertReqId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Query-string fields bind into expertReqDTO, and the path tenant is set afterwards, so
        // any tenantId given in the query is replaced. Without client sort parameters the page is
        // ordered by expertReqId descending.
        expertReqDTO.setTenantId(tenantId);
        Page<ExpertReq> list = expertReqService.selectExpertReqAllByPage(pageRequest, expertReqDTO);
        return Results.success(list);
    }

    @ApiOperation(value = "专家注册申请查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping("/personal")
    public ResponseEntity<Page<ExpertReq>> queryExpertReqForPersonal(@PathVariable("organizationId") Long tenantId,
                                                                     ExpertReqDTO expertReqDTO,
                                                                     @ApiIgnore @SortDefault(value = "expertReqId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        expertReqDTO.setTenantId(tenantId);
        // Binding, tenant override and default sort match the full list, and only the service
        // method differs.
        Page<ExpertReq> list = expertReqService.selectExpertReqAllByPageForPersonal(pageRequest, expertReqDTO);
        return Results.success(list);
    }

    @ApiOperation(value = "专家注册申请审批查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping("/approve")
    public ResponseEntity<Page<ExpertReq>> queryExpertReqApproveList(@PathVariable("organizationId") Long tenantId,
                                                                     ExpertReqDTO expertReqDTO,
                                                                     @ApiIgnore @SortDefault(value = "expertReqId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        expertReqDTO.setTenantId(tenantId);
        // Same binding, tenant override and default sort as the other two lists, routed to
        // selectExpertReqApproveAllByPage.
        Page<ExpertReq> list = expertReqService.selectExpertReqApproveAllByPage(pageRequest, expertReqDTO);
        return Results.success(list);
    }

    @ApiOperation(value = "专家注册申请表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/queryDetail/{expertReqId}")
    public ResponseEntity<ExpertReqDetailDto> queryExpertReqDetail(@PathVariable("organizationId") Long tenantId, @PathVariable Long expertReqId) {
        // The application is looked up by tenant and id together, and the service's detail DTO is
        // returned as the response body unchanged.
        ExpertReqDetailDto expertReqDetil = expertReqService.selectDetailById(tenantId, expertReqId);
        return Results.success(expertReqDetil);
    }

    @ApiOperation(value = "专家注册申请 校验是否已注册专家")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/check")
    public ResponseEntity checkExpertReq(@PathVariable("organizationId") Long tenantId,
                                         @RequestBody ExpertReq expertReq) {
        // The handler answers success as soon as checkExpertReq returns, so a failed check can
        // reach the client only as an exception thrown from the service.
        expertReqService.checkExpertReq(expertReq);
        return Results.success();
    }

    @ApiOperation(value = "保存专家注册申请表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<Long> saveExpertReq(@PathVariable("organizationId") Long tenantId, @RequestBody ExpertReqDetailDto expertReqDetailDto) {
        // The token of the nested ExpertReq is checked before the tenant is set, so the check sees
        // the header exactly as the client sent it. getExpertReq() must be non-null, or this line
        // throws a NullPointerException.
        SecurityTokenHelper.validTokenIgnoreInsert(expertReqDetailDto.getExpertReq());
        expertReqDetailDto.getExpertReq().setTenantId(tenantId);
        // The response body is the Long that saveExpertReq returns.
        return Results.success(expertReqService.saveExpertReq(expertReqDetailDto));
    }

    @ApiOperation(value = "删除专家注册申请头、行、操作记录")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/{expertReqId}/delete")
    public ResponseEntity<Void> deleteHeaderAndLineAndAction(@PathVariable("organizationId") Long tenantId, @PathVariable("expertReqId") Long expertReqId) {
        // The application header is removed together with its lines and action records, per the
        // operation label. Tenant and id travel as separate arguments, not on an object.
        expertReqService.deleteHeaderAndLineAndAction(tenantId, expertReqId);
        return Results.success();
    }

    @ApiOperation(value = "专家注册表审批通过")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/approve-req")
    public ResponseEntity<ExpertReq> approve(@PathVariable Long organizationId, @RequestBody ExpertReq expertReq) {
        // The token is checked first, then the path tenant overwrites the body's tenant id. The
        // local reference is then replaced by the object approveExpertReq returns, which becomes
        // the response body.
        SecurityTokenHelper.validToken(expertReq);
        expertReq.setTenantId(organizationId);
        expertReq = expertReqService.approveExpertReq(organizationId, expertReq);
        return Results.success(expertReq);
    }

    @ApiOperation(value = "专家注册表审批拒绝")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/reject-req")
    public ResponseEntity<ExpertReq> reject(@PathVariable Long organizationId, @RequestBody ExpertReq expertReq) {
        SecurityTokenHelper.validToken(expertReq);
        expertReq.setTenantId(organizationId);
        // Unlike approve, the service's result is not used. The response echoes the request object
        // as it stands after this call.
        expertReqService.rejectExpertReq(organizationId, expertReq);
        return Results.success(expertReq);
    }

    @ApiOperation(value = "专家注册申请明细取消")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/cancel")
    public ResponseEntity<Void> cancelInvoice(@PathVariable("organizationId") Long tenantId, @RequestBody ExpertReq expertReq) {
        // The token is checked, the tenant pinned, and the entity handed to cancelInvoice, after
        // which an empty success body is returned.
        SecurityTokenHelper.validTokenIgnoreInsert(expertReq);
        expertReq.setTenantId(tenantId);
        expertReqService.cancelInvoice(expertReq);
        return Results.success();
    }

    @ApiOperation(value = "专家注册申请提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/submitInvoice")
    public ResponseEntity<ExpertReqDetailDto> submitInvoice(@PathVariable("organizationId") Long tenantId, @RequestBody ExpertReqDetailDto expertReq) {
        // The tenant is set only on the nested ExpertReq header, not on any other part of the DTO.
        // The DTO returned by submitInvoice becomes the response body.
        expertReq.getExpertReq().setTenantId(tenantId);
        return Results.success(expertReqService.submitInvoice(expertReq));
    }

    @ApiOperation(value = "专家注册申请头提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping("/submitHead")
    public ResponseEntity<Void> submitHead(@PathVariable("organizationId") Long tenantId, @RequestBody List<Long> expertReqIds) {
        // Several applications are submitted at once by id list, with the tenant passed alongside
        // rather than set on each record.
        return Results.success(expertReqService.submitHead(tenantId, expertReqIds));
    }
}
