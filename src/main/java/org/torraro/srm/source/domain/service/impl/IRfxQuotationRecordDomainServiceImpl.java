/*
 * Computes bidding ranks for quotation lines, caches them in Redis for two days and pushes them
 * over WebSocket topics, with prices masked per viewer according to the template's open rule.
 * Single-item ranking flows through initQuotationRankAndRankChart (initRank plus
 * initChartRankPrice). The result is cached, then initShieldPrice masks it for each recipient
 * before sending. List ranking flows through sendUpdateListRank, which merges fresh ranks into the
 * cached list and adds each supplier's deferred quotations. initRank also writes rank and trend
 * flag back to the stored quotation lines, so ranking has database side effects as well as
 * producing messages.
 */
package org.torraro.srm.source.domain.service.impl;

import com.alibaba.fastjson.JSON;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.redis.RedisHelper;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.QuotationRankDTO;
import org.torraro.srm.source.api.dto.RankChartDTO;
import org.torraro.srm.source.api.dto.RankMessageDTO;
import org.torraro.srm.source.app.service.WebSocketService;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.torraro.srm.source.domain.service.IRfxQuotationRecordDomainService;
import org.torraro.srm.source.infra.util.CopyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IRfxQuotationRecordDomainServiceImpl implements IRfxQuotationRecordDomainService {

    private static final Logger LOGGER = LoggerFactory.getLogger(IRfxQuotationRecordDomainServiceImpl.class);

    /**
     * Used both to push objects to a topic and to cache objects under a key with an expiry; every
     * cache write in this class uses two days.
     */
    @Autowired
    private WebSocketService webSocketService;
    @Autowired
    private RfxQuotationRecordRepository rfxQuotationRecordRepository;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
    /**
     * Only reads happen through this field: cached rank data is fetched as a raw JSON string and
     * parsed with fastjson, while all writes go through webSocketService.
     */
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;

    @Override
    public List<QuotationRankDTO> sendCacheMessage(String topic, String openRule, String message, RfxLineItem rfxLineItem) {
        // Replays a cached rank message: the cached JSON is parsed, stamped with the current time
        // and the line item's end date, masked for the caller's organization, sent, and the masked
        // list is returned.
        RankMessageDTO rankMessageDTO = JSON.parseObject(message, RankMessageDTO.class);
        rankMessageDTO.setNow(new Date());
        rankMessageDTO.setQuotationEndDate(rfxLineItem.getQuotationEndDate());
        // 初始化屏蔽价格
        initShieldPrice(DetailsHelper.getUserDetails().getOrganizationId(), openRule, rankMessageDTO.getQuotationRankDTOS());
        webSocketService.sendMessage(topic, rankMessageDTO);
        return rankMessageDTO.getQuotationRankDTOS();
    }

    @Override
    public void setRankCacheAndSendMessage(String redisRankKey, String topic, SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS, RfxLineItem rfxLineItem) {
        // 初始化quotationRankDTO 的 rank ，TrendFlag
        initQuotationRankAndRankChart(sourceTemplate, quotationRankDTOS, rankChartDTOS);
        // The cache is written before initShieldPrice alters the same DTOs for the current user's
        // organization.
        webSocketService.setMessageCache(redisRankKey, new RankMessageDTO(quotationRankDTOS, rankChartDTOS, rfxLineItem), 2, TimeUnit.DAYS);
        // 暗标业务处理
        initShieldPrice(DetailsHelper.getUserDetails().getOrganizationId(), sourceTemplate.getOpenRule(), quotationRankDTOS);
        webSocketService.sendMessage(topic, new RankMessageDTO(quotationRankDTOS, rankChartDTOS, rfxLineItem));
    }

    @Override
    public void setRankCacheAndSendMessages(String redisRankKey, String topic, SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS, List<Long> supplierTenantIds, RfxLineItem rfxLineItem) {
        // Same flow as the single-topic variant, but the message also carries the line item's
        // start and end dates, and each supplier receives its own masked copy.
        initQuotationRankAndRankChart(sourceTemplate, quotationRankDTOS, rankChartDTOS);
        // 初始化时间
        initListRankQuotationDate(quotationRankDTOS, rfxLineItem);
        RankMessageDTO rankMessageDTO = new RankMessageDTO(quotationRankDTOS, rankChartDTOS, rfxLineItem);
        webSocketService.setMessageCache(redisRankKey, rankMessageDTO, 2, TimeUnit.DAYS);
        // 按供应商发送排名message
        for (Long supplierTenantId : supplierTenantIds) {
            // 按照供应商设置排名实体类
            List<QuotationRankDTO> temRanks = CopyUtils.deepCopy(quotationRankDTOS);
            String realTopic = getTopic(topic, supplierTenantId);
            // 暗标业务处理
            initShieldPrice(supplierTenantId, sourceTemplate.getOpenRule(), temRanks);
            RankMessageDTO sendRankMessageDTO = new RankMessageDTO(temRanks, rankChartDTOS, rfxLineItem);
            sendRankMessageDTO.setTopicParam(realTopic);
            webSocketService.sendMessage(realTopic, sendRankMessageDTO);
        }
    }

    @Override
    public void initQuotationRankAndRankChart(SourceTemplate sourceTemplate, List<QuotationRankDTO> quotationRankDTOS, List<RankChartDTO> rankChartDTOS) {
        // 初始化quotationRankDTO 的 rank ，TrendFlag
        initRank(quotationRankDTOS);
        // 初始化chartRankDTO价格
        initChartRankPrice(sourceTemplate, rankChartDTOS);
    }

    @Override
    public void initChartRankPrice(SourceTemplate sourceTemplate, List<RankChartDTO> rankChartDTOS) {
        //初始化chartRankDTO价格
        if ("OPEN_IDENTITY_HIDE_QUOTE".equals(sourceTemplate.getOpenRule()) || "HIDE_IDENTITY_HIDE_QUOTE".equals(sourceTemplate.getOpenRule())) {
            //  隐藏报价时，按价格从低到高以名次代替价格
            Map<BigDecimal, List<RankChartDTO>> collect = rankChartDTOS.stream().collect(Collectors.groupingBy(RankChartDTO::getQuotationPrice));
            // Every price is sorted, duplicates included, so the loop index gives each price its
            // position counting from 1. For example, prices 5, 3, 5 sort to 3, 5, 5: the group for
            // 3 becomes 1, and the group for 5 is set to 2 and then overwritten with 3. Equal
            // prices therefore end with the position of their last occurrence.
            List<BigDecimal> quotationPrices = rankChartDTOS.stream().map(RankChartDTO::getQuotationPrice).collect(Collectors.toList());
            quotationPrices.sort(Comparator.comparing(BigDecimal::doubleValue));
            // 处理相同价格
            for (int i = 0; i < quotationPrices.size(); i++) {
                List<RankChartDTO> rankChartDTOS1 = collect.get(quotationPrices.get(i));
                for (RankChartDTO rankChartDTO : rankChartDTOS1) {
                    rankChartDTO.setQuotationPrice(new BigDecimal(i + 1));
                }
            }
        }
    }

    @Override
    public void initRank(List<QuotationRankDTO> quotationRankDTOS) {
        // An empty or null list returns before any repository call, so nothing is read or updated.
        if (CollectionUtils.isEmpty(quotationRankDTOS)) {
            return;
        }
        // 获取上一次排名，走势
        Map<Long, List<RfxQuotationLine>> rfxQuotationLineBeforeRank = rfxQuotationLineRepository
                .selectByIds(quotationRankDTOS.stream().map(e -> e.getQuotationLineId().toString()).collect(Collectors.joining(",")))
                .stream().collect(Collectors.groupingBy(RfxQuotationLine::getQuotationLineId));
        // 排名走势
        List<RfxQuotationLine> currentRfxQuotationLines = new ArrayList<>();
        // Ranking is competition-style: the counter advances on every row even on ties, so prices
        // 100, 100, 120 get ranks 1, 1, 3. Ties are detected only between neighbours, so the list
        // must already be sorted by valid price.
        Long rank = 1L;
        for (int i = 0; i < quotationRankDTOS.size(); i++) {
            QuotationRankDTO current = quotationRankDTOS.get(i);
            // 去除价格末尾的0用于页面展示
            current.setGridQuotationPrice(current.getValidQuotationPrice() == null ? null : current.getValidQuotationPrice().stripTrailingZeros().toPlainString());
            current.setRank(rank);
            rank++;
            // 排名相同的处理
            if (i != 0) {
                QuotationRankDTO previous = quotationRankDTOS.get(i - 1);
                if (previous.getValidQuotationPrice() != null && current.getValidQuotationPrice() != null && previous.getValidQuotationPrice().compareTo(current.getValidQuotationPrice()) == 0) {
                    current.setRank(previous.getRank());
                }
            }
            // Only lines already stored get a trend update. The collected lines are written back
            // with just rank and trendFlag in one batch after the loop.
            if (rfxQuotationLineBeforeRank != null && CollectionUtils.isNotEmpty(rfxQuotationLineBeforeRank.get(current.getQuotationLineId()))) {
                currentRfxQuotationLines.add(initTrendFlag(rfxQuotationLineBeforeRank, current));
            }
        }
        // 更新数据
        rfxQuotationLineRepository.batchUpdateOptional(currentRfxQuotationLines, "rank", "trendFlag");
    }

    /**
     * Compares the new rank with the rank stored on the first line for that id. Rank 1 always gets
     * YES. A lower rank number than before gets YES and a higher one gets NO. An equal rank keeps
     * whatever trend flag the DTO already had. The stored line is updated in memory and returned
     * for the caller's batch update.
     */
    private RfxQuotationLine initTrendFlag(Map<Long, List<RfxQuotationLine>> rfxQuotationLineBeforeRank, QuotationRankDTO current) {
        RfxQuotationLine rfxQuotationLine = rfxQuotationLineBeforeRank.get(current.getQuotationLineId()).get(0);
        if (rfxQuotationLine == null) {
            return null;
        }
        Long beforeRank = rfxQuotationLine.getRank();
        Long currentRank = current.getRank();
        if (currentRank.equals(1L)) {
            current.setTrendFlag(BaseConstants.Flag.YES);
        }
        // With no earlier rank there is nothing to compare, so the stored line simply takes the
        // new rank and any flag already set.
        if (beforeRank == null) {
            rfxQuotationLine.setRank(current.getRank());
            rfxQuotationLine.setTrendFlag(current.getTrendFlag());
            return rfxQuotationLine;
        }
        if (currentRank.compareTo(beforeRank) < 0) {
            current.setTrendFlag(BaseConstants.Flag.YES);
        }
        if (currentRank.compareTo(beforeRank) > 0) {
            current.setTrendFlag(BaseConstants.Flag.NO);
        }
        rfxQuotationLine.setRank(current.getRank());
        rfxQuotationLine.setTrendFlag(current.getTrendFlag());
        // The DTO receives the stored version plus one, read from the line before the caller's
        // batch update runs.
        current.setObjectVersionNumber(rfxQuotationLine.getObjectVersionNumber() + 1);
        return rfxQuotationLine;
    }

    @Override
    public void initShieldPrice(Long tenantId, String openRule, List<QuotationRankDTO> quotationRankDTOS) {
        // 屏蔽金额
        for (QuotationRankDTO quotationRankDTO : quotationRankDTOS) {
            // tenantId must be non-null because equals is called on it. Rows of other tenants are
            // masked by the open rule, while the viewer's own rows are flagged as self and left
            // unmasked. Chart prices are masked for every row.
            if (!tenantId.equals(quotationRankDTO.getSupplierTenantId())) {
                quotationRankDTO.initDateByOpenRule(openRule);
            } else {
                quotationRankDTO.setSelfFlag(BaseConstants.Flag.YES);
            }
            quotationRankDTO.initChartPriceByOpenRule(openRule);
        }
    }

    @Override
    public List<QuotationRankDTO> sendUpdateListRank(Long rfxHeaderId, List<QuotationRankDTO> quotationRankDTOS, Collection<Long> supplierTenantIds, Long quotationHeaderId, List<RfxQuotationLine> abandonQuotations, List<RfxLineItem> rfxLineItems, SourceTemplate sourceTemplate) {
        String listRankKey = QuotationRankDTO.getListRankKey(rfxHeaderId);
        // 携带缓存信息发送消息给前台
        List<QuotationRankDTO> messageRank = CopyUtils.deepCopy(quotationRankDTOS);
        // This call removes each matched line item from rfxLineItems, so getDeferQuotation below
        // only sees line items that received no new ranking.
        initListRank(messageRank, rfxLineItems);
        // The cache is merged from the original, not the copied, list. getCacheMessage also
        // removes already-cached entries from quotationRankDTOS.
        List<QuotationRankDTO> quotationRanksCache = getCacheMessage(listRankKey, abandonQuotations, quotationRankDTOS);
        // 获取延时报价的列表
        List<QuotationRankDTO> deferQuotation = getDeferQuotation(sourceTemplate, rfxLineItems);
        Map<Long, List<QuotationRankDTO>> deferQuotationMap = deferQuotation.stream().collect(Collectors.groupingBy(QuotationRankDTO::getSupplierTenantId));
        webSocketService.setMessageCache(QuotationRankDTO.getListRankKey(rfxHeaderId), quotationRanksCache, 2, TimeUnit.DAYS);
        // Each supplier gets the shared list plus only its own deferred quotations.
        for (Long supplierTenantId : supplierTenantIds) {
            List<QuotationRankDTO> messageRankBySupplier = new ArrayList<>();
            messageRankBySupplier.addAll(messageRank);
            if (deferQuotationMap.get(supplierTenantId) != null) {
                messageRankBySupplier.addAll(deferQuotationMap.get(supplierTenantId));
            }
            if (CollectionUtils.isNotEmpty(messageRank)) {
                // The shared DTOs are restamped with each supplier's id before that supplier's
                // send, so the returned list carries the id of the last supplier in the loop.
                messageRank.forEach(e -> {
                    e.setRfxHeaderId(rfxHeaderId);
                    e.setSupplierTenantId(supplierTenantId);
                });
            }
            LOGGER.info("=========================RFA quoted information push rocket mq  execute date ==============================={}", LocalDateTime.now());
            webSocketService.sendMessage(QuotationRankDTO.getListRankTopic(supplierTenantId, rfxHeaderId), messageRankBySupplier);
        }
        return messageRank;
    }

    @Override
    public void initQuotationLineRank(Long tenantId, Long quotationHeaderId, String auctionDirection, Page<RfxQuotationLine> rfxQuotationLines) {
        // 首先从缓存中获取完整的数据
        RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderId);
        // The list-rank cache is keyed by the RFx header, so every quotation header of the same
        // RFx reads the same cached list.
        String listRankKey = QuotationRankDTO.getListRankKey(rfxQuotationHeader.getRfxHeaderId());
        // 获取缓存信息
        String result = redisHelper.strGet(listRankKey);
        if (result != null) {
            List<QuotationRankDTO> quotationRankDTOS = JSON.parseArray(result, QuotationRankDTO.class);
            initQuotationListRank(quotationRankDTOS, rfxQuotationLines);
            return;
        }
        // On a cache miss the history is ranked separately for each line item, persisted through
        // initRank, and cached so later calls skip the query.
        List<QuotationRankDTO> quotationRankDTOS = rfxQuotationRecordRepository.selectQuotationHistoryByLineItemIds(tenantId, quotationHeaderId, null, auctionDirection);
        if (CollectionUtils.isEmpty(quotationRankDTOS)) {
            return;
        }
        Map<Long, List<QuotationRankDTO>> quotationRankItemMap = quotationRankDTOS.stream().collect(Collectors.groupingBy(QuotationRankDTO::getRfxLineItemId));
        for (Map.Entry<Long, List<QuotationRankDTO>> quotationRankEntry : quotationRankItemMap.entrySet()) {
            initRank(quotationRankEntry.getValue());
            initListRank(quotationRankEntry.getValue());
        }
        webSocketService.setMessageCache(listRankKey, quotationRankDTOS, 2, TimeUnit.DAYS);
        initQuotationListRank(quotationRankDTOS, rfxQuotationLines);
    }

    /**
     * Merges new ranks into the cached list. Abandoned lines are dropped, cached entries whose
     * quotation line id matches get the new rank, and the unmatched new entries are appended. With
     * no cache entry, the new list itself becomes the cache. abandonQuotations must be non-null
     * when a cache entry exists.
     */
    private List<QuotationRankDTO> getCacheMessage(String listRankKey, List<RfxQuotationLine> abandonQuotations, List<QuotationRankDTO> quotationRankDTOS) {
        List<QuotationRankDTO> quotationRanksCache;
        String result = redisHelper.strGet(listRankKey);
        if (result != null) {
            quotationRanksCache = JSON.parseArray(result, QuotationRankDTO.class);
            // 剔除废弃的报价排名缓存
            List<Long> collect = abandonQuotations.stream().map(RfxQuotationLine::getQuotationLineId).collect(Collectors.toList());
            quotationRanksCache.removeIf(e -> collect.contains(e.getQuotationLineId()));
            initListRank(quotationRankDTOS);
            // toMap throws IllegalStateException if two new entries share a quotation line id.
            Map<Long, QuotationRankDTO> quotationRankDTOMap = quotationRankDTOS.stream().collect(Collectors.toMap(QuotationRankDTO::getQuotationLineId, e -> e));
            // 已在缓存中的报价行更新排名，其余的追加到缓存
            for (QuotationRankDTO quotationRankDTO : quotationRanksCache) {
                if (quotationRankDTOMap.keySet().contains(quotationRankDTO.getQuotationLineId())) {
                    Long rank = quotationRankDTOMap.get(quotationRankDTO.getQuotationLineId()).getRank();
                    quotationRankDTO.setRank(rank);
                    // Removing the matched entry from the caller's list means only entries absent
                    // from the cache are left to append below.
                    quotationRankDTOS.remove(quotationRankDTOMap.get(quotationRankDTO.getQuotationLineId()));
                }
            }
            if (CollectionUtils.isNotEmpty(quotationRankDTOS)) {
                initListRank(quotationRankDTOS);
                quotationRanksCache.addAll(quotationRankDTOS);
            }
        } else {
            quotationRanksCache = quotationRankDTOS;
            initListRank(quotationRanksCache);
        }
        return quotationRanksCache;
    }

    /**
     * 根据排名数据设置报价行的排名
     *
     * @param quotationRankDTOS quotationRankDTOS
     * @param rfxQuotationLines rfxQuotationLines
     */
    private void initQuotationListRank(List<QuotationRankDTO> quotationRankDTOS, List<RfxQuotationLine> rfxQuotationLines) {
        // Lines with no ranking entry keep their current rank. As in getCacheMessage, duplicate
        // quotation line ids make toMap throw.
        Map<Long, QuotationRankDTO> quotationRankMap = quotationRankDTOS.stream().collect(Collectors.toMap(QuotationRankDTO::getQuotationLineId, e -> e));
        for (RfxQuotationLine rfxQuotationLine : rfxQuotationLines) {
            QuotationRankDTO quotationRankDTO = quotationRankMap.get(rfxQuotationLine.getQuotationLineId());
            if (quotationRankDTO != null) {
                rfxQuotationLine.setRank(quotationRankDTO.getRank());
            }
        }
    }

    private List<QuotationRankDTO> getDeferQuotation(SourceTemplate sourceTemplate, List<RfxLineItem> rfxLineItems) {
        // Deferred quotations are fetched only when auto-defer is on, the quotation order type is
        // SEQUENCE and at least one line item is given; otherwise an empty list is returned.
        if (BaseConstants.Flag.YES.equals(sourceTemplate.getAutoDeferFlag()) && "SEQUENCE".equals(sourceTemplate.getQuotationOrderType()) && CollectionUtils.isNotEmpty(rfxLineItems)) {
            List<Long> lineItemIds = rfxLineItems.stream().map(RfxLineItem::getRfxLineItemId).collect(Collectors.toList());
            return rfxQuotationRecordRepository.selectQuotationRankByDefer(sourceTemplate.getRfxHeaderId(), lineItemIds);
        }
        return Collections.emptyList();
    }

    private void initListRankQuotationDate(List<QuotationRankDTO> quotationRankDTOS, RfxLineItem rfxLineItem) {
        for (QuotationRankDTO quotationRankDTO : quotationRankDTOS) {
            // Without a line item every row is marked as having no dates, and the existing start
            // and end dates are left untouched.
            if (rfxLineItem == null) {
                quotationRankDTO.setDateFlag(BaseConstants.Flag.NO);
                continue;
            }
            quotationRankDTO.setDateFlag(BaseConstants.Flag.YES);
            quotationRankDTO.setQuotationStartDate(rfxLineItem.getQuotationStartDate());
            quotationRankDTO.setQuotationEndDate(rfxLineItem.getQuotationEndDate());
        }
    }

    private void initListRank(List<QuotationRankDTO> quotationRankDTOList) {
        for (QuotationRankDTO quotationRankDTO : quotationRankDTOList) {
            quotationRankDTO.initListRank();
        }
    }

    /**
     * A null item list falls back to the plain variant. Otherwise each DTO is initialized with its
     * matching line item, or with null if none matches. Matched items are removed from the
     * caller's list, and duplicate line item ids in that list make toMap throw.
     */
    private void initListRank(List<QuotationRankDTO> quotationRankDTOList, List<RfxLineItem> rfxLineItems) {
        if (rfxLineItems == null) {
            initListRank(quotationRankDTOList);
        } else {
            Map<Long, RfxLineItem> collect = rfxLineItems.stream().collect(Collectors.toMap(RfxLineItem::getRfxLineItemId, e -> e));
            for (QuotationRankDTO quotationRankDTO : quotationRankDTOList) {
                quotationRankDTO.initListRank(collect.get(quotationRankDTO.getRfxLineItemId()));
                rfxLineItems.remove(collect.get(quotationRankDTO.getRfxLineItemId()));
            }
        }
    }

    private String getTopic(String topic, Long supplierTenantId) {
        // Replaces every occurrence of the placeholder, so a topic ending in {supplierTenantId}
        // and tenant 42 yields a topic ending in 42.
        return topic.replace("{supplierTenantId}", supplierTenantId.toString());
    }

}
