/*
 * Manages supplier quotations for a sourcing event (RFX): it creates a quotation header and lines
 * for an invited supplier, saves and submits online prices, and records abandonments. For auctions
 * (RFA) it enforces the price-uniqueness rule, triggers automatic deferral and pushes refreshed
 * rankings stored in Redis over WebSocket. It also handles quotations entered by the buyer (the
 * OFFLINE entry method): it saves them, creating supplier, item-assignment and ladder rows on the
 * fly, submits them, and deletes them, cascading to now-empty headers. Each public method
 * validates everything before its batch writes. The writes run only after all checks and loops
 * have finished.
 */
package org.torraro.srm.source.domain.service.impl;

import com.alibaba.fastjson.JSON;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.redis.RedisHelper;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.share.app.service.SourceTemplateService;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.source.api.dto.RankMessageDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.app.service.WebSocketService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLadderInquiryRepository;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.torraro.srm.source.domain.service.IRfxHeaderDomainService;
import org.torraro.srm.source.domain.service.IRfxQuotationDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * Stateless Spring component; every field is an injected collaborator, so all state lives in the
 * repositories, Redis and the entities passed in.
 */
@Component
public class IRfxQuotationDomainServiceImpl implements IRfxQuotationDomainService {
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxItemSupAssignRepository rfxItemSupAssignRepository;
    @Autowired
    private RfxQuotationRecordRepository rfxQuotationRecordRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private IRfxHeaderDomainService iRfxHeaderDomainService;
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;
    @Autowired
    private RfxLadderQuotationRepository rfxLadderQuotationRepository;
    @Autowired
    private RfxLadderInquiryRepository rfxLadderInquiryRepository;
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private WebSocketService webSocketService;
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    @Autowired
    private SourceTemplateService sourceTemplateService;


    /**
     * Builds one quotation header for a supplier and one quotation line per quotable line item of
     * the RFX, plus ladder quotations where a line uses ladder inquiry.
     */
    @Override
    public void initQuotation(RfxHeader rfxHeader,RfxLineSupplier rfxLineSupplier) {

        //初始化报价单头
        RfxQuotationHeader rfxQuotationHeader = new RfxQuotationHeader();

        // The quotation number comes from the platform code rule "SSRC.RFX_QUOTATION_NUM" with no
        // extra variables, so each call consumes a new number.
        String quotationNum = codeRuleBuilder.generateCode("SSRC.RFX_QUOTATION_NUM", null);

        rfxQuotationHeader.initByRfxHeader(rfxHeader,rfxLineSupplier,quotationNum);

        // The header is inserted before any line is built because each line is initialised with
        // getQuotationHeaderId(), which is read from this header after the insert.
        rfxQuotationHeaderRepository.insertSelective(rfxQuotationHeader);

        //查询出所有行
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectByCondition(Condition.builder(RfxLineItem.class).andWhere(Sqls.custom()
                .andEqualTo("rfxHeaderId", rfxHeader.getRfxHeaderId())).build());
        //初始化报价单行
        List<RfxQuotationLine> rfxQuotationLines = new ArrayList<>();
        // OPEN and ALL_OPEN sourcing give the supplier a line for every RFX line item; any other
        // method restricts lines to items this supplier was invited on.
        if ("OPEN".equals(rfxHeader.getSourceMethod()) || "ALL_OPEN".equals(rfxHeader.getSourceMethod())) {
            for (RfxLineItem rfxLineItem : rfxLineItems) {
                RfxQuotationLine rfxQuotationLine = new RfxQuotationLine();
                rfxQuotationLine.initByRfxLineItem(rfxQuotationHeader.getQuotationHeaderId(), rfxHeader.getRoundNumber(),rfxLineItem);
                rfxQuotationLines.add(rfxQuotationLine);
            }
        }else {
            //查询供应商邀标行
            List<RfxItemSupAssign> rfxItemSupAssigns = rfxItemSupAssignRepository.selectByCondition(Condition.builder(RfxItemSupAssign.class)
                    .andWhere(Sqls.custom().andEqualTo("rfxHeaderId",rfxHeader.getRfxHeaderId())
                            .andEqualTo("rfxLineSupplierId",rfxLineSupplier.getRfxLineSupplierId()))
                    .build());
            // Keyed by line item id; if the query returned two assignments for the same item,
            // Collectors.toMap would throw IllegalStateException.
            Map<Long, RfxItemSupAssign> collect = rfxItemSupAssigns.stream().collect(Collectors.toMap(RfxItemSupAssign::getRfxLineItemId, e -> e));
            for (RfxLineItem rfxLineItem : rfxLineItems) {
                RfxItemSupAssign rfxItemSupAssign = collect.get(rfxLineItem.getRfxLineItemId());
                // An item is skipped when the supplier has no assignment row for it or the
                // assignment's invite flag is not YES. For example, with items 1, 2 and 3 where
                // only item 2 has inviteFlag YES, one line is created.
                if (collect.get(rfxLineItem.getRfxLineItemId()) == null || !BaseConstants.Flag.YES.equals(rfxItemSupAssign.getInviteFlag())) {
                    continue;
                }
                RfxQuotationLine rfxQuotationLine = new RfxQuotationLine();
                rfxQuotationLine.initByRfxLineItem(rfxQuotationHeader.getQuotationHeaderId(),rfxHeader.getRoundNumber(),rfxLineItem);
                rfxQuotationLines.add(rfxQuotationLine);
            }

        }

        // Lines are inserted one at a time, not in a batch, because each ladder quotation needs
        // the quotation line id produced by that line's own insert.
        rfxQuotationLines.forEach(this::createQuotationLine);
    }

    /**
     * Inserts the quotation line, then copies every ladder inquiry of its line item into a ladder
     * quotation bound to the new line id; returns the same line object.
     */
    private RfxQuotationLine createQuotationLine(RfxQuotationLine rfxQuotationLine){
        rfxQuotationLineRepository.insertSelective(rfxQuotationLine);
        // The ladder decision uses the flag already copied onto the quotation line, not a fresh
        // read of the line item.
        if(BaseConstants.Flag.YES.equals(rfxQuotationLine.getLadderInquiryFlag())){
            List<RfxLadderInquiry> rfxLadderInquiryList = rfxLadderInquiryRepository.selectByCondition(Condition.builder(RfxLadderInquiry.class).andWhere(Sqls.custom().
                    andEqualTo("rfxLineItemId", rfxQuotationLine.getRfxLineItemId())).build());
            List<RfxLadderQuotation> rfxLadderQuotationList = new ArrayList<>();
            for (RfxLadderInquiry rfxLadderInquiry : rfxLadderInquiryList) {
                RfxLadderQuotation ladderQuotation = new RfxLadderQuotation();
                ladderQuotation.initByRfxLadderQuotation(rfxQuotationLine.getQuotationLineId(), rfxLadderInquiry);
                rfxLadderQuotationList.add(ladderQuotation);
            }
            rfxLadderQuotationRepository.batchInsertSelective(rfxLadderQuotationList);
        }
        return rfxQuotationLine;
    }

    /**
     * Submits online prices: each non-abandoned line is completeness-checked, price-checked, made
     * the valid quote, recomputed and logged, and its ladder rows are promoted to valid prices.
     */
    @Override
    public void supplierQuotation(List<RfxQuotationLine> rfxQuotationLineList, RfxHeader rfxHeader, SourceTemplate sourceTemplate) {
        List<RfxQuotationRecord> rfxQuotationRecordList = new ArrayList<>();
        List<RfxLadderQuotation> updateLadderQuotationList = new ArrayList<>();
        rfxQuotationLineList.forEach(rfxQuotationLineParam ->{
            //未放弃校验，已放弃跳过
            if(BaseConstants.Flag.NO.equals(rfxQuotationLineParam.getAbandonedFlag())) {
                //报价单行完整性校验
                rfxQuotationLineParam.checkRfxQuotationLine(rfxQuotationLineRepository,sourceTemplate);
                //校验报价金额
                rfxQuotationLineParam.verifyQuotationPrice(rfxHeader, sourceTemplate, rfxQuotationLineRepository,rfxItemSupAssignRepository);
                //更新报价单有效价格
                rfxQuotationLineParam.updateValidQuotation();
                //更新报价单金额
                rfxQuotationLineParam.calculationOfQuotationAmount();
                //记录报价日志
                RfxQuotationRecord rfxQuotationRecord = new RfxQuotationRecord().initValidQuoteInformation(rfxQuotationLineParam, rfxQuotationLineRepository);
                // One history record per validated line, built from the line's now-valid quote.
                rfxQuotationRecordList.add(rfxQuotationRecord);
                //阶梯报价
                if (BaseConstants.Flag.YES.equals(rfxQuotationLineParam.getLadderInquiryFlag())) {
                    List<RfxLadderQuotation> rfxLadderQuotationList = rfxLadderQuotationRepository.selectByCondition(Condition.builder(RfxLadderQuotation.class).andWhere(Sqls.custom().
                            andEqualTo("quotationLineId", rfxQuotationLineParam.getQuotationLineId())).build());
                    for (RfxLadderQuotation rfxLadderQuotation : rfxLadderQuotationList) {
                        // Every ladder step must already carry a current price; Spring's Assert
                        // throws IllegalArgumentException with this message key otherwise, before
                        // anything has been written.
                        Assert.notNull(rfxLadderQuotation.getCurrentLadderPrice(), "error.current_ladder_price_not_null");
                        rfxLadderQuotation.updateValidLadderQuotation();
                        updateLadderQuotationList.add(rfxLadderQuotation);
                    }
                }
            }

        });
        //批量更新报价单
        rfxQuotationLineRepository.batchUpdateQuotationLine(rfxQuotationLineList);
        //插入报价记录
        rfxQuotationRecordRepository.batchInsertSelective(rfxQuotationRecordList);
        //更新报价阶梯
        if (CollectionUtils.isNotEmpty(updateLadderQuotationList)) {
            // Only the current and valid ladder price columns are written, leaving the other
            // ladder fields untouched.
            rfxLadderQuotationRepository.batchUpdateOptional(updateLadderQuotationList, new String[]{"currentLadderPrice", "validLadderPrice"});
        }
    }

    /**
     * Auction submission path: checks the auction rule first, then applies automatic deferral, so
     * a rejected price never extends the auction. Returns the line items produced by deferral, or
     * an empty list.
     */
    @Override
    public List<RfxLineItem> supplierRFA(List<RfxQuotationLine> rfxQuotationLineList, RfxHeader rfxHeader, SourceTemplate sourceTemplate) {
        //已放弃跳过
        if(BaseConstants.Flag.YES.equals(rfxQuotationLineList.get(0).getAbandonedFlag())){
            return new ArrayList<>();
        }
        //校验竞价规则
        auctionRule(rfxQuotationLineList,rfxHeader);
        //延期
        return rfaDefer(rfxQuotationLineList,rfxHeader,sourceTemplate);
    }


    /**
     * Saves supplier-entered lines without submitting them, after checking the RFX validity time,
     * the derived RFX status and each line's status. Returns the template so the caller can
     * continue with it.
     */
    @Override
    public SourceTemplate supplierQuotationSave(Long tenantId, List<RfxQuotationLine> rfxQuotationLineList) {
        // An empty or null list is rejected up front because the first line supplies the RFX
        // header, template and timing for the whole batch.
        if (CollectionUtils.isEmpty(rfxQuotationLineList)) {
            throw new CommonException("quotation.line.not.found");
        }

        RfxQuotationLine rfxQuotationLineFirst = rfxQuotationLineList.get(0);
        rfxHeaderRepository.byQuotationHeaderIdVerifyRFQValidTime(rfxQuotationLineFirst);
        // The status is computed by the header domain service from the RFX header id rather than
        // read from the line, so it reflects the current time window.
        String rfxStatus = iRfxHeaderDomainService.generateRfxStatus(rfxQuotationLineFirst.getRfxHeaderId());
        //验证寻源状态
        RfxHeader.verifyRFXStatus(rfxStatus);

        SourceTemplate sourceTemplate = sourceTemplateService.findByPrimaryKey(rfxQuotationLineFirst.getTemplateId());
        Set<String> itemIdSet = new HashSet<>();
        Long userId = DetailsHelper.getUserDetails().getUserId();
        // The template's continuous-quotation flag is passed to each line's status check, so the
        // template governs whether an already quoted line may be saved again.
        Integer continuousQuotationFlag = sourceTemplate.getContinuousQuotationFlag();
        rfxQuotationLineList.forEach(rfxQuotationLine->{
            //校验报价单状态
            rfxQuotationLine.verifyQuotationLine();
            rfxQuotationLine.setTenantId(tenantId);
            rfxQuotationLine.setCurrentQuotedBy(userId);

            //税改标识与含税标识均为是，税率为空
            if(rfxQuotationLine.getTaxChangeFlag() == 1 && rfxQuotationLine.getTaxIncludedFlag() == 1
                    && rfxQuotationLine.getTaxRate() == null){
                throw new CommonException("error.quotation_rate_necessary_field.failed");
            }

            rfxQuotationLine.verifyQuotationLineStatus(continuousQuotationFlag);
            // Item ids are gathered as strings into a set, so an item quoted on several lines
            // causes only one ranking refresh.
            itemIdSet.add(rfxQuotationLine.getRfxLineItemId().toString());
        });
        rfxQuotationLineRepository.batchUpdateQuotationLine(rfxQuotationLineList);
        //刷新quotationRankDTO
        refreshObjectVersionNumber(rfxQuotationLineList.get(0),itemIdSet);
        return sourceTemplate;
    }

    /**
     * For RFA only: re-reads each item's cached ranking, bumps the version of every rank entry and
     * pushes the ranking to each supplier tenant listed in it.
     */
    private void refreshObjectVersionNumber(RfxQuotationLine rfxQuotationLine, Set<String> itemIdSet) {
        if(!"RFA".equals(rfxQuotationLine.getSourceCategory())){
            return;
        }
        // 查询报价单行排名redis
        // 刷新排名版本号
        // 推送websocket
        for (String rfxLineItemId : itemIdSet) {
            // With header 100, item 7 and round 2 the key becomes "ssrc:quotation:100:rank:7:2".
            String redisKey = "ssrc:quotation:{rfxHeaderId}:rank:{rfxLineItemId}:{roundNumber}".replace("{rfxHeaderId}", rfxQuotationLine.getRfxHeaderId().toString())
                    .replace("{rfxLineItemId}", rfxLineItemId)
                    .replace("{roundNumber}", rfxQuotationLine.getRoundNumber().toString());
            String result = redisHelper.strGet(redisKey);
            // If no ranking is cached yet for an item, nothing is pushed for it.
            if(StringUtils.isNotBlank(result)){
                RankMessageDTO rankMessages = JSON.parseObject(result, RankMessageDTO.class);
                // The map step does two things: it refreshes each entry's version number in place
                // and it collects that entry's supplier tenant id.
                List<Long> supplierTenantIds = rankMessages.getQuotationRankDTOS().stream().map(quotationRankDTO -> {
                    quotationRankDTO.refreshObjectVersionNumber();
                    return quotationRankDTO.getSupplierTenantId();
                }).collect(Collectors.toList());
                supplierTenantIds.forEach(supplierTenantId -> {
                    // Each supplier tenant gets its own topic; with tenant 55 and the values above
                    // the topic is "/topic/rank/55/100/7/2". The same refreshed message and Redis
                    // key go to every topic.
                    String topicKey = "/topic/rank/{supplierTenantId}/{rfxHeaderId}/{rfxLineItemId}/{roundNumber}"
                            .replace("{rfxHeaderId}", rfxQuotationLine.getRfxHeaderId().toString())
                            .replace("{rfxLineItemId}", rfxLineItemId)
                            .replace("{supplierTenantId}", supplierTenantId.toString())
                            .replace("{roundNumber}", rfxQuotationLine.getRoundNumber().toString());
                    webSocketService.sendMessageSetCache(topicKey,rankMessages,redisKey);
                });
            }
        }
    }



    /**
     * Dispatches on the header's auction rule: NONE allows any price, ALL forbids any price
     * already quoted on the item, TOP_THREE forbids matching one of the three best prices. A null
     * rule fails the Assert; any other value throws "auction.rule.error".
     */
    public void auctionRule(List<RfxQuotationLine> rfxQuotationLineList,RfxHeader rfxHeader) {
        String auctionRule = rfxHeader.getAuctionRule();
        Assert.notNull(auctionRule,"auction.rule.error");
        switch (auctionRule){
            case "NONE":
                break;
            case "ALL":
                uniquePriceCheck(rfxQuotationLineList,rfxHeader);
                break;
            case "TOP_THREE":
                topThreePriceCheck(rfxQuotationLineList,rfxHeader);
                break;
            default:
                throw new CommonException("auction.rule.error");
        }

    }

    private void topThreePriceCheck(List<RfxQuotationLine> rfxQuotationLineList,RfxHeader rfxHeader) {
        // When the repository returns no existing quotations, there is nothing to collide with and
        // the check passes.
        List<RfxQuotationLine> rfxQuotationLines = rfxQuotationLineRepository.queryItemAllQuotation(rfxQuotationLineList,rfxHeader);
        if(CollectionUtils.isEmpty(rfxQuotationLines)){
            return;
        }
        // FORWARD sorts valid prices from highest to lowest, REVERSE from lowest to highest, so
        // each item's list starts with its best prices. groupingBy keeps the stream order inside
        // each group. Any other direction performs no check.
        if("FORWARD".equals(rfxHeader.getAuctionDirection())) {
            Map<Long, List<RfxQuotationLine>> allRfxItemQuotation = rfxQuotationLines.stream().
                    sorted(Comparator.comparing(RfxQuotationLine::getValidQuotationPrice).reversed()).
                    collect(Collectors.groupingBy(RfxQuotationLine::getRfxLineItemId));
           priceCheck(allRfxItemQuotation,rfxQuotationLineList);
        }
        if("REVERSE".equals(rfxHeader.getAuctionDirection())) {
            Map<Long, List<RfxQuotationLine>> allRfxItemQuotation = rfxQuotationLines.stream().
                    sorted(Comparator.comparing(RfxQuotationLine::getValidQuotationPrice)).
                    collect(Collectors.groupingBy(RfxQuotationLine::getRfxLineItemId));
            priceCheck(allRfxItemQuotation,rfxQuotationLineList);
        }
    }

    /**
     * Rejects a submitted line whose current price equals the valid price of any of the first
     * three quotations listed for its item.
     */
    private void priceCheck(Map<Long, List<RfxQuotationLine>> allRfxItemQuotation,List<RfxQuotationLine> rfxQuotationLineList) {
        rfxQuotationLineList.forEach(rfxQuotationLine -> {
            List<RfxQuotationLine> rfxQuotationLines = allRfxItemQuotation.get(rfxQuotationLine.getRfxLineItemId());
            // Lists of four or more are cut to their first three; shorter lists are used whole.
            // For REVERSE prices 8, 9, 10, 12 on an item, a bid of 10 is rejected and a bid of 12
            // is accepted.
            if(rfxQuotationLines.size() >= 4){
                rfxQuotationLines = rfxQuotationLines.subList(0, 3);
            }
            List<RfxQuotationLine> priceRepeat = rfxQuotationLines.stream()
                    .filter(rfxQuotationLineParam -> rfxQuotationLine.getCurrentQuotationPrice()
                            .compareTo(rfxQuotationLineParam.getValidQuotationPrice()) == 0).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(priceRepeat)){
                throw new CommonException("not.allowed.to.quote.the.same.price.as.the.top.three");
            }
        });
    }

    /**
     * Rejects the submission if the repository finds any quotation with the same price on the same
     * item, listing every clashing line in the error.
     */
    private void uniquePriceCheck(List<RfxQuotationLine> rfxQuotationLineList,RfxHeader rfxHeader){
        List<RfxQuotationLine> select = rfxQuotationLineRepository.samePriceQuery(rfxQuotationLineList,rfxHeader);
        if(CollectionUtils.isNotEmpty(select)){
            StringBuilder sb = new StringBuilder();
            select.forEach(rfxQuotationLine -> {
                sb.append("第");
                sb.append(rfxQuotationLine.getRfxLineItemNum());
                sb.append("行");
                sb.append("/");
                sb.append(rfxQuotationLine.getItemName());
                sb.append(";");
            });
            // Removes the trailing ";" so two clashes read as "第1行/A;第2行/B", each entry being the
            // line number and item name.
            sb.delete(sb.length()-1, sb.length());
            throw new CommonException("price.repeat", sb.toString());    }
    }

    /**
     * Applies automatic deferral when the header's auto-defer flag is YES; each line item decides
     * its own deferral through autoDeferRule, and the collected results are returned.
     */
    private List<RfxLineItem> rfaDefer(List<RfxQuotationLine> rfxQuotationLineList, RfxHeader rfxHeader, SourceTemplate sourceTemplate) {
        Integer autoDeferFlag = rfxHeader.getAutoDeferFlag();
        if (!BaseConstants.Flag.YES.equals(autoDeferFlag)) {
            return new ArrayList<>();
        }
        // With auto-defer on, the template must define a defer type, otherwise Assert throws
        // IllegalArgumentException.
        Assert.notNull(sourceTemplate.getAutoDeferType(), "auto.defer.type.not.found");

        // Maps line item id to its submitted line; two submitted lines for the same item would
        // make toMap throw IllegalStateException.
        Map<Long, RfxQuotationLine> collect = rfxQuotationLineList.stream().collect(Collectors.toMap(RfxQuotationLine::getRfxLineItemId, e -> e));
        // The ids are passed as one comma-joined string, e.g. items 11 and 12 give "11,12".
        List<RfxLineItem> rfxLineItems = rfxLineItemRepository.selectByIds(collect.keySet().stream().map(Object::toString).collect(Collectors.joining(",")));

        List<RfxLineItem> rfxLineItemList = new ArrayList<>();
        for (RfxLineItem rfxLineItem : rfxLineItems) {
            Integer deferCount = rfxLineItem.getDeferCount();
            // A null or zero maximum defer count means deferral is unlimited; otherwise an item
            // defers only while its count is below the maximum. With a maximum of 3, a count of 2
            // may defer and a count of 3 may not.
            if (null == sourceTemplate.getMaxDeferCount() || 0 == sourceTemplate.getMaxDeferCount() || deferCount < sourceTemplate.getMaxDeferCount()) {
                rfxLineItemList.addAll(rfxLineItem.autoDeferRule(sourceTemplate, rfxHeader, rfxLineItemRepository, collect.get(rfxLineItem.getRfxLineItemId())));
            }
        }
        return rfxLineItemList;
    }

    /**
     * Loads the header only if it still has the expected status; a missing row or a changed status
     * both throw "quotation.status.change", so callers can guard against concurrent status
     * changes.
     */
    @Override
    public RfxQuotationHeader verifyQuotationHeaderStatus(String quotationHeaderStatus,Long quotationHeaderId) {
        RfxQuotationHeader rfxQuotationHeader = new RfxQuotationHeader();
        rfxQuotationHeader.setQuotationStatus(quotationHeaderStatus);
        rfxQuotationHeader.setQuotationHeaderId(quotationHeaderId);
        rfxQuotationHeader = rfxQuotationHeaderRepository.selectOne(rfxQuotationHeader);

        if(null == rfxQuotationHeader){
            throw new CommonException("quotation.status.change");
        }
        return rfxQuotationHeader;
    }

    /**
     * Records abandonment: lines flagged YES get their abandon fields set by initAbandonedParam
     * and a history record with price zero. Other lines are ignored and are not written.
     */
    @Override
    public void disposeAbandoned(List<RfxQuotationLine> rfxQuotationLineList, Long tenantId) {
        //保存更新参数
        List<RfxQuotationLine> rfxQuotationLineAbandonedList = new ArrayList<>();
        //记录日志
        List<RfxQuotationRecord> rfxQuotationRecordList = new ArrayList<>();
        Long userId = DetailsHelper.getUserDetails().getUserId();
        rfxQuotationLineList.forEach(rfxQuotationLine->{

            if(BaseConstants.Flag.YES.equals(rfxQuotationLine.getAbandonedFlag())) {
                rfxQuotationLine.initAbandonedParam();
                rfxQuotationLineAbandonedList.add(rfxQuotationLine);
                RfxQuotationRecord rfxQuotationRecord = new RfxQuotationRecord();
                rfxQuotationRecord.setQuotationLineId(rfxQuotationLine.getQuotationLineId());
                rfxQuotationRecord.setTenantId(tenantId);
                // A zero price in the record marks the entry as an abandonment rather than a real
                // quote.
                rfxQuotationRecord.setQuotationPrice(BigDecimal.ZERO);
                rfxQuotationRecord.setQuotationCount(rfxQuotationLine.getQuotationCount());
                rfxQuotationRecord.setQuotedBy(userId);
                rfxQuotationRecord.setQuotedDate(new Date());
                rfxQuotationRecordList.add(rfxQuotationRecord);
            }
        });
        //更新报价单行
        rfxQuotationLineRepository.batchUpdateQuotationLine(rfxQuotationLineAbandonedList);
        //插入报价记录
        rfxQuotationRecordRepository.batchInsertSelective(rfxQuotationRecordList);
    }

    /**
     * Before a supplier is added to an RFX, checks the template's vendor limit and rejects a
     * supplier company already on the RFX.
     */
    @Override
    public void validationAddSupplier(RfxHeader rfxHeader,Long supplierCompanyId) {
        // The template must exist; Assert throws IllegalArgumentException with this key when the
        // lookup returns null.
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(rfxHeader.getTemplateId());
        Assert.notNull(sourceTemplate, "error.source_template_id_not_found");
        Long maxVendorQuantity = sourceTemplate.getMaxVendorQuantity();
        //校验供应商最大数量
        RfxLineSupplier rfxLineSupplierParam = new RfxLineSupplier();
        rfxLineSupplierParam.setRfxHeaderId(rfxHeader.getRfxHeaderId());
        rfxLineSupplierParam.setTenantId(rfxHeader.getTenantId());
        // A null or non-positive maximum means no limit. With a maximum of 5 and 5 suppliers
        // already counted, adding another throws.
        if(maxVendorQuantity != null && maxVendorQuantity > 0) {
            int numberOfInvitation = rfxLineSupplierRepository.selectCount(rfxLineSupplierParam);
            if(numberOfInvitation >= maxVendorQuantity) {
                throw new CommonException("quotation.max_vendor_number.error", maxVendorQuantity);
            }
        }
        //判断供应商是否已存在
        rfxLineSupplierParam.setSupplierCompanyId(supplierCompanyId);
        int i = rfxLineSupplierRepository.selectCount(rfxLineSupplierParam);
        if(i != 0 ){
            throw new CommonException("error.data_exists");
        }
    }


    /**
     * Rejects an offline line when its quotation header already has another line for the same line
     * item; the condition leaves out the DTO's own quotation line id, so re-saving an existing
     * line does not clash with itself.
     */
    private void validateOffLineRepeat(RfxQuotationLineDTO rfxQuotationLineDTO, Long quotationHeaderId) {
        List<RfxQuotationLine> quotationLineList = rfxQuotationLineRepository.selectByCondition(Condition.builder(RfxQuotationLine.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("rfxLineItemId", rfxQuotationLineDTO.getRfxLineItemId())
                        .andEqualTo("quotationHeaderId", quotationHeaderId)
                        .andNotEqualTo("quotationLineId",rfxQuotationLineDTO.getQuotationLineId(),true))
                .build());
        if (CollectionUtils.isNotEmpty(quotationLineList)) {
            // 同一供应商商每个报价行只能有一条报价
            throw new CommonException("error.rfx_header.quotation_only_one");
        }
    }


    /**
     * Checks the request itself before any database access: each supplier may appear once per line
     * item. The key is company id plus item id, or the typed company name plus item id for
     * hand-filled suppliers. For example, company 5 on item 9 gives "5_9".
     */
    private void validateOffLineDTOList(List<RfxQuotationLineDTO> rfxQuotationLineDTOList){
        Set<String> offLineSet = new HashSet<>();
        rfxQuotationLineDTOList.forEach(rfxQuotationLineDTO -> {
            String offLine = null;
            if(rfxQuotationLineDTO.getSupplierCompanyId() == null){
                offLine = rfxQuotationLineDTO.getSupplierCompanyName() + "_" + rfxQuotationLineDTO.getRfxLineItemId();
            }
            else{
                offLine = rfxQuotationLineDTO.getSupplierCompanyId() + "_" + rfxQuotationLineDTO.getRfxLineItemId();
            }
            // Set.add returns false when the key is already present, which marks the second
            // occurrence as a duplicate.
            if (!offLineSet.add(offLine)) {
                throw new CommonException("error.rfx_header.quotation_only_one");
            }
        });
    }

    /**
     * A supplier counts as hand-filled when only a company name was typed and no supplier company
     * id was chosen.
     */
    private boolean isHandFillSupplierCompany(RfxQuotationLineDTO rfxQuotationLineDTO){
        return rfxQuotationLineDTO.getSupplierCompanyId() == null;
    }

    /**
     * Saves buyer-entered quotations line by line. It reuses an existing OFFLINE header for the
     * supplier, or creates the supplier invitation and header when none exists. New suppliers,
     * item assignments, lines and ladder quotations are then written in batches after the loop.
     */
    @Override
    public void rfxOffLineSave(Long organizationId, List<RfxQuotationLineDTO> quotationLineDTOList, RfxHeader rfxHeader) {
        List<RfxLineSupplier> addSupplierList = new ArrayList<>();
        List<RfxQuotationLine> addLineList = new ArrayList<>();
        List<RfxQuotationLine> updateLineList = new ArrayList<>();
        //后端在进行校验一次
        validateOffLineDTOList(quotationLineDTOList);

        for (RfxQuotationLineDTO rfxQuotationLineDTO : quotationLineDTOList) {
            RfxQuotationHeader tempHeader = new RfxQuotationHeader();
            if (isHandFillSupplierCompany(rfxQuotationLineDTO)) {
                tempHeader.setSupplierCompanyName(rfxQuotationLineDTO.getSupplierCompanyName());
            } else {
                tempHeader.setSupplierCompanyId(rfxQuotationLineDTO.getSupplierCompanyId());
            }
            tempHeader.setTenantId(organizationId);
            tempHeader.setRfxHeaderId(rfxQuotationLineDTO.getRfxHeaderId());
            // A hand-filled supplier is matched on name, a chosen supplier on company id, always
            // within the tenant and RFX.
            List<RfxQuotationHeader> tempHeaderList = rfxQuotationHeaderRepository.select(tempHeader);

            // 1.存在报价单头且报价方式为线下
            if (CollectionUtils.isNotEmpty(tempHeaderList) && tempHeaderList.size() == 1 && "OFFLINE".equals(tempHeaderList.get(0).getEntryMethod())) {
                //手工填写的供应商不能报在已关联供应商公司的报价单头上
                RfxQuotationHeader rfxQuotationHeaderResult = tempHeaderList.get(0);
                if (isHandFillSupplierCompany(rfxQuotationLineDTO)) {
                    // A typed supplier name must not land on a header that is already bound to a
                    // supplier company.
                    if (rfxQuotationHeaderResult.getSupplierCompanyId() != null) {
                        throw new CommonException("error.rfx_header.quotation_only_one");
                    }
                }
                //同一供应商每个报价行只能有一条报价
                validateOffLineRepeat(rfxQuotationLineDTO, rfxQuotationHeaderResult.getQuotationHeaderId());
                // A DTO without a quotation line id becomes an insert; one with an id becomes an
                // update of that line.
                RfxQuotationLine quotationLine = RfxQuotationLine.generateQuotationLine(rfxQuotationLineDTO, organizationId, tempHeaderList.get(0).getQuotationHeaderId(), rfxHeader.getRoundNumber());
                if (null == rfxQuotationLineDTO.getQuotationLineId()) {
                    addLineList.add(quotationLine);
                } else {
                    updateLineList.add(quotationLine);
                }
            } else {
                // 2.数据库中存在此报价单头，但报价类型为非线下导入的拒绝提交，数据已存在
                if(CollectionUtils.isNotEmpty(tempHeaderList) &&
                        (tempHeaderList.size() > 1 || (!"OFFLINE".equals(tempHeaderList.get(0).getEntryMethod())))){
                    throw new CommonException("error.participated_or_abandoned");
                }
                // 3.不存在报价单头时，按寻源单和供应商名称查找已邀请的供应商

                if (CollectionUtils.isEmpty(tempHeaderList)) {

                    // Case 3: no header yet. The invited supplier is looked up by RFX header id
                    // and supplier company name.
                    RfxLineSupplier rfxLineSupplier = rfxLineSupplierRepository.selectOne(new RfxLineSupplier(rfxHeader.getRfxHeaderId(), rfxQuotationLineDTO.getSupplierCompanyName()));

                    if (null != rfxLineSupplier) {
                        // An already invited supplier must pass its feedback check before its
                        // feedback is set to PARTICIPATED.
                        rfxLineSupplier.validationFeedback();
                        rfxLineSupplier.updateFeedback(rfxLineSupplierRepository, "PARTICIPATED");
                    } else {
                        // 有供应商ID时按公司ID查找供应商，手工录入的供应商则按名称和联系人新建
                        rfxLineSupplier = !isHandFillSupplierCompany(rfxQuotationLineDTO) ? rfxLineSupplierRepository.selectByCompanyId(rfxQuotationLineDTO.getSupplierCompanyId()) : RfxLineSupplier.buildIfNotExistCompanyId(rfxQuotationLineDTO.getSupplierCompanyName(),
                                rfxQuotationLineDTO.getContactName(),
                                rfxQuotationLineDTO.getContactMail(),
                                rfxQuotationLineDTO.getContactMobilephone());
                        // An uninvited supplier is either loaded by company id or built from the
                        // typed name and contact details. It is then queued for insert, not
                        // written yet.
                        rfxLineSupplier.initByRfxHeader(rfxHeader, "PARTICIPATED");
                        addSupplierList.add(rfxLineSupplier);
                    }

                    RfxQuotationHeader quotationHeader = RfxQuotationHeader.generateQuotationHeader(rfxQuotationLineDTO, organizationId, rfxHeader);
                    // Each new offline header takes a fresh number from the same code rule as
                    // online quotation headers.
                    quotationHeader.setQuotationNum(codeRuleBuilder.generateCode("SSRC.RFX_QUOTATION_NUM", null));
                    // Supplier tenant and company ids are copied only when the supplier has a
                    // company id; hand-filled suppliers leave them empty.
                    if (null != rfxLineSupplier.getSupplierCompanyId()) {
                        quotationHeader.setSupplierTenantId(rfxLineSupplier.getSupplierTenantId());
                        quotationHeader.setSupplierCompanyId(rfxLineSupplier.getSupplierCompanyId());
                    }
                    // The header is inserted immediately, unlike suppliers and lines, because the
                    // line built next needs its generated id.
                    rfxQuotationHeaderRepository.insertSelective(quotationHeader);
                    RfxQuotationLine quotationLine = RfxQuotationLine.generateQuotationLine(rfxQuotationLineDTO, organizationId, quotationHeader.getQuotationHeaderId(), rfxHeader.getRoundNumber());
                    if (null == rfxQuotationLineDTO.getQuotationLineId()) {
                        addLineList.add(quotationLine);
                    } else {
                        updateLineList.add(quotationLine);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(addSupplierList)) {
            // The rows returned from the batch insert are used afterwards because item assignment
            // needs the new supplier ids.
            List<RfxLineSupplier> rfxLineSupplierList = rfxLineSupplierRepository.batchInsertSelective(addSupplierList);
            rfxOffLineItemAssign(rfxLineSupplierList, organizationId, rfxHeader);
        }
        if (CollectionUtils.isNotEmpty(addLineList)) {
            // Ladder quotations are built from the returned rows, which carry the new quotation
            // line ids. Updated lines get no new ladder rows.
            List<RfxQuotationLine> rfxQuotationList = rfxQuotationLineRepository.batchInsertSelective(addLineList);
            initOffLineLadderQuotation(rfxQuotationList);
        }
        if (CollectionUtils.isNotEmpty(updateLineList)) {
            rfxQuotationLineRepository.batchUpdateByPrimaryKeySelective(updateLineList);
        }
    }

    /**
     * Assigns every newly added supplier to every line item of the RFX; 2 suppliers and 3 items
     * give 6 assignment rows. The invite flag is left unset.
     */
    private void rfxOffLineItemAssign(List<RfxLineSupplier> rfxLineSupplierList, Long organizationId, RfxHeader rfxHeader) {
        List<RfxItemSupAssign> addRfxItemSupAssignList = new ArrayList<>();
        List<RfxLineItem> rfxLineItemList = rfxLineItemRepository.selectByCondition(Condition.builder(RfxLineItem.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("rfxHeaderId", rfxHeader.getRfxHeaderId()))
                .build());
        for (RfxLineSupplier rfxLineSupplier : rfxLineSupplierList) {
            for (RfxLineItem rfxLineItem : rfxLineItemList) {
                RfxItemSupAssign rfxItemSupAssign = new RfxItemSupAssign();
                rfxItemSupAssign.setRfxLineSupplierId(rfxLineSupplier.getRfxLineSupplierId());
                rfxItemSupAssign.setRfxHeaderId(rfxHeader.getRfxHeaderId());
                rfxItemSupAssign.setRfxLineItemId(rfxLineItem.getRfxLineItemId());
                rfxItemSupAssign.setTenantId(organizationId);
                addRfxItemSupAssignList.add(rfxItemSupAssign);
            }
        }
        if (CollectionUtils.isNotEmpty(addRfxItemSupAssignList)) {
            rfxItemSupAssignRepository.batchInsertSelective(addRfxItemSupAssignList);
        }
    }

    /**
     * For each newly inserted offline line, reads its line item and, if ladder inquiry is YES,
     * copies the item's ladder inquiries into ladder quotations. All of them are inserted in one
     * batch.
     */
    private void initOffLineLadderQuotation(List<RfxQuotationLine> rfxQuotationList) {
        List<RfxLadderQuotation> rfxLadderQuotationList = new ArrayList<>();
        for (RfxQuotationLine rfxQuotationLine : rfxQuotationList) {
            RfxLineItem rfxLineItem = rfxLineItemRepository.selectByPrimaryKey(rfxQuotationLine.getRfxLineItemId());
            //阶梯报价
            if (BaseConstants.Flag.YES.equals(rfxLineItem.getLadderInquiryFlag())) {
                List<RfxLadderInquiry> rfxLadderInquiryList = rfxLadderInquiryRepository.selectByCondition(Condition.builder(RfxLadderInquiry.class).andWhere(Sqls.custom().
                        andEqualTo("rfxLineItemId", rfxQuotationLine.getRfxLineItemId())).build());
                for (RfxLadderInquiry rfxLadderInquiry : rfxLadderInquiryList) {
                    RfxLadderQuotation ladderQuotation = new RfxLadderQuotation();
                    ladderQuotation.initByRfxLadderQuotation(rfxQuotationLine.getQuotationLineId(), rfxLadderInquiry);
                    rfxLadderQuotationList.add(ladderQuotation);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(rfxLadderQuotationList)) {
            rfxLadderQuotationRepository.batchInsertSelective(rfxLadderQuotationList);
        }
    }

    /**
     * Submits buyer-entered quotations: moves a fully offline RFX to CHECK_PENDING, marks each
     * supplier's header QUOTED, and makes each line's price valid after the limit-price check. It
     * also logs history and promotes ladder prices.
     */
    @Override
    public void rfxOffLineSubmit(Long organizationId, List<RfxQuotationLineDTO> quotationLineDTOList) {
        // The RFX header comes from the first DTO, so every DTO in the list is taken to belong to
        // the same RFX.
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(quotationLineDTOList.get(0).getRfxHeaderId());
        List<RfxQuotationHeader> updateHeaderList = new ArrayList<>();
        List<RfxQuotationLine> updateLineList = new ArrayList<>();
        List<RfxQuotationRecord> rfxQuotationRecordList = new ArrayList<>();
        List<RfxLadderQuotation> updateLadderList = new ArrayList<>();
        // 更新RFX头状态
        if ("OFFLINE".equals(rfxHeader.getQuotationType())) {
            rfxHeader.setQuotationEndDate(new Date());
            rfxHeader.setRfxStatus("CHECK_PENDING");
        }
        for (RfxQuotationLineDTO rfxQuotationLineDTO : quotationLineDTOList) {
            RfxQuotationHeader tempHeader = new RfxQuotationHeader();
            // The header is found by supplier company name, tenant and RFX; the Assert fails if no
            // single match exists.
            tempHeader.setSupplierCompanyName(rfxQuotationLineDTO.getSupplierCompanyName());
            tempHeader.setTenantId(organizationId);
            tempHeader.setRfxHeaderId(rfxQuotationLineDTO.getRfxHeaderId());
            RfxQuotationHeader quotationHeader = rfxQuotationHeaderRepository.selectOne(tempHeader);
            Assert.notNull(quotationHeader, "quotation.header.not.found");
            // 更新报价头状态
            quotationHeader.setQuotationStatus("QUOTED");
            updateHeaderList.add(quotationHeader);
            // 所有行提交
            List<RfxQuotationLine> quotationLineList = rfxQuotationLineRepository.selectByCondition(Condition.builder(RfxQuotationLine.class)
                    .andWhere(Sqls.custom()
                            .andEqualTo("rfxLineItemId", rfxQuotationLineDTO.getRfxLineItemId())
                            .andEqualTo("quotationHeaderId", quotationHeader.getQuotationHeaderId()))
                    .build());
            quotationLineList.forEach(quotationLine -> {
                // Limit-price verification runs before the line is marked valid. A failure aborts
                // the submit before any write, since all writes happen after the loop.
                quotationLine.verifyQuotationLimitedPrice(rfxHeader,rfxItemSupAssignRepository);
                quotationLine.updateValidOffLineQuotation();
                updateLineList.add(quotationLine);
                RfxQuotationRecord rfxQuotationRecord = new RfxQuotationRecord().initValidQuoteInformation(quotationLine, rfxQuotationLineRepository);
                rfxQuotationRecordList.add(rfxQuotationRecord);
                // Whether ladder prices are promoted depends on the DTO's ladder flag, not on the
                // stored line's.
                if(BaseConstants.Flag.YES.equals(rfxQuotationLineDTO.getLadderInquiryFlag())){
                    List<RfxLadderQuotation> rfxLadderQuotationList = rfxLadderQuotationRepository.selectByCondition(Condition.builder(RfxLadderQuotation.class).andWhere(Sqls.custom().
                            andEqualTo("quotationLineId",quotationLine.getQuotationLineId())).build());
                    rfxLadderQuotationList.forEach(rfxLadderQuotation -> {
                        Assert.notNull(rfxLadderQuotation.getCurrentLadderPrice(), "error.current_ladder_price_not_null");
                        rfxLadderQuotation.updateValidLadderQuotation();
                        updateLadderList.add(rfxLadderQuotation);
                    });
                }
            });
        }
        if ("OFFLINE".equals(rfxHeader.getQuotationType())) {
            rfxHeaderRepository.updateByPrimaryKey(rfxHeader);
        }
        if (CollectionUtils.isNotEmpty(updateHeaderList)) {
            // Only the quotation status column of each header is written.
            rfxQuotationHeaderRepository.batchUpdateOptional(updateHeaderList, new String[]{"quotationStatus"});
        }
        if (CollectionUtils.isNotEmpty(updateLineList)) {
            rfxQuotationLineRepository.batchUpdateByPrimaryKeySelective(updateLineList);
        }
        if (CollectionUtils.isNotEmpty(rfxQuotationRecordList)) {
            rfxQuotationRecordRepository.batchInsertSelective(rfxQuotationRecordList);
        }
        if (CollectionUtils.isNotEmpty(updateLadderList)) {
            rfxLadderQuotationRepository.batchUpdateOptional(updateLadderList, new String[]{"currentLadderPrice", "validLadderPrice"});
        }

    }

    /**
     * Deletes offline quotation lines with their history and ladder rows, then removes any
     * quotation header left without lines. A null or empty list does nothing.
     */
    @Override
    public void rfxOffLineDelete(Long organizationId, List<RfxQuotationLine> quotationLineList) {

        if (CollectionUtils.isNotEmpty(quotationLineList)) {

            // All lines are validated before anything is deleted, so one line not in NEW status
            // blocks the whole request.
            validateRfxOffLineDelete(quotationLineList);

            HashSet<Long> headerIdSet = new HashSet<>();

            //删除多表遍历
            List<RfxQuotationRecord> deleteQuotationRecord = new ArrayList<>();
            List<RfxLadderQuotation> deleteLadderQuotation = new ArrayList<>();

            quotationLineList.forEach(quotationLine -> {

                // Header ids are gathered so that, once the lines are gone, headers with no
                // remaining lines can be found.
                headerIdSet.add(quotationLine.getQuotationHeaderId());

                // These objects carry only line id and tenant, and act as match criteria for
                // batchDelete, which removes every record and ladder row of the line.
                RfxQuotationRecord rfxQuotationRecordParam = new RfxQuotationRecord();
                rfxQuotationRecordParam.setQuotationLineId(quotationLine.getQuotationLineId());
                rfxQuotationRecordParam.setTenantId(organizationId);
                deleteQuotationRecord.add(rfxQuotationRecordParam);

                RfxLadderQuotation rfxLadderQuotationParam = new RfxLadderQuotation();
                rfxLadderQuotationParam.setQuotationLineId(quotationLine.getQuotationLineId());
                rfxLadderQuotationParam.setTenantId(organizationId);
                deleteLadderQuotation.add(rfxLadderQuotationParam);

            });

            // Lines are deleted before rfxOffHeaderDelete runs so its query for remaining lines no
            // longer sees them.
            rfxQuotationLineRepository.batchDeleteByPrimaryKey(quotationLineList);

            rfxQuotationRecordRepository.batchDelete(deleteQuotationRecord);

            rfxLadderQuotationRepository.batchDelete(deleteLadderQuotation);

            rfxOffHeaderDelete(organizationId, headerIdSet);

        }

    }

    /**
     * Only lines in NEW status may be deleted; any other status throws "error.not_delete_cancel".
     */
    private void validateRfxOffLineDelete(List<RfxQuotationLine> quotationLineList) {
        quotationLineList.forEach(quotationLine -> {
            if (!"NEW".equals(quotationLine.getQuotationLineStatus())) {
                throw new CommonException("error.not_delete_cancel");
            }
        });
    }


    /*
     * 删除已无报价行的线下报价单头及其供应商、供应商关联行物料
     */

    private void rfxOffHeaderDelete(Long organizationId, HashSet<Long> headerIdSet) {

        // For each affected header that has no lines left, this collects the header, its RFX
        // supplier rows matched by RFX header and supplier company, and that supplier's item
        // assignments. All three are then deleted in batches.
        List<RfxQuotationHeader> deleteHeaderList = new ArrayList<>();
        List<RfxLineSupplier> deleteLineSupplier = new ArrayList<>();
        List<RfxItemSupAssign> deleteItemSupAssign = new ArrayList<>();

        headerIdSet.forEach(headerId -> {
            // Re-queries the header's lines after the deletion above; a header that still has
            // lines is kept.
            List<RfxQuotationLine> quotationLines = rfxQuotationLineRepository.selectByCondition(Condition.builder(RfxQuotationLine.class)
                    .andWhere(Sqls.custom()
                            .andEqualTo("quotationHeaderId", headerId))
                    .build());

            if (CollectionUtils.isEmpty(quotationLines)) {
                //删除报价单头
                RfxQuotationHeader quotationHeaderParam = new RfxQuotationHeader();
                quotationHeaderParam.setQuotationHeaderId(headerId);
                quotationHeaderParam.setTenantId(organizationId);
                RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderParam);

                deleteHeaderList.add(rfxQuotationHeader);

                //删除供应商
                List<RfxLineSupplier> rfxLineSupplierList = rfxLineSupplierRepository.selectByCondition(Condition.builder(RfxLineSupplier.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("rfxHeaderId", rfxQuotationHeader.getRfxHeaderId())
                                .andEqualTo("supplierCompanyId", rfxQuotationHeader.getSupplierCompanyId(), true)
                                .andEqualTo("supplierCompanyName", rfxQuotationHeader.getSupplierCompanyId() == null ? rfxQuotationHeader.getSupplierCompanyName() : null, true))
                        .build());

                deleteLineSupplier.addAll(rfxLineSupplierList);

                //删除供应商关联行物料


                List<RfxItemSupAssign> rfxItemSupAssignList = rfxItemSupAssignRepository.selectByCondition(Condition.builder(RfxItemSupAssign.class)
                        .andWhere(Sqls.custom()
                                .andEqualTo("rfxHeaderId", rfxQuotationHeader.getRfxHeaderId())
                                .andEqualTo("rfxLineSupplierId", rfxLineSupplierList.get(0).getRfxLineSupplierId()))
                        .build());

                deleteItemSupAssign.addAll(rfxItemSupAssignList);

            }

        });

        // Each batch delete runs only when something was collected, so headers that keep lines
        // leave suppliers and assignments untouched.
        if(CollectionUtils.isNotEmpty(deleteHeaderList)){
            rfxQuotationHeaderRepository.batchDeleteByPrimaryKey(deleteHeaderList);
        }
        if(CollectionUtils.isNotEmpty(deleteLineSupplier)){
            rfxLineSupplierRepository.batchDelete(deleteLineSupplier);
        }
        if(CollectionUtils.isNotEmpty(deleteItemSupAssign)){
            rfxItemSupAssignRepository.batchDelete(deleteItemSupAssign);
        }

    }

}
