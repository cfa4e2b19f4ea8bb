package org.torraro.srm.bid.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.bid.domain.entity.BidQuotationRecord;

/**
 * 投标供应商的报价记录
 *
 */
public interface BidQuotationRecordRepository extends BaseRepository<BidQuotationRecord> {

    /**
     *查询最后一次报价记录
     * @param quotationHeaderId quotationHeaderId
     * @param bidLineItemId bidLineItemId
     * @return 最后一份报价记录
     */
    BidQuotationRecord selectLastRecord(Long quotationHeaderId,Long bidLineItemId);
}
