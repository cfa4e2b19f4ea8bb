/*
 * Handles the suppliers invited to a bid. Saving and removing suppliers each run in one
 * transaction together with the matching supplier item assignments, which the domain service
 * handles, so supplier rows and their assignments commit or roll back together. Listing, paged or
 * not, filters by tenant and bid header.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.app.service.BidLineSupplierService;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.domain.service.IBidLineSupplierDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商表 应用服务默认实现
 */
@Service
public class BidLineSupplierServiceImpl implements BidLineSupplierService {

    @Autowired
    private BidLineSupplierRepository bidLineSupplierRepository;
    @Autowired
    private IBidLineSupplierDomainService bidLineSupplierDomainService;

    @Override
    public Page<BidLineSupplier> listBidLineSupplier(Long organizationId, Long bidHeaderId, PageRequest pageRequest, BidLineSupplier bidLineSupplier) {
        // PageHelper applies paging and sorting from pageRequest to the query run inside the
        // lambda, which filters by tenant and bid header.
        return PageHelper.doPageAndSort(pageRequest,
                () -> bidLineSupplierRepository.listBidLineSupplier(new BidLineSupplier(organizationId, bidHeaderId)));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<BidLineSupplier> insertOrUpdateSupplier(Long organizationId, Long bidHeaderId, List<BidLineSupplier> bidLineSuppliers) {
        // A null or empty list is returned as given, without touching the database.
        if (CollectionUtils.isEmpty(bidLineSuppliers)) {
            return bidLineSuppliers;
        }
        // 新增或修改供应商
        List<BidLineSupplier> bidLineSupplierList = bidLineSupplierDomainService.insertOrUpdateSupplier(organizationId, bidHeaderId, bidLineSuppliers);
        // 新增供应商物料分配
        bidLineSupplierDomainService.insertItemSupplierAssign(bidLineSupplierList);
        return bidLineSuppliers;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeBidLineSuppliers(List<BidLineSupplier> bidLineSuppliers) {
        if (CollectionUtils.isEmpty(bidLineSuppliers)) {
            return;
        }
        // Suppliers are deleted by primary key before their assignments are removed; any exception
        // in either step rolls both back.
        bidLineSupplierRepository.batchDeleteByPrimaryKey(bidLineSuppliers);
        bidLineSupplierDomainService.removeItemSupplierAssign(bidLineSuppliers);
    }

    /**
     * 查询竞标的供应商信息
     */
    @Override
    public List<BidLineSupplierDTO> listBidLineSupplierDTO(Long organizationId, Long bidHeaderId) {
        // Unpaged lookup for the same tenant and bid, returning DTO rows.
        return bidLineSupplierRepository.listBidLineSupplierDTO(new BidLineSupplierDTO(organizationId, bidHeaderId));
    }

}
