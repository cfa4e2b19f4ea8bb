/*
 * Exposes the prequalification endpoints under /v1/{organizationId}/prequal. They cover a paged
 * header list, a single header, the score elements assigned to a header, the paged lines of a
 * header, and the approval-side score details, save and submit calls. Each method passes its
 * inputs to PrequalHeaderService, using organizationId from the path as the tenant id. Request
 * bodies are bound from JSON, while filter DTOs and PageRequest on GET methods are bound from
 * query parameters. Of the write endpoints, only the approval score save calls validList before
 * delegating.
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
import org.torraro.srm.share.api.dto.PrequalFullDTO;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.app.service.PrequalHeaderService;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * (PrequalHeader)表控制层
 */
@Api(tags = "Prequal")
@RestController("prequalHeaderController.v1")
@RequestMapping("/v1/{organizationId}/prequal")
public class PrequalHeaderController extends BaseController {

    @Autowired
    private PrequalHeaderService prequalHeaderService;

    /**
     * 资格审查审批入口查询API
     *
     * @param tenantId organizationId
     * @param prequalHeaderDTO 资格预审查询条件
     * @param pageRequest 分页
     */
    @ApiOperation(value = "资格审查审批入口查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<PrequalHeaderDTO>> listPrequalHeaders(@PathVariable(value = "organizationId") Long tenantId, PrequalHeaderDTO prequalHeaderDTO
            , @ApiIgnore @SortDefault(value = "prequalHeaderId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // When the client sends no sort, @SortDefault orders the page by prequalHeaderId
        // descending, so the highest ids come first. @ApiIgnore keeps PageRequest out of the
        // Swagger parameter list. The DTO built from the query string is passed to the service as
        // the query conditions.
        Page<PrequalHeaderDTO> list = prequalHeaderService.listPrequalHeaders(pageRequest, prequalHeaderDTO, tenantId);
        return Results.success(list);
    }

    /**
     * 资格预审头查询API
     *
     * @param organizationId organizationId
     */
    @ApiOperation(value = "资格预审头查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{prequalHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<PrequalHeaderDTO> prequalHeaderDetail(@PathVariable(value = "prequalHeaderId") Long prequalHeaderId,
                                                               @PathVariable(value = "organizationId") Long organizationId) {
        // Both ids come from the path and are passed header id first, then tenant id.
        PrequalHeaderDTO prequalHeaderDTO = prequalHeaderService.prequalHeaderDetail(prequalHeaderId,organizationId);
        return Results.success(prequalHeaderDTO);
    }

    /**
     * 资格预审-评分要素查询
     *
     * @param organizationId organizationId
     */
    @ApiOperation(value = "资格预审-评分要素查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{prequalHeaderId}/score-indic")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<PrequalScoreAssignDTO>> listScoreIndicate(@PathVariable(value = "prequalHeaderId") Long prequalHeaderId,
                                                                         @PathVariable(value = "organizationId") Long organizationId) {
        // Returns the score elements of the header named in the path as a plain list; the endpoint
        // takes no paging parameters.
        return Results.success(prequalHeaderService.listScoreIndicate(prequalHeaderId,organizationId));
    }

    /**
     * 资格预审评分要素保存或修改
     *
     * @param prequalHeaderId 资格预审头id
     * @param prequalScoreAssigns 评分要素
     */
    @ApiOperation(value = "资格预审评分要素保存或修改")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{prequalHeaderId}/score-indic")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<PrequalScoreAssignDTO>> createOrUpdateScoreIndicate(@PathVariable(value = "prequalHeaderId") Long prequalHeaderId,
                                                    @RequestBody List<PrequalScoreAssign> prequalScoreAssigns,@PathVariable(value = "organizationId") Long tenantId) {
        // The header id comes from the path and is passed alongside the list from the body. The
        // call returns PrequalScoreAssignDTO objects, a different type from the PrequalScoreAssign
        // entities sent in.
        return Results.success(prequalHeaderService.createOrUpdateScoreIndicate(prequalScoreAssigns, prequalHeaderId,tenantId));
    }

    /**
     * 资格预审评分要素删除
     *
     * @param prequalScoreAssigns 评分要素
     * @param tenantId organizationId
     */
    @ApiOperation(value = "资格预审评分要素删除")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping("/score-indic")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity deleteScoreIndicate(@RequestBody List<PrequalScoreAssign> prequalScoreAssigns, @PathVariable(value = "organizationId") Long tenantId) {
        // Unlike the save endpoint, this path carries no header id. The elements to delete are
        // identified only by the JSON body of the DELETE request, plus the tenant id from the
        // path.
        prequalHeaderService.deleteScoreIndicate(prequalScoreAssigns, tenantId);
        // No payload is returned once the service call completes; an exception from the service
        // propagates instead.
        return Results.success();
    }

    /**
     * 资格预审行批量查询API
     *
     * @param organizationId organizationId
     * @param prequalHeaderDTO 资格预审查询条件
     * @param pageRequest 分页
     */
    @ApiOperation(value = "资格预审行批量查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{prequalHeaderId}/detail")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<PrequalLineDTO>> listPrequalLines(@PathVariable(value = "prequalHeaderId") Long prequalHeaderId, @PathVariable(value = "organizationId") Long organizationId, PrequalHeaderDTO prequalHeaderDTO, PageRequest pageRequest) {
        // PrequalHeaderDTO is reused here as the line filter and bound from query parameters,
        // while the header id from the path fixes which header's lines are paged. No default sort
        // is set, so ordering follows the PageRequest the client sends.
        Page<PrequalLineDTO> list = prequalHeaderService.listPrequalLines(pageRequest, prequalHeaderDTO, prequalHeaderId, organizationId);
        return Results.success(list);
    }

    /**
     * 资格审查审批-评分要素查询API
     *
     * @param organizationId organizationId
     */
    @ApiOperation(value = "资格审查审批-评分要素查询API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/approval/{prequalLineId}/score-indic")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<List<PrequalScoreDetailDTO>> listPrequalScoreDetails(@PathVariable(value = "prequalLineId") Long prequalLineId,
                                                                               @PathVariable(value = "organizationId") Long organizationId) {
        // Keyed by prequalLineId rather than header id, so it returns the score details of one
        // line under review.
        List<PrequalScoreDetailDTO> list =  prequalHeaderService.listPrequalScoreDetails(prequalLineId,organizationId);
        return Results.success(list);
    }

    /**
     * 资格审查-评分要素保存API
     */
    @ApiOperation(value = "资格审查-评分要素保存API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/approval/score-indic")
    public ResponseEntity<List<PrequalScoreDetailDTO>> listPrequalScoreDetailsSave(@PathVariable Long organizationId,
                                                             @RequestBody List<PrequalScoreDetailDTO> listPrequalScoreDetailDTO) {
        // validList runs on the whole body first, so the service is called only if this check
        // completes without throwing.
        this.validList(listPrequalScoreDetailDTO);
        // Here the tenant id is passed first, the reverse of the read endpoints above, and the
        // service's returned details are sent back to the caller.
        return Results.success(this.prequalHeaderService.listPrequalScoreDetailsSave(organizationId, listPrequalScoreDetailDTO));
    }

    /**
     * Saves an approval edit from a PrequalFullDTO body and responds with no payload. This class
     * does no validation before the service call.
     */
    @ApiOperation(value = "修改资格评审")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/approval/save")
    public ResponseEntity listUpdatePrequalLine(@PathVariable Long organizationId, @RequestBody PrequalFullDTO prequalFullDTO) {
        prequalHeaderService.listUpdatePrequalLine(organizationId, prequalFullDTO);
        return Results.success();
    }

    /**
     * 评审提交
     *
     * @param prequalFullDTO 资格预审组合模型
     * @param organizationId 租户id
     */
    @ApiOperation(value = "评审提交")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/approval/submit")
    public ResponseEntity<Integer> listSubmitPrequalLine(@PathVariable Long organizationId, @RequestBody PrequalFullDTO prequalFullDTO) {
        // The service's Integer result is returned to the client as-is; this class gives it no
        // meaning of its own.
        Integer flag = prequalHeaderService.listSubmitPrequalLine(organizationId, prequalFullDTO);
        return Results.success(flag);
    }

}
