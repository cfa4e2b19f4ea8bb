/*
 * Serves supplier quotation history and live rank lists for RFx line items. Ranks are first looked
 * up in Redis under a key built from header, line item and round. On a hit, the cached string goes
 * to the domain service together with the template's open rule, and its result is returned. On a
 * miss, ranks and chart data come from the repository, and the domain service both caches them and
 * publishes them to a topic. The bulk path, used after quotations are updated, does this per line
 * item and then sends one header-wide list-rank message.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.redis.RedisHelper;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.api.dto.RfxQuotationRecordDTO;
import org.torraro.srm.source.app.service.RfxQuotationRecordService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.torraro.srm.source.domain.service.IRfxQuotationRecordDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class RfxQuotationRecordServiceImpl implements RfxQuotationRecordService {

    @Autowired
    private RfxQuotationRecordRepository rfxQuotationRecordRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private IRfxQuotationRecordDomainService quotationRecordDomainService;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;


    /**
     * Passes paging straight to the repository, filtered by one quotation line id.
     */
    @Override
    public Page<RfxQuotationRecordDTO> selectQuotationRecord(PageRequest pageRequest, Long quotationLineId) {
        return rfxQuotationRecordRepository.selectRfxQuotationRecord(pageRequest, quotationLineId);
    }

    /**
     * The history query uses the logged-in user's organization id, not the tenantId parameter;
     * tenantId is only used by the rank lookup.
     */
    @Override
    public List<RfxQuotationRecord> selectQuotationHistory(Long tenantId, Long quotationHeaderId, Long rfxLineItemId) {
        List<RfxQuotationRecord> rfxQuotationRecords = rfxQuotationRecordRepository.selectQuotationHistory(
                DetailsHelper.getUserDetails().getOrganizationId(), quotationHeaderId, rfxLineItemId);
        // An empty or null history skips the rank lookup and is returned as it is.
        if (CollectionUtils.isNotEmpty(rfxQuotationRecords)) {
            List<QuotationRankDTO> quotationRankDTOS = this.selectQuotationRank(tenantId, quotationHeaderId, rfxLineItemId);
            for (QuotationRankDTO rankRecord : quotationRankDTOS) {
                // Compares each rank row's supplier with the current organization; if several rows
                // match, the last one assigned wins.
                if (rankRecord.getSupplierTenantId().equals(DetailsHelper.getUserDetails().getOrganizationId())) {
                    // Only the first record of the history list carries the rank; the other
                    // records keep whatever rank they came with.
                    rfxQuotationRecords.get(0).setRank(rankRecord.getRank());
                }
            }
        }
        return rfxQuotationRecords;
    }

    @Override
    public List<QuotationRankDTO> selectQuotationRank(Long tenantId, Long quotationHeaderId, Long rfxLineItemId) {
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByQuotationHeaderId(quotationHeaderId);
        // Spring's Assert throws IllegalArgumentException with this message when the quotation
        // header has no template.
        Assert.notNull(sourceTemplate, "error.data_not_exists");
        // For rfxHeaderId 10, line item 20 and round 1 the key is "ssrc:quotation:10:rank:20:1",
        // so every round has its own cache entry.
        String redisRankKey = this.getRankKey(sourceTemplate.getRfxHeaderId(), rfxLineItemId, sourceTemplate.getRoundNumber());
        // The topic carries the caller's organization id, so the message is addressed to this one
        // supplier.
        String topic = this.getTopic(DetailsHelper.getUserDetails().getOrganizationId(), sourceTemplate.getRfxHeaderId(), rfxLineItemId, sourceTemplate.getRoundNumber());
        RfxLineItem rfxLineItem = rfxLineItemRepository.selectByPrimaryKey(rfxLineItemId);
        String result = redisHelper.strGet(redisRankKey);
        // On a cache hit, no rank or chart queries run.
        if (result != null) {
            return quotationRecordDomainService.sendCacheMessage(topic, sourceTemplate.getOpenRule(), result, rfxLineItem);
        }
        // On a miss, the template's auction direction is passed along with the query for the rank
        // list.
        List<QuotationRankDTO> quotationRankDTOS = rfxQuotationRecordRepository.selectQuotationRank(tenantId, quotationHeaderId, rfxLineItemId, sourceTemplate.getAuctionDirection());
        List<RankChartDTO> rankChartDTOS = rfxQuotationRecordRepository.selectQuotationChartRank(tenantId, quotationHeaderId, rfxLineItemId);
        // Caching under redisRankKey here is what lets later calls for the same line and round
        // take the cached branch.
        quotationRecordDomainService.setRankCacheAndSendMessage(redisRankKey, topic, sourceTemplate, quotationRankDTOS, rankChartDTOS, rfxLineItem);
        return quotationRankDTOS;
    }

    @Override
    public List<QuotationRankDTO> sendMessageByUpdateQuotations(Long tenantId, Long quotationHeaderId, SourceTemplate sourceTemplate, List<RfxQuotationLine> rfxQuotationLines, List<RfxLineItem> rfxLineItems) {
        // Null or empty quotation lines return a new empty list without any queries or messages.
        if (CollectionUtils.isNotEmpty(rfxQuotationLines)) {
            // Quotation lines whose abandoned flag equals YES are passed on to the final list-rank
            // message.
            List<RfxQuotationLine> abandonedQuotations = rfxQuotationLines
                    .stream()
                    .filter(e -> BaseConstants.Flag.YES.equals(e.getAbandonedFlag()))
                    .collect(Collectors.toList());
            // Line item ids are not deduplicated; the same list feeds all three repository queries
            // below.
            List<Long> lineItemIds = rfxQuotationLines
                    .stream()
                    .map(RfxQuotationLine::getRfxLineItemId)
                    .collect(Collectors.toList());
            List<QuotationRankDTO> supplierTenantIdDTOS = rfxQuotationRecordRepository.selectQuotationSupplierId(sourceTemplate.getRfxHeaderId(), lineItemIds);
            List<QuotationRankDTO> quotationRankDTOS = rfxQuotationRecordRepository.selectQuotationHistoryByLineItemIds(tenantId, quotationHeaderId, lineItemIds, sourceTemplate.getAuctionDirection());
            List<RankChartDTO> rankChartDTOS = rfxQuotationRecordRepository.selectQuotationChartRankByLineItemIds(tenantId, quotationHeaderId, lineItemIds);
            // Each repository result is grouped by line item id so that the loop can pick out the
            // rows for one line.
            Map<Long, List<QuotationRankDTO>> supplierTenantIdMap = supplierTenantIdDTOS.stream().collect(Collectors.groupingBy(QuotationRankDTO::getRfxLineItemId));
            Map<Long, List<RankChartDTO>> rankChartMap = rankChartDTOS.stream().collect(Collectors.groupingBy(RankChartDTO::getRfxLineItemId));
            Map<Long, List<QuotationRankDTO>> quotationRankMap = quotationRankDTOS.stream().collect(Collectors.groupingBy(QuotationRankDTO::getRfxLineItemId));
            // Stays empty when no line items are given, so lineItemMap.get returns null for every
            // line in the loop.
            Map<Long, RfxLineItem> lineItemMap = new HashMap<>(16);
            if (CollectionUtils.isNotEmpty(rfxLineItems)) {
                // removeIf changes the caller's list in place, keeping only deferred items; this
                // pruned list is also what sendUpdateListRank receives, and toMap throws
                // IllegalStateException if two kept items share an id.
                rfxLineItems.removeIf(e -> !BaseConstants.Flag.YES.equals(e.getIsDefer()));
                lineItemMap = rfxLineItems.stream().collect(Collectors.toMap(RfxLineItem::getRfxLineItemId, e -> e));
            }
            // One cache write and message batch per line item that has rank rows; line items
            // without rank rows get neither.
            for (Map.Entry<Long, List<QuotationRankDTO>> entry : quotationRankMap.entrySet()) {
                String redisRankKey = this.getRankKey(sourceTemplate.getRfxHeaderId(), entry.getKey(), sourceTemplate.getRoundNumber());
                // These are the suppliers of this line item, to whom the domain service sends the
                // rank messages.
                List<Long> supplierTenantIds = supplierTenantIdMap.get(entry.getKey()).stream().map(QuotationRankDTO::getSupplierTenantId).collect(Collectors.toList());
                String topicWithoutSupplier = this.getTopic(sourceTemplate.getRfxHeaderId(), entry.getKey(), sourceTemplate.getRoundNumber());
                quotationRecordDomainService.setRankCacheAndSendMessages(redisRankKey, topicWithoutSupplier, sourceTemplate, entry.getValue(), rankChartMap.get(entry.getKey()), supplierTenantIds, lineItemMap.get(entry.getKey()));
            }
            // The same supplier query is called with null instead of line ids, and the resulting
            // ids go to the header-wide list-rank message.
            List<QuotationRankDTO> totalSupplierTenantIdDTO = rfxQuotationRecordRepository.selectQuotationSupplierId(sourceTemplate.getRfxHeaderId(), null);
            List<Long> totalSupplierTenantIds = totalSupplierTenantIdDTO.stream().map(QuotationRankDTO::getSupplierTenantId).collect(Collectors.toList());
            // The method returns whatever the domain service builds for the list-rank update.
            return quotationRecordDomainService.sendUpdateListRank(sourceTemplate.getRfxHeaderId(), quotationRankDTOS, totalSupplierTenantIds, quotationHeaderId, abandonedQuotations, rfxLineItems, sourceTemplate);
        }
        return new ArrayList<>();
    }

    /**
     * Fills each placeholder by string replace; each argument must be non-null, since toString is
     * called on it.
     */
    private String getRankKey(Long rfxHeaderId, Long rfxLineItemId, Long roundNumber){
        return "ssrc:quotation:{rfxHeaderId}:rank:{rfxLineItemId}:{roundNumber}".replace("{rfxHeaderId}", rfxHeaderId.toString())
                .replace("{rfxLineItemId}", rfxLineItemId.toString())
                .replace("{roundNumber}", roundNumber.toString());
    }

    private String getTopic(Long supplierTenantId, Long rfxHeaderId, Long rfxLineItemId, Long roundNumber){
        return "/topic/rank/{supplierTenantId}/{rfxHeaderId}/{rfxLineItemId}/{roundNumber}".replace("{rfxHeaderId}", rfxHeaderId.toString())
                .replace("{rfxLineItemId}", rfxLineItemId.toString())
                .replace("{supplierTenantId}", supplierTenantId.toString())
                .replace("{roundNumber}", roundNumber.toString());

    }

    /**
     * Leaves the literal "{supplierTenantId}" segment in place, e.g.
     * "/topic/rank/{supplierTenantId}/10/20/1", and passes the topic to
     * setRankCacheAndSendMessages together with the supplier id list.
     */
    private String getTopic(Long rfxHeaderId, Long rfxLineItemId, Long roundNumber){
        return "/topic/rank/{supplierTenantId}/{rfxHeaderId}/{rfxLineItemId}/{roundNumber}".replace("{rfxHeaderId}", rfxHeaderId.toString())
                .replace("{rfxLineItemId}", rfxLineItemId.toString())
                .replace("{roundNumber}", roundNumber.toString());
    }
}
