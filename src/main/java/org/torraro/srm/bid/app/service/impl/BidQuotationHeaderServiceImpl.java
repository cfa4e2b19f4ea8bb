/*
 * Supplier-side quotation service that reads a supplier's quotation header and lines, checks
 * status and dates before handing saves to the domain service, and lists a supplier's bids with a
 * derived display status. It also creates a quotation header and its lines when a supplier joins a
 * bid, and takes a submitted quotation back to editing. selectQuotationLines turns sectioned lines
 * into a two-level tree. quotationHeaderSave loads its header through selectSupplierBidHeader, and
 * takeback loads through findByPrimaryKey, so a missing record fails with an Assert
 * IllegalArgumentException carrying "error.data_not_exists".
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.core.base.BaseConstants;
import org.torraro.core.util.UUIDUtils;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BidQuotationFullDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineFullDTO;
import org.torraro.srm.bid.app.service.BidActionService;
import org.torraro.srm.bid.app.service.BidQuotationHeaderService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidItemSupAssign;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.repository.BidItemSupAssignRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.torraro.srm.bid.domain.service.IBidQuotationHeaderDomainService;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 供应商报价Service
 *
 */
@Service
public class BidQuotationHeaderServiceImpl implements BidQuotationHeaderService {

    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;

    @Autowired
    private CodeRuleBuilder codeRuleBuilder;

    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Autowired
    private BidQuotationLineRepository bidQuotationLineRepository;

    @Autowired
    private BidItemSupAssignRepository bidItemSupAssignRepository;

    @Autowired
    private IBidQuotationHeaderDomainService iBidQuotationHeaderDomainService;

    @Autowired
    private PrequalHeaderRepository prequalHeaderRepository;

    /**
     * Injected as the concrete implementation; takeback uses it to load the bid header and run
     * that header's date and status checks.
     */
    @Autowired
    private BidHeaderServiceImpl bidHeaderServiceImpl;

    @Autowired
    private BidActionService bidActionService;

    @Override
    public BidQuotationHeaderDTO selectSupplierBidHeader(Long tenantId, Long quotationHeaderId) {
        // The probe carries both tenant and id, so the header lookup is limited to the caller's
        // tenant.
        BidQuotationHeader bqh = new BidQuotationHeader();
        bqh.setTenantId(tenantId);
        bqh.setQuotationHeaderId(quotationHeaderId);
        BidQuotationHeaderDTO bidHeaderDTO = bidQuotationHeaderRepository.selectSupplierBidHeader(bqh);
        Assert.notNull(bidHeaderDTO, "error.data_not_exists");
        // Puts the current server time on the returned DTO next to the stored quotation dates.
        bidHeaderDTO.setNowDate(new Date());
        return bidHeaderDTO;
    }

    @Override
    public BidQuotationFullDTO selectQuotationLines(Long tenantId, Long quotationHeaderId, PageRequest pageRequest) {
        // A flag of 1 keeps the requested page; any other value sets the page to -1 before the
        // repository paging call.
        Integer bidSectionFlag = bidQuotationHeaderRepository.getBidSectionFlag(tenantId, quotationHeaderId);
        pageRequest.setPage(bidSectionFlag == 1 ? pageRequest.getPage() : -1);
        List<BidQuotationLineDTO> bidQuotationLines = bidQuotationHeaderRepository.pageQuotationLine(tenantId, quotationHeaderId, pageRequest);
        List<BidQuotationLineDTO> bidQuotationLineDTOList = new ArrayList<>();
        BidQuotationFullDTO bidQuotationFullDTO = new BidQuotationFullDTO();
        // Only the first returned row's sectionFlag decides whether the whole list is built into a
        // tree.
        if (CollectionUtils.isNotEmpty(bidQuotationLines)) {
            BidQuotationLineDTO bidQuotationLineDTO = bidQuotationLines.get(0);
            if (1 == bidQuotationLineDTO.getSectionFlag()) {
                for (BidQuotationLineDTO bidQuotationLine : bidQuotationLines) {
                    // Each top-level row (null parentSectionId) rescans the full list for its
                    // children, so the work grows with the square of the row count.
                    if (null == bidQuotationLine.getParentSectionId()) {
                        List<BidQuotationLineDTO> bidQuotationLineDTOS = new ArrayList<>();
                        for (BidQuotationLineDTO quotationLine : bidQuotationLines) {
                            if (null != quotationLine.getParentSectionId()) {
                                // A child matches when its parentSectionId equals the section's
                                // bidLineItemId. For example, a section with bidLineItemId 10 and
                                // quotationLineId 100 takes every row whose parentSectionId is 10,
                                // and each of those gets quotationLineParentId 100. A child whose
                                // section is not among the loaded rows is left out of the result.
                                if (quotationLine.getParentSectionId().equals(bidQuotationLine.getBidLineItemId())) {
                                    quotationLine.setQuotationLineParentId(bidQuotationLine.getQuotationLineId());
                                    bidQuotationLineDTOS.add(quotationLine);
                                }
                            }
                            // Sets the result's sectionFlag from any top-level row met during the
                            // scan; it is rewritten on every outer pass, so the last top-level row
                            // wins.
                            if (null == quotationLine.getParentSectionId()) {
                                bidQuotationFullDTO.setSectionFlag(quotationLine.getSectionFlag());
                            }
                        }
                        bidQuotationLine.setChildren(bidQuotationLineDTOS);
                        bidQuotationLineDTOList.add(bidQuotationLine);
                    }
                }
                // The tree result holds only top-level rows, with their children nested under
                // them.
                bidQuotationFullDTO.setBidQuotationLineDTOS(bidQuotationLineDTOList);
                return bidQuotationFullDTO;
            }
        }
        // For a flat or empty result the rows are returned unchanged; sectionFlag is read from the
        // first row only when there is one, otherwise it stays unset.
        bidQuotationFullDTO.setBidQuotationLineDTOS(bidQuotationLines);
        if (CollectionUtils.isNotEmpty(bidQuotationLines)) {
            bidQuotationFullDTO.setSectionFlag(bidQuotationLines.get(0).getSectionFlag());
        }
        return bidQuotationFullDTO;
    }

    @Override
    public BidQuotationLineDTO oneQuotationLine(Long tenantId, Long quotationLineId) {
        // The repository takes the line id first and the tenant second, the reverse of this
        // method's parameters.
        BidQuotationLineDTO bidQuotationLineDTO = bidQuotationHeaderRepository.oneQuotationLine(quotationLineId, tenantId);
        // Only a section line (flag 1) gets its child lines attached; a missing line is returned
        // as null.
        if (null != bidQuotationLineDTO && 1 == bidQuotationLineDTO.getSectionFlag()) {
            List<BidQuotationLineDTO> bidQuotationLines = bidQuotationHeaderRepository.childQuotationLines(bidQuotationLineDTO);
            bidQuotationLineDTO.setChildren(bidQuotationLines);
        }
        return bidQuotationLineDTO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quotationLineSave(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // The line is located by the id inside the nested line DTO, and a missing row fails the
        // assertion.
        BidQuotationLine bidQuotationLineDB = bidQuotationLineRepository.selectByPrimaryKey(bidQuotationLineFullDTO.getBidQuotationLineDTO().getQuotationLineId());
        Assert.notNull(bidQuotationLineDB, "error.data_not_exists");
        // A line that is already SUBMITTED cannot be saved again; every other status goes on to
        // the domain save.
        if ("SUBMITTED".equals(bidQuotationLineDB.getQuotationLineStatus())) {
            throw new CommonException("error.quoted_repeat");
        }
        iBidQuotationHeaderDomainService.quotationLineSave(bidQuotationLineFullDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quotationHeaderSave(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        BidQuotationHeaderDTO bidQuotationHeaderDTO = bidQuotationLineFullDTO.getBidQuotationHeaderDTO();
        // Reloading through selectSupplierBidHeader applies the tenant filter and the not-found
        // assertion before any check runs.
        BidQuotationHeaderDTO bidQuotationHeaderDB = selectSupplierBidHeader(organizationId, bidQuotationHeaderDTO.getQuotationHeaderId());
        // QUOTED is tested before the BIDDING check, so an already-submitted header gets the
        // specific repeat-submission error rather than the generic status error.
        if ("QUOTED".equals(bidQuotationHeaderDB.getQuotationStatus())) {
            throw new CommonException("error.quoted_submitted_repeat");
        }
        if(!"IN_BIDDING".equals(bidQuotationHeaderDB.getBidStatus())){
            throw new CommonException("error.status_no_in_quotation");
        }
        if(!"BIDDING".equals(bidQuotationHeaderDB.getQuotationStatus())){
            throw new CommonException("error.status_no_bidding");
        }
        // Date.after is strict, so a save made exactly at the end instant still passes.
        if (new Date().after(bidQuotationHeaderDB.getQuotationEndDate())) {
            throw new CommonException("error.quotation_time_end");
        }
        iBidQuotationHeaderDomainService.quotationHeaderSave(bidQuotationHeaderDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quotationHeaderSubmit(Long organizationId, BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // Submission goes straight to the domain service, with no checks at this layer.
        iBidQuotationHeaderDomainService.quotationHeaderSubmit(bidQuotationLineFullDTO);
    }

    @Override
    public Page<BidQuotationHeaderDTO> supplierBidList(PageRequest pageRequest, BidQuotationHeaderDTO bidQuotationHeaderDTO, Long tenantId) {
        // The tenant is applied to the query first; the listing then runs inside the PageHelper
        // lambda so that its repository query is the one that gets paged and sorted.
        bidQuotationHeaderDTO.initSupplierEntrance(tenantId);
        return PageHelper.doPageAndSort(pageRequest, () -> listSupplierBid(bidQuotationHeaderDTO));
    }

    /**
     * Filters by the user id from DetailsHelper, so a logged-in user context is required. Each row
     * then gets a derived status, an urgency flag and a fresh random UUID as uniqueKey, which
     * differs on every call.
     */
    public List<BidQuotationHeaderDTO> listSupplierBid(BidQuotationHeaderDTO bidQuotationHeaderDTO) {
        bidQuotationHeaderDTO.setUserId(DetailsHelper.getUserDetails().getUserId());
        List<BidQuotationHeaderDTO> tempBIdDTOList = bidQuotationHeaderRepository.supplierBidList(bidQuotationHeaderDTO);
        if (CollectionUtils.isNotEmpty(tempBIdDTOList)) {
            tempBIdDTOList.forEach(temp -> {
                temp.setQuotationStatus(settingQuotationStatus(temp));
                temp.setUrgencyFlag(temp.settingUrgencyFlag());
                temp.setUniqueKey(UUIDUtils.generateUUID());
            });
        }
        return tempBIdDTOList;
    }

    /**
     * Checks run in priority order. Feedback ABANDONED gives ABANDONED, any feedback other than
     * PARTICIPATED (including null) gives UNPARTICIPATED. A PARTICIPATED row in BIDDING whose
     * start is tomorrow gives UNSTART, and the same row started yesterday keeps BIDDING.
     */
    public String settingQuotationStatus(BidQuotationHeaderDTO bidQuotationHeaderDTO) {
        if ("ABANDONED".equals(bidQuotationHeaderDTO.getFeedbackStatus())) {
            return "ABANDONED";
        }
        if (!"PARTICIPATED".equals(bidQuotationHeaderDTO.getFeedbackStatus())) {
            return "UNPARTICIPATED";
        }
        if ("BIDDING".equals(bidQuotationHeaderDTO.getQuotationStatus())
                && bidQuotationHeaderDTO.getQuotationStartDate().after(new Date())) {
            return "UNSTART";
        }
        return bidQuotationHeaderDTO.getQuotationStatus();
    }

    /**
     * 为供应商初始化报价头及报价行
     */
    @Override
    public void initQuotation(BidHeader bidHeader, BidLineSupplier bidLineSupplier) {
        // 查询当前标题是否创建了预审
        PrequalHeader prequalHeaderQuery = new PrequalHeader(bidHeader.getBidHeaderId(),"BID");
        // The prequalification lookup is for this bid with type BID, within the bid's tenant.
        prequalHeaderQuery.setTenantId(bidHeader.getTenantId());
        PrequalHeader prequalHeaderDB = prequalHeaderRepository.selectOne(prequalHeaderQuery);
        // 无预审时为报价中，有预审时为预审中
        String quotationStatus = "BIDDING";
        // The existence of any prequalification header is enough to start the quotation in PREQUAL
        // instead of BIDDING.
        if (prequalHeaderDB != null) {
            quotationStatus = "PREQUAL";
        }

        BidQuotationHeader bidQuotationHeader = new BidQuotationHeader();
        // A new quotation number comes from the SSRC.BID_QUOTATION_NUM code rule. The header is
        // inserted before the lines are built because each line reads quotationHeaderId from it.
        bidQuotationHeader.initByBidHeader(bidHeader,bidLineSupplier, codeRuleBuilder.generateCode("SSRC.BID_QUOTATION_NUM",null),quotationStatus);
        bidQuotationHeaderRepository.insertSelective(bidQuotationHeader);

        // 初始化报价行
        List<BidLineItem> bidLineItems = bidLineItemRepository.selectByCondition(Condition.builder(BidLineItem.class)
                .andWhere(Sqls.custom().andEqualTo("bidHeaderId", bidHeader.getBidHeaderId()))
                .orderBy("bidLineItemId")
                .build());

        // The bid line items are read ordered by bidLineItemId, so the quotation lines are built
        // in item order.
        List<BidQuotationLine> bidQuotationLines = new ArrayList<>();
        List<String> sourceMethodList = Arrays.asList("OPEN", "ALL_OPEN");
        // OPEN and ALL_OPEN bids get a line for every item; any other source method gets lines
        // only for items assigned to this supplier.
        if (sourceMethodList.contains(bidHeader.getSourceMethod())) {
            // 公开招标
            for (BidLineItem bidLineItem : bidLineItems) {
                BidQuotationLine bidQuotationLine = new BidQuotationLine();
                bidQuotationLine.initByBidLineItem(bidQuotationHeader.getQuotationHeaderId(),bidHeader.getRoundNumber(),bidLineItem);
                bidQuotationLines.add(bidQuotationLine);
            }
        } else {
            // 指定供应商招标，需要根据分配寻源行物品结果初始化行
            List<BidItemSupAssign> bidItemSupAssigns = bidItemSupAssignRepository.selectByCondition(Condition.builder(BidItemSupAssign.class)
                    .andWhere(Sqls.custom().andEqualTo("bidHeaderId", bidHeader.getBidHeaderId())
                            .andEqualTo("bidLineSupplierId",bidLineSupplier.getBidLineSupplierId()))
                    .build());
            // Collectors.toMap throws IllegalStateException if two assignments of this supplier
            // share a bidLineItemId.
            Map<Long, BidItemSupAssign> collect = bidItemSupAssigns.stream().collect(Collectors.toMap(BidItemSupAssign::getBidLineItemId, e -> e));
            for (BidLineItem bidLineItem : bidLineItems) {
                BidItemSupAssign bidItemSupAssign = collect.get(bidLineItem.getBidLineItemId());
                // An item is included only when an assignment row exists and its assignFlag is
                // YES; items with no assignment row are skipped.
                if (collect.get(bidLineItem.getBidLineItemId()) != null && BaseConstants.Flag.YES.equals(bidItemSupAssign.getAssignFlag())) {
                    BidQuotationLine bidQuotationLine = new BidQuotationLine();
                    bidQuotationLine.initByBidLineItem(bidQuotationHeader.getQuotationHeaderId(),bidHeader.getRoundNumber(),bidLineItem);
                    bidQuotationLines.add(bidQuotationLine);
                }
            }
        }

        // batchInsert is called even when no line qualifies and the list is empty.
        bidQuotationLineRepository.batchInsert(bidQuotationLines);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void takeback(BidQuotationHeader bidQuotationHeader) {
        // 校验当前状态\报价状态
        BidQuotationHeader bidQuotationHeaderDB = findByPrimaryKey(bidQuotationHeader.getQuotationHeaderId());
        // The quotation's own status is validated first, then the bid header's quotation dates and
        // bid status; any failure stops the takeback before anything is written.
        bidQuotationHeaderDB.checkQuotationStatus();

        // 校验报价日期\当前标题状态
        BidHeader bidHeaderDB = bidHeaderServiceImpl.findByPrimaryKey(bidQuotationHeaderDB.getBidHeaderId());
        bidHeaderDB.checkQuotationDate();
        bidHeaderDB.checkBidStatus();

        // 更新单头数据
        bidQuotationHeaderDB.setQuotationStatus("BIDDING");
        // Only the quotationStatus column is written.
        bidQuotationHeaderRepository.updateOptional(bidQuotationHeaderDB,"quotationStatus");

        // 更新报价行
        List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.select(new BidQuotationLine(bidQuotationHeaderDB.getQuotationHeaderId(),null));
        for (BidQuotationLine bidQuotationLine : bidQuotationLineList) {
            // ABANDONED lines stay abandoned; every other line goes back to NEW so it can be
            // edited and submitted again.
            if (!"ABANDONED".equals(bidQuotationLine.getQuotationLineStatus())) {
                bidQuotationLine.setQuotationLineStatus("NEW");
            }
        }
        // Only quotationLineStatus is written for each line.
        bidQuotationLineRepository.batchUpdateOptional(bidQuotationLineList,"quotationLineStatus");
    }

    @Override
    public Page<BidQuotationHeaderDTO> supplierBidListAll(PageRequest pageRequest, BidQuotationHeaderDTO bidQuotationHeaderDTO, Long tenantId) {
        bidQuotationHeaderDTO.initSupplierEntrance(tenantId);
        // Unlike supplierBidList, this listing adds no user filter, urgency flag or uniqueKey;
        // only the display status is derived, on the returned page's rows.
        Page<BidQuotationHeaderDTO> supplierBidList = PageHelper.doPageAndSort(pageRequest,()->bidQuotationHeaderRepository.supplierBidListAll(bidQuotationHeaderDTO));
        supplierBidList.forEach(supplierBid->{
            supplierBid.setQuotationStatus(settingQuotationStatus(supplierBid));
        });
        return supplierBidList;
    }

    @Override
    public Page<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetailDTO(Long organizationId, BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO, PageRequest pageRequest) {
        return iBidQuotationHeaderDomainService.listBidQuotationHeaderDetailDTO(organizationId,bidQuotationHeaderDetailDTO,pageRequest);
    }

    /**
     * Shared loader that fails with "error.data_not_exists" instead of returning null.
     */
    public BidQuotationHeader findByPrimaryKey(Long quotationHeaderId) {
        BidQuotationHeader bidQuotationHeaderDB = bidQuotationHeaderRepository.selectByPrimaryKey(quotationHeaderId);
        Assert.notNull(bidQuotationHeaderDB, "error.data_not_exists");
        return bidQuotationHeaderDB;
    }
}
