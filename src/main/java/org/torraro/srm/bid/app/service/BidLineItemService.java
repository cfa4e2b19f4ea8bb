/*
 * Declares listing, batch insert-or-update and deletion of BidLineItem records for a bid header,
 * plus reading and saving EvaluateSectionDTO sections for that header.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidLineItemService {

    /**
     * Overloaded with the next method: this form pages its results and takes a tenant id, while
     * the other returns every match as a List using only the filter entity.
     */
    Page<BidLineItemDTO> listBidLineItem(PageRequest pageRequest, BidLineItem bidLineItem, Long tenantId);

    List<BidLineItemDTO> listBidLineItem(BidLineItem bidLineItem);

    List<BidLineItem> insertOrUpdateBidLineItem(Long orgId, Long bidHeaderId, List<BidLineItem> list);

    void deleteBidLineItem(List<BidLineItem> list);

    List<EvaluateSectionDTO> selectSectionsByBidHeaderIdAndTenantId(Long organizationId, Long bidHeaderId);

    void saveOrUpdateSection(Long organizationId, Long bidHeaderId, BidLineItem bidLineItem);
}
