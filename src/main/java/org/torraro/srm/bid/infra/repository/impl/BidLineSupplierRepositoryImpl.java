/*
 * Stores and reads the suppliers invited to a bid. Reads go through BidLineSupplierMapper and
 * writes through BaseRepositoryImpl. Updates are made in one batch call that writes only a fixed
 * set of contact, feedback and ownership fields.
 */
package org.torraro.srm.bid.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidLineSupplierDTO;
import org.torraro.srm.bid.api.dto.BidSupplierFullDTO;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.repository.BidLineSupplierRepository;
import org.torraro.srm.bid.infra.mapper.BidLineSupplierMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供应商邀请函(BidLineSupplier)数据库实现类
 *
 */
@Component
public class BidLineSupplierRepositoryImpl extends BaseRepositoryImpl<BidLineSupplier> implements BidLineSupplierRepository {
    @Autowired
    private BidLineSupplierMapper bidLineSupplierMapper;

    @Override
    public List<BidLineSupplier> listBidLineSupplier(BidLineSupplier bidLineSupplier) {
        return bidLineSupplierMapper.listBidLineSupplier(bidLineSupplier);
    }

    @Override
    public void updateBidLineSupplier(List<BidLineSupplier> updateList) {
        // Each entity in the list is updated by its key, writing only the named properties while
        // every other column keeps its stored value. Adding a field to the entity does not make it
        // updatable here until the field is also named in this list.
        batchUpdateOptional(updateList,
                "bidHeaderId",
                "supplierTenantId",
                "supplierCompanyId",
                "supplierCompanyName",
                "contactName",
                "supplierContactId",
                "contactMail",
                "contactMobilephone",
                "feedbackStatus",
                "contactTelephone",
                "feedbackRemark",
                "tenantId");
    }

    @Override
    public BidLineSupplier selectByCompanyId(Long supplierCompanyId) {
        // Looks up by company id alone, with no tenant or bid header in the filter, and returns a
        // single record.
        return bidLineSupplierMapper.selectByCompanyId(supplierCompanyId);
    }

    @Override
    public List<BidLineSupplierDTO> listBidLineSupplierDTO(BidLineSupplierDTO bidLineSupplierDTO) {
        return bidLineSupplierMapper.listBidLineSupplierDTO(bidLineSupplierDTO);
    }

    @Override
    public List<BidSupplierFullDTO> quotationHeaderEvaluateDetail(Long tenantId, Long bidHeaderId) {
        return bidLineSupplierMapper.quotationHeaderEvaluateDetail(tenantId,bidHeaderId);
    }
}
