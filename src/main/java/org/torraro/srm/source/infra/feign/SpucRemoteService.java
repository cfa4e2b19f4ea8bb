/*
 * Declares a Spring Cloud OpenFeign client for the srm-purchase-cooperation service that works on
 * purchase request lines: a paged query, a line update, batch purchase execution and batch
 * cancellation. Each method targets a path under v1 that begins with the tenant organization id.
 * Feign builds the implementation at runtime from these annotations. When a call fails, the
 * registered fallback answers instead, and it fails in two ways: the query and the update give
 * null, while the two batch operations throw.
 */
package org.torraro.srm.source.infra.feign;

import io.choerodon.core.domain.Page;

import java.util.List;

import org.torraro.srm.share.api.dto.PrLine;
import org.torraro.srm.source.api.dto.FullPrDTO;
import org.torraro.srm.source.api.dto.PrLineDTO;
import org.torraro.srm.source.domain.vo.PrLineVO;
import org.torraro.srm.source.infra.feign.fallback.SpucRemoteServiceImpl;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The path v1 is prefixed to every mapping, so selectPrLine calls
 * v1/{organizationId}/purchase-request/query-detail/page. The fallback class must implement this
 * interface, so any method added here also needs a fallback method.
 */
@FeignClient(value = "srm-purchase-cooperation", fallback = SpucRemoteServiceImpl.class, path = "v1")
public interface SpucRemoteService {

    /**
     * 采购单/申请单查询
     *
     * @param organizationId   租户id
     * @param displayPrNum     申请单号
     * @param ouId             业务实体id
     * @param itemId           物料Id
     * @param categoryId       物料类别id
     * @param purchaseAgentId  采购员Id
     * @param prLineStatusCode 申请单行状态
     * @param page             页码
     * @param size             页码条数
     * @return Page<PrLineVO>
     */
    @GetMapping("/{organizationId}/purchase-request/query-detail/page")
    Page<PrLineVO> selectPrLine(@PathVariable("organizationId") Long organizationId,
                                @RequestParam(value = "displayPrNum", required = false) String displayPrNum,
                                @RequestParam(value = "ouId", required = false) Long ouId,
                                @RequestParam(value = "itemId", required = false) Long itemId,
                                @RequestParam(value = "categoryId", required = false) Long categoryId,
                                @RequestParam(value = "purchaseAgentId", required = false) Long purchaseAgentId,
                                @RequestParam(value = "prLineStatusCode") String prLineStatusCode,
                                @RequestParam(value = "page") Integer page,
                                @RequestParam(value = "size") Integer size);

    /**
     * Sends the whole FullPrDTO as the JSON request body. The raw ResponseEntity leaves the
     * response body untyped, so callers can rely only on the status or must cast the body
     * themselves.
     */
    @PostMapping("/{organizationId}/purchase-requests/lines/update")
    ResponseEntity prLineUpdate(@PathVariable("organizationId") Long organizationId,
                                @RequestBody FullPrDTO fullPrDTO);

    /**
     * 批量采购执行
     */
    @PostMapping("/{organizationId}/purchase-requests/mall/batch-exection-line")
    ResponseEntity<String> batchPurchaseExecutionInLine(@PathVariable("organizationId") Long organizationId,@RequestBody List<PrLineDTO> prLineDTOList);

    /**
     * 取消申请行
     */
    @PostMapping("/{organizationId}/purchase-requests/batch/cancel-lines")
    ResponseEntity<String> batchCancelLines(@PathVariable("organizationId") Long organizationId,@RequestBody List<PrLine> prLines);
}
