/*
 * Serves sourcing results under /v1/{organizationId}/source/result. It covers paged listing and
 * per-header details, lookup by ids, catalog product creation and return, sync, Excel export,
 * update and abandon. Each handler is a pass-through to the single SourceResultService and wraps
 * the result with Results.success. Some calls forward the path tenant id (listing, sync, export),
 * while the rest pass only ids or lists. The list, details and export responses are marked with
 * ProcessLovValue on their body.
 */
package org.torraro.srm.source.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.export.annotation.ExcelExport;
import org.torraro.export.vo.ExportParam;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.ResultsExportDTO;
import org.torraro.srm.source.api.dto.common.ResponseDTO;
import org.torraro.srm.source.app.service.SourceResultService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 寻源结果-管理型API返回 Controller
 */
@Api(tags = "Source Results")
@RestController("sourceResultController.v1")
@RequestMapping("/v1/{organizationId}/source/result")
public class SourceResultController extends BaseController {

    @Autowired
    private SourceResultService sourceResultService;

    /**
     * 功能描述: 寻源结果入口查询
     *
     * @param listResultsDTO 查询参数
     * @param pageRequest    分页对象
     * @return ResponseEntity<Page < ListResultsDTO>>
     */
    @ApiOperation(value = "寻源结果入口查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/list")
    @CustomPageRequest
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ListResultsDTO>> resultsEntrance(@PathVariable("organizationId") Long tenantId,
                                                                ListResultsDTO listResultsDTO, PageRequest pageRequest) {
        // Paging parameters are bound without a SortDefault, so ordering is left to the service.
        // The tenant is forwarded alongside the filter.
        Page<ListResultsDTO> page = sourceResultService.listResults(pageRequest, listResultsDTO, tenantId);
        return Results.success(page);
    }

    /**
     * 功能描述: 寻源结果可创建目录化商品查询
     *
     * @param listResultsDTO 查询参数
     * @param pageRequest    分页对象
     * @return ResponseEntity<Page < ListResultsDTO>>
     */
    @ApiOperation(value = "寻源结果可创建目录化商品查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/directory/list")
    @CustomPageRequest
    public ResponseEntity<Page<ListResultsDTO>> resultsFlag(@PathVariable("organizationId") Long tenantId,
                                                            ListResultsDTO listResultsDTO, PageRequest pageRequest) {
        // Takes the same filter and paging as the main list but calls listResultsForFeign,
        // limiting rows to results that can become catalog products. Unlike the main list, its
        // body is not marked for ProcessLovValue.
        Page<ListResultsDTO> page = sourceResultService.listResultsForFeign(pageRequest, listResultsDTO, tenantId);
        return Results.success(page);
    }

    @ApiOperation(value = "单条寻源结果明细查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<List<ListResultsDTO>> selectResultById(@PathVariable("organizationId") Long tenantId, @RequestBody Long[] resultIds) {
        // The ids arrive as a JSON array in the POST body. Only the ids reach the service; the
        // path tenant is not passed.
        return Results.success(sourceResultService.selectById(resultIds));
    }


    /**
     * 功能描述: 选定结果创建目录化商品
     *
     * @param results 选中创建的商品行
     * @return org.springframework.http.ResponseEntity 
     */
    @ApiOperation(value = "寻源结果创建目录化商品")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/directory/create")
    public ResponseEntity directoryCreation(@PathVariable("organizationId") Long tenantId, @RequestBody Long[] results) {
        // Sends the selected result ids to the service, which creates catalog products from them.
        // No body is returned.
        sourceResultService.createDirectory(results);
        return Results.success();
    }


    /**
     * 功能描述: 目录化退换商品
     *
     * @param results 退换失效目录化商品的寻源结果
     * @return org.springframework.http.ResponseEntity 
     */
    @ApiOperation(value = "目录化退换商品")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/directory/return")
    public ResponseEntity directoryReturn(@PathVariable("organizationId") Long tenantId, @RequestBody Long[] results) {
        // The counterpart of creation: the given result ids are handed to returnDirectory, and no
        // body is returned.
        sourceResultService.returnDirectory(results);
        return Results.success();
    }

    /**
     * 功能描述: 寻源结果明细查询
     *
     * @param pageRequest 分页对象
     * @return ResponseEntity<Page < ListResultsDTO>>
     */
    @ApiOperation(value = "寻源结果明细查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceHeaderId}/details")
    @CustomPageRequest
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ListResultsDTO>> resultsDetails(@PathVariable("organizationId") Long tenantId,
                                                               @PathVariable("sourceHeaderId") Long sourceHeaderId,
                                                               PageRequest pageRequest) {
        // Results are selected by the source header in the path plus paging. The tenant id is not
        // forwarded.
        Page<ListResultsDTO> page = sourceResultService.listResultDetail(pageRequest, sourceHeaderId);
        return Results.success(page);
    }

    /**
     * 功能描述: 寻源结果同步
     *
     * @param listResultsDTOList 选中的寻源结果
     * @return org.springframework.http.ResponseEntity<org.torraro.srm.source.api.dto.common.ResponseDTO>
     */
    @ApiOperation(value = "寻源结果同步API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/sync")
    public ResponseEntity<ResponseDTO> sourceResultExp(@PathVariable("organizationId") Long tenantId,
                                                       @RequestBody List<ListResultsDTO> listResultsDTOList) {
        // Unlike most write endpoints here, this one returns the service's ResponseDTO as the
        // body, and it forwards the tenant id.
        return Results.success(sourceResultService.sourceResultExp(listResultsDTOList, tenantId));
    }

    /**
     * 功能描述: 寻源结果导出
     *
     * @param listResultsDTO 导出条件
     * @param pageRequest    分页参数
     * @param exportParam    导出参数
     * @param response       响应
     * @return ResponseEntity<Page < ResultsExportDTO>>
     */
    @ApiOperation(value = "寻源结果Excel导出API")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/export")
    @CustomPageRequest
    @ExcelExport(ResultsExportDTO.class)
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<ResultsExportDTO>> approveExport(@PathVariable("organizationId") @ApiParam(value = "组织Id", required = true) Long tenantId,
                                                                ListResultsDTO listResultsDTO, PageRequest pageRequest,
                                                                ExportParam exportParam, HttpServletResponse response) {
        // Returns a page of ResultsExportDTO, the row type named in ExcelExport. The filter,
        // paging, tenant and exportParam all go to the service.
        return Results.success(sourceResultService.listExportResults(pageRequest, listResultsDTO, tenantId, exportParam));
    }

    /**
     * 功能描述: 修改可更新寻源结果
     *
     * @param listResultsDTOList 待更新寻源结果
     * @return org.springframework.http.ResponseEntity
     */
    @ApiOperation(value = "寻源结果可修改")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/update")
    public ResponseEntity updateResult(@PathVariable("organizationId") Long tenantId, @RequestBody List<ListResultsDTO> listResultsDTOList) {
        // The list is forwarded as submitted, with no validList call at this layer.
        sourceResultService.updateResult(listResultsDTOList);
        return Results.success();
    }

    /**
     * 功能描述: 寻源结果放弃
     *
     * @param results 放弃的寻源结果id
     * @return org.springframework.http.ResponseEntity
     */
    @ApiOperation(value = "寻源结果可放弃")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/abandon")
    public ResponseEntity abandonResult(@PathVariable("organizationId") Long tenantId, @RequestBody List<Long> results) {
        // The body is a plain JSON array of result ids, handed to the service unchanged.
        sourceResultService.abandonResult(results);
        return Results.success();
    }

}
