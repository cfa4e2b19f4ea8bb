package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;

/**
 * 询价单报价记录资源库
 */
public interface RfxQuotationRecordRepository extends BaseRepository<RfxQuotationRecord> {

    /**
     * 报价记录列表
     *
     * @param pageRequest
     * @param rfxHeaderId
     * @return 报价记录列表
     */
    Page<RfxQuotationRecordDTO> selectRfxQuotationRecord(PageRequest pageRequest,
                                                         Long rfxHeaderId);

    /**
     * 批量查询最新的报价记录
     *
     * @param quotationRecordIds
     * @return List<RfxQuotationRecord>
     */
    List<RfxQuotationRecord> batchQueryLatestQuotationRecordByIds(List<Long> quotationRecordIds);

    /**
     * 查询轮次的报价历史记录
     *
     * @param organizationId 租户id
     * @param rfxHeaderId    询价单ID
     * @param rfxLineItemId  询价行ID
     * @return 询价记录
     */
    List<RfxQuotationRecord> selectQuotationHistory(Long organizationId, Long rfxHeaderId, Long rfxLineItemId);


    /**
     * 供应商排名
     *
     * @param rfxHeaderId   询价单头
     * @param rfxLineItemId 询价行id
     * @return List<QuotationRankDTO>
     */
    List<QuotationRankDTO> selectQuotationRank(Long organizationId, Long rfxHeaderId, Long rfxLineItemId, String roundNumber);

    /**
     * 根据询价单行集合查询排名
     *
     * @param organizationId  organizationId 租户ID
     * @param rfxHeaderId    rfxHeaderId 询价单ID
     * @param rfxLineItemIds rfxLineItemIds 询价行ID集合
     * @return result 返回供应商排名
     */
    List<QuotationRankDTO> selectQuotationHistoryByLineItemIds(Long organizationId, Long rfxHeaderId,
                                                               List<Long> rfxLineItemIds, String roundNumber);

    /**
     * 供应商图表排名
     *
     * @param rfxHeaderId   询价单头
     * @param rfxLineItemId 询价行id
     * @return List<RankChartDTO>
     */
    List<RankChartDTO> selectQuotationChartRank(Long organizationId, Long rfxHeaderId, Long rfxLineItemId);

    /**
     * 根据询价单行集合查询算法排名
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    询价单ID
     * @param rfxLineItemIds 询价行ID集合
     * @return List<RankChartDTO>
     */
    List<RankChartDTO> selectQuotationChartRankByLineItemIds(Long organizationId, Long rfxHeaderId, List<Long> rfxLineItemIds);

    /**
     * 供应商暂不比价
     *
     * @param rfxHeaderId
     * @param supplierIds
     * @return List<QuotationRankDTO>
     */
    List<QuotationRankDTO> selectQuotationSupplierId(Long rfxHeaderId, List<Long> supplierIds);

    /**
     * 供应商暂不比价排序
     *
     * @param rfxHeaderId
     * @param supplierIds
     * @return List<QuotationRankDTO>
     */
    List<QuotationRankDTO> selectQuotationRankByDefer(Long rfxHeaderId, List<Long> supplierIds);
}
