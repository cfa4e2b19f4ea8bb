/*
 * Declares per-line actions on BidQuotationLine: abandoning a line and revoking that, a paged
 * lookup by section, supplier company and bid header, and saving a batch of evaluated lines.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidQuotationLineService {

    void rowAbandon(Long organizationId, BidQuotationLine bidQuotationLine);

    /**
     * Takes only the line id, with no organizationId, unlike rowAbandon.
     */
    void revokeAbandon(Long bidQuotationLineId);

    Page<BidQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long bidLineSectionId, Long supplierCompanyId, Long bidHeaderId, Long organizationId, PageRequest pageRequest);

    void quotationHeaderEvaluateSave(List<BidQuotationLine> bidQuotationLines);
}
