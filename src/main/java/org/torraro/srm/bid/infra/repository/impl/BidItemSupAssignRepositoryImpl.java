/*
 * Reads the supplier assignments of bid line items, handing both queries to
 * BidItemSupAssignMapper. Inserts, updates and deletes are inherited from BaseRepositoryImpl.
 */
package org.torraro.srm.bid.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidItemSupAssignDTO;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.torraro.srm.bid.domain.repository.BidItemSupAssignRepository;
import org.torraro.srm.bid.infra.mapper.BidItemSupAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (BidItemSupAssign)数据库实现类
 *
 */
@Component
public class BidItemSupAssignRepositoryImpl extends BaseRepositoryImpl<BidItemSupAssign> implements BidItemSupAssignRepository {
    @Autowired
    private BidItemSupAssignMapper bidItemSupAssignMapper;

    @Override
    public List<BidItemSupAssignDTO> listByBidHeaderIdAndBidLineItemId(Long bidHeaderId, Long bidLineItemId) {
        // Both ids are passed to the mapper as separate parameters, and the rows come back as DTOs
        // rather than entities.
        return bidItemSupAssignMapper.listByBidHeaderIdAndBidLineItemId(bidHeaderId,bidLineItemId);
    }

    @Override
    public List<BidItemSupAssign> selectChildsBidItemsupAssign(BidItemSupAssign bidItemSupAssign) {
        // The whole entity serves as the filter, and it is passed to a mapper method whose name
        // differs from this one: queryChildsBidItemsupAssign.
        return bidItemSupAssignMapper.queryChildsBidItemsupAssign(bidItemSupAssign);
    }
}
