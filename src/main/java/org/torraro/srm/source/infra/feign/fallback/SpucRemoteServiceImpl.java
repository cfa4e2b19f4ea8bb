/*
 * Serves as the fallback for the purchase cooperation Feign client when a remote call fails. The
 * query and update methods log an error with the tenant id and return null, so every caller must
 * check for null. The batch execution and cancel methods instead throw CommonException with a
 * message code, which stops the caller's flow.
 */
package org.torraro.srm.source.infra.feign.fallback;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;

import java.util.List;

import org.torraro.srm.share.api.dto.PrLine;
import org.torraro.srm.source.api.dto.FullPrDTO;
import org.torraro.srm.source.api.dto.PrLineDTO;
import org.torraro.srm.source.domain.vo.PrLineVO;
import org.torraro.srm.source.infra.feign.SpucRemoteService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Declared as a Spring bean because Feign resolves the fallback instance from the application
 * context.
 */
@Component
public class SpucRemoteServiceImpl implements SpucRemoteService {

    private static final Logger logger = LoggerFactory.getLogger(SpucRemoteServiceImpl.class);

    @Override
    public Page<PrLineVO> selectPrLine(Long organizationId, String displayPrNum, Long ouId, Long itemId, Long categoryId, Long purchaseAgentId, String prLineStatusCode, Integer page, Integer size) {
        logger.error("Failed to select prLine" + organizationId);
        // Returns null rather than an empty Page, so a caller that reads or iterates the result
        // without checking will hit a NullPointerException.
        return null;
    }

    @Override
    public ResponseEntity prLineUpdate(Long tenantId, FullPrDTO fullPrDTO) {
        logger.error("Failed to prLineUpdate" + tenantId);
        // A null return is the only sign of failure, since there is no status code to inspect.
        return null;
    }

    @Override
    public ResponseEntity<String> batchPurchaseExecutionInLine(@PathVariable("organizationId") Long organizationId,List<PrLineDTO> prLineDTOList) {
        // Throwing here makes a failed batch execution surface as an error to the caller instead
        // of passing silently.
        throw new CommonException("error.purchase_execution_line");
    }

    @Override
    public ResponseEntity<String> batchCancelLines(@PathVariable("organizationId") Long organizationId,@RequestBody List<PrLine> prLines) {
        // Cancellation fails the same way, and the exception carries this message code.
        throw new CommonException("failure_release_purchase_application");
    }
}
