/*
 * Builds the preview data for sourcing-result and award notices, and saves, lists, queries,
 * deletes and releases SourceNotice records. Each preview method loads a header DTO through
 * SourceNoticeMapper and then attaches line items. The subject matter rule decides whether those
 * items go in a flat list or are grouped per section under "sectionName" keys. Award previews also
 * add a joined list of expert names and a two-decimal total of valid quotation prices. Save and
 * release assign a notice number from a code rule only when the notice has no id yet.
 */
package org.torraro.srm.bid.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.torraro.boot.platform.code.builder.CodeRuleBuilder;
import org.torraro.srm.bid.api.dto.BidLineItemDTO;
import org.torraro.srm.bid.api.dto.SourceNoticePreviewDTO;
import org.torraro.srm.bid.app.service.SourceNoticeService;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.SourceNotice;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.repository.SourceNoticeRepository;
import org.torraro.srm.bid.infra.annotation.ProcessPriceShield;
import org.torraro.srm.bid.infra.mapper.SourceNoticeMapper;
import org.torraro.srm.bid.infra.util.PriceShieldUtil;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.infra.mapper.EvaluateExpertMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SourceNoticeServiceImpl implements SourceNoticeService {
    @Autowired
    private CodeRuleBuilder codeRuleBuilder;
    @Autowired
    private SourceNoticeRepository sourceNoticeRepository;
    @Autowired
    private SourceNoticeMapper sourceNoticeMapper;

    @Autowired
    private EvaluateExpertMapper evaluateExpertMapper;

    @Autowired
    private BidLineItemRepository bidLineItemRepository;

    @Override
    @ProcessPriceShield
    @Transactional(rollbackFor = Exception.class)
    public SourceNoticePreviewDTO acceptedNoticePreview(SourceNotice sourceNotice) {
        // 封装基础信息
        SourceNoticePreviewDTO sourceAcceptedPreview = sourceNoticeMapper.sourceAcceptedPreview(sourceNotice);
        // With no preview header there is nothing to enrich, so the caller gets null and no expert
        // or line lookups run.
        if (sourceAcceptedPreview == null){
            return null;
        }
        // 添加评标专家
        sourceAcceptedPreview.setExpertNames(getExpertNames(new EvaluateExpert(sourceNotice)));
        // 封装行数据
        List<BidLineItemDTO> lineItemListNONE = sourceAcceptedPreview.getBidLineItemListNONE();
        // Running sum of getValidQuotationPrice over the lines placed in the preview; it starts at
        // zero, so an empty list or a list of null prices yields 0.00.
        BigDecimal sourceAcceptedTotalAmount = BigDecimal.ZERO;
        if ("PACK".equals(sourceAcceptedPreview.getSubjectMatterRule())) {
            // In PACK mode, lines without a parentSectionId are the section rows; every other line
            // is attached to the section whose bidLineItemId equals its parentSectionId.
            List<BidLineItemDTO> sectionList = lineItemListNONE.stream().filter(item -> item.getParentSectionId() == null).collect(Collectors.toList());
            // 封装分包 下的行数据
            List<Map> bidLineItemListPACK = new ArrayList<>();
            for (BidLineItemDTO section : sectionList) {
                Map lineItemMapPACK = new HashMap();
                lineItemMapPACK.put("sectionName", section.getSectionName());
                List<BidLineItemDTO> lineItemList = new ArrayList<>();
                // 筛选分包下的行并计算合计
                for (BidLineItemDTO lineItem : lineItemListNONE) {
                    // This scans every line once per section; a line whose parent matches no
                    // section is added to no group and is not counted in the total.
                    if (section.getBidLineItemId().equals(lineItem.getParentSectionId())) {
                        lineItemList.add(lineItem);
                        if (lineItem.getValidQuotationPrice() != null) {
                            sourceAcceptedTotalAmount = sourceAcceptedTotalAmount.add(lineItem.getValidQuotationPrice());
                        }
                    }
                }
                // 价格屏蔽
                PriceShieldUtil.priceShield(lineItemList);
                lineItemMapPACK.put("lineItemList", lineItemList);
                bidLineItemListPACK.add(lineItemMapPACK);
            }
            sourceAcceptedPreview.setBidLineItemListPACK(bidLineItemListPACK);
            // The flat list is cleared once the lines are grouped, so the DTO carries only the
            // PACK form.
            sourceAcceptedPreview.setBidLineItemListNONE(null);
        }else {
            // 计算合计
            for (BidLineItemDTO item : lineItemListNONE) {
                if (item.getValidQuotationPrice() != null) {
                    sourceAcceptedTotalAmount = sourceAcceptedTotalAmount.add(item.getValidQuotationPrice());
                }
            }
            // 价格屏蔽
            PriceShieldUtil.priceShield(lineItemListNONE);
        }
        // Rounding is applied once, after summing: for example 10.005 + 2.1 = 12.105 is stored as
        // 12.11.
        sourceAcceptedTotalAmount = sourceAcceptedTotalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        // 设置中标合计
        sourceAcceptedPreview.setSourceAcceptedTotalAmount(sourceAcceptedTotalAmount);

        return sourceAcceptedPreview;

    }

    /**
     * 查询评标专家列表
     * @param evaluateExpertParam
     * @return
     */
    public String getExpertNames(EvaluateExpert evaluateExpertParam) {
        List<EvaluateExpert> evaluateExpertList = evaluateExpertMapper.listEvaluateExpert(evaluateExpertParam);
        // Duplicate names are dropped, keeping the order in which they first appear, and the rest
        // are joined with "、"; for example [A, B, A] gives "A、B".
        return evaluateExpertList.stream().map(EvaluateExpert::getExpertName).distinct().collect(Collectors.joining("、"));
    }

    @Override
    public SourceNoticePreviewDTO noticePreview(SourceNotice sourceNotice, boolean isPortal) {
        // 寻源结果公告新增页面查询应标内容
        Long tenantId = isPortal ? null : sourceNotice.getTenantId();
        SourceNoticePreviewDTO sourceNoticePreviewDTO = sourceNoticeMapper.sourceNoticeProeview(sourceNotice);

        if (null != sourceNoticePreviewDTO) {
            fillItemList(tenantId, sourceNotice.getSourceHeaderId(), sourceNoticePreviewDTO);
        }

        return sourceNoticePreviewDTO;
    }

    private void fillItemList(Long tenantId, Long sourceHeaderId, SourceNoticePreviewDTO sourceNoticePreviewDTO) {
        List<Map> result = new ArrayList<>();

        BidHeader bidHeader = new BidHeader();
        bidHeader.setTenantId(tenantId);
        bidHeader.setBidHeaderId(sourceHeaderId);
        List<BidLineItemDTO> bidLineItemList = bidLineItemRepository.supplierItemsDetail(bidHeader);
        // With no lines the DTO is left untouched, so neither the NONE list nor the PACK list is
        // set.
        if (CollectionUtils.isEmpty(bidLineItemList)) {
            return;
        }

        // Any rule other than NONE (case-insensitive) is treated as sectioned. Section rows are
        // recognised by a non-blank sectionNum and item rows by a non-blank itemName.
        if (StringUtils.equalsIgnoreCase("NONE", sourceNoticePreviewDTO.getSubjectMatterRule())) {
            sourceNoticePreviewDTO.setBidLineItemListNONE(bidLineItemList);
        } else {
            List<BidLineItemDTO> sectionList = bidLineItemList.stream().
                    filter(bidLineItemDTO -> StringUtils.isNotBlank(bidLineItemDTO.getSectionNum())).collect(Collectors.toList());

            if (CollectionUtils.isNotEmpty(sectionList)){
                Map<Long, List<BidLineItemDTO>> bidLineItemDtosMap = new HashMap<>(sectionList.size());

                Map<Long, BidLineItemDTO> sectionMap = new HashMap<>(sectionList.size());

                // An empty list is created for each section first, so a section with no items
                // still appears in the result with an empty itemList.
                sectionList.forEach(section -> {
                    bidLineItemDtosMap.put(section.getBidLineItemId(), new ArrayList<>());
                    sectionMap.put(section.getBidLineItemId(), section);
                });

                List<BidLineItemDTO> itemList = bidLineItemList.stream().
                        filter(bidLineItemDTO -> StringUtils.isNotBlank(bidLineItemDTO.getItemName())).collect(Collectors.toList());
                itemList.forEach(item -> {
                    // Each item takes the demand date of its section; this lookup expects every
                    // named item's parentSectionId to be the id of a section row.
                    item.setDemandDate(sectionMap.get(item.getParentSectionId()).getDemandDate());
                    bidLineItemDtosMap.get(item.getParentSectionId()).add(item);
                });

                // Result entries follow the order in which supplierItemsDetail returned the
                // section rows.
                sectionList.forEach(section -> {
                    Map<String, Object> sectionItemMap = new HashMap<>(2);
                    sectionItemMap.put("sectionName", section.getSectionName());
                    sectionItemMap.put("itemList", bidLineItemDtosMap.get(section.getBidLineItemId()));
                    result.add(sectionItemMap);
                });

                sourceNoticePreviewDTO.setBidLineItemListPACK(result);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public SourceNotice saveOrUpdateSourceNotice(Long organizationId, String sourceFrom, String sourceType, Long sourceHeaderId, SourceNotice sourceNotice) {
        // A missing noticeId means insert. The default status UN_RELEASE applies only when no
        // status was supplied, and a new number is drawn from the SSRC.BR_NOTICE_NUM rule.
        if (sourceNotice.getNoticeId() == null) {
            if (StringUtils.isEmpty(sourceNotice.getNoticeStatus())) {
                sourceNotice.setNoticeStatus("UN_RELEASE");
            }
            sourceNotice.initSourceNotice(organizationId, sourceFrom, sourceType, sourceHeaderId, sourceNotice.getNoticeStatus(), codeRuleBuilder.generateCode("SSRC.BR_NOTICE_NUM", null), new Date());

            sourceNoticeRepository.insertSelective(sourceNotice);
        } else {
            //发布时同时更新单据状态
            if ("RELEASE".equals(sourceNotice.getNoticeStatus())) {
                // Either update runs inside this method's transaction and is rolled back on any
                // exception.
                sourceNoticeRepository.updateSourceNoticeAndStatus(sourceNotice);
            } else {
                sourceNoticeRepository.updateSourceNotice(sourceNotice);
            }
        }
        return sourceNotice;
    }

    @Override
    public Page<SourceNotice> listSourceNotice(PageRequest pageRequest, Long organizationId, String bidTitle, String sourceType) {
        Page<SourceNotice> sourceNoticePage = sourceNoticeRepository.querySourceNoticeListForPage(organizationId, pageRequest, sourceType, bidTitle);
        return sourceNoticePage;
    }

    @Override
    public int deleteSourceNoticeById(Long noticeId) {
        // Returns the affected row count, so 0 means no notice had this id.
        return sourceNoticeRepository.deleteByPrimaryKey(noticeId);
    }

    @Override
    public SourceNotice querySourceNotice(Long organizationId, String sourceFrom, String sourceType, Long sourceHeaderId) {
        SourceNotice sourceNotice = sourceNoticeRepository.querySourceNotice(organizationId, sourceFrom, sourceType, sourceHeaderId);
        return sourceNotice;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void releaseSourceNotice(Long organizationId, SourceNotice sourceNotice) {
        // Only a notice without an id is acted on. It is created as BID / BR_ACCEPTED for its
        // bidHeaderId, with RELEASE status and a number from SSRC.BR_ACC_NOTICE_NUM; a notice that
        // already has an id is left unchanged.
        if (sourceNotice.getNoticeId() == null) {
            sourceNotice.initSourceNotice(organizationId, "BID", "BR_ACCEPTED", sourceNotice.getBidHeaderId(), "RELEASE", codeRuleBuilder.generateCode("SSRC.BR_ACC_NOTICE_NUM", null), new Date());
            sourceNoticeRepository.insertSelective(sourceNotice);
        }
    }
}
