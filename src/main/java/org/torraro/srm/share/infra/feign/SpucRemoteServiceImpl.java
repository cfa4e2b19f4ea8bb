/*
 * Acts as the fallback for SpucRemoteService and runs in place of a remote call that has failed.
 * The query and the single update log an error and return null, so a caller must check for null
 * before using the result. The two batch calls throw CommonException with a message code instead,
 * which stops the caller's current operation. Spring registers it as a component so that Feign can
 * find it as the fallback bean.
 */
package org.torraro.srm.share.infra.feign;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;

import java.util.List;

import org.torraro.srm.share.api.dto.PrLine;
import org.torraro.srm.share.api.dto.PrLineDTO;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.source.api.dto.FullPrDTO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class SpucRemoteServiceImpl implements SpucRemoteService {
    /**
     * A static logger, shared by all instances, used only by the methods that return null.
     */
    private static final Logger logger = LoggerFactory.getLogger(SpucRemoteServiceImpl.class);

    @Override
    public Page<PrLineVO> selectPrLine(Long organizationId, String displayPrNum, Long ouId, Long itemId, Long categoryId, Long purchaseAgentId, String prLineStatusCode, Integer page, Integer size) {
        // Logs the organization ID but none of the filter values, then returns null in place of a
        // page.
        logger.error("Failed to select prLine" + organizationId);
        return null;
    }

    @Override
    public ResponseEntity prLineUpdate(Long organizationId, FullPrDTO fullPrDTO) {
        logger.error("Failed to prLineUpdate" + organizationId);
        return null;
    }

    @Override
    public ResponseEntity<String> batchPurchaseExecutionInLine(@PathVariable("organizationId") Long organizationId,
                                                               List<PrLineDTO> prLineDTOList) {
        // Throws instead of returning null, so the failed batch reaches the caller as an error
        // carrying this message code.
        throw new CommonException("error.purchase_execution_line");
    }

    @Override
    public ResponseEntity<String> batchCancelLines(@PathVariable("organizationId") Long organizationId, @RequestBody List<PrLine> prLines) {
        // Fails a batch cancel in the same way, by throwing with its own message code.
        throw new CommonException("failure_release_purchase_application");
    }
}
