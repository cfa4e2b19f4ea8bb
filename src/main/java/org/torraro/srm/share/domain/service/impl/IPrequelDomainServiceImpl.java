/*
 * Runs the prequalification workflow behind RFX and bid sourcing documents: it creates the prequal
 * header when the template calls for prequalification, maintains its score indicators and per-line
 * score details, and records reviewers' scores and pass decisions. Review happens in two steps:
 * listUpdatePrequalLine stores each line's approved status, and listSubmitPrequalLine turns those
 * statuses into final line states, enforces the qualified-supplier limit and updates bid
 * quotations. All persistence goes through the prequal repositories. Bid and RFX action logs are
 * written only on submit.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.torraro.srm.share.api.dto.PrequalFullDTO;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.app.service.PrequalHeaderService;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.entity.PrequalScoreDetail;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.torraro.srm.share.domain.repository.PrequalLineRepository;
import org.torraro.srm.share.domain.repository.PrequalScoreAssignRepository;
import org.torraro.srm.share.domain.repository.PrequalScoreDetailRepository;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.domain.service.IPrequelDomainService;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Domain service for prequalification headers, lines, score indicators and score details, shared
 * by the RFX and bid flows.
 */
@Component
public class IPrequelDomainServiceImpl implements IPrequelDomainService {
    @Autowired
    private PrequalHeaderRepository prequalHeaderRepository;
    @Autowired
    private PrequalScoreAssignRepository prequalScoreAssignRepository;

    @Autowired
    private PrequalLineRepository prequalLineRepository;

    @Autowired
    private IRfxActionDomainService iRfxActionDomainService;

    /**
     * Used only to reload one line's score details so that save can check every indicator has been
     * filled in.
     */
    @Autowired
    private PrequalHeaderService prequalHeaderService;

    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;

    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;

    @Autowired
    private PrequalScoreDetailRepository prequalScoreDetailRepository;

    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;

    @Autowired
    private BidHeaderRepository bidHeaderRepository;

    @Autowired
    private IBidActionDomainService iBidActionDomainService;

    /**
     * Copies reviewer input onto the stored score details and returns the refreshed details of one
     * line. The list must be non-empty and all entries must belong to the same line, because the
     * reload uses the first entry's line id and tenant. All updates are written in one batch, so
     * any failed check rolls back the whole call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PrequalScoreDetailDTO> listPrequalScoreDetailsSave(List<PrequalScoreDetailDTO> listPrequalScoreDetailDTO) {
        //查询满足资审评分明细Id范围的数据
        List<Long> prequalScoreDetailIds = listPrequalScoreDetailDTO.stream().map(PrequalScoreDetailDTO::getPrequalScoreDetailId).collect(Collectors.toList());
        // Loads the stored rows first, so only existing detail ids are updated; DTO entries with
        // no matching row are silently ignored.
        List<PrequalScoreDetail> psd = prequalHeaderRepository.batchSelectPrequalScoreDetails(prequalScoreDetailIds);
        //映射
        for (PrequalScoreDetailDTO prequalScoreDetail : listPrequalScoreDetailDTO) {
            for (PrequalScoreDetail scoreDetail : psd) {
                if (scoreDetail.getPrequalScoreDetailId().equals(prequalScoreDetail.getPrequalScoreDetailId())) {
                    // A SCORE indicator must carry a score within its optional bounds. For
                    // example, with min 0 and max 10, a score of 12 throws
                    // "approval.detail.score.out", while a null bound is not checked.
                    if ("SCORE".equals(prequalScoreDetail.getIndicateType())) {
                        Assert.notNull(prequalScoreDetail.getScore(), "prequal.detail.score.not.found");
                        if ((null != prequalScoreDetail.getMinScore() && prequalScoreDetail.getScore().compareTo(prequalScoreDetail.getMinScore()) < 0)
                                || (null != prequalScoreDetail.getMaxScore() && prequalScoreDetail.getScore().compareTo(prequalScoreDetail.getMaxScore()) > 0)) {
                            throw new CommonException("approval.detail.score.out");
                        }
                        scoreDetail.setScore(prequalScoreDetail.getScore());
                    } else if ("PASS".equals(prequalScoreDetail.getIndicateType())) {
                        Assert.notNull(prequalScoreDetail.getDetailApprovedStatus(), "prequal.detail.approved.status.null");
                        scoreDetail.setDetailApprovedStatus(prequalScoreDetail.getDetailApprovedStatus());
                    }
                    scoreDetail.setApprovedRemark(prequalScoreDetail.getApprovedRemark());
                }
            }
        }
        //批量更新
        prequalHeaderRepository.batchUpdatePrequalScoreDetails(psd);
        List<Long> idList = new ArrayList<>();
        idList.add(listPrequalScoreDetailDTO.get(0).getPrequalLineId());
        return prequalHeaderRepository.listPrequalScoreDetails(idList, listPrequalScoreDetailDTO.get(0).getTenantId());
    }

    @Override
    public Page<PrequalLineDTO> listPrequalLines(PrequalHeaderDTO prequalHeaderDTO, PageRequest pageRequest) {
        // Fetches one page of lines, then attaches score details only to that page's lines, so
        // each call makes a single details query per page.
        Page<PrequalLineDTO> pagePrequalLineDTO = prequalHeaderRepository.listPrequalLines(pageRequest,prequalHeaderDTO);
        List<PrequalLineDTO> listPrequalLineDTO = pagePrequalLineDTO.getContent();
        if (CollectionUtils.isNotEmpty(listPrequalLineDTO)) {
            List<Long> prequalLineIds = listPrequalLineDTO.stream().map(PrequalLineDTO::getPrequalLineId).collect(Collectors.toList());
            List<PrequalScoreDetailDTO> prequalScoreDetailDTOS = prequalHeaderRepository.listPrequalScoreDetails(prequalLineIds,prequalHeaderDTO.getTenantId());
            //拿到按照PrequalLineId分组的数据
            if (CollectionUtils.isNotEmpty(prequalScoreDetailDTOS)) {
                // Groups the details by line so that each line gets only its own indicators.
                Map<Long,List<PrequalScoreDetailDTO>> collect =
                        prequalScoreDetailDTOS.stream().collect(Collectors.groupingBy(PrequalScoreDetailDTO::getPrequalLineId));
                // The DTOs changed here are the same objects the page holds, so the returned page
                // carries the result of checkPrequalMethod. Lines with scoring disabled, or with
                // no details, are left as they are.
                listPrequalLineDTO.stream()
                        .filter(prequalLineDTO -> collect.containsKey(prequalLineDTO.getPrequalLineId()))
                        .filter(prequalLineDTO -> prequalLineDTO.getEnableScoreFlag().intValue() ==1)
                        .forEach(prequalLineDTO -> prequalLineDTO.checkPrequalMethod(collect.get(prequalLineDTO.getPrequalLineId())));
            }
        }
        return pagePrequalLineDTO;
    }

    /**
     * Saves a review draft. The header's remark and approval date are always updated. Each
     * submitted line's approved status and remark are stored only after all of that line's score
     * details are complete. Returns YES even when no line changes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer listUpdatePrequalLine(PrequalFullDTO prequalFullDTO, Long organizationId) {
        PrequalHeader prequalHeader = prequalHeaderRepository.selectByPrimaryKey(prequalFullDTO.getPrequalHeaderDTO().getPrequalHeaderId());
        prequalHeader.setApprovedRemark(prequalFullDTO.getPrequalHeaderDTO().getApprovedRemark());
        prequalHeader.setApprovedDate(new Date());
        if (CollectionUtils.isNotEmpty(prequalFullDTO.getPrequalLineDTOList())) {
            List<PrequalLine> prequalLineList = new ArrayList<>();

            // selectByIds takes a comma-joined id string, for example "11,12,13". The map keeps
            // the first row if an id repeats.
            List<PrequalLine> prequalLines = prequalLineRepository.selectByIds
                    (prequalFullDTO.getPrequalLineDTOList().stream().map(PrequalLineDTO::getPrequalLineId).collect(Collectors.toList())
                            .stream().map(Object::toString).collect(Collectors.joining(",")));
            Map<Long, PrequalLine> map =
                    prequalLines.stream().collect(Collectors.toMap(PrequalLine::getPrequalLineId, prequalLine -> prequalLine, (k1, k2) -> k1));
            List<PrequalLineDTO> pll = prequalFullDTO.getPrequalLineDTOList();
            for (PrequalLineDTO prequalLineDTO : pll) {
                // Reloads the line's stored details, so the check sees values saved earlier by
                // listPrequalScoreDetailsSave, not values in this request.
                List<PrequalScoreDetailDTO> prequalScoreDetailDTOS = prequalHeaderService.listPrequalScoreDetails(prequalLineDTO.getPrequalLineId(), organizationId);
                for (PrequalScoreDetailDTO prequalScoreDetail : prequalScoreDetailDTOS) {
                    if ("SCORE".equals(prequalScoreDetail.getIndicateType())) {
                        Assert.notNull(prequalScoreDetail.getScore(), "prequal.detail.score.not.found");
                    } else if ("PASS".equals(prequalScoreDetail.getIndicateType())) {
                        Assert.notNull(prequalScoreDetail.getDetailApprovedStatus(), "prequal.detail.approved.status.null");
                    }
                }
                //与前端传入进行比较
                if (prequalLineDTO.getApprovedStatus() != null) {
                    PrequalLine pl = map.get(prequalLineDTO.getPrequalLineId());
                    pl.setLineApprovedStatus(prequalLineDTO.getApprovedStatus());
                    // A null remark keeps the stored remark, so a remark cannot be cleared through
                    // this path.
                    if (prequalLineDTO.getApprovedRemark() != null) {
                        pl.setApprovedRemark(prequalLineDTO.getApprovedRemark());
                    }
                    prequalLineList.add(pl);
                }
            }
            prequalHeaderRepository.batchUpdatePrequalLine(prequalLineList);
        }
        prequalHeaderRepository.updatePrequalHeader(prequalHeader);
        return BaseConstants.Flag.YES;
    }

    /**
     * Finalises the review. It returns NO without writing anything when no line ends up approved.
     * Otherwise it marks the header APPROVED, saves the final line states, logs an APPROVE action,
     * and for bids moves each submitted supplier's quotation forward. Any exception rolls back
     * everything, including the action log.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer listSubmitPrequalLine(PrequalFullDTO prequalFullDTO) {
        // The status is set in memory here but only persisted after the approval count and limit
        // checks pass.
        PrequalHeader ph = prequalHeaderRepository.selectByPrimaryKey(prequalFullDTO.getPrequalHeaderDTO().getPrequalHeaderId());
        ph.setPrequalStatus("APPROVED");
        List<Integer> listApproval = new ArrayList<>();
        List<PrequalLine> prequalLineList = new ArrayList<>();
        //拿到同一头Id下的值
        List<PrequalLine> prequalLines = prequalLineRepository.selectByCondition(Condition.builder(PrequalLine.class).andWhere(
                Sqls.custom().andEqualTo("prequalHeaderId", prequalFullDTO.getPrequalHeaderDTO().getPrequalHeaderId())).build());
        // Starts with every line of the header; submitted lines are removed below, so what remains
        // is the lines the request did not touch.
        List<Long> allIds = prequalLines.stream().map(PrequalLine::getPrequalLineId).collect(Collectors.toList());
        Map<Long, PrequalLine> map =
                prequalLines.stream().collect(Collectors.toMap(PrequalLine::getPrequalLineId, prequalLine -> prequalLine, (k1, k2) -> k1));
        for (PrequalLineDTO prequalLineDTO : prequalFullDTO.getPrequalLineDTOList()) {
            //与前端传入进行比较
            if (prequalLineDTO.getApprovedStatus() != null) {
                PrequalLine pl = map.get(prequalLineDTO.getPrequalLineId());
                // Only NO_APPROVED becomes REFUSED; any other non-null status, including unknown
                // values, becomes APPROVED.
                if ("NO_APPROVED".equals(prequalLineDTO.getApprovedStatus())) {
                    pl.setPrequalLineStatus("REFUSED");
                } else {
                    pl.setPrequalLineStatus("APPROVED");
                }
                if ("APPROVED".equals(prequalLineDTO.getApprovedStatus())) {
                    listApproval.add(BaseConstants.Flag.YES);
                }
                // The argument is a Long, so List.remove(Object) runs and removes the id by value,
                // not by index.
                allIds.remove(prequalLineDTO.getPrequalLineId());
                prequalLineList.add(pl);
            }
        }
        //没有比较到的数据
        if (CollectionUtils.isNotEmpty(allIds)) {
            // Untouched lines still count toward the approval total when their stored approved
            // status is APPROVED.
            for (Long id : allIds) {
                PrequalLine prequalLine = map.get(id);
                if ("APPROVED".equals(prequalLine.getLineApprovedStatus())) {
                    listApproval.add(BaseConstants.Flag.YES);
                }
            }
        }
        // listApproval only ever holds YES entries, so its size is the number of approved
        // suppliers.
        if (CollectionUtils.isEmpty(listApproval)) {
            return BaseConstants.Flag.NO;
        }
        //判断是否有限制数量
        if ("LIMITED_QUANTITY".equals(ph.getReviewMethod())) {
            // 审核通过供应商数量超过申请数量
            if(ph.getQualifiedLimit() < listApproval.size()){
                // For example, a limit of 2 with three approved suppliers throws. Equal to the
                // limit is allowed. The qualifiedLimit is unboxed, so the header must have it set
                // when the method is LIMITED_QUANTITY.
                throw new CommonException("approval.more.than.limit");
            }
        }
        //更新头
        prequalHeaderRepository.updatePrequalHeaderStatus(ph);
        //更新行
        prequalHeaderRepository.batchSubmitPrequalLine(prequalLineList);
        // The prequal header's rfxHeaderId points to a bid header when the category is BID and to
        // an RFX header when it is RFX.
        if ("BID".equals(ph.getPrequalCategory())) {
            //拿到对应的招标单头数据
            BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(ph.getRfxHeaderId());
            iBidActionDomainService.insertActionRecord(bidHeader, "APPROVE", prequalFullDTO.getPrequalHeaderDTO().getApprovedRemark());
        } else if ("RFX".equals(ph.getPrequalCategory())) {
            //写动态
            RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(ph.getRfxHeaderId());
            iRfxActionDomainService.insertAction(rfxHeader, "APPROVE", prequalFullDTO.getPrequalHeaderDTO().getApprovedRemark());
        }
        //更新招标单报价单的报价状态
        if ("BID".equals(ph.getPrequalCategory())) {
            // Only lines submitted in this request are processed. Each must match exactly one
            // quotation of that bid and supplier, or the whole submission fails.
            for (PrequalLine prequalLine : prequalLineList) {
                List<BidQuotationHeader> bidQuotationHeader = bidQuotationHeaderRepository.selectByCondition(
                        Condition.builder(BidQuotationHeader.class).andWhere(
                                Sqls.custom().
                                        andEqualTo("bidHeaderId", ph.getRfxHeaderId()).
                                        andEqualTo("supplierCompanyId", prequalLine.getSupplierCompanyId())).build());
                // The decision uses the line's stored approved status (as saved by
                // listUpdatePrequalLine), not the status in this request. Approved suppliers move
                // to BIDDING, rejected ones to PRE_REFUSED, and any other status throws.
                if (bidQuotationHeader.size() == 1 && "APPROVED".equals(prequalLine.getLineApprovedStatus())) {
                    bidQuotationHeader.get(0).setQuotationStatus("BIDDING");
                    bidQuotationHeaderRepository.updateOptional(bidQuotationHeader.get(0), "quotationStatus");
                } else if (bidQuotationHeader.size() == 1 && "NO_APPROVED".equals(prequalLine.getLineApprovedStatus())) {
                    bidQuotationHeader.get(0).setQuotationStatus("PRE_REFUSED");
                    bidQuotationHeaderRepository.updateOptional(bidQuotationHeader.get(0), "quotationStatus");
                } else {
                    throw new CommonException("error.prequa_no_bid_header");
                }
            }
        }
        return BaseConstants.Flag.YES;
    }

    /**
     * When scoring is enabled on the header, creates one empty score detail for the new line per
     * score indicator assigned to that header. Any existing detail with the same indicator, line
     * and tenant aborts the insert.
     */
    @Override
    public void createScoreDetail(PrequalLine prequalLineParam) {
        PrequalHeader prequalHeader = prequalHeaderRepository.selectByPrimaryKey(prequalLineParam.getPrequalHeaderId());
        if (BaseConstants.Flag.YES.equals(prequalHeader.getEnableScoreFlag())){
            List<PrequalScoreAssign> prequalScoreAssigns = prequalHeaderRepository.selectPrequalScoreDetails(prequalLineParam.getPrequalHeaderId());
            List<PrequalScoreDetail> addList = new ArrayList<>();
            prequalScoreAssigns.forEach(prequalScoreAssign -> {
                PrequalScoreDetail prequalScoreDetail = new PrequalScoreDetail(prequalScoreAssign.getPrequalScoreAssignId(),prequalLineParam.getPrequalLineId(),prequalScoreAssign.getTenantId());
                checkUniqueKey(prequalScoreDetail);
                addList.add(prequalScoreDetail);
            });
            if (CollectionUtils.isNotEmpty(addList)){
                prequalScoreDetailRepository.batchInsertSelective(addList);
            }
        }

    }

    /**
     * Moves the RFX prequal end date, but only for templates whose qualification type contains
     * "PRE" (both PRE and PRE_POST), and only while the stored prequalification is still open. A
     * null new end date leaves the stored date unchanged.
     */
    @Override
    public void updatePrequelEndDate(SourceTemplate sourceTemplate, PrequalHeader prequalHeader) {
        if (sourceTemplate != null && sourceTemplate.getQualificationType() != null && sourceTemplate.getQualificationType().contains("PRE")) {
            PrequalHeader ph = new PrequalHeader(prequalHeader.getRfxHeaderId(), "RFX");
            ph.setTenantId(prequalHeader.getTenantId());
            // The stored header is looked up by RFX header id, the fixed "RFX" category and
            // tenant; its end date must be set for the comparison below.
            PrequalHeader prequalHeader2 = prequalHeaderRepository.selectOne(ph);
            if (new Date().before(prequalHeader2.getPrequalEndDate())) {
                if (Objects.nonNull(prequalHeader.getPrequalEndDate())) {
                    Date now = new Date();
                    // The new end date must lie in the future and not after the quotation start.
                    // For example, with quotation start on the 10th, an end date on the 11th or in
                    // the past throws.
                    if (now.after(prequalHeader.getPrequalEndDate()) || prequalHeader.getPrequalEndDate().after(prequalHeader.getQuotationStartDate())) {
                        throw new CommonException("error.prequal_end_date_bigger_or_smaller");
                    }
                }
                if (prequalHeader.getPrequalEndDate() != null) {
                    prequalHeader2.setPrequalEndDate(prequalHeader.getPrequalEndDate());
                    prequalHeaderRepository.updateOptional(prequalHeader2, "prequalEndDate");
                }
            }
        }
    }

    /**
     * Queries details matching the constructed entity's set fields (indicator assignment, line and
     * tenant) and throws when any already exists, so each indicator appears at most once per line.
     */
    public void checkUniqueKey(PrequalScoreDetail prequalScoreDetail){
        List<PrequalScoreDetail> exits = prequalScoreDetailRepository.select(prequalScoreDetail);
        if (CollectionUtils.isNotEmpty(exits)){
            throw new CommonException("error.opener_repeat");
        }
    }

    /**
     * Creates the header only for PRE and PRE_POST templates; other qualification types store
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertOneByCreateRfxOrBidHeader(SourceTemplate sourceTemplate, PrequalHeader prequalHeader) {
        if ("PRE".equals(sourceTemplate.getQualificationType()) || "PRE_POST".equals(sourceTemplate.getQualificationType())) {
            prequalHeaderRepository.insertSelective(prequalHeader);
        }
    }

    /**
     * Writes only the listed editable columns, so status, approval and link fields on the header
     * are never changed here.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updatePrequelHeader(PrequalHeader prequalHeader) {
        prequalHeaderRepository.updateOptional(prequalHeader,
                "prequalEndDate",
                "prequalLocation",
                "reviewMethod",
                "qualifiedLimit",
                "fileFreeFlag",
                "prequalFileExpense",
                "prequalRemark",
                "enableScoreFlag",
                "prequalAttachmentUuid",
                "prequalUserId"
        );
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrUpdateScoreIndic(List<PrequalScoreAssign> prequalScoreAssigns, Long prequalHeaderId, Long tenantId) {
        List<PrequalScoreAssign> addList = new ArrayList<>();
        List<PrequalScoreAssign> updateList = new ArrayList<>();
        // Seeded with the indicators already on the header. Set.add returning false then catches
        // both duplicates against stored rows and duplicates within this request.
        Set<Long> indicateIds = prequalScoreAssignRepository.selectPrequalScoreAssignsByPrequalHeaderId(tenantId,prequalHeaderId);
        for (PrequalScoreAssign prequalScoreAssign: prequalScoreAssigns) {
            prequalScoreAssign.validScore();
            if (null == prequalScoreAssign.getPrequalScoreAssignId()){
                prequalScoreAssign.initParamInfo(prequalHeaderId,tenantId);
                if (!indicateIds.add(prequalScoreAssign.getScoreIndicId())){
                    throw new CommonException("error.prequal_score_assign_repeat");
                }
                addList.add(prequalScoreAssign);
            }else {
                updateList.add(prequalScoreAssign);
            }
        }
        if (CollectionUtils.isNotEmpty(addList)){
            prequalScoreAssignRepository.batchInsertSelective(addList);
        }

        if (CollectionUtils.isNotEmpty(updateList)){
            // Only these four scoring fields can change on an existing assignment; its indicator
            // and header stay fixed.
            prequalScoreAssignRepository.batchUpdateOptional(updateList,
                    "mustApprovedFlag",
                    "qualifiedScore",
                    "minScore",
                    "maxScore");
        }
    }

    /**
     * For PRE templates only, removes all prequal lines of the document's header for the tenant
     * and resets the header to NO_APPROVED with no remark. PRE_POST and other types are left
     * untouched, as are documents with no header.
     */
    @Override
    public void deletePrequalLines(Long tenantId, Long rfxHeaderId, Long templateId, String sourceCategory) {
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(templateId);
        if ("PRE".equals(sourceTemplate.getQualificationType())) {
            PrequalLine prequalLine = new PrequalLine();
            PrequalHeader prequalHeader = new PrequalHeader();
            prequalHeader.setRfxHeaderId(rfxHeaderId);
            prequalHeader.setPrequalCategory(sourceCategory);
            PrequalHeader ph = prequalHeaderRepository.selectOne(prequalHeader);
            if (null != ph){
                prequalLine.setPrequalHeaderId(ph.getPrequalHeaderId());
                prequalLine.setTenantId(tenantId);
                prequalLineRepository.delete(prequalLine);
                ph.setPrequalStatus("NO_APPROVED");
                ph.setApprovedRemark(null);
                prequalHeaderRepository.updateOptional(ph, "prequalStatus", "approvedRemark");
            }
        }
    }

    /**
     * A null header, a non-prequal template or a missing quotation start date makes this a no-op.
     * Otherwise the header's entity checks run against the quotation start before the column
     * update.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updatePrequelHeader(SourceTemplate sourceTemplate, Date quotationStartDate, PrequalHeader prequalHeader) {
        if(prequalHeader == null) {
            return;
        }
        if (("PRE".equals(sourceTemplate.getQualificationType()) || "PRE_POST".equals(sourceTemplate.getQualificationType())) && quotationStartDate != null) {
            prequalHeader.preFileIsFree();
            prequalHeader.checkBeforeUpdate(quotationStartDate);
            updatePrequelHeader(prequalHeader);
        }

    }

    /**
     * Rejects participation once the prequal end date has passed. Documents without a prequal
     * header, or with no end date, always pass.
     */
    @Override
    public void participateCheck(Long sourceHeaderId, String sourceFrom) {
        Assert.notNull(sourceHeaderId,"error.data_not_exists");
        PrequalHeader prequalHeader = prequalHeaderRepository.selectOne(new PrequalHeader(sourceHeaderId, sourceFrom));
        if (prequalHeader == null) {
            return;
        }

        if (prequalHeader.getPrequalEndDate() !=null && new Date().compareTo(prequalHeader.getPrequalEndDate()) > 0) {
            throw new CommonException("error.prequal_end_date_less_now");
        }
    }

    @Override
    public void updatePrequelHeaderByPrequelUserId(Long headerId, Long organizationId, Long userId,String sourceCategory) {
        PrequalHeader prequalHeader = new PrequalHeader();
        prequalHeader.initParaByUpdatePrequelHeader(organizationId, headerId, sourceCategory);
        List<PrequalHeader> prequalHeaders = prequalHeaderRepository.select(prequalHeader);
        if(CollectionUtils.isNotEmpty(prequalHeaders)) {
            prequalHeaders.get(0).setPrequalUserId(userId);
            prequalHeaderRepository.updateOptional(prequalHeaders.get(0), "prequalUserId");
        }

    }

}
