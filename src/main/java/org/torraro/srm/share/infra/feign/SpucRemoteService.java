/*
 * Declares a Feign client for the srm-purchase-cooperation service, which works with purchase
 * request lines. All paths sit under "v1" and are scoped by an organization ID. One method queries
 * lines a page at a time; the others update lines, mark them as in execution, or cancel them in
 * batches. When a call fails, SpucRemoteServiceImpl takes over, and the result depends on the
 * method: null for the query and the update, an exception for the two batch calls.
 */
package org.torraro.srm.share.infra.feign;

import io.choerodon.core.domain.Page;

import java.util.List;

import org.torraro.srm.share.api.dto.PrLine;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.FullPrDTO;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "srm-purchase-cooperation", fallback = SpucRemoteServiceImpl.class, path = "v1")
public interface SpucRemoteService {

    /**
     * The filters marked required=false can be null, and Feign then leaves them out of the query.
     * The status code, page and size must be supplied.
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
     * 采购申请行更新
     */
    @PostMapping("/{organizationId}/purchase-requests/lines/update")
    ResponseEntity prLineUpdate(@PathVariable("organizationId") Long organizationId,@RequestBody FullPrDTO fullPrDTO);

    /**
     * @description: 批量采购执行中
     */
    @PostMapping("/{organizationId}/purchase-requests/execution-line/batch")
    ResponseEntity<String> batchPurchaseExecutionInLine(@PathVariable("organizationId") Long organizationId,
                                                        @RequestBody List<PrLineDTO> prLineDTOList);

    /**
     * Sends the lines to cancel as a JSON array; its fallback throws rather than returning null.
     */
    @PostMapping("/{organizationId}/purchase-requests/cancel-line/batch")
    ResponseEntity<String> batchCancelLines(@PathVariable("organizationId") Long organizationId, @RequestBody List<PrLine> prLines);
}
