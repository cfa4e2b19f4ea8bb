/*
 * Declares the MyBatis mapper for quotation record rows. BaseMapper supplies generic operations on
 * RfxQuotationRecord, and the custom statements read record history, rank rows and chart rows for
 * quotation lines and line items. Most lookups exist twice, once for one rfxLineItemId and once
 * for a list bound as rfxLineItemIds. selectQuotationHistoryByLineItemIds binds its Java argument
 * quotationLineIds under that list name, so the SQL sees it as rfxLineItemIds.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;

/**
 * 报价记录 Mapper
 */
public interface RfxQuotationRecordMapper extends BaseMapper<RfxQuotationRecord> {

    /**
     *  根据物料行信息查询相关报价记录信息
     * @param quoationLineId
     * @return
     */
    List<RfxQuotationRecordDTO> selectByQuotationLineId(@Param(value = "quoationLineId") Long quoationLineId);

    /**
     * 批量查询最新一轮的报价记录信息
     * @param quotationLineIds
     * @return
     */
    List<RfxQuotationRecord> batchQueryLatestQuotationRecordByIds(@Param(value = "quotationLineIds") List<Long> quotationLineIds);

    /**
     * 根据报价单表头id查询报价历史
     * @param tenantId 租户id
     * @param quotationHeaderId 报价单单据id
     * @param rfxLineItemId 询价行Id
     * @return
     */
    List<RfxQuotationRecord> selectQuotationHistory(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId,@Param("rfxLineItemId") Long rfxLineItemId);

    /**
     * Takes the same tenant, quotation header and line item keys as selectQuotationHistory, adds
     * auctionDirection as a plain string, and returns QuotationRankDTO rows; its list counterpart
     * is selectQuotationHistoryByLineItemIds.
     */
    List<QuotationRankDTO> selectQuotationRank(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId,@Param("rfxLineItemId") Long rfxLineItemId, @Param(value = "auctionDirection") String auctionDirection);

    /**
     * 根据询价行Id列表查询报价历史
     *
     * @param tenantId         租户id
     * @param quotationLineIds 询价行Id列表
     * @return
     */
    List<QuotationRankDTO> selectQuotationHistoryByLineItemIds(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId,
                                                               @Param("rfxLineItemIds") List<Long> quotationLineIds, @Param("auctionDirection") String auctionDirection);


    /**
     * Single line item form of selectQuotationChartRankByLineItemIds; unlike the rank queries it
     * takes no auctionDirection.
     */
    List<RankChartDTO> selectQuotationChartRank(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId, @Param("rfxLineItemId") Long rfxLineItemId);

    /*
    * 查询rankChart 专用
    * */
    List<RankChartDTO> selectQuotationChartRankByLineItemIds(@Param("tenantId") Long tenantId, @Param("quotationHeaderId") Long quotationHeaderId, @Param("rfxLineItemIds") List<Long> rfxLineItemIds);

    /**
     * Keyed by the sourcing header id and a list of line item ids bound as rfxLineItemIds, the
     * same arguments selectQuotationRankByDefer takes, and returns rank rows.
     */
    List<QuotationRankDTO> selectQuotationSupplierId(@Param(value = "rfxHeaderId")Long rfxHeaderId, @Param("rfxLineItemIds") List<Long> rfxLineItems);

    /**
     *  获取物料行按报价偏差筛选的成交供应商信息
     * @param rfxHeaderId
     * @param rfxLineItems
     * @return List<QuotationRankDTO>
     */
    List<QuotationRankDTO> selectQuotationRankByDefer(@Param(value = "rfxHeaderId")Long rfxHeaderId, @Param("rfxLineItemIds") List<Long> rfxLineItems);

}
