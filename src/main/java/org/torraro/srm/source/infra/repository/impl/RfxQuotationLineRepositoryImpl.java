/*
 * Reads and updates quotation line rows, mostly by handing calls to the mapper. Paged reads put
 * the mapper query inside PageHelper.doPageAndSort, so the page and sort apply to that query
 * alone. A few methods add logic of their own. One picks the quotation to carry over across rounds
 * from a template flag and the round numbers. One counts lines under a header and fails when there
 * are none. One sets price fluctuation on detail rows. One batch-updates a fixed set of quotation
 * fields.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxQuotationLineRepository;
import org.torraro.srm.source.infra.mapper.RfxQuotationLineMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 报价行(RfxQuotationLine)资源库默认实现
 *
 */
@Component
public class RfxQuotationLineRepositoryImpl extends BaseRepositoryImpl<RfxQuotationLine> implements RfxQuotationLineRepository {

    /**
     * Runs every query here except countRfxQuotation, which uses the inherited selectCount.
     */
    @Autowired
    private RfxQuotationLineMapper rfxQuotationLineMapper;

    /**
     * Despite the parameter name, the list goes to the mapper unchanged, and the mapper's SQL
     * decides which id column it matches.
     */
    @Override
    public List<RfxQuotationLine> byQuotationIdsQueryQuotation(List<Long> quotationLineIds) {
        return rfxQuotationLineMapper.byQuotationIdsQueryQuotation(quotationLineIds);
    }


    /**
     * 根据单据分页查询报价列表
     *
     * @param rfxBargain 查询条件
     * @param pageRequest 分页参数
     * @return 报价列表
     */
    @Override
    public Page<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxBargain, PageRequest pageRequest) {
        // The query runs inside the lambda so the paging helper can apply the page and sort to it.
        // Calling the mapper outside the lambda would return rows without paging.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxQuotationLineMapper.selectAllQuotationByRfxHeader(rfxBargain));
    }


    /**
     * Unpaged form of the overload above. It uses the same mapper query and returns every matching
     * row.
     */
    @Override
    public List<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxBargain) {
        return rfxQuotationLineMapper.selectAllQuotationByRfxHeader(rfxBargain);
    }

    /**
     * Returns one of three things: the current line, the latest line from an earlier round, or
     * null when cross-round carry-over is allowed but the mapper finds no earlier quotation.
     */
    @Override
    public RfxQuotationLine getPreviousQuotation(RfxHeader rfxHeader, RfxQuotationLine rfxQuotationLine, SourceTemplate sourceTemplate) {

        // 明确为否时，不允许跨轮次报价
        if (BaseConstants.Flag.NO.equals(sourceTemplate.getDirectCrossRoundFlag())) {
            // Only an explicit NO stops the lookup. A null flag falls through to the mapper
            // lookup.
            return rfxQuotationLine;
        }

        // Example: the current line is in round 3 and the mapper returns a round-2 line, so the
        // round-2 line comes back. If the mapper returns a round-3 line, the current line comes
        // back.
        RfxQuotationLine previousQuotation = rfxQuotationLineMapper.getRoundPreviousQuotation(rfxHeader, rfxQuotationLine);
        if (null != previousQuotation) {
            // 上一报价与当前报价同轮次时返回当前报价，否则返回上一报价
            return previousQuotation.getRoundNumber().equals(rfxQuotationLine.getRoundNumber()) ? rfxQuotationLine : previousQuotation;
        }

        return null;
    }

    @Override
    public Page<RfxQuotationLine> pageQuotationLine(Long tenantId, Long quotationHeaderId, PageRequest pageRequest, List<Long> quotationLineIds) {
        // The organization comes from the logged-in user's details, not from tenantId, and both
        // are passed to the query. A request with no user context therefore cannot use this
        // method.
        Long organizationId = DetailsHelper.getUserDetails().getOrganizationId();
        return PageHelper.doPageAndSort(pageRequest, () -> rfxQuotationLineMapper.selectQuotationLine(tenantId, organizationId, quotationHeaderId, quotationLineIds));
    }

    @Override
    public List<RfxQuotationLine> selectQuotationLineByQuotationLineId(Long tenantId, Long quotationHeaderId, List<Long> quotationLineIds) {
        // Unpaged lookup. The same tenant, header and line-id filters go straight to the mapper.
        return rfxQuotationLineMapper.selectQuotationLineByQuotationLineId(tenantId, quotationHeaderId, quotationLineIds);
    }


    @Override
    public List<RfxCheckItemDTO> selectQuotationDetail(Long tenantId, Long rfxHeaderId, Long rfxLineItemId, Long rfxLineSupplierId) {

        List<RfxCheckItemDTO> rfxCheckItems = rfxQuotationLineMapper.selectQuotationDetail(tenantId, rfxHeaderId, rfxLineItemId, rfxLineSupplierId);
        // Each row is changed in place before the list is returned, so callers always receive rows
        // with price fluctuation already set.
        rfxCheckItems.forEach(RfxCheckItemDTO::initPriceFluctuation);
        return rfxCheckItems;
    }

    /**
     * 统计报价头下的报价行数量，没有报价行时抛出异常
     *
     * @return 报价行数量
     */
    @Override
    public int countRfxQuotation(List<RfxQuotationLine> rfxQuotationLineList) {
        // The probe entity holds only the header id, so selectCount counts every line of that
        // header, not only the lines in the given list.
        RfxQuotationLine rfxQuotationLine = new RfxQuotationLine();
        // Precondition: the list must be non-empty, since get(0) on an empty list throws
        // IndexOutOfBoundsException. Only the first element's header id is used.
        rfxQuotationLine.setQuotationHeaderId(rfxQuotationLineList.get(0).getQuotationHeaderId());
        int quotationLine = selectCount(rfxQuotationLine);
        // A count at or below BaseConstants.Flag.NO raises the CommonException. Any count above it
        // is returned.
        if (BaseConstants.Flag.NO >= quotationLine) {
            throw new CommonException("error.error");
        }

        return quotationLine;
    }

    /**
     * 更新建议标志
     *
     * @param rfxLineItemId
     * @param flag
     */
    @Override
    public int updateSuggestedFlagByLineItemId(Long rfxLineItemId, Integer flag) {
        // Returns the mapper's update result for the rows tied to the given line item.
        return rfxQuotationLineMapper.updateSuggestedFlagByLineItemId(rfxLineItemId, flag);
    }

    @Override
    public Long selectQuotationCount(RfxQuotationLine rfxQuotationLineParam) {
        return rfxQuotationLineMapper.selectQuotationCount(rfxQuotationLineParam);
    }

    @Override
    public List<RfxQuotationLine> samePriceQuery(List<RfxQuotationLine> rfxQuotationLineList,RfxHeader rfxHeader) {
        // Both the line list and the RFX header go to the mapper as parameters, and the mapper's
        // query does the matching.
        return rfxQuotationLineMapper.samePriceQuery(rfxQuotationLineList,rfxHeader);
    }

    @Override
    public List<RfxQuotationLine> queryItemAllQuotation(List<RfxQuotationLine> rfxQuotationLineList,RfxHeader rfxHeader) {
        return rfxQuotationLineMapper.queryItemAllQuotation(rfxQuotationLineList,rfxHeader);
    }

    /**
     * 询价流转记录
     *
     * @param quotationHistory
     */
    @Override
    @ProcessLovValue
    public List<RfxQuotationHistoryDTO> selectSupervisorTendency(RfxQuotationHistoryDTO quotationHistory) {
        // The method name and the mapper call differ. It runs selectQuotationRecord, and
        // @ProcessLovValue marks the returned DTOs for LOV value processing.
        return rfxQuotationLineMapper.selectQuotationRecord(quotationHistory);
    }

    /**
     * 采方批量转换记录
     *
     * @param quotationHistory
     */
    @Override
    @ProcessLovValue
    public List<RfxQuotationHistoryDTO> batchSupervisorTendency(RfxQuotationHistoryDTO quotationHistory) {
        // Runs batchQuotationRecord on the mapper, with the same LOV processing on the result.
        return rfxQuotationLineMapper.batchQuotationRecord(quotationHistory);
    }

    /**
     * 线下询报价明细
     *
     * @param organizationId
     * @param rfxHeaderId
     */
    @Override
    public Page<RfxQuotationLineDTO> selectOffLineQuotationDetail(Long organizationId, Long rfxHeaderId, PageRequest pageRequest) {
        // Paged by running the offline quotation query inside the paging lambda.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxQuotationLineMapper.selectOffLineAllQuotationByRfxHeader(organizationId, rfxHeaderId));
    }

    /**
     * 寻源头列表 询比价明细
     *
     * @param rfxQuotationLine
     * @param pageRequest
     */
    @Override
    public Page<RfxQuotationLineDTO> selectInquiryDetail(RfxQuotationLine rfxQuotationLine, PageRequest pageRequest) {
        // Uses the same paging pattern, with the given line entity as the query filter.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxQuotationLineMapper.selectInquiryDetail(rfxQuotationLine));
    }

    @Override
    public List<RfxQuotationLine> queryAllQuotationByItem(Long rfxLineItemId, Long roundNumber) {
        return rfxQuotationLineMapper.queryAllQuotationByItem(rfxLineItemId, roundNumber);
    }

    @Override
    public List<ThumbnailParamDTO> listThumbnail(ThumbnailParamDTO thumbnailParam) {
        return rfxQuotationLineMapper.listThumbnail(thumbnailParam);
    }

    @Override
    public void batchUpdateQuotationLine(List<RfxQuotationLine> rfxQuotationLineAbandonedList) {
        // Only the named properties are written, whatever else is set on the entities. A field
        // left off this list keeps its stored value even when set in memory.
        batchUpdateOptional(rfxQuotationLineAbandonedList,
                "validPromisedDate", "validDeliveryCycle",
                "validExpiryDateFrom", "validExpiryDateTo",
                "validQuotedBy", "validQuotationQuantity",
                "quotationLineStatus", "validQuotationPrice",
                "validQuotationRemark",
                "currentAttachmentUuid", "attachmentUuid", "quotedDate",
                "minPurchaseQuantity","minPackageQuantity",
                "currentQuotedBy",
                "currentQuotationQuantity",
                "currentQuotationPrice",
                "currentQuotationRemark",
                "currentExpiryDateFrom","currentExpiryDateTo",
                "currentDeliveryCycle",
                "currentPromisedDate","validQuotationPrice",
                "priceBatchQuantity","taxId", "taxRate",
                "abandonedFlag"
        );
    }

    @Override
    public List<RfxQuotationLine> querySuggestedQuotationByItem(Long rfxHeaderId, Long rfxLineItemId, Long organizationId) {
        return rfxQuotationLineMapper.querySuggestedQuotationByItem(rfxHeaderId, rfxLineItemId, organizationId);
    }

    @Override
    public Page<RfxQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long quotationHeaderId, Long organizationId, Long supplierId, PageRequest pageRequest) {
        // Paged query filtered by quotation header, organization and supplier.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxQuotationLineMapper.selectItemsBySectionIdAndQuoHeaderId(quotationHeaderId, organizationId, supplierId));
    }

}
