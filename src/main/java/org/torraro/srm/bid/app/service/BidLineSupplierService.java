/*
 * Declares paging, batch insert-or-update, removal and DTO listing of BidLineSupplier records. The
 * page is keyed by a line item id and the DTO list by a bid header id.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidLineSupplierService {

    Page<BidLineSupplier> listBidLineSupplier(Long organizationId, Long bidLineItemId, PageRequest pageRequest, BidLineSupplier searchForm);

    /**
     * The second argument is a single Long, despite its name list.
     */
    List<BidLineSupplier> insertOrUpdateSupplier(Long organizationId, Long list, List<BidLineSupplier> bidLineSuppliers);

    void removeBidLineSuppliers(List<BidLineSupplier> bidLineSuppliers);

    List<BidLineSupplierDTO> listBidLineSupplierDTO(Long organizationId, Long bidHeaderId);
}
