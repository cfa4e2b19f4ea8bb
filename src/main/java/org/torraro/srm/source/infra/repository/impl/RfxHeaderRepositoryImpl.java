/*
 * Reads and writes inquiry header records through RfxHeaderMapper, with generic CRUD inherited
 * from BaseRepositoryImpl. Paged lists wrap a mapper call in PageHelper.doPageAndSort. Single
 * reads go through selectOneByRfxHeaderId, which rejects a missing header. selectOneRfxHeader
 * builds on that lookup and then fills derived fields, so it is the call for a ready-to-show
 * header. Updates write a fixed list of columns with the inherited updateOptional. The quotation
 * window check compares a quotation line's dates with the current clock and throws CommonException
 * instead of returning a flag.
 */
package org.torraro.srm.source.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.Date;
import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.infra.mapper.RfxHeaderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 询价单头表资源库实现
 *
 */
@Component
public class RfxHeaderRepositoryImpl extends BaseRepositoryImpl<RfxHeader> implements RfxHeaderRepository {

    /**
     * Mapper behind every custom query here; generic CRUD comes from BaseRepositoryImpl.
     */
    @Autowired
    private RfxHeaderMapper rfxHeaderMapper;

    /**
     * 询价单查询
     *
     * @param pageRequest    分页参数
     * @param rfxHeaderParam 参数
     * @return Page<RfxHeaderDTO>
     */
    @Override
    public Page<RfxHeaderDTO> listRfxHeader(PageRequest pageRequest, HeaderQueryDTO rfxHeaderParam) {
        // The mapper call sits inside a lambda so PageHelper can apply pageRequest's page and sort
        // to the query it runs, returning the rows with their total.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxHeaderMapper.listRfxHeader(rfxHeaderParam));
    }

    @Override
    public Page<RfxHeaderDTO> listOffLineRfxHeader(PageRequest pageRequest, HeaderQueryDTO rfxHeaderParam) {
        // Same paging pattern as listRfxHeader, but runs the mapper's offline list query.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxHeaderMapper.listOffLineRfxHeader(rfxHeaderParam));
    }

    @Override
    public RfxHeaderDTO selectOneRfxHeader(HeaderQueryDTO rfxHeaderParam) {
        // Uses the checked lookup, so a missing header fails before any method is called on the
        // DTO.
        RfxHeaderDTO rfxHeaderDTO = this.selectOneByRfxHeaderId(rfxHeaderParam);
        // The DTO's own setHeaderProperties and initCorePriceScale derive further fields from the
        // loaded row; what they set is defined on RfxHeaderDTO.
        rfxHeaderDTO.setHeaderProperties();
        rfxHeaderDTO.initCorePriceScale();
        // Stores the server clock at the moment of this read on the returned DTO.
        rfxHeaderDTO.setNow(new Date());
        return rfxHeaderDTO;
    }

    /**
     * 单头视图查询数据
     *
     * @param rfxHeaderParam 参数
     * @return RfxHeaderDTO
     */
    @Override
    public RfxHeaderDTO selectOneByRfxHeaderId(HeaderQueryDTO rfxHeaderParam) {
        RfxHeaderDTO rfxHeaderDTO = rfxHeaderMapper.selectOneRfxHeader(rfxHeaderParam);
        // Spring's Assert throws IllegalArgumentException with this message key when the mapper
        // finds no row, so this method never returns null.
        Assert.notNull(rfxHeaderDTO, "header.not.presence");
        return rfxHeaderDTO;
    }

    /**
     * 是否超过有效期
     *
     * @param rfxQuotationLine 询价单数据
     */
    @Override
    public void byQuotationHeaderIdVerifyRFQValidTime(RfxQuotationLine rfxQuotationLine) {
        // A single clock reading is used for both checks, so start and end are judged against the
        // same instant.
        Date date = new Date();
        //判断当前是否超过报价期限
        if (rfxQuotationLine.getQuotationStartDate() != null) {
            // Rejects quoting before the window opens: a start of 10:00 checked at 09:59 compares
            // greater than now and throws. A null start skips this check.
            if (rfxQuotationLine.getQuotationStartDate().compareTo(date) > 0) {
                throw new CommonException("valid.time.error");
            }
        }
        if (rfxQuotationLine.getRfxHeaderQuotationEndDate() != null) {
            // Rejects quoting after the header's end date: an end of 18:00 checked at 18:01
            // compares less than now and throws. A start or end exactly equal to now passes both
            // checks.
            if (rfxQuotationLine.getRfxHeaderQuotationEndDate().compareTo(date) < 0) {
                throw new CommonException("valid.time.error");
            }
        }
    }

    @Override
    public RfxHeaderDTO selectSupplierRfxHeader(RfxHeader rfxHeader) {
        // Plain mapper lookup, with no presence check unlike selectOneByRfxHeaderId.
        return rfxHeaderMapper.selectSupplierRfxHeader(rfxHeader);
    }

    /**
     * @param rfxDTO 参数
     * @return List<RfxDTO>
     * @description 一揽子查询询价单数据
     */
    @Override
    public List<RfxDTO> listAll(RfxDTO rfxDTO) {
        // Unpaged; returns every row the mapper's listAllRfx query matches for the filter.
        return rfxHeaderMapper.listAllRfx(rfxDTO);
    }

    @Override
    public Page<RfxHeaderDTO> listControlRfxHeader(Long tenantId, RfxHeader rfxHeader, PageRequest pageRequest) {
        // Paged like the other list queries; tenantId goes to the mapper separately from the
        // header filter.
        return PageHelper.doPageAndSort(pageRequest, () -> rfxHeaderMapper.listControlRfxHeader(tenantId, rfxHeader));
    }

    @Override
    public List<RfxHeader> selectStatusByIds(List<Long> rfxHeaderIds) {
        return rfxHeaderMapper.selectStatusByIds(rfxHeaderIds);
    }

    @Override
    public List<RfxDTO> batchListRfx(RfxDTO rfxDTO) {
        return rfxHeaderMapper.batchListRfx(rfxDTO);
    }

    @Override
    public void updateRfxHeader(RfxHeader rfxHeader) {
        // Only the columns named here are written for the row identified by the entity's key. A
        // new header field that should be saved by this method has to be added to the list.
        updateOptional(rfxHeader,
                "tenantId",
                "rfxStatus",
                "rfxTitle",
                "templateId",
                "sourceCategory",
                "sourceMethod",
                "purOrganizationId",
                "companyId",
                "companyName",
                "auctionDirection",
                "budgetAmount",
                "taxIncludedFlag",
                "taxId",
                "taxRate",
                "currencyCode",
                "currencyId",
                "exchangeRateId",
                "exchangeRateType",
                "exchangeRateDate",
                "exchangeRatePeriod",
                "exchangeRate",
                "rfxRemark",
                "quotationStartDate",
                "quotationEndDate",
                "sealedQuotationFlag",
                "openRule",
                "auctionRanking",
                "sourceType",
                "priceCategory",
                "paymentTypeId",
                "paymentTermId",
                "roundNumber",
                "versionNumber",
                "quotationOrderType",
                "quotationRunningDuration",
                "quotationInterval",
                "auctionRule",
                "autoDeferFlag",
                "autoDeferDuration",
                "releasedDate",
                "releasedBy",
                "approvedBy",
                "approvedDate",
                "approvedRemark",
                "sourceFrom",
                "totalCost",
                "costRemark",
                "techAttachmentUuid",
                "businessAttachmentUuid",
                "pretrialUserId",
                "quotationType",
                "backPretrialRemark");
    }

    /**
     * @description 查询rfx_header单据
     * @params rfxHeaderId
     * @return RfxHeader
     */
    @Override
    public RfxHeader selectSimpleRfxHeaderById(Long rfxHeaderId) {
        return rfxHeaderMapper.selectSimpleRfxHeaderById(rfxHeaderId);
    }

    @Override
    public String selectPhoneByOpenUserId(Long OpenUserId) {
        return rfxHeaderMapper.selectPhoneByOpenUserId(OpenUserId);
    }

    @Override
    public RfxHeader selectByQuotationHeaderId(Long quotationHeaderId) {
        return rfxHeaderMapper.selectByQuotationHeaderId(quotationHeaderId);
    }

}
