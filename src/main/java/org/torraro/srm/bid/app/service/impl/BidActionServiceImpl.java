/*
 * Pages through the operation records of one bid by wrapping the tenant id and bid header id in a
 * query DTO and handing it with the page request to the repository.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.bid.api.dto.BidActionDTO;
import org.torraro.srm.bid.app.service.BidActionService;
import org.torraro.srm.bid.domain.repository.BidActionRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 操作记录 应用服务默认实现
 *
 */
@Service
public class BidActionServiceImpl implements BidActionService {

    @Autowired
    private BidActionRepository bidActionRepository;

    @Override
    public Page<BidActionDTO> queryForPage(PageRequest pageRequest, Long organizationId, Long bidHeaderId) {
        // The DTO only carries the two filter ids; paging and sorting come from pageRequest, which
        // is passed alongside it to the repository.
        BidActionDTO bidActionDTO = new BidActionDTO(organizationId, bidHeaderId);
        return bidActionRepository.listBidAction(pageRequest, bidActionDTO);
    }
}
