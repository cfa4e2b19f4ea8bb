/*
 * Reads quotation lines and related supplier feedback through two mappers: the quotation header
 * mapper for supplier feedback on a bid, and the quotation line mapper for everything else. One
 * query is paged through PageHelper, one returns a BigDecimal amount total, and one writes the
 * tenant onto its input before querying.
 */
package org.torraro.srm.bid.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.torraro.srm.bid.infra.mapper.BidQuotationHeaderMapper;
import org.torraro.srm.bid.infra.mapper.BidQuotationLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (BidQuotationLine)数据库实现类
 *
 */
@Component
public class BidQuotationLineRepositoryImpl extends BaseRepositoryImpl<BidQuotationLine> implements BidQuotationLineRepository {
    
    @Autowired
    private BidQuotationHeaderMapper bidQuotationHeaderMapper;

    @Autowired
    private BidQuotationLineMapper bidQuotationLineMapper;

    @Override
    public List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId,Long organizationId) {
        // Supplier feedback is read per quotation header, so it comes from the header mapper even
        // though this is the line repository.
        return bidQuotationHeaderMapper.listSupplierFeedback(bidHeaderId,organizationId);
    }

    @Override
    public List<BidQuotationLine> selectByHeaderIdAndItemId(BidQuotationLine bidQuotationLine) {
        return bidQuotationLineMapper.selectByHeaderIdAndItemId(bidQuotationLine);
    }

    @Override
    public Page<BidQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long sectionId, Long quotationHeaderId,Long organizationId,Long supplierId, PageRequest pageRequest) {
        // All four ids are passed on as filters, and PageHelper applies the request's paging and
        // sorting to the result.
        return PageHelper.doPageAndSort(pageRequest, () -> bidQuotationLineMapper.selectItemsBySectionIdAndQuoHeaderId(sectionId,quotationHeaderId,organizationId,supplierId));
    }

    @Override
    public BigDecimal selectTotalAmounts(Long quotationHeaderId, Long bidLineItemId,Long tenantId) {
        return bidQuotationLineMapper.selectTotalAmounts(quotationHeaderId,bidLineItemId,tenantId);
    }

    @Override
    public List<BidQuotationLine> selectByQuotationLine(Long tenantId, BidQuotationHeaderFullDTO bidQuotationHeaderFullDTO) {
        // Writes the tenant onto the caller's DTO before querying. The tenant given here replaces
        // any value the DTO carried and stays set on that object after the call returns.
        bidQuotationHeaderFullDTO.setTenantId(tenantId);
        return bidQuotationLineMapper.selectByQuotationLine(bidQuotationHeaderFullDTO);
    }

    @Override
    public List<BidQuotationLine> selectsuggestByCount(BidHeader bidHeader) {
        return  bidQuotationLineMapper.selectsuggestByCount(bidHeader);
    }
}
