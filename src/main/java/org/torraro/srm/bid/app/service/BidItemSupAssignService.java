/*
 * Declares reads and writes of BidItemSupAssign rows: listing them as DTOs for a bid header,
 * updating a batch, initialising them from a BidHeader, and fetching the child rows of a given
 * assignment.
 */
package org.torraro.srm.bid.app.service;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidItemSupAssignService {

    List<BidItemSupAssignDTO> listByBidHeaderIdAndBidLineItemId(Long organizationId, Long bidHeaderId);

    void updateBidItemSupAssign(List<BidItemSupAssign> list);

    void initItemSupAssignByBidHeader(BidHeader bidHeader, Long organizationId);

    List<BidItemSupAssign> selectChildsBidItemsupAssign(BidItemSupAssign bidItemSupAssign);
}
