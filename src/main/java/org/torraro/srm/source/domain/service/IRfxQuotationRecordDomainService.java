/*
 * Declares operations that rank quotations, build rank-chart data, and cache and send ranking
 * messages for an RFX header. The cache and message methods take tenant and header ids as Strings,
 * while initShieldPrice, sendUpdateListRank and initQuotationLineRank take Long ids. Callers must
 * convert between the two forms. The init methods each take lists of QuotationRankDTO or
 * RankChartDTO, and some also take a SourceTemplate.
 */
package org.torraro.srm.source.domain.service;

import io.choerodon.core.domain.Page;

import java.util.Collection;
import java.util.List;

import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface IRfxQuotationRecordDomainService {

    /**
     * 发送滚动报价缓存消息
     *
     * @param tenantId      organizationId：租户Id
     * @param rfxHeaderId    rfxHeaderId:询价单头Id
     * @param roundNumber      roundNumber:查询轮次
     * @param rfxLineItem  rfxLineItems:询价行
     * @return List<QuotationRankDTO>
     */
    List<QuotationRankDTO> sendCacheMessage(String tenantId, String rfxHeaderId, String roundNumber, RfxLineItem rfxLineItem);

    /**
     * 根据条件设置缓存
     *
     * @param organizationId      organizationId：租户Id
     * @param rfxHeaderId    rfxHeaderId:询价单头Id
     * @param sourceTemplate      sourceTemplate:模版
     * @param quotationRankDTOS   rankAndDetails
     * @param rankChartDTOS      rankChartDTOS
     */
    void setRankCacheAndSendMessage(String organizationId, String rfxHeaderId, SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS, RfxLineItem rfxLineItem);

    /**
     * 根据条件设置集合缓存
     *
     * @param organizationId      organizationId：租户Id
     * @param rfxHeaderId    rfxHeaderId:询价单头Id
     * @param sourceTemplate      sourceTemplate:模版
     * @param quotationRankDTOS   quotationRankDTOS
     * @param rankChartDTOS      rankChartDTOS
     */
    void setRankCacheAndSendMessages(String organizationId, String rfxHeaderId, SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS, List<Long> batchUpdateLineIds, RfxLineItem rfxLineItem);

    /**
     * Takes the template together with both the rank list and the chart list in one call.
     */
    void initQuotationRankAndRankChart(SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS);

    /**
     * Works on the chart list alone, with the template passed in as well.
     */
    void initChartRankPrice(SourceTemplate sourceTemplate, List<RankChartDTO> rankChartDTOS);

    /**
     * Takes only the rank list, with no template or tenant context.
     */
    void initRank(List<QuotationRankDTO> quotationRankDTOS);

    /**
     * Takes the tenant id as a Long and roundNumber as a String, together with the rank list.
     */
    void initShieldPrice(Long tenantId, String roundNumber, List<QuotationRankDTO> rankAndDetails);

    /**
     * Returns a list of QuotationRankDTO; batchUpdateLineIds is a Collection here, while
     * setRankCacheAndSendMessages takes a List of ids.
     */
    List<QuotationRankDTO> sendUpdateListRank(Long tenantId, List<QuotationRankDTO> rankAndDetails, Collection<Long> batchUpdateLineIds, Long rfxHeaderId, List<RfxQuotationLine> quotationLineList, List<RfxLineItem> rfxLineItems, SourceTemplate sourceTemplate);

    /**
     * Takes a Page of RfxQuotationLine rather than a List, with roundNumber as a String and both
     * ids as Long.
     */
    void initQuotationLineRank(Long tenantId,
                               Long rfxHeaderId,
                               String roundNumber,
                               Page<RfxQuotationLine> quotationPageList);
}
