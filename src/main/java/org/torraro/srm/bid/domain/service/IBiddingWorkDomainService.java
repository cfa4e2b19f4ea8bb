package org.torraro.srm.bid.domain.service;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;

/**
 * 招投标工作台
 *
 */
public interface IBiddingWorkDomainService {

    /**
     * @param tenantId tenantId
     * @param biddingWorkDTO biddingWorkDTO 接受参数
     * @param createOrUpdate 新增(create)/更新(update)操作
     */
    void createOrUpdateIBiddingWork(Long tenantId,BiddingWorkDTO biddingWorkDTO,String createOrUpdate);
}
