/*
 * Manages supplier quotation lines in a sourcing event (RFx). It saves and submits supplier
 * quotations, records and submits buyer bargains, withdraws submitted lines, handles offline
 * quotations entered for a supplier, and pages lines for display and export. Write paths first
 * check the parent RFx header (sealed flag, status, quotation window), then hand the rule checks
 * and persistence to domain services. Several of them then re-read the affected lines as one page,
 * so callers get refreshed statuses and, for RFA, ranks. Chained transactional steps call through
 * self() from AopProxy, so the inner call goes through the Spring proxy instead of being a plain
 * this-call.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.boot.platform.lov.handler.LovValueHandle;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.export.vo.ExportParam;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfaQuotationLineExportDTO;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.app.service.RfxQuotationHeaderService;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.app.service.RfxQuotationRecordService;
import org.torraro.srm.source.app.service.SupQuotationDetailService;
import org.torraro.srm.source.app.service.common.SendMessageHandle;
import org.torraro.srm.source.domain.entity.RfxAction;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.entity.RfxQuotationRecord;
import org.torraro.srm.source.domain.entity.SupQuotationDetail;
import org.torraro.srm.source.domain.repository.RfxActionRepository;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxLadderQuotationRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationRecordRepository;
import org.torraro.srm.source.domain.service.ILadderQuotationDomainService;
import org.torraro.srm.source.domain.service.IRfxHeaderDomainService;
import org.torraro.srm.source.domain.service.IRfxQuotationDomainService;
import org.torraro.srm.source.domain.service.IRfxQuotationRecordDomainService;
import org.torraro.srm.source.infra.constant.Constants;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 报价行应用服务默认实现
 * </p>
 */
@Service
public class RfxQuotationLineServiceImpl implements RfxQuotationLineService, AopProxy<RfxQuotationLineService> {

    /**
     * Alias passed to resetOrder in pageQuotationLine as the table prefix for ordering columns.
     */
    public static final String TABLE_ALIAS = "srli";

    @Autowired
    private RfxQuotationLineRepository rfxQuotationLineRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private IRfxHeaderDomainService rfxHeaderDomainService;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;
    @Autowired
    private RfxQuotationRecordRepository rfxQuotationRecordRepository;
    /**
     * Both this field and iRfxQuotationDomainService receive the same domain service type;
     * quotationSubmit uses both, and the other methods use only iRfxQuotationDomainService.
     */
    @Autowired
    private IRfxQuotationDomainService rfxQuotationDomainService;
    @Autowired
    private IRfxQuotationDomainService iRfxQuotationDomainService;
    @Autowired
    private RfxQuotationRecordService rfxQuotationRecordService;
    @Autowired
    private IRfxQuotationRecordDomainService quotationRecordDomainService;
    /**
     * Sends notifications after bargain submission and quotation submission; in both methods it is
     * the last step, after every write.
     */
    @Autowired
    private SendMessageHandle sendMessageHandle;
    @Autowired
    private RfxActionRepository rfxActionRepository;
    @Autowired
    private LovValueHandle lovValueHandle;
    @Autowired
    private ILadderQuotationDomainService ladderQuotationDomainService;
    @Autowired
    private RfxLadderQuotationRepository ladderQuotationRepository;
    @Autowired
    private SupQuotationDetailService supQuotationDetailService;
    @Autowired
    private RfxQuotationHeaderService rfxQuotationHeaderService;
    /**
     * Used only by validQuotationDetail to confirm that a required attachment UUID exists in the
     * file service.
     */
    @Autowired
    private HfleRemoteService hfleRemoteService;

    @Override
    @Transactional(rollbackFor = {Exception.class})
    @ProcessLovValue
    public Page<RfxQuotationLine> rfxSupplierQuotationSave(Long tenantId, List<RfxQuotationLine> rfxQuotationLineList) {
        // The domain service does the validation and persistence; this method only shapes the
        // response.
        iRfxQuotationDomainService.supplierQuotationSave(tenantId, rfxQuotationLineList);
        // 返回报价行数据
        List<Long> quotationLineIds = rfxQuotationLineList.stream().map(RfxQuotationLine::getQuotationLineId).distinct().collect(Collectors.toList());
        // Page 0 sized to the input list holds every distinct saved line in one page. The first
        // line's quotation header id is used for the whole batch, so all lines are expected to
        // share one header.
        return this.pageQuotationLine(tenantId, rfxQuotationLineList.get(0).getQuotationHeaderId(),
                new PageRequest(0, rfxQuotationLineList.size()), quotationLineIds);
    }

    /**
     * 执行内部分页查询语句
     * <p>
     *
     * @param rfxBargain  RfxQuotationLine
     * @param pageRequest 分页参数 Pageable
     * @return Page<RfxQuotationLineDTO>
     */
    @Override
    public Page<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxBargain, PageRequest pageRequest) {
        Page<RfxQuotationLineDTO> rfxQuotationLineDTOS = rfxQuotationLineRepository.selectAllQuotationByRfxHeader(rfxBargain, pageRequest);
        // Price fluctuation fields are derived in memory for each row after the query; the page is
        // changed in place and returned.
        rfxQuotationLineDTOS.getContent().forEach(RfxQuotationLineDTO::initPriceFluctuation);
        return rfxQuotationLineDTOS;
    }

    /**
     * <p>
     * 根据供应商报价头id进行报价明细查询
     * </p>
     *
     * @param rfxQuotationLine 明细参数
     * @param pageRequest      分页参数
     * @return Page<RfxQuotationLineDTO> 报价明细集合
     */
    @Override
    public Page<RfxQuotationLineDTO> selectQuotationDetail(RfxQuotationLine rfxQuotationLine, PageRequest pageRequest) {
        Page<RfxQuotationLineDTO> rfxQuotationLines = rfxQuotationLineRepository.selectInquiryDetail(rfxQuotationLine, pageRequest);
        return this.handleQuotationDTO(rfxQuotationLine, rfxQuotationLines);
    }

    /**
     * Resolves the effective RFx status and then adjusts each row. For a PAUSED header, the status
     * is replaced by the process status of the RfxAction returned by selectRfxNormalStatus;
     * otherwise generateRfxStatus computes it. This adjustment happens on the local header before
     * initSupervisorInfo is consulted for the rows.
     */
    private Page<RfxQuotationLineDTO> handleQuotationDTO(RfxQuotationLine rfxQuotationLine, Page<RfxQuotationLineDTO> rfxQuotationLines) {
        RfxHeaderDTO rfxHeader = rfxHeaderRepository.selectOneRfxHeader(new HeaderQueryDTO(rfxQuotationLine.getRfxHeaderId()));
        if ("PAUSED".equals(rfxHeader.getRfxStatus())) {
            RfxAction action = rfxActionRepository.selectRfxNormalStatus(rfxHeader.getRfxHeaderId());
            rfxHeader.setRfxStatus(action.getProcessStatus());
        } else {
            rfxHeader.setRfxStatus(rfxHeader.generateRfxStatus());
        }
        rfxQuotationLines.getContent().forEach(rfxQuotationLineParam -> {
            rfxQuotationLineParam.initPriceFluctuation();
            rfxQuotationLineParam.initAllottedFluctuation();
            // 出价间隔、出价方式不为隐藏显示 隐藏掉供应商报价明细信息
            if (BaseConstants.Flag.NO.equals(rfxHeader.initSupervisorInfo())) {
                rfxQuotationLineParam.initHiddenQuotationInfo();
            }
        });
        return rfxQuotationLines;
    }

    @Override
    public Page<RfxQuotationLineDTO> selectOffLineQuotationDetail(Long organizationId, Long rfxHeaderId, PageRequest pageRequest) {
        return rfxQuotationLineRepository.selectOffLineQuotationDetail(organizationId, rfxHeaderId, pageRequest);
    }

    /**
     * Records the buyer's current bargain on submitted lines. An empty list throws
     * error.not_found. The RFx header is taken from the first line and must exist and pass
     * sealedQuotationCheck before any line is touched.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxQuotationLine> saveBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLineList) {
        if(CollectionUtils.isEmpty(rfxQuotationLineList)){
            throw new CommonException("error.not_found");
        }
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxQuotationLineList.get(0).getRfxHeaderId());
        Assert.notNull(rfxHeader, "header.not.presence");
        // 进行密封报价判断
        rfxHeader.sealedQuotationCheck();
        // Only SUBMITTED lines survive; others are dropped silently. The peek steps run because
        // collect is terminal: each kept line gets its current bargain info initialised and
        // price-checked, and its quotation header status verified. Example: of 3 input lines, 2
        // SUBMITTED and 1 TAKEN_BACK, only the 2 go on.
        List<RfxQuotationLine> rfxQuotationLines = rfxQuotationLineList.stream()
                .filter(rfxQuotationLineParam -> "SUBMITTED".equals(rfxQuotationLineParam.getQuotationLineStatus()))
                .peek(rfxQuotationLineParam -> {
                    rfxQuotationLineParam.initCurrentBargainInfoAndCheckBargainPrice(tenantId);
                    iRfxQuotationDomainService.verifyQuotationHeaderStatus(rfxQuotationLineParam.getQuotationHeaderStatus(),
                            rfxQuotationLineParam.getQuotationHeaderId());
                }).collect(Collectors.toList());
        // If no line was SUBMITTED, Assert throws IllegalArgumentException with this message and
        // nothing is written.
        Assert.notEmpty(rfxQuotationLines, "quotation.rfxBargain_status.error");
        // Only the four current-bargain columns are written. The returned list is what
        // submitBargain goes on to process.
        return rfxQuotationLineRepository.batchUpdateOptional(rfxQuotationLines,
                "currentBargainBy",
                "currentBargainPrice",
                "currentBargainQuantity",
                "currentBargainRemark");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitBargain(Long tenantId, List<RfxQuotationLine> rfxQuotationLineList) {
        // Called through the proxy so saveBargain runs with its own annotations applied. Only its
        // SUBMITTED, validated lines continue.
        List<RfxQuotationLine> rfxQuotationLines = self().saveBargain(tenantId, rfxQuotationLineList);
        // initSubmitBargainInfo runs inside peek before the full-row update below, so the
        // submitted bargain values are what get persisted. Duplicate quotationLineIds in the input
        // make toMap throw IllegalStateException.
        Map<Long, RfxQuotationLine> rfxQuotationLineMap = rfxQuotationLines.stream()
                .peek(RfxQuotationLine::initSubmitBargainInfo).collect
                        (Collectors.toMap(RfxQuotationLine::getQuotationLineId, rfxQuotationLine -> rfxQuotationLine));
        // 批量更新报价行信息
        rfxQuotationLineRepository.batchUpdateByPrimaryKey(rfxQuotationLines);
        // 记录最新报价实体类
        List<Long> quotationLineIdList = new ArrayList<>(rfxQuotationLineMap.keySet());
        // Each line's latest quotation record copies bargain info from its matching line. Lines
        // without a record are simply not in this list, and the update is skipped when none exist.
        List<RfxQuotationRecord> rfxQuotationRecords =
                rfxQuotationRecordRepository.batchQueryLatestQuotationRecordByIds(quotationLineIdList);
        if (CollectionUtils.isNotEmpty(rfxQuotationRecords)) {
            rfxQuotationRecords.forEach(rfxQuotationRecord ->
                    rfxQuotationRecord.initBargainInfo(rfxQuotationLineMap.get(rfxQuotationRecord.getQuotationLineId())));
            rfxQuotationRecordRepository.batchUpdateByPrimaryKey(rfxQuotationRecords);
        }
        // Ladder (tiered) quotation bargains are submitted for the same line ids so they stay in
        // step with the lines.
        ladderQuotationDomainService.submitLadderQuotationBargain(quotationLineIdList);
        // 发送消息
        sendMessageHandle.sendMessageForBargain(rfxQuotationLines);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchBargain(Long tenantId, Long rfxHeaderId) {
        // A probe carrying only tenant and RFx header selects every quotation line of the event
        // through the unpaged overload.
        RfxQuotationLine rfxBargain = new RfxQuotationLine();
        rfxBargain.setTenantId(tenantId);
        rfxBargain.setRfxHeaderId(rfxHeaderId);
        List<RfxQuotationLineDTO> rfxQuotationLines = rfxQuotationLineRepository.selectAllQuotationByRfxHeader(rfxBargain);
        // An event with no lines throws here before anything is defaulted.
        Assert.notEmpty(rfxQuotationLines, "error.not_found_bargain");
        // Only lines with neither a bargain price nor a bargain remark get batch defaults from
        // initBatchBargainInfo. Lines where the buyer already entered either one keep it.
        rfxQuotationLines.stream()
                .filter(rfxQuotationLine -> rfxQuotationLine.getCurrentBargainPrice() == null)
                .filter(rfxQuotationLine -> rfxQuotationLine.getCurrentBargainRemark() == null)
                .forEach(RfxQuotationLineDTO::initBatchBargainInfo);
        // DTOs are converted to entities and submitted through the proxy. submitBargain runs
        // saveBargain again, so non-SUBMITTED lines are still filtered out there.
        self().submitBargain(tenantId, CommonConvertor.listConvertor(RfxQuotationLine.class, rfxQuotationLines));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void takenBackRfxQuotationLine(List<RfxQuotationLine> rfxQuotationLineList) {
        // An empty or null list does nothing. The header checks use only the first line's
        // quotation header, so all lines are expected to belong to it.
        if(CollectionUtils.isNotEmpty(rfxQuotationLineList)) {
            RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderRepository.selectByPrimaryKey(rfxQuotationLineList.get(0).getQuotationHeaderId());
            RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxQuotationHeader.getRfxHeaderId());
            Assert.notNull(rfxHeader, "error.no_rfx_info");
            // Withdrawal is refused when the RFx sealed flag equals the default sealed-quotation
            // value.
            if (Constants.DefaultFlagValue.DEFAULT_SEALED_QUOTATION_FLAG.equals(rfxHeader.getSealedQuotationFlag())) {
                throw new CommonException("error.unsealed_quotation");
            }
            // One timestamp is taken so every line is judged against the same instant.
            Date date = new Date();
            List<RfxQuotationLine> tempList = new ArrayList<>();
            List<Long> lineIds = new ArrayList<>();
            rfxQuotationLineList.forEach(rfxQuotationLine -> {
                // 判断是否为已报价未结束的单据
                rfxQuotationLine = rfxQuotationLineRepository.selectByPrimaryKey(rfxQuotationLine.getQuotationLineId());
                // A line is withdrawable only if it is SUBMITTED, its quotation header is QUOTED,
                // and the quotation end date is absent or still in the future. Example: end date
                // tomorrow qualifies; end date an hour ago throws. Any failing line throws before
                // any write, so the whole batch is rejected.
                if ("SUBMITTED".equals(rfxQuotationLine.getQuotationLineStatus()) &&
                        "QUOTED".equals(rfxQuotationHeader.getQuotationStatus()) &&
                        (rfxHeader.getQuotationEndDate() == null || date.getTime() < rfxHeader.getQuotationEndDate().getTime())) {
                    // A copy is changed instead of the loaded entity. initValid runs on it before
                    // the status becomes TAKEN_BACK, and the copy is what gets written at the end.
                    RfxQuotationLine temp = new RfxQuotationLine();
                    BeanUtils.copyProperties(rfxQuotationLine, temp);
                    temp.initValid();
                    temp.setQuotationLineStatus("TAKEN_BACK");
                    lineIds.add(rfxQuotationLine.getQuotationLineId());
                    tempList.add(temp);
                } else {
                    throw new CommonException("error.no_quotation_or_quotation_end");
                }
            });
            if (CollectionUtils.isNotEmpty(lineIds)) {
                // 阶梯报价撤回
                List<RfxLadderQuotation> openLadderInquiryQuotationLines = ladderQuotationRepository.selectOpenLadderInquiry(lineIds);
                if (CollectionUtils.isNotEmpty(openLadderInquiryQuotationLines)) {
                    openLadderInquiryQuotationLines.forEach(RfxLadderQuotation::initAbandonedLadderQuotation);
                    ladderQuotationRepository.batchUpdateOptional(openLadderInquiryQuotationLines, "validLadderPrice",
                            "currentLadderPrice", "currentBargainPrice", "validBargainPrice");
                }
                // 报价记录撤回
                rfxQuotationRecordRepository.batchDeleteByPrimaryKey(rfxQuotationRecordRepository.batchQueryLatestQuotationRecordByIds(lineIds));
            }
            // Full-row update, so every field copied from the stored line is written back together
            // with the new status.
            rfxQuotationLineRepository.batchUpdateByPrimaryKey(tempList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @ProcessLovValue
    public Page<RfxQuotationLine> quotationSubmit(Long tenantId, List<RfxQuotationLine> rfxQuotationLineList) {
        // An empty or null list returns null instead of a page.
        if(CollectionUtils.isEmpty(rfxQuotationLineList)){
            return null;
        }
        RfxQuotationLine quotationLineFirst = rfxQuotationLineList.get(0);
        // 获取对应的报价头信息
        RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaderService.findByPrimaryKey(quotationLineFirst.getQuotationHeaderId());
        // Collects the line item ids of lines whose detail flag is 1 and joins them with commas,
        // e.g. [11, 12] gives "11,12", to filter the detail rows that validQuotationDetail checks.
        List<Long> rfxLineItemIds = rfxQuotationLineList.stream().filter(item -> item.getQuotationDetailFlag() == 1).map(RfxQuotationLine::getRfxLineItemId).collect(Collectors.toList());
        validQuotationDetail(new SupQuotationDetail(tenantId, StringUtils.join(rfxLineItemIds, ","), quotationLineFirst.getQuotationHeaderId(), rfxQuotationHeader.getRfxHeaderId()));
        // The returned source template drives the RFA branch, the rank rule and the update
        // messages below.
        SourceTemplate sourceTemplate = rfxQuotationDomainService.supplierQuotationSave(tenantId, rfxQuotationLineList);
        // 更新供应商报价头 状态、总价
        rfxQuotationHeaderRepository.updateQuotationHeaderStatus(rfxQuotationHeader);
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(rfxQuotationHeader.getRfxHeaderId());
        Assert.notNull(rfxHeader, "error.no_rfx_header_Id");
        // 判断是放弃报价行
        rfxQuotationDomainService.disposeAbandoned(rfxQuotationLineList, tenantId);
        // 判断是否是rfa
        List<RfxLineItem> rfxLineItems = null;
        // Only RFA events build the line items that are later passed to
        // sendMessageByUpdateQuotations; for other categories that argument stays null.
        if (sourceTemplate.getSourceCategory().equals("RFA")) {
            rfxLineItems = iRfxQuotationDomainService.supplierRFA(rfxQuotationLineList, rfxHeader, sourceTemplate);
        }
        iRfxQuotationDomainService.supplierQuotation(rfxQuotationLineList, rfxHeader, sourceTemplate);
        ladderQuotationDomainService.processAbandonedLadderQuotation(rfxQuotationLineList);
        // 如果有效排序规则存在 加载并塞入对象
        rfxHeader.initRankRule(sourceTemplate);
        // RFQ events skip the quotation-update message; other categories send it.
        if (!"RFQ".equals(rfxHeader.getSourceCategory())) {
            rfxQuotationRecordService.sendMessageByUpdateQuotations(tenantId, rfxQuotationHeader.getQuotationHeaderId(), sourceTemplate, rfxQuotationLineList, rfxLineItems);
        }
        // Every submitted line's item id is used, not just the detailed ones, to resend quotation
        // records and supervisor tendency for the event.
        List<Long> itemIdList = rfxQuotationLineList.stream().map(RfxQuotationLine::getRfxLineItemId).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(itemIdList)) {
            rfxHeaderDomainService.resendQuotationRecord(itemIdList, rfxHeader.getRfxHeaderId(), rfxHeader.getAuctionDirection());
            rfxHeaderDomainService.resendSupervisorTendency(new RfxQuotationHistoryDTO(itemIdList, rfxHeader.getRfxHeaderId(), rfxHeader.getAuctionDirection()));
        }
        // 通知寻源人报价提交
        sendMessageHandle.sendMessageForSubmit(rfxQuotationHeader, rfxHeader);
        // Re-read straight from the repository, not through pageQuotationLine, so line status init
        // and RFA ranking are not applied. Every returned row is marked with the YES flag as a
        // string.
        Page<RfxQuotationLine> rfxQuotationLines = rfxQuotationLineRepository.pageQuotationLine(tenantId, quotationLineFirst.getQuotationHeaderId(),
                new PageRequest(0, rfxQuotationLineList.size()),
                rfxQuotationLineList.stream().map(RfxQuotationLine::getQuotationLineId).collect(Collectors.toList()));
        rfxQuotationLines.forEach(rfxQuotationLine -> rfxQuotationLine.setIsFlag(BaseConstants.Flag.YES.toString()));
        return rfxQuotationLines;
    }

    /**
     * Checks the supplier's quotation detail rows before submission. No matching rows means
     * nothing to check. For each row, a REQUIRED remark, quantity or unit price must be non-null,
     * and a row with the attachment flag set must carry an attachment UUID. Failures throw
     * IllegalArgumentException.
     */
    public void validQuotationDetail(SupQuotationDetail supQuotationDetail) {
        List<SupQuotationDetail> supQuotationDetailList = supQuotationDetailService.list(supQuotationDetail);
        if(CollectionUtils.isEmpty(supQuotationDetailList)){
            return;
        }
        supQuotationDetailList.forEach(item -> {
            if ("REQUIRED".equals(item.getRemarkNature())) {
                Assert.notNull(item.getRemark(), "error.quotation_detail.necessary_field.failed");
            }
            if ("REQUIRED".equals(item.getQuantityNature())) {
                Assert.notNull(item.getConfigQuantity(), "error.quotation_detail.necessary_field.failed");
            }
            if ("REQUIRED".equals(item.getUnitPriceNature())) {
                Assert.notNull(item.getConfigUnitPrice(), "error.quotation_detail.necessary_field.failed");
            }
            if (BaseConstants.Flag.YES.equals(item.getAttachmentNeedFlag())) {
                Assert.notNull(item.getQuoDetailAttachmentUuid(), "error.quotation_detail.necessary_attachment.failed");
            }
        });
        // Every detail row that needs an attachment is checked against the file service, under
        // the ssrc-rfx-rfxheader bucket. Each UUID must map to true in the returned map.
        for (SupQuotationDetail detail : supQuotationDetailList) {
            if (BaseConstants.Flag.YES.equals(detail.getAttachmentNeedFlag())) {
                Map<String, Boolean> fileExistMap = hfleRemoteService.checkUuids(supQuotationDetail.getTenantId(), "ssrc-rfx-rfxheader", Arrays.asList(detail.getQuoDetailAttachmentUuid()));
                Boolean fileExistFlag = fileExistMap.get(detail.getQuoDetailAttachmentUuid());
                Assert.isTrue(fileExistFlag, "error.quotation_detail.necessary_attachment.failed");
            }
        }
    }

    /**
     * 查询报价行
     * <p>
     *
     * @param tenantId          租户ID
     * @param quotationHeaderId 报价头ID
     * @param pageRequest       分页参数
     * @param quotationLineIds  quotationLineIds
     * @return Page<RfxQuotationLine> 查询列表
     */
    @Override
    public Page<RfxQuotationLine> pageQuotationLine(Long tenantId, Long quotationHeaderId,
                                                    PageRequest pageRequest, List<Long> quotationLineIds) {
        // The sort order is reset with the srli alias and an empty mapping map (16 is only the
        // initial capacity).
        pageRequest.resetOrder(TABLE_ALIAS, new HashedMap(16));
        Page<RfxQuotationLine> rfxQuotationLines = rfxQuotationLineRepository.pageQuotationLine(tenantId, quotationHeaderId, pageRequest, quotationLineIds);
        if (CollectionUtils.isNotEmpty(rfxQuotationLines)) {
            // Each row gets its line status initialised and is stamped with the current server
            // time. A blank attachment UUID becomes null, e.g. "  " becomes null.
            rfxQuotationLines.forEach(rfxQuotationLine -> {
                rfxQuotationLine.initLineStatus();
                rfxQuotationLine.setCurrentDateTime(new Date());
                rfxQuotationLine.setCurrentAttachmentUuid(StringUtils.isBlank(rfxQuotationLine.getCurrentAttachmentUuid()) ? null : rfxQuotationLine.getCurrentAttachmentUuid());
            });
            // The RFx header is looked up only when the page has rows. For RFA events, ranks for
            // all rows are computed with the first row's auction direction.
            RfxHeader rfxHeader = rfxHeaderRepository.selectByQuotationHeaderId(quotationHeaderId);
            if ("RFA".equals(rfxHeader.getSourceCategory())) {
                quotationRecordDomainService.initQuotationLineRank(tenantId, quotationHeaderId,
                        rfxQuotationLines.get(0).getAuctionDirection(), rfxQuotationLines);
            }
        }
        return rfxQuotationLines;
    }

    @Override
    public Page<RfxCheckItemDTO> pageQuotationDetail(Long organizationId, Long rfxHeaderId,
                                                     Long rfxLineItemId, Long rfxLineSupplierId,
                                                     PageRequest pageRequest) {
        // doPageAndSort applies the paging and sorting to the query run inside the lambda.
        Page<RfxCheckItemDTO> page = PageHelper.doPageAndSort(pageRequest, () ->
                this.selectQuotationDetail(organizationId, rfxHeaderId, rfxLineItemId, rfxLineSupplierId));
        // Rows on the current page are grouped by line item. Within each group, every row whose
        // valid quotation price equals the group minimum gets minFlag Y, so ties are all flagged.
        // Example: prices 10, 8, 8 flag both 8 rows. Rows on other pages are not compared.
        Map<Long, List<RfxCheckItemDTO>> collect = page.getContent().stream().collect(Collectors.groupingBy(RfxCheckItemDTO::getRfxLineItemId));
        if (collect != null) {
            for (Map.Entry<Long, List<RfxCheckItemDTO>> entry : collect.entrySet()) {
                Optional<RfxCheckItemDTO> min = entry.getValue().stream().min(Comparator.comparing(RfxCheckItemDTO::getValidQuotationPrice));
                entry.getValue().stream().forEach(e -> {
                    if (min.get().getValidQuotationPrice().equals(e.getValidQuotationPrice())) {
                        e.setMinFlag("Y");
                    }
                });
            }
        }
        return page;
    }

    /**
     * 供应商历史报价明细
     *
     * @param organizationId
     * @param rfxHeaderId
     * @param rfxLineItemId
     * @param rfxLineSupplierId
     * @return
     */
    private List<RfxCheckItemDTO> selectQuotationDetail(Long organizationId,
                                                        Long rfxHeaderId,
                                                        Long rfxLineItemId,
                                                        Long rfxLineSupplierId) {
        // Plain delegate so the query can be wrapped by the paging lambda above.
        return rfxQuotationLineRepository.selectQuotationDetail(organizationId, rfxHeaderId, rfxLineItemId, rfxLineSupplierId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOrUpdateOffLineQuotation(Long organizationId,
                                               List<RfxQuotationLineDTO> quotationLineDTOList) {
        // An empty list throws before the header lookup, which relies on the first line.
        if (CollectionUtils.isEmpty(quotationLineDTOList)) {
            throw new CommonException("quotation.line.not.found");
        }
        // 确定rfx
        RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(quotationLineDTOList.get(0).getRfxHeaderId());
        Assert.notNull(rfxHeader, "error.rfx_header.not_found");

        // 验证线下报价当前时间范围内
        validateOffLineTime(rfxHeader);

        // The RFx header loaded above is passed along, so the domain service works on the
        // validated header.
        iRfxQuotationDomainService.rfxOffLineSave(organizationId, quotationLineDTOList, rfxHeader);
    }

    /**
     * Rejects when now is after the quotation end date (only if one is set) or before the start
     * date. Example: start 09:00, end 17:00, now 18:00 is rejected. quotationStartDate must be
     * non-null, or compareTo throws.
     */
    private void validateOffLineTime(RfxHeader rfxHeader) {
        Date now = new Date();
        // 停止报价时间判断（由当前时间和截至时间之间的关系判断来完成）
        if ((null != rfxHeader.getQuotationEndDate() && now.compareTo(rfxHeader.getQuotationEndDate()) > 0)
                || now.compareTo(rfxHeader.getQuotationStartDate()) < 0) {
            throw new CommonException("error.operate_status");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitQuotationList(Long organizationId, List<RfxQuotationLineDTO> quotationLineDTOList) {
        // 批量保存
        this.insertOrUpdateOffLineQuotation(organizationId, quotationLineDTOList);

        if (CollectionUtils.isEmpty(quotationLineDTOList)) {
            throw new CommonException("quotation.line.not.found");
        }

        // Submission runs after the save above in the same transaction, so a failed submit also
        // rolls the save back.
        iRfxQuotationDomainService.rfxOffLineSubmit(organizationId, quotationLineDTOList);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDeleteOffLineQuotation(Long organizationId, List<RfxQuotationLine> quotationLineList) {
        // Deletion rules for offline lines live entirely in the domain service.
        iRfxQuotationDomainService.rfxOffLineDelete(organizationId, quotationLineList);
    }

    /**
     * 导出报价结果
     * <p>
     *
     * @param pageRequest       pageRequest
     * @param quotationHeaderId quotationHeaderId
     * @param quotationLineIds  quotationLineIds
     * @param tenantId          tenantId
     * @param exportParam       exportParam
     * @return Page<RfxQuotationLine>
     */
    @Override
    @SuppressWarnings("unchecked")
    public Page<RfxQuotationLine> listExportResults(PageRequest pageRequest, Long quotationHeaderId,
                                                    List<Long> quotationLineIds, Long tenantId, ExportParam exportParam) {
        // Reuses pageQuotationLine, so exported rows carry the initialised statuses and, for RFA,
        // ranks. preData prepares the rows, and lovValueHandle translates value-list codes. An
        // empty page returns null.
        Page<RfxQuotationLine> rfxQuotationLines = this.pageQuotationLine(tenantId, quotationHeaderId,
                pageRequest, quotationLineIds);
        if (CollectionUtils.isNotEmpty(rfxQuotationLines)) {
            return (Page<RfxQuotationLine>) lovValueHandle.process(null, RfxQuotationLine.preData(rfxQuotationLines));
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Page<RfaQuotationLineExportDTO> listRfaExportResults(PageRequest pageRequest, Long quotationHeaderId,
                                                                List<Long> quotationLineIds, Long tenantId, ExportParam exportParam) {
        Page<RfxQuotationLine> rfxQuotationLines = this.pageQuotationLine(tenantId, quotationHeaderId,
                pageRequest, quotationLineIds);
        Page<RfaQuotationLineExportDTO> exportDTO = new Page<>();
        BeanUtils.copyProperties(rfxQuotationLines, exportDTO);
        exportDTO.setContent(CommonConvertor.listConvertor(RfaQuotationLineExportDTO.class, rfxQuotationLines.getContent()));
        // Value-list codes on the export page are translated by lovValueHandle before it is
        // returned.
        exportDTO = (Page<RfaQuotationLineExportDTO>) lovValueHandle.process(null, exportDTO);
        return exportDTO;
    }

    @Override
    public Page<RfxQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long quotationHeaderId, Long organizationId, Long supplierId,
                                                                          PageRequest pageRequest) {
        // Plain delegate; the repository applies the paging.
        return rfxQuotationLineRepository.selectItemsBySectionIdAndQuoHeaderId(quotationHeaderId, organizationId, supplierId, pageRequest);
    }
}
