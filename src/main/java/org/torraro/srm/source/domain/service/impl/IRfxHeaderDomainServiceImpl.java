/*
 * Domain logic for RFx sourcing documents: the header, its item lines, the supplier lines and the
 * item-to-supplier assignments. The methods load and validate headers, and rebuild the items and
 * suppliers when a document is sent out for another inquiry round. They also work out item
 * quotation windows and build the three-slot progress timeline. The quotation-ranking and
 * WebSocket methods share Redis tendency keys of the form "ssrc:tendency:headerId-itemId:" plus a
 * grouping field. resendSupervisorTendency fills those keys and revertItemToCreate deletes them.
 * processRfxLineItem and processRfxLineSupplier are the save entry points; they persist rows
 * first, then derive assignments and dates from them.
 */
package org.torraro.srm.source.domain.service.impl;

import com.alibaba.fastjson.JSON;

import io.choerodon.core.domain.Page;
import io.choerodon.core.domain.PageInfo;
import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.LongAdder;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.redis.RedisHelper;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.torraro.srm.share.domain.vo.PrLineVO;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.app.service.QuotationDetailService;
import org.torraro.srm.source.app.service.WebSocketService;
import org.torraro.srm.source.app.service.impl.RfxHeaderServiceImpl;
import org.torraro.srm.source.domain.entity.RfxAction;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxItemSupAssignRepository;
import org.torraro.srm.source.domain.repository.RfxLineItemRepository;
import org.torraro.srm.source.domain.repository.RfxLineSupplierRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.domain.service.IRfxHeaderDomainService;
import org.torraro.srm.source.domain.service.IRfxLineItemDomainService;
import org.torraro.srm.source.domain.service.IRfxLineSupplierDomainService;
import org.torraro.srm.source.domain.vo.RfxFullHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Spring component whose collaborators are all field-injected, so it has no state of its own
 * between calls beyond those shared beans.
 */
@Component
public class IRfxHeaderDomainServiceImpl implements IRfxHeaderDomainService {

    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private RfxLineItemRepository rfxLineItemRepository;
    @Autowired
    private RfxLineSupplierRepository rfxLineSupplierRepository;

    @Autowired
    private IRfxLineItemDomainService rfxLineItemDomainService;
    @Autowired
    private IRfxLineSupplierDomainService rfxLineSupplierDomainService;

    @Autowired
    private RfxItemSupAssignRepository itemSupAssignRepository;
    @Autowired
    private RfxActionRepository rfxActionRepository;
    @Autowired
    private RedisHelper redisHelper;
    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;
    @Autowired
    private WebSocketService webSocketService;
    @Autowired
    private IPrequelDomainService prequelDomainService;
    @Autowired
    SourceOpenPasswordRepository sourceOpenPasswordRepository;
    @Autowired
    private QuotationDetailService quotationDetailService;
    private static final Logger LOGGER = LoggerFactory.getLogger(RfxHeaderServiceImpl.class);


    /**
     * Throws CommonException "header.not.presence" when no row exists, so callers never receive
     * null.
     */
    @Override
    public RfxHeader getRfxHeader(Long rfxHeaderId) {
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxHeaderId);
        if (null == rfxHeader) {
            throw new CommonException("header.not.presence");
        }
        return rfxHeader;
    }

    @Override
    public void revertSupplierToCreate(Long rfxHeaderId) {
        // Reloads every supplier of the header, resets them through the supplier domain service,
        // then writes all of them back by primary key in one batch.
        List<RfxLineSupplier> supplierList = rfxLineSupplierDomainService.selectSupplierListByHeaderId(rfxHeaderId);
        // 报价供应商处理
        rfxLineSupplierDomainService.initSupplierForInquiryAgain(supplierList);
        rfxLineSupplierRepository.batchUpdateByPrimaryKey(supplierList);
    }


    @Override
    public String generateRfxStatus(Long refHeaderId) {
        // Uses Spring Assert, so a missing header here surfaces as IllegalArgumentException,
        // unlike the CommonException thrown by getRfxHeader for the same message key.
        RfxHeaderDTO rfxHeader = rfxHeaderRepository.selectOneRfxHeader(new HeaderQueryDTO(refHeaderId));
        Assert.notNull(rfxHeader, "header.not.presence");
        return rfxHeader.generateRfxStatus();
    }


    @Override
    public void removeOrValidRfxItemSupAssign(RfxFullHeader rfxFullHeader) {
        RfxHeader rfxHeader = rfxFullHeader.getRfxHeader();
        Assert.notNull(rfxHeader.getRfxHeaderId(), "error.no_rfx_header_Id");
        // A caller may pass a partial header; when the source method is blank the full row is
        // reloaded, which also throws if the id no longer exists.
        if (StringUtils.isBlank(rfxHeader.getSourceMethod())) {
            rfxHeader = this.getRfxHeader(rfxHeader.getRfxHeaderId());
        }
        // For invitation sourcing every line supplier must already appear among the assigned
        // supplier ids; Set.add returns true only for an id not yet present, so the first
        // unassigned supplier aborts with its company name. Any other source method drops all
        // supplier lines and assignments of the header.
        if ("INVITE".equals(rfxHeader.getSourceMethod())) {
            Set<Long> supplierIdSet = itemSupAssignRepository.selectAllSupplierId(rfxHeader.getTenantId(), rfxHeader.getRfxHeaderId());
            rfxFullHeader.getRfxLineSupplierList().forEach(supplier -> {
                if (supplierIdSet.add(supplier.getRfxLineSupplierId())) {
                    throw new CommonException("quotation.supplier_no_item.error", supplier.getSupplierCompanyName());
                }
            });
        } else {
            // 移除所有物料供应商分配
            rfxLineSupplierRepository.deleteSupplierByHeaderId(rfxHeader.getRfxHeaderId());
            itemSupAssignRepository.deleteItemSupAssignByHeaderId(rfxHeader.getRfxHeaderId());
        }
    }

    // 第一个表单时间轴
    @Override
    public FlowNodeDTO getFirstFlow(FlowNodeDTO currentFlow) {
        FlowNodeDTO firstNode;

        // Picks the node shown in the first timeline slot. When the document is still preparing
        // its release, the current node itself goes first. When it is finished, the node two steps
        // back goes first. Otherwise the node one step back goes first. The RELEASE_PREPARE branch
        // sets nodeSeq on the current node, which getSecondFlow and getThirdFlow later test.
        if ("RELEASE_PREPARE".equals(currentFlow.getNodeStatus())) {
            currentFlow.setNodeSeq(FlowNodeDTO.FIRST);
            return currentFlow;
        } else if ("FINISHED".equals(currentFlow.getNodeStatus())) {
            firstNode = currentFlow.getBeforeNode().getBeforeNode();
        } else {
            firstNode = currentFlow.getBeforeNode();
        }
        firstNode.initNode(FlowNodeDTO.BEFORE_FLAG, FlowNodeDTO.FIRST);
        return firstNode;
    }

    // 第二个表单时间轴
    @Override
    public FlowNodeDTO getSecondFlow(FlowNodeDTO currentFlow) {
        FlowNodeDTO secondNode;
        // A current node that already carries a sequence and a stop status yields no second slot.
        // For example, a paused document in RELEASE_PREPARE gets nodeSeq FIRST from getFirstFlow,
        // so calling this afterwards returns null.
        if (currentFlow.getNodeSeq() != null && currentFlow.getStopStatus() != null) {
            return null;
        }

        // Second slot: the previous node when finished, the next node when still preparing
        // release, and otherwise the current node marked as current.
        switch (currentFlow.getNodeStatus()) {
            case "FINISHED":
                secondNode = currentFlow.getBeforeNode();
                secondNode.initNode(FlowNodeDTO.BEFORE_FLAG, FlowNodeDTO.SECOND);
                break;
            case "RELEASE_PREPARE":
                secondNode = currentFlow.getNextNode();
                secondNode.initNode(FlowNodeDTO.NEXT_FLAG, FlowNodeDTO.SECOND);
                break;
            default:
                secondNode = currentFlow;
                secondNode.initNode(FlowNodeDTO.CURRENT_FLAG, FlowNodeDTO.SECOND);
        }
        return secondNode;
    }

    // 第三个表单时间轴
    @Override
    public FlowNodeDTO getThirdFlow(FlowNodeDTO currentFlow) {
        FlowNodeDTO thirdNode;
        if (currentFlow.getNodeSeq() != null && currentFlow.getStopStatus() != null) {
            return null;
        }
        // Third slot mirrors getFirstFlow. A finished document shows the current node last. A
        // RELEASE_PREPARE document shows the node two steps ahead. Any other status shows the next
        // node.
        if ("FINISHED".equals(currentFlow.getNodeStatus())) {
            currentFlow.setNodeSeq(FlowNodeDTO.THIRD);
            return currentFlow;
        } else if ("RELEASE_PREPARE".equals(currentFlow.getNodeStatus())) {
            thirdNode = currentFlow.getNextNode().getNextNode();
            thirdNode.initNode(FlowNodeDTO.NEXT_FLAG, FlowNodeDTO.THIRD);
        } else {
            thirdNode = currentFlow.getNextNode();
            thirdNode.initNode(FlowNodeDTO.NEXT_FLAG, FlowNodeDTO.THIRD);
        }


        return thirdNode;
    }

    @Override
    public FlowNodeDTO getCurrentFlow(RfxHeader rfxHeader, List<FlowNodeDTO> flowNodeDTOList) {
        //初始化流程节点
        FlowNodeDTO flowNodeDTO = new FlowNodeDTO();

        // Whether the template flow contains a prequalification step changes how initStatus maps
        // the header status.
        boolean havePrequal = flowNodeDTOList.stream().anyMatch(e -> "IN_PREQUAL".equals(e.getNodeStatus()));

        // 初始化当前流程信息
        flowNodeDTO.initStatus(rfxHeader.getRfxStatus(), FlowNodeDTO.CURRENT_FLAG, havePrequal);

        // For a paused or closed document the stop status is kept separately. The node status is
        // then re-derived from the last normal action, so the timeline shows where the process
        // stopped.
        if (("PAUSED".equals(rfxHeader.getRfxStatus()) || "CLOSED".equals(rfxHeader.getRfxStatus()))) {
            flowNodeDTO.setStopStatus(rfxHeader.getRfxStatus());
            RfxAction rfxAction = rfxActionRepository.selectRfxNormalStatus(rfxHeader.getRfxHeaderId());
            flowNodeDTO.initStatus(rfxAction.getProcessStatus(), FlowNodeDTO.CURRENT_FLAG, havePrequal);
        }


        for (FlowNodeDTO nodeDTO : flowNodeDTOList) {
            // While the derived status is NOT_START, the first IN_PREQUAL entry in list order wins
            // and returns immediately. An IN_QUOTATION entry sets the status but keeps looping, so
            // later entries can no longer take this branch.
            if ("NOT_START".equals(flowNodeDTO.getNodeStatus())) {
                if ("IN_PREQUAL".equals(nodeDTO.getNodeStatus())) {
                    flowNodeDTO.setNodeStatus("IN_PREQUAL");
                    flowNodeDTO.setBeforeNode(nodeDTO.getBeforeNode());
                    flowNodeDTO.setNextNode(nodeDTO.getNextNode());
                    return flowNodeDTO;
                } else if ("IN_QUOTATION".equals(nodeDTO.getNodeStatus())) {
                    flowNodeDTO.setNodeStatus("IN_QUOTATION");
                    flowNodeDTO.setBeforeNode(nodeDTO.getBeforeNode());
                    flowNodeDTO.setNextNode(nodeDTO.getNextNode());
                }
            }

            // Copies the links of a matching entry. If several entries share the status, the last
            // one in the list wins.
            if (flowNodeDTO.getNodeStatus().equals(nodeDTO.getNodeStatus())) {
                flowNodeDTO.setBeforeNode(nodeDTO.getBeforeNode());
                flowNodeDTO.setNextNode(nodeDTO.getNextNode());
            }
        }

        return flowNodeDTO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void initItemStartAndEndDate(RfxHeader header, List<RfxLineItem> itemList) {
        // 头行同步时间
        Date quotationStartDate = header.getQuotationStartDate();
        Date quotationEndDate = header.getQuotationEndDate();
        // RFQ items simply take the header window. RFA items get windows computed from the running
        // duration and interval in minutes. Other categories keep their values and only have them
        // written back below.
        if ("RFQ".equals(header.getSourceCategory())) {
            itemList.forEach(item -> {
                item.setQuotationStartDate(quotationStartDate);
                item.setQuotationEndDate(quotationEndDate);
            });
        }
        if ("RFA".equals(header.getSourceCategory())) {
            BigDecimal quotationRunningDuration = header.getQuotationRunningDuration();
            // A missing interval counts as zero. The running duration and start date have no such
            // default and must be set for RFA.
            BigDecimal quotationInterval = header.getQuotationInterval() == null ? new BigDecimal(0) : header.getQuotationInterval();
            // 竞价时长
            long quotationRunningMills = quotationRunningDuration.multiply(new BigDecimal(60000)).longValue();
            // 间隔时长
            long quotationIntervalMills = quotationInterval.multiply(new BigDecimal(60000)).longValue();
            // 同步结束时间
            Date newQuotationEndDate = new Date(quotationStartDate.getTime() + quotationRunningMills);
            // 对itemList排序
            List<RfxLineItem> sortedItemList = itemList.stream()
                    .sorted(Comparator.comparing(RfxLineItem::getRfxLineItemNum))
                    .collect(Collectors.toList());

            // 同时竞价
            if ("PARALLEL".equals(header.getQuotationOrderType())) {
                sortedItemList.forEach(item -> {
                    item.setQuotationStartDate(quotationStartDate);
                    item.setQuotationEndDate(newQuotationEndDate);
                });
            }
            // 间隔竞价
            if ("STAGGER".equals(header.getQuotationOrderType())) {
                // Staggered: all items open together and each later item closes one interval
                // later. With a 30-minute duration and 5-minute interval, items 0, 1 and 2 close
                // at start+30, start+35 and start+40 minutes.
                for (int i = 0; i < sortedItemList.size(); i++) {
                    sortedItemList.get(i).setQuotationStartDate(quotationStartDate);
                    sortedItemList.get(i).setQuotationEndDate(new Date(quotationStartDate.getTime() + quotationRunningMills + i * quotationIntervalMills));
                }
            }
            // 顺序竞价
            if ("SEQUENCE".equals(header.getQuotationOrderType())) {
                // Sequential: each item opens one interval after the previous item closes. With 30
                // and 5 minutes, the windows are [S, S+30], [S+35, S+65] and [S+70, S+100].
                for (int i = 0; i < sortedItemList.size(); i++) {
                    // 第一行物料特殊处理，起始时间为指定时间
                    if (i == 0) {
                        sortedItemList.get(i).setQuotationStartDate(quotationStartDate);
                        sortedItemList.get(i).setQuotationEndDate(newQuotationEndDate);
                    } else {
                        // 结束时间和间隔时间
                        long startDateMills = sortedItemList.get(i - 1).getQuotationEndDate().getTime() + quotationIntervalMills;
                        long endDateMills = startDateMills + quotationRunningMills;
                        sortedItemList.get(i).setQuotationStartDate(new Date(startDateMills));
                        sortedItemList.get(i).setQuotationEndDate(new Date(endDateMills));
                    }
                }
            }
            // 头明细更新后最后一行的结束时间即为整单结束时间
            if (null != sortedItemList.get(sortedItemList.size() - 1)) {
                header.setQuotationEndDate(sortedItemList.get(sortedItemList.size() - 1).getQuotationEndDate());
            }
        }
        // Only the two date columns are updated, so other item fields edited elsewhere are not
        // overwritten.
        rfxLineItemRepository.batchUpdateOptional(itemList, new String[]{"quotationStartDate", "quotationEndDate"});
    }

    /**
     * <p>功能描述: 创建接口 根据寻源方式删除供应商列表</p>
     *
     * @param header 行表头对象
     */
    @Override
    public void deleteSupplierBySourceType(RfxHeader header) {
        // Only a first-round, non-invitation document loses its supplier lines. The probe entity
        // carries just the header id, so every supplier line of that header matches. Later rounds
        // keep their suppliers.
        if (header.getRoundNumber() == 1 && !"INVITE".equals(header.getSourceMethod())) {
            RfxLineSupplier rfxLineSupplierParam = new RfxLineSupplier();
            rfxLineSupplierParam.setRfxHeaderId(header.getRfxHeaderId());
            this.rfxLineSupplierRepository.delete(rfxLineSupplierParam);
        }
    }

    /**
     * 有效排名为满足条件的最新报价
     *
     * @param history  历史
     * @param contents 内容
     * @return {@link List}<{@link RfxQuotationHistoryDTO}>
     */
    @Override
    public List<RfxQuotationHistoryDTO> initValidQuotationRanking(RfxQuotationHistoryDTO history, List<RfxQuotationHistoryDTO> contents) {
        // 按分组字段归集有报价次数的报价
        Map<String, List<RfxQuotationHistoryDTO>> collects =
                contents.stream().filter(historyParam -> null != historyParam.getQuotationCount())
                        .collect(Collectors.groupingBy(RfxQuotationHistoryDTO::getGroupingField));

        // Rankings are computed per grouping field and only among quotes that have a quotation
        // count; quotes without one keep a null ranking. FORWARD ranks by the number of strictly
        // higher prices plus one, and REVERSE by the number of strictly lower prices plus one.
        // Prices 100, 120, 120 give FORWARD ranks 3, 1, 1 and REVERSE ranks 1, 2, 2, so ties share
        // a rank.
        history.generateMultipleGroupingField().forEach(groupingField -> {
            if (CollectionUtils.isNotEmpty(collects.get(groupingField))) {
                List<RfxQuotationHistoryDTO> latestQuotation = collects.get(groupingField);
                latestQuotation.forEach(quotationParam -> {
                    Long ranking = null;
                    // Any other auction direction leaves the ranking null.
                    if ("FORWARD".equals(history.getAuctionDirection())) {
                        ranking = latestQuotation.stream().filter(quotationParam2 ->
                                quotationParam.getQuotationPrice().compareTo(quotationParam2.getQuotationPrice()) < 0).count() + 1L;
                    }
                    if ("REVERSE".equals(history.getAuctionDirection())) {
                        ranking = latestQuotation.stream().filter(quotationParam2 ->
                                quotationParam.getQuotationPrice().compareTo(quotationParam2.getQuotationPrice()) > 0).count() + 1L;
                    }
                    quotationParam.setRanking(ranking);
                });
            }
        });

        List<RfxQuotationHistoryDTO> newList = new ArrayList<>();
        // The output is ordered by ranking ascending, with unranked quotes last. Each quote
        // receives a random non-negative long as its uniqueKey.
        contents.stream()
                // Ranking为空的对象排序在非空之后
                .sorted(Comparator.comparing(RfxQuotationHistoryDTO::getRanking, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList()).forEach(quotationParam -> {
                    quotationParam.setUniqueKey(RandomUtils.nextLong());
                    // 若物料id以及报价过滤id为空，则设置该排名为所有物料id
                    if (null == quotationParam.getRfxLineItemId() && null == history.getRfxLineItemId()) {
                        history.getRfxLineItemIdList().forEach(itemId -> {
                            RfxQuotationHistoryDTO newHistory = new RfxQuotationHistoryDTO();
                            BeanUtils.copyProperties(quotationParam, newHistory);
                            newHistory.setRfxLineItemId(itemId);
                            newHistory.setShowValidQuotationFlag(BaseConstants.Flag.YES);
                            newList.add(newHistory);
                        });
                    } else {
                        newList.add(quotationParam);
                    }
                }
        );
        return newList;
    }

    @Override
    public void revertItemToCreate(Long rfxHeaderId, RfxHeader rfxHeader) {
        // Resets the items for the next round, writing only non-null fields. It then deletes the
        // cached tendency data for each grouping field so charts do not show the previous round's
        // quotes.
        List<RfxLineItem> itemList = rfxLineItemDomainService.selectItemListByHeaderId(rfxHeaderId);
        rfxLineItemDomainService.initItemForInquiryAgain(itemList, rfxHeader.getRoundNumber());
        rfxLineItemRepository.batchUpdateByPrimaryKeySelective(itemList);

        // 再次询价，清空redis中的报价趋势缓存
        List<Long> itemIdList = itemList.stream().map(RfxLineItem::getRfxLineItemId).collect(Collectors.toList());
        RfxQuotationHistoryDTO rfxQuotationHistory = new RfxQuotationHistoryDTO(itemIdList, rfxHeaderId, rfxHeader.getAuctionDirection());
        rfxQuotationHistory.generateMultipleGroupingField().forEach(groupingField ->
                redisHelper.delKey("ssrc:tendency:headerId-itemId:" + groupingField));
    }

    @Override
    public void revertHeaderToCreate(RfxHeader rfxHeader) {
        // The header is reset in memory first; the selective update then persists only its
        // non-null fields.
        rfxHeader.initAgainInquiryStataus();
        rfxHeaderRepository.updateByPrimaryKeySelective(rfxHeader);
    }

    @Override
    public void resendQuotationRecord(List<Long> itemList, Long rfxHeaderId, String auctionDirection) {
        // Reloads all supplier quotes and ranks them via initValidQuotationRanking, which also
        // orders them. It groups the result by grouping field and pushes both the full and the
        // valid views to /topic/history/ plus each field; fields without data get no message.
        RfxQuotationHistoryDTO quotationHistory = new RfxQuotationHistoryDTO(itemList, rfxHeaderId, auctionDirection);
        // 查出所有供应商的报价，条件给页面条件
        List<RfxQuotationHistoryDTO> quotationHistories = rfxQuotationLineRepository.batchSupervisorTendency(quotationHistory);

        // 初始化该物料对应的有效排名
        List<RfxQuotationHistoryDTO> resultList = this.initValidQuotationRanking(quotationHistory, quotationHistories);

        // 将结果按物料分组并且sender消息，上一步按排名排序过
        Map<String, List<RfxQuotationHistoryDTO>> resultMap = resultList.stream()
                .collect(Collectors.groupingBy(RfxQuotationHistoryDTO::getGroupingField));
        // 发送给对应的物料  报价历史页面使用 - 一个ALL一个VALID
        quotationHistory.generateMultipleGroupingField().forEach(destination -> {
            if (CollectionUtils.isNotEmpty(resultMap.get(destination))) {
                Map<String, Page<RfxQuotationHistoryDTO>> pageMap = initSendMessage(resultMap, destination);
                webSocketService.sendMessage("/topic/history/" + destination, pageMap);
            }
        });
    }

    private Map<String, Page<RfxQuotationHistoryDTO>> initSendMessage(Map<String, List<RfxQuotationHistoryDTO>> resultMap, String destination) {
        // Builds the two payload entries, ALL_QUOTATION and VALID_QUOTATION, selected by their
        // respective Y flags. Each page is given the whole filtered list, with its total set to
        // the list size, and the list order comes from the ranking sort.
        Map<String, Page<RfxQuotationHistoryDTO>> returnMap = new HashMap<>(2);
        //所有报价信息
        List<RfxQuotationHistoryDTO> allQuotationHistories =
                resultMap.get(destination).stream().filter(param -> BaseConstants.Flag.YES.equals(param.getShowAllQuotationFlag())).collect(Collectors.toList());

        Page<RfxQuotationHistoryDTO> allQuotationHistoriesPage = new Page<>(allQuotationHistories, new PageInfo(0, 10), allQuotationHistories.size());
        returnMap.put("ALL_QUOTATION", allQuotationHistoriesPage);

        //有效报价信息
        List<RfxQuotationHistoryDTO> validQuotationHistories =
                resultMap.get(destination).stream().filter(param -> BaseConstants.Flag.YES.equals(param.getShowValidQuotationFlag())).collect(Collectors.toList());

        Page<RfxQuotationHistoryDTO> validQuotationHistoriesPage = new Page<>(validQuotationHistories, new PageInfo(0, 10), validQuotationHistories.size());
        returnMap.put("VALID_QUOTATION", validQuotationHistoriesPage);

        return returnMap;
    }

    @Override
    public void resendSupervisorTendency(RfxQuotationHistoryDTO quotationHistory) {
        // 查出所有供应商的报价，条件给页面条件
        quotationHistory.setShowType("ALL_QUOTATION");
        //查询所有报价信息
        List<RfxQuotationHistoryDTO> historyParams = rfxQuotationLineRepository.batchSupervisorTendency(quotationHistory);

        // 将结果按物料分组并且sender消息
        Map<String, List<RfxQuotationHistoryDTO>> resultMap =
                historyParams.stream().collect(Collectors.groupingBy(RfxQuotationHistoryDTO::getGroupingField));
        // 发送给对应的物料  物料趋势图页面使用
        quotationHistory.generateMultipleGroupingField().forEach(destination -> {
            // If the query returns nothing at all, every destination is sent and cached as an
            // empty list. Otherwise only destinations that have data are refreshed, and the others
            // keep their earlier cache entry. Entries expire after one day and use the same key
            // that revertItemToCreate deletes.
            if (resultMap.size() <= 0 || resultMap.containsKey(destination)) {
                webSocketService.sendMessageSetCache("/topic/tendency/" + destination,
                        resultMap.size() > 0 ? resultMap.get(destination) : new ArrayList<>(),
                        "ssrc:tendency:headerId-itemId:" + destination, 1L, TimeUnit.DAYS);
                LOGGER.info("SupervisorTendency -- send message success! :  " + (resultMap.get(destination) == null ? "" : JSON.toJSONString(resultMap.get(destination))));
            }
        });
    }

    @Override
    public void validStrategyLineItems(Long organizationId, Long rfxHeaderId) {
        // 校验所有行均已设置选择策略
        RfxLineItem rfxLineItem = new RfxLineItem();
        rfxLineItem.setTenantId(organizationId);
        rfxLineItem.setRfxHeaderId(rfxHeaderId);
        List<RfxLineItemDTO> rfxLineItemDTOS = rfxLineItemRepository.listRfxLineItem(rfxLineItem);
        for (RfxLineItemDTO rfxLineItemDTO : rfxLineItemDTOS) {
            if (rfxLineItemDTO.getSelectionStrategy() == null) {
                throw new CommonException("error.check_selection_strategy", rfxLineItemDTO.getRfxLineItemNum());
            }
        }
    }


    @Override
    public Map<Long, Long> listCreateRfxLineItem(RfxHeader rHeader, Long organizationId, List<PrLineVO> prLineList) {

        // Every line is rebuilt from a PR line and numbered consecutively from 1 in input order;
        // three PR lines become item numbers 1, 2 and 3.
        Map<Long, Long> mapId = new HashMap<>();
        LongAdder longAdder = new LongAdder();
        longAdder.add(0);
        List<RfxLineItem> rfxLineItems = new ArrayList<>();
        for (int i = 0; i < prLineList.size(); i++) {
            longAdder.increment();
            RfxLineItem rfxLineItem = CommonConvertor.beanConvert(RfxLineItem.class, prLineList.get(i));
            rfxLineItem.setRfxHeaderId(rHeader.getRfxHeaderId());
            rfxLineItem.setTenantId(organizationId);
            rfxLineItem.setItemCode(prLineList.get(i).getItemCode());
            rfxLineItem.setRfxQuantity(prLineList.get(i).getQuantity());
            rfxLineItem.setRfxLineItemNum(longAdder.longValue());
            rfxLineItem.setItemCategoryId(prLineList.get(i).getCategoryId());
            rfxLineItem.setDemandDate(prLineList.get(i).getNeededDate());
            // The PR display line number must be numeric; otherwise parseLong throws before
            // anything is inserted.
            rfxLineItem.setPrLineNum(Long.parseLong(prLineList.get(i).getDisplayLineNum()));
            rfxLineItem.setPrNum(prLineList.get(i).getDisplayPrNum());
            rfxLineItem.setPrHeaderId(prLineList.get(i).getPrHeaderId());
            rfxLineItem.setPrLineId(prLineList.get(i).getPrLineId());
            rfxLineItems.add(rfxLineItem);
        }
        // Quotation details are saved only after the batch insert, using the same item objects.
        rfxLineItemRepository.batchInsertSelective(rfxLineItems);
        rfxLineItems.forEach(item -> mapId.put(item.getPrLineId(), item.getRfxLineItemId()));
        quotationDetailService.saveQuotationDetails(rfxLineItems);
        return mapId;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineItem> processRfxLineItem(RfxHeader header, List<RfxLineItem> itemList) {
        // 保存/更新寻源单行
        if (CollectionUtils.isEmpty(itemList)) {
            return itemList;
        }
        // Items are saved before the supplier recommendation runs, and the quotation windows are
        // computed last. The returned value is the caller's list, not the list returned by the
        // save.
        List<RfxLineItem> rfxLineItems = rfxLineItemDomainService.insertOrUpdateLineItemList(header.getTenantId(), header.getRfxHeaderId(), itemList);
        // 行级供应商推荐创建
        rfxLineItemDomainService.insertItemSupplierAssign(rfxLineItems);
        //同步物料的报价开始和结束时间
        initItemStartAndEndDate(header, itemList);
        return itemList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLineSupplier> processRfxLineSupplier(RfxHeader header, List<RfxLineSupplier> supplierList) {
        // 保存/更新供应商  根据寻源方式和寻源轮次判断是否需要创建供应商
        if (CollectionUtils.isEmpty(supplierList)) {
            return supplierList;
        }
        // Follows the same rule as deleteSupplierBySourceType. A first-round, non-invitation
        // document discards the supplied suppliers and deletes its stored ones, returning an empty
        // list.
        if (header.getRoundNumber() == 1 && !"INVITE".equals(header.getSourceMethod())) {
            RfxLineSupplier rfxLineSupplierParam = new RfxLineSupplier();
            rfxLineSupplierParam.setRfxHeaderId(header.getRfxHeaderId());
            this.rfxLineSupplierRepository.delete(rfxLineSupplierParam);
            return new ArrayList<>();
        }
        // Item-supplier assignments are built from the saved suppliers. The method still returns
        // the input list.
        List<RfxLineSupplier> suppliers = rfxLineSupplierDomainService.createOrUpdateLineSupplier(header.getTenantId(), header.getRfxHeaderId(), supplierList);
        // 行级供应商分配
        rfxLineSupplierDomainService.initSupplierItemAssign(suppliers);
        return supplierList;
    }


    /**
     * Runs three header checks in a fixed order: auction rule, quotation type, then opener. The
     * opener check uses the source template and the open-password repository.
     */
    @Override
    public void validRfxHeaderBeforeSave(RfxHeader header, SourceTemplate sourceTemplate) {
        // 校验拍卖方式
        header.validAuctionRule();
        // 校验报价方式
        header.validQuotationType();
        // 校验开标人
        header.validateOpener(sourceTemplate, sourceOpenPasswordRepository);
    }
}
