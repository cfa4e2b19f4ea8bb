/*
 * Handles a supplier's quotation on a bid: saving header terms, saving one quotation line together
 * with its section total, submitting the whole quotation, and two read queries.
 * quotationHeaderSubmit builds on quotationLineSave, which may itself call quotationHeaderSave. A
 * submit therefore first saves the pending edits, then copies each line's current values into its
 * valid ones, adds a numbered quotation record per line and marks the header QUOTED. For sections,
 * a parent section line holds a sectionAmount that is either typed by the supplier
 * (sectionAmountFlag 1) or recomputed as the sum of its lines' totals.
 */
package org.torraro.srm.bid.domain.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDTO;
import org.torraro.srm.bid.api.dto.BidQuotationHeaderDetailDTO;
import org.torraro.srm.bid.api.dto.BidQuotationLineFullDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.entity.BidQuotationRecord;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationRecordRepository;
import org.torraro.srm.bid.domain.service.IBidQuotationHeaderDomainService;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 供应商投标行报价信息表 领域服务实现
 * </p>
 *
 */
@Component
public class IBidQuotationHeaderDomainServiceImpl implements IBidQuotationHeaderDomainService, AopProxy<IBidQuotationHeaderDomainService> {
    @Autowired
    private BidQuotationLineRepository bidQuotationLineRepository;
    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;
    @Autowired
    private BidQuotationRecordRepository bidQuotationRecordRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;

    /**
     * 供应商招标投标行报价保存/标段总价保存
     *
     * @param bidQuotationLineFullDTO 组合DTO
     */

    @Override
    public void quotationLineSave(BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // Header terms are saved first, which runs the bid header's date and status checks before
        // any line is touched.
        if (null != bidQuotationLineFullDTO.getBidQuotationHeaderDTO()) {
            this.quotationHeaderSave(bidQuotationLineFullDTO.getBidQuotationHeaderDTO());
        }
        // Without a line DTO only the header is saved.
        if (bidQuotationLineFullDTO.getBidQuotationLineDTO() == null) {
            return;
        }
        // Stays an empty object with no quotationLineId unless a section parent is loaded below;
        // the final parent update depends on that id.
        BidQuotationLine parentBql = new BidQuotationLine();
        BidQuotationLine bidQuotationLine = CommonConvertor.beanConvert(BidQuotationLine.class, bidQuotationLineFullDTO.getBidQuotationLineDTO());
        // A line flagged abandoned is not updated at all.
        if (BaseConstants.Flag.YES.equals(bidQuotationLine.getAbandonedFlag())) {
            return;
        }
        // Recomputes the line's amount fields so the values written below agree with its current
        // entries.
        bidQuotationLine.calculationOfQuotationAmount();
        bidQuotationLine.setCurrentQuotedBy(DetailsHelper.getUserDetails().getUserId());
        // sameFlag YES means the parent's section total is later replaced by the sum of its lines'
        // totals; on every other path it stays 0.
        Integer sameFlag = 0;
        // The section DTO's flag wins when that DTO is present; either value is unboxed to int, so
        // it must not be null.
        int sectionFlag = null != bidQuotationLineFullDTO.getSectionHeaderDTO() ? bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionFlag() : bidQuotationLine.getSectionFlag();
        // Section logic runs only when a section DTO is given and its flag is 1; the parent is
        // found by tenant, quotation header and parentSectionId.
        if (sectionFlag == 1 && null != bidQuotationLineFullDTO.getSectionHeaderDTO()) {
            parentBql = bidQuotationLineRepository.selectOne(new BidQuotationLine(bidQuotationLine.getTenantId(), bidQuotationLine.getQuotationHeaderId(), bidQuotationLine.getParentSectionId()));
            // 标段文件处理
            if (null != bidQuotationLineFullDTO.getSectionHeaderDTO().getCurrentAttachmentUuid()) {
                parentBql.setCurrentAttachmentUuid(bidQuotationLineFullDTO.getSectionHeaderDTO().getCurrentAttachmentUuid());
            }
            // 填写标段总价 计算标段总价
            if (BaseConstants.Flag.NO.equals(parentBql.getSectionAmountFlag())) {
                // sectionAmountFlag NO means the parent total has not yet been typed by the
                // supplier.
                if (null == bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount()) {
                    // 供应商新建一行并没有标段总价，直接取投标行价格合计作为标段总价
                    parentBql.setSectionAmount(bidQuotationLine.getTotalAmount());
                    // The totalAmount set just above is only interim: sameFlag YES makes the final
                    // update replace it with the sum from selectTotalAmounts.
                    sameFlag = BaseConstants.Flag.YES;
                } else {
                    // 比较已保存的标段总价和本次填写的标段总价，相等不修改，不相等就修改；已保存的标段总价为空时直接保存并将标段总价标记置为1
                    bidQuotationLine.setSectionAmount(bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount());
                    // Example: saved 100 and entered 100 gives sameFlag YES, so the parent total
                    // is later recomputed from the lines; entered 120 gives NO, the flag turns 1
                    // and 120 is kept.
                    if (null != parentBql.getSectionAmount()) {
                        BigDecimal sum = parentBql.getSectionAmount();
                        sameFlag = sum.compareTo(bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount()) == 0 ? BaseConstants.Flag.YES : BaseConstants.Flag.NO;
                        // 判断已保存的标段总价和本次填写的标段总价是否一致，相等不修改，不相等就修改
                        if (sameFlag.equals(BaseConstants.Flag.NO)) {
                            parentBql.setSectionAmountFlag(1);
                            parentBql.setSectionAmount(bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount());
                        }
                    } else {
                        // With no saved total, the entered amount is treated as supplier-typed and
                        // sameFlag stays 0.
                        parentBql.setSectionAmountFlag(1);
                        parentBql.setSectionAmount(bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount());
                    }
                }
            } else {
                // 标记为1 直接存
                parentBql.setSectionAmount(bidQuotationLineFullDTO.getSectionHeaderDTO().getSectionAmount());
            }
        }
        //更新投标行相关信息
        bidQuotationLineRepository.updateOptional(bidQuotationLine, "currentQuotationQuantity", "currentQuotationPrice", "currentDeliveryCycle", "currentPromisedDate", "currentQuotationRemark", "taxId", "taxRate", "currentQuotedBy", "totalAmount", "taxRate", "taxAmount", "taxAmount", "taxPrice", "netPrice", "netAmount");
        // True only when a parent section was loaded, since the initial empty parentBql has no id.
        if (null != parentBql.getQuotationLineId()) {
            // 标段总价未变时取投标行价格合计作为标段总价，并更新标段行相关信息
            if (sameFlag.equals(BaseConstants.Flag.YES)) {
                // The sum runs after the line update above, so it already includes this line's new
                // total; it covers the lines under the parent's bid line item within this
                // quotation header and tenant.
                parentBql.setSectionAmount(bidQuotationLineRepository.selectTotalAmounts(bidQuotationLine.getQuotationHeaderId(), parentBql.getBidLineItemId(), bidQuotationLine.getTenantId()));
            }
            bidQuotationLineRepository.updateOptional(parentBql, "sectionAmount", "sectionAmountFlag", "currentQuotationQuantity", "currentQuotationPrice", "currentDeliveryCycle", "currentPromisedDate", "currentQuotationRemark", "currentQuotedBy", "abandonedFlag", "currentAttachmentUuid", "taxRate", "taxAmount", "totalAmount", "taxPrice", "netPrice", "netAmount");
        }
    }


    /**
     * 供应商招标投标行报价保存头信息
     *
     * @param bidQuotationHeaderDTO bidQuotationHeaderDTO
     */
    @Override
    public void quotationHeaderSave(BidQuotationHeaderDTO bidQuotationHeaderDTO) {
        // The bid header's checkQuotationDate and checkBidStatus run before the write; only the
        // payment, remark and two current attachment fields are written.
        BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(bidQuotationHeaderDTO.getBidHeaderId());
        bidHeader.checkQuotationDate();
        bidHeader.checkBidStatus();
        bidQuotationHeaderRepository.updateOptional(CommonConvertor.beanConvert(BidQuotationHeader.class, bidQuotationHeaderDTO),
                "paymentTypeId", "paymentTerm", "quotationRemark", "currentBusinessAttachmentUuid", "currentTechAttachmentUuid");

    }

    /**
     * 供应商招标投标行报价提交
     *
     * @param bidQuotationLineFullDTO 组合DTO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void quotationHeaderSubmit(BidQuotationLineFullDTO bidQuotationLineFullDTO) {
        // The header DTO must be present, since it supplies the header id and tenant for the line
        // query below.
        BidQuotationHeaderDTO bidQuotationHeaderDTO = bidQuotationLineFullDTO.getBidQuotationHeaderDTO();
        // Saves the pending edits first through self(), so the line and section values read below
        // are the ones just written.
        self().quotationLineSave(bidQuotationLineFullDTO);
        BidQuotationLine bl = new BidQuotationLine();
        bl.setQuotationHeaderId(bidQuotationHeaderDTO.getQuotationHeaderId());
        bl.setTenantId(bidQuotationHeaderDTO.getTenantId());
        // Reads back every line of the quotation, section parents included.
        List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.select(bl);
        // With no lines nothing more is written and the header is not marked QUOTED.
        if (CollectionUtils.isNotEmpty(bidQuotationLineList)) {
            //  更新投标行信息
            List<BidQuotationRecord> bidQuotationRecords = new ArrayList<>();
            for (BidQuotationLine bidQuotationLine : bidQuotationLineList) {
                // Abandoned lines get neither the price check nor a record.
                if (!"ABANDONED".equals(bidQuotationLine.getQuotationLineStatus())) {
                    // Only non-section lines need a current price; a missing one aborts the submit
                    // and the transaction rolls back, undoing the save above as well.
                    if (0 == bidQuotationLine.getSectionFlag() && null == bidQuotationLine.getCurrentQuotationPrice()) {
                        throw new CommonException("error.quotation_line_not_tender");
                    }
                    // initData and initRecord prepare the line's submitted state and its history
                    // record.
                    bidQuotationLine.initData();
                    BidQuotationRecord bidQuotationRecord = bidQuotationLine.initRecord();
                    // Numbering continues from the line's last record: a last count of 2 gives 3,
                    // and no earlier record gives 1.
                    BidQuotationRecord bqr = bidQuotationRecordRepository.selectLastRecord(bidQuotationLine.getTenantId(), bidQuotationLine.getQuotationLineId());
                    if (null != bqr) {
                        bidQuotationRecord.setQuotationCount(bqr.getQuotationCount() + 1L);
                    } else {
                        bidQuotationRecord.setQuotationCount(1L);
                    }
                    bidQuotationRecords.add(bidQuotationRecord);
                }
                // Writes the listed valid fields, quoted date and status for the whole line list,
                // abandoned lines included.
                bidQuotationLineRepository.batchUpdateOptional(bidQuotationLineList, "validQuotationQuantity", "validQuotationPrice", "validDeliveryCycle", "validPromisedDate", "validQuotationRemark", "validQuotedBy", "quotedDate", "quotationLineStatus");
            }
            // 更新投标行记录表
            bidQuotationRecordRepository.batchInsertSelective(bidQuotationRecords);
            // 更新头信息
            BidQuotationHeader bidQuotationHeader = bidQuotationHeaderRepository.selectByPrimaryKey(bidQuotationHeaderDTO.getQuotationHeaderId());
            bidQuotationHeader.setQuotationStatus("QUOTED");
            bidQuotationHeader.setQuotedDate(new Date());
            // At submit time the current business and technical attachments become the valid ones,
            // alongside the QUOTED status and the submit time.
            bidQuotationHeader.setValidBusinessAttachmentUuid(bidQuotationHeader.getCurrentBusinessAttachmentUuid());
            bidQuotationHeader.setValidTechAttachmentUuid(bidQuotationHeader.getCurrentTechAttachmentUuid());
            bidQuotationHeaderRepository.updateOptional(bidQuotationHeader, "quotationStatus", "quotedDate", "validTechAttachmentUuid", "validBusinessAttachmentUuid");
        }
    }

    /**
     * 招标单 供应商回复列表
     *
     * @param bidHeaderId     bidHeaderId
     * @param organizationId  organizationId
     * @return {@link BidQuotationHeaderDTO}
     */
    @Override
    public List<BidQuotationHeaderDTO> listSupplierFeedback(Long bidHeaderId, Long organizationId) {
        List<BidQuotationHeaderDTO> bidQuotationHeaders = bidQuotationLineRepository.listSupplierFeedback(bidHeaderId, organizationId);
        if (CollectionUtils.isNotEmpty(bidQuotationHeaders)) {
            // Each header in the result gets the same quotationNumber, the count of QUOTED headers
            // in the list: five suppliers of which three quoted each show 3.
            long quotationCount = bidQuotationHeaders.stream().filter(bidQuotationHeaderDTO -> "QUOTED".equals(bidQuotationHeaderDTO.getQuotationStatus())).count();
            bidQuotationHeaders.forEach(bidQuotationHeader -> {
                bidQuotationHeader.setQuotationNumber(quotationCount);
                bidQuotationHeader.initPurchaseStatus();
            });
            return bidQuotationHeaders;
        } else {
            // A null or empty query result yields a new empty list.
            return new ArrayList<>();
        }
    }

    /**
     * 分页查询招标单供应商报价明细
     *
     * @param organizationId                      organizationId
     * @param bidQuotationHeaderDetailDTO         bidQuotationHeaderDetailDTO
     * @param pageRequest                         pageRequest
     * @return {@link Page<BidQuotationHeaderDetailDTO>}
     */
    @Override
    public Page<BidQuotationHeaderDetailDTO> listBidQuotationHeaderDetailDTO(Long organizationId,
                                                                             BidQuotationHeaderDetailDTO bidQuotationHeaderDetailDTO,
                                                                             PageRequest pageRequest) {
        // The tenant comes from the organizationId argument, replacing any tenant already in the
        // DTO.
        bidQuotationHeaderDetailDTO.setTenantId(organizationId);
        // For PACK the section id is required and becomes the parent section filter; for any other
        // rule parentSectionId stays as given.
        if ("PACK".equals(bidQuotationHeaderDetailDTO.getSubjectMatterRule())) {
            Assert.notNull(bidQuotationHeaderDetailDTO.getSectionId(), "error.data_not_exists");
            bidQuotationHeaderDetailDTO.setParentSectionId(bidQuotationHeaderDetailDTO.getSectionId());
        }
        // PageHelper.doPage applies the page request to the query run inside the lambda.
        return PageHelper.doPage(pageRequest, () -> bidQuotationHeaderRepository.listBidQuotationHeaderDetail(bidQuotationHeaderDetailDTO));
    }
}
