/*
 * Loads, scores and submits an expert's evaluation of supplier quotations for a BID or RFX
 * sourcing header. When the subject matter rule is PACK, the work is repeated for each bid line
 * section; otherwise the supplier list is queried once for the whole header. Read paths fetch
 * score rows from the repository and add computed totals: a combined team total per supplier, and
 * a weighted total row. Submit saves the lines, checks completeness, marks the score sheets
 * SCORED, records a SUBMIT_SCORE action and may move the header to evaluation-pending. It then
 * updates the expert row. The shared EvaluateScoreQueryDTO is changed in place (tenantId,
 * bidLineItemId, sectionId, sourceHeaderId), so each repository call sees the values set just
 * before it.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.app.service.BidLineItemService;
import org.torraro.srm.bid.app.service.BidQuotationLineService;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.torraro.srm.share.api.dto.EvaluateExpertFullDTO;
import org.torraro.srm.share.api.dto.EvaluateListDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateTeamDTO;
import org.torraro.srm.share.app.service.EvaluateExpertService;
import org.torraro.srm.share.app.service.EvaluateScoreLineService;
import org.torraro.srm.share.app.service.EvaluateScoreService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.repository.EvaluateScoreRepository;
import org.torraro.srm.source.app.service.RfxQuotationLineService;
import org.torraro.srm.source.app.service.common.SendMessageHandle;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * @Description 专家评分 应用服务默认实现
 */
@Service
public class EvaluateScoreServiceImpl implements EvaluateScoreService, AopProxy<EvaluateScoreService> {
    @Autowired
    private BidLineItemService bidLineItemService;
    @Autowired
    private EvaluateScoreRepository evaluateScoreRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private EvaluateExpertService evaluateExpertService;
    /**
     * Message handle for the BID side. rfxSendMessageHandle serves RFX headers, and
     * updateSourceHeaderStateAndSentMessage picks one by which header has an id.
     */
    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;
    @Autowired
    private EvaluateScoreLineService evaluateScoreLineService;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    /**
     * The BID and RFX quotation line services are chosen by sourceFrom in
     * selectItemsBySectionIdAndQuoHeaderId.
     */
    @Autowired
    private BidQuotationLineService bidQuotationLineService;
    @Autowired
    private RfxQuotationLineService rfxQuotationLineService;
    @Autowired
    private IBidActionDomainService bidActionDomainService;
    @Autowired
    private IRfxActionDomainService rfxActionDomainService;
    @Autowired
    private SendMessageHandle rfxSendMessageHandle;

    /**
     * Only "BID" or "RFX" trigger the header existence check; any other sourceFrom skips it.
     * Spring Assert throws IllegalArgumentException with the message key when the header is
     * absent.
     */
    @Override
    public EvaluateExpertFullDTO queryAllEvaluateScoreByExpertIdAndSourceHeaderId( EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        //校验Rfx或Bid是否存在
        if ("BID".equals(evaluateScoreQueryDTO.getSourceFrom())) {
            Assert.notNull(bidHeaderRepository.selectByPrimaryKey(evaluateScoreQueryDTO.getSourceHeaderId()), "error.data_not_exists");
        }
        if ("RFX".equals(evaluateScoreQueryDTO.getSourceFrom())) {
            Assert.notNull(rfxHeaderRepository.selectByPrimaryKey(evaluateScoreQueryDTO.getSourceHeaderId()), "error.data_not_exists");
        }

        EvaluateExpertFullDTO  evaluateExpertFullDTO = new EvaluateExpertFullDTO();
        evaluateExpertFullDTO.setSubjectMatterRule(evaluateScoreQueryDTO.getSubjectMatterRule());
        // In PACK mode each section is scored separately. bidLineItemId on the shared query DTO is
        // overwritten per section before the repository query, so it ends holding the last
        // section's id.
        if ("PACK".equals(evaluateScoreQueryDTO.getSubjectMatterRule())) {
            List<EvaluateSectionDTO> evaluateSectionDTOS = bidLineItemService.selectSectionsByBidHeaderIdAndTenantId(evaluateScoreQueryDTO.getTenantId(), evaluateScoreQueryDTO.getSourceHeaderId());
            Assert.notEmpty(evaluateSectionDTOS, "error.not_null");
            evaluateSectionDTOS.forEach(evaluateSectionDTO -> {
                evaluateScoreQueryDTO.setBidLineItemId(evaluateSectionDTO.getBidLineItemId());
                List<EvaluateScoreDTO> evaluateScoreDTOS = this.selectEvaluateScoresBySectionId(evaluateScoreQueryDTO);
                this.calSumEvaluateScoreAndSetAttachmentUuid( evaluateScoreDTOS);
                evaluateSectionDTO.setEvaluateScores(evaluateScoreDTOS);
            });
            // The expert attachment UUID comes from the first score of the first section. Both
            // lists were asserted non-empty above, so get(0) finds an element.
            evaluateExpertFullDTO.initResultReturn(evaluateSectionDTOS, Collections.emptyList(), BaseConstants.Flag.YES, evaluateSectionDTOS.get(0).getEvaluateScores().get(0).getExpertAttachmentUuid());
            return evaluateExpertFullDTO;
        } else {
            // In non-PACK mode one supplier list covers the whole header, and the sections list in
            // the result is empty.
            List<EvaluateScoreDTO> evaluateScoreDTOS = this.selectEvaluateSuppliersBySourceHeaderIdAndTenantId(evaluateScoreQueryDTO);
            this.calSumEvaluateScoreAndSetAttachmentUuid( evaluateScoreDTOS);
            evaluateExpertFullDTO.initResultReturn(Collections.emptyList(), evaluateScoreDTOS, BaseConstants.Flag.NO, evaluateScoreDTOS.get(0).getExpertAttachmentUuid());
            return evaluateExpertFullDTO;
        }
    }

    /**
     * 描述  计算总分, 获取附件uuid
     * @param evaluateScoreDTOS
     */
    private void calSumEvaluateScoreAndSetAttachmentUuid(List<EvaluateScoreDTO> evaluateScoreDTOS) {
        // An empty list raises "error.data_not_exists". This also protects the get(0) calls made
        // by queryAllEvaluateScoreByExpertIdAndSourceHeaderId after this method returns.
        Assert.notEmpty(evaluateScoreDTOS, "error.data_not_exists");
        evaluateScoreDTOS.forEach(bidQuotationLineDTO -> {
            List<EvaluateTeamDTO> evaluateTeamDTOList = bidQuotationLineDTO.getEvaluateTeamDTOList();
            // Each team's attachment UUIDs are copied up to the supplier row. A non-null value
            // from a later team overwrites one set by an earlier team.
            evaluateTeamDTOList.forEach(evaluateTeamDTO -> {
                String businessAttachmentUuid = evaluateTeamDTO.getBusinessAttachmentUuid();
                String techAttachmentUuid = evaluateTeamDTO.getTechAttachmentUuid();

                if (businessAttachmentUuid != null) {
                    bidQuotationLineDTO.setBusinessAttachmentUuid(businessAttachmentUuid);
                }
                if (techAttachmentUuid != null) {
                    bidQuotationLineDTO.setTechAttachmentUuid(techAttachmentUuid);
                }
            });
            // With two or more teams, a BUSINESS_TECHNOLOGY entry is appended holding the sum of
            // non-null team totals. For example, teams with 40 and 35 give 75, and 40 with null
            // gives 40. The team list must therefore be modifiable. With a single team, no
            // combined entry is added.
            if (evaluateTeamDTOList.size() > 1) {
                BigDecimal sumScore = evaluateTeamDTOList.stream().filter(evaluateTeamDTO -> evaluateTeamDTO.getSumIndicScore() != null).map(EvaluateTeamDTO::getSumIndicScore).reduce(BigDecimal.ZERO, BigDecimal::add);
                // If every team total is null the combined total stays null rather than 0, so "not
                // scored" stays distinct from a zero score.
                if (evaluateTeamDTOList.stream().allMatch(evaluateTeamDTO -> evaluateTeamDTO.getSumIndicScore() == null)) {
                    sumScore = null;
                }
                EvaluateTeamDTO evaluateTeamDTO = new EvaluateTeamDTO(sumScore, "BUSINESS_TECHNOLOGY");
                evaluateTeamDTOList.add(evaluateTeamDTO);
            }
        });
    }


    @Override
    public List<EvaluateScoreDTO> selectEvaluateScoresBySectionId(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateScoreRepository.selectEvaluateScoresBySectionId(evaluateScoreQueryDTO);
    }

    @Override
    public EvaluateScoreDTO selectEvaluateScoreHeaderByEvalSroreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        // evaluateScoreIds is a comma-separated id string. When it is null or empty, the initial
        // header query is used instead of a lookup by id.
        String evaluateScoreIds = evaluateScoreQueryDTO.getEvaluateScoreIds();
        if (StringUtils.isEmpty(evaluateScoreIds)) {
            return evaluateScoreRepository.selectInitEvaluateScoreHeaderByEvalSroreQueryDTO(evaluateScoreQueryDTO);
        } else {
            // "12, 15" parses to [12, 15]; entries are trimmed, and only the first id is used for
            // the header query. A non-numeric entry throws NumberFormatException.
            List<Long> list = Arrays.stream(evaluateScoreIds.split(",")).map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
            evaluateScoreQueryDTO.setEvaluateScoreId(list.get(0));
            return evaluateScoreRepository.selectEvaluateScoreHeaderByEvalSroreQueryDTO(evaluateScoreQueryDTO);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submit(Long tenantId, EvaluateScoreQueryDTO evaluateScoreQueryDTO) {

        // tenantId from the path parameter overrides whatever the request carried, so every later
        // query is scoped to it.
        evaluateScoreQueryDTO.setTenantId(tenantId);
        //根据是否有域来看是否需要保存评分信息
        if (evaluateScoreQueryDTO.getElementFlag().equals(BaseConstants.Flag.YES)) {
            // Request lines are validated before anything is saved. A missing score aborts the
            // call, and the transaction rolls back on any exception.
            checkBeforeSumbit(evaluateScoreQueryDTO);
            // Wraps the submitted lines, expert and section flag into the shape expected by
            // saveOrUpdateAllEvaluateScore.
            EvaluateExpertFullDTO evaluateExpertFullDTO = new EvaluateExpertFullDTO(evaluateScoreQueryDTO.getEvaluateScoreLineDTOS(), evaluateScoreQueryDTO.getExpertId(), evaluateScoreQueryDTO.getSectionFlag());
            //保存评分信息
            evaluateScoreLineService.saveOrUpdateAllEvaluateScore(evaluateExpertFullDTO, evaluateScoreQueryDTO.getSourceFrom(), evaluateScoreQueryDTO.getSourceHeaderId(), tenantId);
        }
        //判断是否为打包
        if ("PACK".equals(evaluateScoreQueryDTO.getSubjectMatterRule())) {
            // In PACK mode every section's score sheets are marked SCORED. An empty section list
            // raises "error.not_null" after lines may already have been saved, and rollbackFor
            // undoes them.
            List<EvaluateSectionDTO> evaluateSectionDTOS = bidLineItemService.selectSectionsByBidHeaderIdAndTenantId(tenantId, evaluateScoreQueryDTO.getSourceHeaderId());
            Assert.notEmpty(evaluateSectionDTOS, "error.not_null");
            evaluateSectionDTOS.forEach(evaluateSectionDTO -> {
                evaluateScoreQueryDTO.setBidLineItemId(evaluateSectionDTO.getBidLineItemId());
                List<EvaluateScoreDTO> evaluateScoreDTOS = this.selectEvaluateScoresBySectionId(evaluateScoreQueryDTO);
                this.updateEvaluateStatus(evaluateScoreDTOS, tenantId);
            });
        } else {
            // In non-PACK mode the sheets of all suppliers on the header are marked in one pass.
            List<EvaluateScoreDTO> evaluateScoreDTOS = this.selectEvaluateSuppliersBySourceHeaderIdAndTenantId(evaluateScoreQueryDTO);
            this.updateEvaluateStatus(evaluateScoreDTOS, tenantId);
        }
        //判断source  bid 或者rfx
        Integer currentSequenceNum = null;
        // Both headers start as empty objects so updateSourceHeaderStateAndSentMessage can tell
        // them apart by id. Only the header loaded below gets a non-null id.
        BidHeader header = new BidHeader();
        RfxHeader rfxHeader = new RfxHeader();
        // On the BID side the header is loaded, its current sequence number is kept for the expert
        // update, and an action record is written. Only then are header state and messaging
        // handled.
        if ("BID".equals(evaluateScoreQueryDTO.getSourceFrom())) {
            //查出bid或者rfx
            header = bidHeaderRepository.selectByPrimaryKey(evaluateScoreQueryDTO.getSourceHeaderId());
            Assert.notNull(header, "error.data_not_exists");
            currentSequenceNum = header.getCurrentSequenceNum();
            // sourceHeaderId is reassigned from the loaded header's own primary key before the
            // count query in updateSourceHeaderStateAndSentMessage.
            evaluateScoreQueryDTO.setSourceHeaderId(header.getBidHeaderId());
            //添加提交记录action
            bidActionDomainService.insertActionRecord(header, "SUBMIT_SCORE", null);
            //更新头表状态信息
            this.updateSourceHeaderStateAndSentMessage(evaluateScoreQueryDTO, header, rfxHeader);
        }
        // The RFX side mirrors the BID branch using the RFX repository and action service.
        if ("RFX".equals(evaluateScoreQueryDTO.getSourceFrom())) {
            //查出bid或者rfx
            rfxHeader = rfxHeaderRepository.selectByPrimaryKey(evaluateScoreQueryDTO.getSourceHeaderId());
            Assert.notNull(rfxHeader, "error.data_not_exists");
            currentSequenceNum = rfxHeader.getCurrentSequenceNum();
            evaluateScoreQueryDTO.setSourceHeaderId(rfxHeader.getRfxHeaderId());
            //添加提交记录action
            rfxActionDomainService.insertAction(rfxHeader, "SUBMIT_SCORE", null );
            //更新头表状态信息
            this.updateSourceHeaderStateAndSentMessage(evaluateScoreQueryDTO, header, rfxHeader);
        }
        //更新专家表状态
        EvaluateExpert evaluateExpert = new EvaluateExpert(tenantId, evaluateScoreQueryDTO.getExpertId(), evaluateScoreQueryDTO.getSourceHeaderId(), currentSequenceNum, "SCORED", evaluateScoreQueryDTO.getExpertAttachmentUuid(), evaluateScoreQueryDTO.getSourceFrom());
        // If sourceFrom is neither BID nor RFX, currentSequenceNum stays null in the expert
        // update.
        evaluateExpertService.updateEvaluateExpert(evaluateExpert);
    }

    /**
     * 描述 提交前对数据进行,评分填写检测
     * @param evaluateScoreQueryDTO
     */
    private void checkBeforeSumbit(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        // Each submitted line must be complete. SCORE indicators need indicScore for every
        // supplier score, and PASS indicators need passStatus. Lines of any other type are not
        // checked.
        List<EvaluateScoreLineDTO> evaluateScoreLineDTOS =  evaluateScoreQueryDTO.getEvaluateScoreLineDTOS();
        evaluateScoreLineDTOS.forEach(evaluateScoreLineDTO -> {
            evaluateScoreLineDTO.getEvaluateScoreDTOS().forEach(evaluateScoreDTO -> {
                if ("SCORE".equals(evaluateScoreLineDTO.getIndicateType())) {
                    Assert.notNull(evaluateScoreDTO.getIndicScore(), "error.incomplete_data_filling");
                }
                if ("PASS".equals(evaluateScoreLineDTO.getIndicateType())) {
                    Assert.notNull(evaluateScoreDTO.getPassStatus(), "error.incomplete_data_filling");
                }
            });
        });
    }

    /**
     * 描述 所有专家评分完成后, 更新头表状态并给组长发送消息
     * @param evaluateScoreQueryDTO
     * @param header
     * @param rfxHeader
     */
    private void updateSourceHeaderStateAndSentMessage(EvaluateScoreQueryDTO evaluateScoreQueryDTO, BidHeader header, RfxHeader rfxHeader) {
        // A non-zero count returned for this query leaves the header untouched and sends no
        // message. Status change and notification happen only when the count is zero.
        int count = evaluateExpertService.selectExpertScoreNumByExpertIdAndSourceHeaderId(evaluateScoreQueryDTO);
        if (count != 0) {
            return;
        }
        // The empty placeholder BidHeader has a null id, so only the header actually loaded in
        // submit is updated. updateByPrimaryKeySelective writes only the non-null fields.
        if (header.getBidHeaderId() != null) {
            header.setBidStatus("BID_EVALUATION_PENDING");
            bidHeaderRepository.updateByPrimaryKeySelective(header);
            bidSendMessageHandle.sendMessageForTeamLeader(header);
        }
        // The RFX status moves to RFX_EVALUATION_PENDING, and the team leader is notified through
        // the RFX message handle.
        if (rfxHeader.getRfxHeaderId() != null) {
            rfxHeader.setRfxStatus("RFX_EVALUATION_PENDING");
            rfxHeaderRepository.updateByPrimaryKeySelective(rfxHeader);
            this.rfxSendMessageHandle.sendMessageForTeamLeader(rfxHeader);
        }
    }

    @Override
    public List<EvaluateScoreDTO> selectEvaluateSuppliersBySourceHeaderIdAndTenantId(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateScoreRepository.selectEvaluateSuppliersBySourceHeaderIdAndTenantId(evaluateScoreQueryDTO);
    }

    @Override
    public EvaluateExpertFullDTO selectAllEvaluateScore(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        evaluateScoreQueryDTO.setEvaluateIndicId(evaluateScoreQueryDTO.getEvaluateIndicId());
        EvaluateExpertFullDTO evaluateExpertFullDTO = new EvaluateExpertFullDTO();
        //判断是否为打包校验
        if ("PACK".equals(evaluateScoreQueryDTO.getSubjectMatterRule())) {
            // In PACK mode score lines are loaded per section. This path sets sectionId on the
            // query DTO, while the other methods set bidLineItemId.
            List<EvaluateSectionDTO> evaluateSectionDTOS = bidLineItemService.selectSectionsByBidHeaderIdAndTenantId(evaluateScoreQueryDTO.getTenantId(), evaluateScoreQueryDTO.getSourceHeaderId());
            Assert.notEmpty(evaluateSectionDTOS, "error.not_null");
            evaluateSectionDTOS.forEach(evaluateSectionDTO -> {
                evaluateScoreQueryDTO.setSectionId(evaluateSectionDTO.getBidLineItemId());
                List<EvaluateScoreLineDTO> evaluateScoreLineDTOS = this.getEvaluateScoreLineDTOS(evaluateScoreQueryDTO);
                evaluateSectionDTO.setEvaluateScoreLineDTOS(evaluateScoreLineDTOS);
            });
            evaluateExpertFullDTO.setEvaluateSectionDTOS(evaluateSectionDTOS);
            evaluateExpertFullDTO.setSectionFlag(BaseConstants.Flag.YES);
        } else {
            // In non-PACK mode one set of score lines covers the header, with sectionFlag NO.
            List<EvaluateScoreLineDTO> evaluateScoreLineDTOS = this.getEvaluateScoreLineDTOS(evaluateScoreQueryDTO);
            evaluateExpertFullDTO.setEvaluateScoreLineDTOS(evaluateScoreLineDTOS);
            evaluateExpertFullDTO.setSectionFlag(BaseConstants.Flag.NO);
        }

        return evaluateExpertFullDTO;
    }

    /**
     * 描述   获取评分行,并且计算总分
     *
     * @param evaluateScoreQueryDTO
     * @return : List<EvaluateScoreLineDTO>
     */
    private List<EvaluateScoreLineDTO> getEvaluateScoreLineDTOS(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        // An empty result raises "error.not_null". Each line then formats its result dates, and a
        // total row is appended by calSumScore.
        List<EvaluateScoreLineDTO> evaluateScoreLineDTOS = evaluateScoreLineService.selectEvaluateScoresByEvaluateScoreQueryDTO(evaluateScoreQueryDTO);
        Assert.notEmpty(evaluateScoreLineDTOS, "error.not_null");
        //设置时间
        evaluateScoreLineDTOS.forEach(EvaluateScoreLineDTO::setResultDates);
        calSumScore(evaluateScoreLineDTOS);
        return evaluateScoreLineDTOS;
    }

    /**
     * 描述  计算评分总分
     *
     * @param evaluateScoreLineDTOS
     * @return: void
     */
    private void calSumScore(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS) {
        // The total row is a fresh EvaluateScoreLineDTO whose per-supplier totals are set through
        // setPara. It is appended last, so callers see it after the real indicator lines.
        EvaluateScoreLineDTO evaluateScoreLineDTO = new EvaluateScoreLineDTO();
        ArrayList<EvaluateScoreDTO> evaluateScores = new ArrayList<>();
        evaluateScoreLineDTOS.forEach(evaluateScoreLineDTO1 -> {
            evaluateScores.addAll(evaluateScoreLineDTO1.getEvaluateScoreDTOS());
        });
        ArrayList<EvaluateScoreDTO> evaluateScoreDTOS = new ArrayList<>();
        // Scores from all lines are grouped by supplier company id. Collectors.groupingBy throws
        // NullPointerException if any supplierCompanyId is null.
        Map<Long, List<EvaluateScoreDTO>> collect = evaluateScores.stream().collect(Collectors.groupingBy(EvaluateScoreDTO::getSupplierCompanyId));
        for (Map.Entry<Long, List<EvaluateScoreDTO>> longListEntry : collect.entrySet()) {
            // The -1 starting value marks "no score seen". Each non-null score adds indicScore ×
            // weight / 100, rounded to 4 places HALF_UP. For example, 80 at weight 30 gives
            // 24.0000 and 90 at weight 70 gives 63.0000; the running sum is -1 + 24 + 63 =
            // 86.0000, and adding 1 back below yields 87.0000.
            BigDecimal sumScore = new BigDecimal("-1");
            for (EvaluateScoreDTO evaluateScoreDTO : longListEntry.getValue()) {
                if (evaluateScoreDTO.getIndicScore() != null) {
                    BigDecimal decimal = evaluateScoreDTO.getIndicScore().multiply(evaluateScoreDTO.getWeight()).divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_HALF_UP);
                    sumScore = sumScore.add(decimal);
                }
            }
            // BigDecimal.equals compares scale. Only the untouched -1 (scale 0) matches, giving
            // null. A supplier whose contributions sum to zero holds -1.0000, which does not match
            // and becomes 0.0000.
            if (sumScore.equals(BigDecimal.valueOf(-1))) {
                sumScore = null;
            } else {
                sumScore = sumScore.add(BigDecimal.ONE);
            }
            // The supplier name is taken from the first score in the group. groupingBy never
            // produces an empty group, so get(0) finds an element.
            EvaluateScoreDTO evaluateScore = new EvaluateScoreDTO(longListEntry.getKey(), longListEntry.getValue().get(0).getSupplierCompanyName(), sumScore);
            evaluateScoreDTOS.add(evaluateScore);
        }
        evaluateScoreLineDTO.setPara(evaluateScoreDTOS);
        evaluateScoreLineDTOS.add(evaluateScoreLineDTO);
    }

    @Override //获取打包bid和rfx的sectionId的行数据
    public Page selectItemsBySectionIdAndQuoHeaderId(String sourceFrom, Long sectionId, Long quotationHeaderId, Long organizationId, Long supplierId, PageRequest pageRequest) {
        // Any sourceFrom other than "BID" goes to the RFX service, which is called without
        // sectionId.
        if ("BID".equals(sourceFrom)) {
            return bidQuotationLineService.selectItemsBySectionIdAndQuoHeaderId(sectionId, quotationHeaderId, organizationId, supplierId, pageRequest);
        } else {
            return rfxQuotationLineService.selectItemsBySectionIdAndQuoHeaderId(quotationHeaderId, organizationId, supplierId, pageRequest);
        }
    }

    /**
     * 描述 更新专家评分单status
     * @param evaluateScores
     * @param tenantId
     */
    private void updateEvaluateStatus(List<EvaluateScoreDTO> evaluateScores, Long tenantId) {
        // An empty list raises "error.not_null". Every team entry must carry an evaluateScoreId,
        // and each one becomes an update to status SCORED that keeps its objectVersionNumber.
        Assert.notEmpty(evaluateScores, "error.not_null");
        List<Long> evaluateScoreIds = new ArrayList<>();
        List<EvaluateScore> scores = new ArrayList<>();
        evaluateScores.forEach(evaluateScoreDTO -> {
            List<EvaluateTeamDTO> evaluateTeamDTOList = evaluateScoreDTO.getEvaluateTeamDTOList();
            evaluateTeamDTOList.forEach(evaluateTeamDTO -> {
                Assert.notNull(evaluateTeamDTO.getEvaluateScoreId(), "error.incomplete_data_filling");
                evaluateScoreIds.add(evaluateTeamDTO.getEvaluateScoreId());
                EvaluateScore evaluateScore = new EvaluateScore(evaluateTeamDTO.getEvaluateScoreId(), "SCORED", evaluateTeamDTO.getObjectVersionNumber());
                scores.add(evaluateScore);
            });
        });
        //检查评分行指标
        this.checkEvaluateScoreIndic(evaluateScoreIds, tenantId);
        // Only the non-null fields of each EvaluateScore (id, status, version) are written.
        evaluateScoreRepository.batchUpdateByPrimaryKeySelective(scores);
    }

    /**
     * 描述 检整单评分行指标
     *
     * @param evaluateScoreIds
     * @return void
     */
    private void checkEvaluateScoreIndic(List<Long> evaluateScoreIds, Long tenantId) {
        // Lines are reloaded from storage, so this checks persisted values after the save in
        // submit. checkBeforeSumbit only checks the request.
        List<EvaluateScoreLine> evaluateIndics = evaluateScoreLineService.selectEvaluateScoreIndicsByEvaluateScoreIds(evaluateScoreIds, tenantId);
        evaluateIndics.forEach(evaluateScoreLine -> {
            if ("SCORE".equals(evaluateScoreLine.getIndicateType())) {
                Assert.notNull(evaluateScoreLine.getIndicScore(), "error.incomplete_data_filling");
            }
            if ("PASS".equals(evaluateScoreLine.getIndicateType())) {
                Assert.notNull(evaluateScoreLine.getPassStatus(), "error.incomplete_data_filling");
            }
        });
    }

    @Override
    public Page<EvaluateListDTO> scoringList(Long tenantId, PageRequest pageRequest, EvaluateListDTO evaluateListDTO) {
        // The list is scoped to the tenant and to the current session user taken from
        // DetailsHelper.
        evaluateListDTO.setTenantId(tenantId);
        evaluateListDTO.setSessionUserId(DetailsHelper.getUserDetails().getUserId());
        Page<EvaluateListDTO> evaluateListDTOS = evaluateScoreRepository.scoringList(pageRequest, evaluateListDTO);
        evaluateListDTOS.getContent().forEach(evaluateList -> {
            // Each row on the page gets a fresh 32-character hex string, the UUID with hyphens
            // removed. The value differs on every call.
            evaluateList.setRandomNum(UUID.randomUUID().toString().replace("-", ""));
        });
        return evaluateListDTOS;
    }

    @Override
    public Page<EvaluateListDTO> scoredList(Long tenantId, PageRequest pageRequest, EvaluateListDTO evaluateListDTO) {
        evaluateListDTO.setTenantId(tenantId);
        // Same scoping as scoringList, but the rows come from the repository's scored-list query.
        evaluateListDTO.setSessionUserId(DetailsHelper.getUserDetails().getUserId());
        Page<EvaluateListDTO> evaluateListDTOS = evaluateScoreRepository.scoredList(pageRequest, evaluateListDTO);
        evaluateListDTOS.getContent().forEach(evaluateList -> {
            evaluateList.setRandomNum(UUID.randomUUID().toString().replace("-", ""));
        });
        return evaluateListDTOS;
    }


}
