/*
 * Supplier actions on single quotation lines: abandoning a line and undoing it, saving evaluation
 * allotment fields in bulk, and paging the items under a section. For a section line (sectionFlag
 * YES), abandon and revoke apply the same status change to the lines found under it by header id
 * and item id. findByPrimaryKey loads a line or fails with "error.data_not_exists".
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.api.dto.BidQuotationLineDTO;
import org.torraro.srm.bid.app.service.BidQuotationLineService;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidQuotationLine;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationLineRepository;
import org.torraro.srm.bid.infra.util.FieldResetUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 供应商报价行Service
 */
@Service
public class BidQuotationLineServiceImpl implements BidQuotationLineService {

    @Autowired
    private BidQuotationLineRepository bidQuotationLineRepository;

    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rowAbandon(Long quotationLineId, BidQuotationLine bidQuotationLine) {
        // When the caller passes an entity it is used as is and quotationLineId is not read;
        // otherwise the line is loaded by id.
        bidQuotationLine = bidQuotationLine != null ? bidQuotationLine : findByPrimaryKey(quotationLineId);
        // 校验行状态
        if (!"NEW".equals(bidQuotationLine.getQuotationLineStatus())) {
            throw new CommonException("error.operate_status");
        }
        // 放弃报价
        bidQuotationLine.setAbandonedFlag(BaseConstants.Flag.YES);
        bidQuotationLine.setQuotationLineStatus("ABANDONED");
        // 放弃报价时重置行上的报价字段，税率取寻源行物品的税率
        FieldResetUtil.resetData(bidQuotationLine,"rowAbandon");
        BidLineItem bidLineItemDB = bidLineItemRepository.selectByPrimaryKey(bidQuotationLine.getBidLineItemId());
        bidQuotationLine.setTaxRate(bidLineItemDB == null ? null : bidLineItemDB.getTaxRate());
        // updateByPrimaryKey writes every column, including any fields the reset left empty.
        bidQuotationLineRepository.updateByPrimaryKey(bidQuotationLine);

        // 标段行同时放弃其下的子报价行
        if (BaseConstants.Flag.YES.equals(bidQuotationLine.getSectionFlag())) {
            // Child lines are not checked for NEW status; each takes its tax rate from the
            // bidLineItemTaxRate carried on the row, then has its quote fields reset.
            List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.selectByHeaderIdAndItemId(new BidQuotationLine(bidQuotationLine.getQuotationHeaderId(), bidQuotationLine.getBidLineItemId()));
            if (!CollectionUtils.isEmpty(bidQuotationLineList)) {
                for (BidQuotationLine item : bidQuotationLineList) {
                    item.setAbandonedFlag(BaseConstants.Flag.YES);
                    item.setQuotationLineStatus("ABANDONED");
                    item.setTaxRate(item.getBidLineItemTaxRate());
                    FieldResetUtil.resetData(item, "rowAbandon");
                }
                bidQuotationLineRepository.batchUpdateByPrimaryKey(bidQuotationLineList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void revokeAbandon(Long quotationLineId) {
        BidQuotationLine bidQuotationLine = findByPrimaryKey(quotationLineId);
        // Only ABANDONED lines can be revoked; quote fields cleared by the abandon are not
        // restored, only the status and flag.
        if (!"ABANDONED".equals(bidQuotationLine.getQuotationLineStatus())) {
            throw new CommonException("error.operate_status");
        }
        bidQuotationLine.setQuotationLineStatus("NEW");
        bidQuotationLine.setAbandonedFlag(BaseConstants.Flag.NO);
        bidQuotationLineRepository.updateByPrimaryKey(bidQuotationLine);

        // 标段行同时撤销其下子报价行的放弃
        if (BaseConstants.Flag.YES.equals(bidQuotationLine.getSectionFlag())) {
            // Child lines are found with the generic select on a header and item id probe, not
            // with the selectByHeaderIdAndItemId query that rowAbandon uses.
            List<BidQuotationLine> bidQuotationLineList = bidQuotationLineRepository.select(new BidQuotationLine(bidQuotationLine.getQuotationHeaderId(), bidQuotationLine.getBidLineItemId()));
            if (!CollectionUtils.isEmpty(bidQuotationLineList)) {
                for (BidQuotationLine item : bidQuotationLineList) {
                    item.setQuotationLineStatus("NEW");
                    item.setAbandonedFlag(BaseConstants.Flag.NO);
                }
                bidQuotationLineRepository.batchUpdateByPrimaryKey(bidQuotationLineList);
            }
        }
    }

    @Override
    public void quotationHeaderEvaluateSave(List<BidQuotationLine> bidQuotationLines) {
        // A null or empty list writes nothing; otherwise only the four evaluation columns are
        // updated on each line.
        if(CollectionUtils.isNotEmpty(bidQuotationLines)){
            bidQuotationLineRepository.batchUpdateOptional(bidQuotationLines, "allottedQuantity",
                    "suggestedFlag","suggestedBy","allottedRatio");
        }
    }

    @Override
    public Page<BidQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long sectionId, Long quotationHeaderId, Long organizationId, Long supplierId, PageRequest pageRequest) {
        return bidQuotationLineRepository.selectItemsBySectionIdAndQuoHeaderId(sectionId, quotationHeaderId, organizationId, supplierId, pageRequest);
    }

    /**
     * 根据 主键 查询报价行
     * @param quotationLineId 主键
     * @return 报价行
     */
    public BidQuotationLine findByPrimaryKey(Long quotationLineId) {
        BidQuotationLine bidQuotationLineDB = bidQuotationLineRepository.selectByPrimaryKey(quotationLineId);
        Assert.notNull(bidQuotationLineDB, "error.data_not_exists");
        return bidQuotationLineDB;
    }
}
