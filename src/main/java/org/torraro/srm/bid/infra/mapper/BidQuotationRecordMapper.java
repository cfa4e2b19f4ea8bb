package org.torraro.srm.bid.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.bid.domain.entity.BidQuotationRecord;

/**
 * @className: BidQuotationRecordMapper
 * @description: 投标历史记录
 *
 **/
public interface BidQuotationRecordMapper extends BaseMapper<BidQuotationRecord> {

    /**
     * 获取最后一条历史
     *
     * @param tenantId
     * @param quotationLineId
     * @return
     */
    BidQuotationRecord selectLastRecord(@Param("tenantId") Long tenantId, @Param("quotationLineId") Long quotationLineId);
}
