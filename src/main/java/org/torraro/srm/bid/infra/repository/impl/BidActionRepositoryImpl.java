/*
 * Lists bid action records page by page for the caller, passing the filter DTO to BidActionMapper;
 * everything else about BidAction persistence is inherited from BaseRepositoryImpl.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidActionDTO;
import org.torraro.srm.bid.domain.entity.BidAction;
import org.torraro.srm.bid.domain.repository.BidActionRepository;
import org.torraro.srm.bid.infra.mapper.BidActionMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BidActionRepositoryImpl extends BaseRepositoryImpl<BidAction> implements BidActionRepository {

    @Autowired
    private BidActionMapper bidActionMapper;

    @Override
    public Page<BidActionDTO> listBidAction(PageRequest pageRequest, BidActionDTO bidActionDTO) {
        // PageHelper applies the page and sort settings in pageRequest to the mapper query run
        // inside the lambda and wraps the rows it returns in a Page.
        return PageHelper.doPageAndSort(pageRequest,() -> bidActionMapper.listBidAction(bidActionDTO));
    }

}
