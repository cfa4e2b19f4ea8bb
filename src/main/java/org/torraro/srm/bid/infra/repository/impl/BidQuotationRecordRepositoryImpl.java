/*
 * Gives access to quotation records, adding to the inherited base repository a single lookup of
 * the last record for a quotation line through BidQuotationRecordMapper.
 */
package org.torraro.srm.bid.infra.repository.impl;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.bid.domain.entity.BidQuotationRecord;
import org.torraro.srm.bid.domain.repository.BidQuotationRecordRepository;
import org.torraro.srm.bid.infra.mapper.BidQuotationRecordMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (BidQuotationRecord)数据库实现类
 *
 */
@Component
public class BidQuotationRecordRepositoryImpl extends BaseRepositoryImpl<BidQuotationRecord> implements BidQuotationRecordRepository {

    @Autowired
    private BidQuotationRecordMapper bidQuotationRecordMapper;

    @Override
    public BidQuotationRecord selectLastRecord(Long tenantId, Long quotationLineId) {
        // The mapper's query decides which record counts as last; tenant and line id are passed
        // through unchanged.
        return bidQuotationRecordMapper.selectLastRecord(tenantId,quotationLineId);
    }
}
