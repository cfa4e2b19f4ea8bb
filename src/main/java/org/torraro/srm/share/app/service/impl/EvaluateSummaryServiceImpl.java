/*
 * Serves the expert-evaluation screens of bid ("BID") and inquiry ("RFX") sourcing, reading and
 * writing expert scores, per-supplier summaries and the stage of each source header. Most read
 * methods first resolve the header through getBidRfxHeader to get its current sequence number,
 * round and subject-matter rule, then stamp those onto the query object before calling the summary
 * mapper. supplierEvaluateInfo calls getSupplierList, which calls getSupplier, to turn raw score
 * lines into per-indicator averages and weighted totals. submit calls saveOrUpdate, then checks
 * for experts still rescoring, then advances the header stage, notifies recipients and writes the
 * header. Several calls are simple delegations to the summary domain service.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.ConvertUtils;
import org.torraro.boot.platform.lov.handler.LovValueHandle;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.app.service.common.BidSendMessageHandle;
import org.torraro.srm.bid.app.service.impl.BidHeaderServiceImpl;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.infra.constant.BidConstants;
import org.torraro.srm.bid.infra.mapper.BidHeaderMapper;
import org.torraro.srm.bid.infra.mapper.BidLineItemMapper;
import org.torraro.srm.share.api.dto.BidRfxHeaderDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryFullDTO;
import org.torraro.srm.share.api.dto.EvaluateSupplierDTO;
import org.torraro.srm.share.api.dto.ProgressDTO;
import org.torraro.srm.share.api.dto.SectionSupplierDTO;
import org.torraro.srm.share.app.service.EvaluateSummaryService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.entity.EvaluateSummary;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.EvaluateScoreLineRepository;
import org.torraro.srm.share.domain.repository.EvaluateScoreRepository;
import org.torraro.srm.share.domain.service.IEvaluateSummaryDomainService;
import org.torraro.srm.share.domain.service.impl.IEvaluateDomainServiceImpl;
import org.torraro.srm.share.infra.mapper.EvaluateExpertMapper;
import org.torraro.srm.share.infra.mapper.EvaluateSummaryMapper;
import org.torraro.srm.share.infra.mapper.SourceTemplateMapper;
import org.torraro.srm.source.app.service.common.SendMessageHandle;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.infra.mapper.RfxHeaderMapper;
import org.torraro.srm.source.infra.mapper.RfxLineItemMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service with no per-request state: every method reads the database again, so results
 * depend only on its arguments and stored rows.
 */
@Service
public class EvaluateSummaryServiceImpl implements EvaluateSummaryService {

    @Autowired
    private EvaluateScoreRepository evaluateScoreRepository;

    @Autowired
    private BidHeaderServiceImpl bidHeaderService;

    @Autowired
    private SourceTemplateMapper sourceTemplateMapper;

    @Autowired
    private BidLineItemMapper bidLineItemMapper;

    @Autowired
    private RfxHeaderMapper rfxHeaderMapper;

    @Autowired
    private RfxLineItemMapper rfxLineItemMapper;

    @Autowired
    private IEvaluateSummaryDomainService iEvaluateSummaryDomainService;

    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;

    @Autowired
    private EvaluateSummaryMapper evaluateSummaryMapper;
    @Autowired
    private EvaluateExpertMapper evaluateExpertMapper;
    @Autowired
    private BidHeaderMapper bidHeaderMapper;

    @Autowired
    private BidSendMessageHandle bidSendMessageHandle;

    @Autowired
    private LovValueHandle lovValueHandle;

    /**
     * Used here only by validTeamLeader to ask whether the current user leads the evaluation team.
     */
    @Autowired
    IEvaluateDomainServiceImpl evaluateDomainServiceImpl;

    @Autowired
    EvaluateScoreLineRepository evaluateScoreLineRepository;

    /**
     * Sends the stage and leader notifications for RFX sources, while bidSendMessageHandle covers
     * BID sources.
     */
    @Autowired
    SendMessageHandle rfxSendMessageHandle;

    /**
     * 查询导航栏进度
     *
     * @param organizationId
     * @param sourceHeaderId
     * @param sourceFrom
     * @return
     */
    @Override
    public List<ProgressDTO> selectProgressBar(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        return iEvaluateSummaryDomainService.selectProgressBar(organizationId, sourceHeaderId, sourceFrom);
    }

    /**
     * 评审汇总列表
     *
     * @param organizationId     租户ID
     * @param sourceHeaderId
     * @param sourceFrom
     * @return 评审汇总信息
     */
    @Override
    public EvaluateSummaryFullDTO evaluateSummaryList(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        return iEvaluateSummaryDomainService.evaluateSummaryList(organizationId, sourceHeaderId, sourceFrom);
    }

    /**
     * 评审汇总明细
     * @param organizationId 租户ID
     * @param evaluateSummaryId 汇总ID
     * @param pageRequest  分页
     * @return
     */
    @Override
    public Page<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long organizationId, Long evaluateSummaryId, PageRequest pageRequest) {
        return iEvaluateSummaryDomainService.evaluateSummaryDetail(organizationId, evaluateSummaryId, pageRequest);
    }

    /**
     * 更新评分结果
     *
     * @param evaluateSummaryFullDTO
     */
    @Override
    public void updateEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        iEvaluateSummaryDomainService.updateEvaluateSummary(evaluateSummaryFullDTO);
    }

    /**
     * 提交 选择成交供应商
     *
     * @param evaluateSummaryFullDTO
     */
    @Override
    public void submitEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        iEvaluateSummaryDomainService.submitEvaluateSummary(evaluateSummaryFullDTO);
    }

    /**
     * 专家评审进度条
     *
     * @param evaluateExpert
     * @param pageRequest
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Page<EvaluateExpert> expertInfoPage(EvaluateExpert evaluateExpert, PageRequest pageRequest) {
        // The current sequence number is copied onto the query object before paging, so the expert
        // page reflects only the stage the header is in now; any source other than BID or RFX
        // leaves the sequence as the caller set it.
        if ("BID".equals(evaluateExpert.getSourceFrom())) {
            BidHeader bidHeaderDB = bidHeaderService.findByPrimaryKey(evaluateExpert.getSourceHeaderId());
            evaluateExpert.setSequenceNum(bidHeaderDB.getCurrentSequenceNum());

        } else if ("RFX".equals(evaluateExpert.getSourceFrom())) {
            RfxHeader rfxHeader = rfxHeaderMapper.selectByPrimaryKey(evaluateExpert.getSourceHeaderId());
            // Only the RFX branch asserts that the header exists; the BID branch uses the header
            // found by the bid service directly.
            Assert.notNull(rfxHeader, "error.data_not_exists");
            evaluateExpert.setSequenceNum(rfxHeader.getCurrentSequenceNum());
        }
        Page<EvaluateExpert> evaluateExpertListPage = evaluateExpertRepository.expertInfoPage(pageRequest, evaluateExpert);

        // 评委的小组分类
        for (EvaluateExpert expert : evaluateExpertListPage) {
            // Each expert row carries its team memberships; an expert with none keeps whatever
            // team the query returned.
            List<EvaluateExpert> teamList = expert.getEvaluateExpertList();
            if (CollectionUtils.isEmpty(teamList)) {
                continue;
            }
            // Belonging to exactly two teams is reported as the combined value, for example rows
            // BUSINESS and TECHNOLOGY give BUSINESS_TECHNOLOGY; a single membership copies that
            // team.
            if (teamList.size() == 2) {
                expert.setTeam("BUSINESS_TECHNOLOGY");
            } else {
                expert.setTeam(teamList.get(0).getTeam());
            }
        }
        // The whole page goes through the LOV handler after the team values are set, so the
        // derived team value is processed as well.
        lovValueHandle.process(null, evaluateExpertListPage);
        return evaluateExpertListPage;
    }

    /**
     * 单个评委评分详情
     *
     * @param evaluateScore        查询条件
     * @param evaluateExpertIds
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<EvaluateScoreDTO> singleExpertInfo(EvaluateScore evaluateScore, String evaluateExpertIds) {
        // 将逗号分隔 字符 转 Long集合
        String[] evaluateExpertIdArr = evaluateExpertIds.split(",");
        // ConvertUtils turns the split strings into a Long array in one call, for example "11,12"
        // becomes [11, 12]; the list is then put on the query so the mapper filters by those
        // experts.
        Long[] evaluateExpertIdList = (Long[]) ConvertUtils.convert(evaluateExpertIdArr, Long.class);
        evaluateScore.setEvaluateExpertIdList(Arrays.asList(evaluateExpertIdList));

        BidRfxHeaderDTO bidRfxHeaderDTO = getBidRfxHeader(evaluateScore.getSourceFrom(), evaluateScore.getSourceHeaderId());
        // 不分标段时清空sectionId
        if ("NONE".equals(bidRfxHeaderDTO.getSubjectMatterRule())) {
            evaluateScore.setSectionId(null);
        }
        // The query is limited to the header's current stage, so scores from an earlier stage of a
        // two-stage evaluation are left out.
        evaluateScore.setSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());

        List<EvaluateScore> evaluateScoreList = evaluateSummaryMapper.singleExpertInfo(evaluateScore);
        // Groups score rows by supplier company, because the mapper returns one row per score and
        // one supplier can have several scores for the same experts.
        Map<String, EvaluateScoreDTO> evaluateScoreMap = new HashMap<>();
        for (EvaluateScore score : evaluateScoreList) {
            String supplierCompanyId = score.getSupplierCompanyId().toString();
            EvaluateScoreDTO scoreTemp = evaluateScoreMap.get(supplierCompanyId);
            // The first row seen for a supplier supplies the name, suggestion, invalid flag,
            // attachment, expert and status; later rows for that supplier add only their score ID.
            if (scoreTemp == null) {
                scoreTemp = new EvaluateScoreDTO();
                scoreTemp.setQuotationNum(score.getQuotationNum());
                scoreTemp.setSupplierCompanyName(score.getSupplierCompanyName());
                scoreTemp.setExpertSuggestion(score.getExpertSuggestion());
                // 提出废标建议
                scoreTemp.setSuggestInvalidFlag(score.getSuggestInvalidFlag());
                scoreTemp.setAttachmentUuid(score.getAttachmentUuid());
                // Wrapped in a new ArrayList because later rows append to it, and the fixed-size
                // list from Arrays.asList would not allow that.
                scoreTemp.setEvaluateScoreIds(new ArrayList<>(Arrays.asList(score.getEvaluateScoreId())));
                scoreTemp.setSupplierCompanyId(score.getSupplierCompanyId());
                scoreTemp.setExpertName(score.getExpertName());
                scoreTemp.setExpertId(score.getExpertId());
                scoreTemp.setScoreStatus(score.getScoreStatus());
                evaluateScoreMap.put(supplierCompanyId, scoreTemp);
            } else {
                scoreTemp.getEvaluateScoreIds().add(score.getEvaluateScoreId());
            }
        }
        // The result comes from a HashMap, so suppliers are not returned in any particular order.
        return new ArrayList<>(evaluateScoreMap.values());
    }

    /**
     * 将evaluateScoreIds查询单个评估的汇总评分项
     * @param tenantId
     * @param evaluateScoreIds 单个评估的ID集合
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<EvaluateScoreLine> scoreDetail(Long tenantId, String evaluateScoreIds) {
        // An empty or null ID string is rejected before parsing, so the mapper is never called
        // with an empty ID list.
        if (StringUtils.isEmpty(evaluateScoreIds)) {
            throw new CommonException("evaluate_score_id_can_not_be_null");
        }
        String[] evaluateScoreIdArr = evaluateScoreIds.split(",");
        // The comma-separated IDs are converted to Longs the same way as in singleExpertInfo, for
        // example "5,6,9" gives [5, 6, 9].
        Long[] evaluateScoreIdList = (Long[]) ConvertUtils.convert(evaluateScoreIdArr, Long.class);
        List<EvaluateScoreLine>  scoreLineList =  evaluateSummaryMapper.scoreDetail(tenantId, Arrays.asList(evaluateScoreIdList));
        // The score lines go through the LOV handler before they are returned.
        lovValueHandle.process(null, scoreLineList);
        return scoreLineList;
    }

    /**
     * 供应商详情信息
     * @param organizationId
     * @param sourceFrom
     * @param sourceHeaderId
     * @return
     */
    @Override
    public List<SectionSupplierDTO> supplierInfo(Long organizationId, String sourceFrom, Long sourceHeaderId) {
        Integer currentSequenceNum = null;
        Long templateId= null;
        // Sections and their suppliers are loaded first; the header and template reads after this
        // only decide which attachment IDs get cleared.
        List<SectionSupplierDTO> sectionSupplierDTOList = evaluateSummaryMapper.supplierInfo(organizationId, sourceFrom, sourceHeaderId);
        if ("BID".equals(sourceFrom)) {
            BidHeader bidHeader = bidHeaderMapper.selectByPrimaryKey(sourceHeaderId);
            currentSequenceNum = bidHeader.getCurrentSequenceNum();
            templateId = bidHeader.getTemplateId();
        } else {
            RfxHeader rfxHeader = rfxHeaderMapper.selectByPrimaryKey(sourceHeaderId);
            currentSequenceNum = rfxHeader.getCurrentSequenceNum();
            templateId = rfxHeader.getTemplateId();
        }
        // The open-bid order on the header's template decides which stage is the business stage.
        SourceTemplate sourceTemplate = sourceTemplateMapper.selectByPrimaryKey(templateId);
        // 同步开标直接返回，否则按当前阶段清空另一类标书附件
        if ("SYNC".equals(sourceTemplate.getOpenBidOrder())) {
            return  sectionSupplierDTOList;
        } else if (("BUSINESS_FIRST".equals(sourceTemplate.getOpenBidOrder()) && 1 == currentSequenceNum)
                || ("TECH_FIRST".equals(sourceTemplate.getOpenBidOrder()) && 2 == currentSequenceNum)) {
            sectionSupplierDTOList.forEach(ss -> ss.getSupplierList().forEach(s -> s.setTechAttachmentUuid(null)));
        } else {
            // All other cases, including an open-bid order that is none of the three known values,
            // count as the technical stage and hide business attachments.
            sectionSupplierDTOList.forEach(ss -> ss.getSupplierList().forEach(s -> s.setBusinessAttachmentUuid(null)));
        }
        return sectionSupplierDTOList;
    }

    /**
     * 查询评审专家
     * @param organizationId
     * @param sourceHeaderId
     * @param sourceFrom
     * @return
     */
    @Override
    public List<EvaluateSectionDTO> listEvaluateExpert(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        // Builds an expert filter from tenant, header and source and lets the domain service group
        // the experts by section.
        return iEvaluateSummaryDomainService.listEvaluateExpert(new EvaluateExpert(organizationId, sourceHeaderId, sourceFrom));
    }

    /**
     * 项目下指定评委或者指定供应商重评
     * @param organizationId
     * @param evaluateScoreIds
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rescore(Long organizationId, List<Long> evaluateScoreIds) {
        // 校验专家是否具有招投标评审资格, 先校验！！！
        List<EvaluateExpert>  evaluateExperts= evaluateExpertRepository.checkExpertEvaluateQualification(organizationId, evaluateScoreIds);

        // The IDs are joined with ", ", for example [3, 7] becomes "3, 7", which is the string
        // form selectByIds takes.
        String evaluateScoreIdString = evaluateScoreIds.stream().map(Objects::toString).collect(Collectors.joining(", "));
        List<EvaluateScore> evaluateScores = evaluateScoreRepository.selectByIds(evaluateScoreIdString);
        // Only the scoreStatus column is written in the batch update, so other fields of the
        // loaded scores stay as stored.
        evaluateScores.forEach(evaluateScore -> evaluateScore.setScoreStatus("RESCORING"));
        evaluateScoreRepository.batchUpdateOptional(evaluateScores, new String[]{"scoreStatus"});

        // 更新评估专家 评分状态
        evaluateExperts.forEach(evaluateExpert -> evaluateExpert.setScoredStatus("RESCORING"));
        // The experts returned by the qualification check are the ones set to RESCORING and
        // notified, so the score IDs decide which experts are asked to rescore.
        evaluateExpertRepository.batchUpdateOptional(evaluateExperts, new String[]{"scoredStatus"});

        //发送消息
        bidSendMessageHandle.sendMessageForExpertRescore(evaluateExperts);
    }

    /**
     * 获取招标/询价头的公共属性
     * @param sourceFrom
     * @param sourceHeaderId
     * @return
     */
    public BidRfxHeaderDTO getBidRfxHeader(String sourceFrom, Long sourceHeaderId){
        // Builds the shared header view for both source types; BID headers are read through the
        // bid service and RFX headers through the mapper with an existence assert, and any other
        // sourceFrom returns null.
        if ("BID".equals(sourceFrom)) {
            BidHeader bidHeaderDB = bidHeaderService.findByPrimaryKey(sourceHeaderId);
            BidRfxHeaderDTO bidHeaderDTO = new BidRfxHeaderDTO(bidHeaderDB.getCurrentSequenceNum(),
                    bidHeaderDB.getRoundNumber(),
                    bidHeaderDB.getSubjectMatterRule(),
                    bidHeaderDB.getTemplateId(),
                    bidHeaderDB.getBidStatus(),
                    bidHeaderDB.getTenantId(),
                    bidHeaderDB.getBidNum(),
                    bidHeaderDB.getBidTitle(),
                    bidHeaderDB.getCompanyName());
            bidHeaderDTO.setSourceHeaderId(sourceHeaderId);
            return bidHeaderDTO;
        } else if ("RFX".equals(sourceFrom)) {

            RfxHeader rfxHeaderDB = rfxHeaderMapper.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(rfxHeaderDB, "error.data_not_exists");
            BidRfxHeaderDTO rfxHeaderDTO = new BidRfxHeaderDTO(rfxHeaderDB.getCurrentSequenceNum(),
                    rfxHeaderDB.getRoundNumber(), "NONE",
                    rfxHeaderDB.getTemplateId(), rfxHeaderDB.getRfxStatus(), rfxHeaderDB.getTenantId(),
                    rfxHeaderDB.getRfxNum(), rfxHeaderDB.getRfxTitle(), rfxHeaderDB.getCompanyName());
            rfxHeaderDTO.setSourceHeaderId(sourceHeaderId);
            return rfxHeaderDTO;
        }
        return null;
    }

    /**
     * 供应商评审信息
     * @param evaluateSummaryDTO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map supplierEvaluateInfo(EvaluateSummaryDTO evaluateSummaryDTO) {

        // The untyped result map always holds subjectMatterRule, bidRuleType, openBidOrder,
        // currentTeam, PACK, NONE and scoreDetail; the unused one of PACK and NONE is an empty
        // list.
        Map result = new HashMap<>();
        // 赋值新属性: 轮数 和 时序

        BidRfxHeaderDTO bidRfxHeaderDTO = getBidRfxHeader(evaluateSummaryDTO.getSourceFrom(), evaluateSummaryDTO.getSourceHeaderId());

        // Round and sequence are set on the query DTO before getSupplierList runs, because the
        // supplier mappers read them from that DTO.
        evaluateSummaryDTO.setRoundNumber(bidRfxHeaderDTO.getRoundNumber());
        evaluateSummaryDTO.setSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());
        result.put("subjectMatterRule", bidRfxHeaderDTO.getSubjectMatterRule());

        // 获取模板的属性信息
        SourceTemplate sourceTemplate = sourceTemplateMapper.selectByPrimaryKey(bidRfxHeaderDTO.getTemplateId());
        // The template is required because its open-bid order and bid rule type drive both the
        // team chosen below and the weighting in getSupplier.
        Assert.notNull(sourceTemplate, "error.data_not_exists");

        result.put("bidRuleType", sourceTemplate.getBidRuleType());
        result.put("openBidOrder", sourceTemplate.getOpenBidOrder());
        String currentTeam = "";
        // With business first, sequence FIRST is the business team and any other sequence the
        // technology team; TECH_FIRST is the mirror case, for example TECH_FIRST at sequence FIRST
        // gives TECHNOLOGY.
        if ("BUSINESS_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
            currentTeam = BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum()) ? "BUSINESS" : "TECHNOLOGY";
        } else if ("TECH_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
            currentTeam = BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum()) ? "TECHNOLOGY" : "BUSINESS";
        } else {
            // 同步开标时业务、技术两个小组同时评审
            currentTeam = "BUSINESS_TECHNOLOGY";
        }
        result.put("currentTeam", currentTeam);

        // 分标段
        if ("PACK".equals(bidRfxHeaderDTO.getSubjectMatterRule())) {
            // For sectioned sources the score detail is nested one level deeper: section line ID,
            // then supplier company ID, then "indicatorId_team".
            Map<String, Map<String, Map<String, List>>> scoreDetail = new HashMap<>();
            // The section line IDs come from the request as a comma-separated string, so this
            // branch requires getBidLineItemIds to be set.
            String[] bidLineItemIds = evaluateSummaryDTO.getBidLineItemIds().split(",");
            List<Map> bidLineItemList = new ArrayList<>();

            for (String bidLineItemId : bidLineItemIds) {
                // The same DTO is reused for every section, so its bidLineItemId must be set
                // before each getSupplierList call for the mapper to filter by that section.
                evaluateSummaryDTO.setBidLineItemId(Long.parseLong(bidLineItemId));
                // The empty map is registered first and then passed in, so getSupplierList fills
                // the entry that goes into the result.
                scoreDetail.put(bidLineItemId, new HashMap<>());

                List<EvaluateSupplierDTO> supplierList = getSupplierList(evaluateSummaryDTO, scoreDetail.get(bidLineItemId), sourceTemplate, bidLineItemId);
                Map bidLineItemMap = new HashMap();
                bidLineItemMap.put("bidLineItemId", Long.parseLong(bidLineItemId));
                bidLineItemMap.put("supplier", supplierList);
                bidLineItemList.add(bidLineItemMap);
            }
            result.put("PACK", bidLineItemList);
            result.put("NONE", new ArrayList<>());
            result.put("scoreDetail", scoreDetail);
        } else {

            // 不分标段
            Map<String, Map<String, List>> scoreDetail = new HashMap<>();
            // Without sections the score detail map is keyed directly by supplier company ID, and
            // null is passed as the section ID.
            List<EvaluateSupplierDTO> supplierList = getSupplierList(evaluateSummaryDTO, scoreDetail, sourceTemplate, null);

            result.put("NONE", supplierList);
            result.put("PACK", new ArrayList<>());
            result.put("scoreDetail", scoreDetail);

        }
        return result;
    }

    /**
     * 获取供应商集合
     * @param evaluateSummaryDTO
     * @param scoreDetailMap 详情，指标统计
     * @param sourceTemplate
     * @param bidLineItemId 标的ID
     * @return
     */
    public List<EvaluateSupplierDTO> getSupplierList(EvaluateSummaryDTO evaluateSummaryDTO, Map<String, Map<String, List>> scoreDetailMap, SourceTemplate sourceTemplate, String bidLineItemId){

        // BID and RFX use different mapper queries; any source other than BID takes the RFX query.
        List<EvaluateSummaryDTO> supplierListDB;
        if ("BID".equals(evaluateSummaryDTO.getSourceFrom())) {
            supplierListDB = evaluateSummaryMapper.supplierEvaluateInfoBID(evaluateSummaryDTO);
        } else {
            supplierListDB = evaluateSummaryMapper.supplierEvaluateInfoRFX(evaluateSummaryDTO);
        }
        List<EvaluateSupplierDTO> supplierList = new ArrayList<>();
        supplierListDB.forEach(supplier -> {
            String supplierCompanyId = supplier.getSupplierCompanyId().toString();
            // Each supplier gets a fresh map, so if the mapper returns the same supplier twice,
            // the later entry replaces the earlier score details.
            scoreDetailMap.put(supplierCompanyId, new HashMap<>());
            // 小组权重，同一小组的权重必须相同
            BigDecimal businessWeight = null;
            BigDecimal technologyWeight = null;
            // Walks every score and each of its lines, collecting the details into lists keyed by
            // indicator and team and tracking each team's weight.
            for (EvaluateScore score : supplier.getEvaluateScoreList()) {
                for (EvaluateScoreLine scoreLineDB : score.getEvaluateScoreLineList()) {
                    // The key combines indicator and team because the same indicator can be scored
                    // by both teams; for example indicator 2 gives "2_BUSINESS" and "2_TECHNOLOGY"
                    // as separate entries.
                    String indicateIdAndTeam = scoreLineDB.getIndicateId().toString() + "_" + scoreLineDB.getTeam();

                    //  指标统计里面 实际上有 指标： 业务（1,2,3）   指标：技术 （2,4,5）
                    if (scoreDetailMap.get(supplierCompanyId).get(indicateIdAndTeam) == null) {
                        scoreDetailMap.get(supplierCompanyId).put(indicateIdAndTeam, new ArrayList<>());
                    }
                    EvaluateSupplierDTO.EvaluateScoreDetail scoreDetail = new EvaluateSupplierDTO.EvaluateScoreDetail();
                    scoreDetail.setSubAccount(score.getSubAccount());
                    scoreDetail.setExpertName(score.getExpertName());
                    scoreDetail.setExpertId(score.getExpertId());
                    scoreDetail.setIndicateName(scoreLineDB.getIndicateName());
                    scoreDetail.setRemark(scoreLineDB.getRemark());
                    // 专家评论
                    scoreDetail.setExpertSuggestion(score.getExpertSuggestion());
                    scoreDetail.setIndicScore(scoreLineDB.getIndicScore());
                    scoreDetail.setTeam(scoreLineDB.getTeam());
                    scoreDetail.setWeight(scoreLineDB.getWeight());
                    scoreDetail.setIndicateType(scoreLineDB.getIndicateType());

                    // 提出废标建议
                    scoreDetail.setSuggestInvalidFlag(score.getSuggestInvalidFlag());
                    scoreDetail.setPassStatus(scoreLineDB.getPassStatus());
                    scoreDetail.setIndicateTitle(scoreLineDB.getIndicateTitle());

                    //校验同一小组下权重的值一样 分业务标和技术标
                    if ("BUSINESS".equals(scoreLineDB.getTeam())) {
                        Assert.notNull(scoreLineDB.getBusinessWeight(), "business_weight_not_null");
                        if (businessWeight == null) {
                            businessWeight = scoreLineDB.getBusinessWeight();
                        } else if (!businessWeight.equals(scoreLineDB.getBusinessWeight())) {
                            throw new CommonException("same_team_same_weight");
                        }
                    } else if ("TECHNOLOGY".equals(scoreLineDB.getTeam())) {
                        Assert.notNull(scoreLineDB.getTechnologyWeight(), "technology_weight_not_null");
                        if (technologyWeight == null) {
                            technologyWeight = scoreLineDB.getTechnologyWeight();
                        } else if (!technologyWeight.equals(scoreLineDB.getTechnologyWeight())) {
                            throw new CommonException("same_team_same_weight");
                        }
                    }

                    scoreDetailMap.get(supplierCompanyId).get(indicateIdAndTeam).add(scoreDetail);
                }
            }
            // The weights can still be null when the supplier has no lines for that team; they are
            // passed on as they are.
            EvaluateSupplierDTO supplierDTO = getSupplier(scoreDetailMap.get(supplierCompanyId), sourceTemplate, bidLineItemId, supplierCompanyId, businessWeight, technologyWeight);
            supplierDTO.setQuotationHeaderId(supplier.getQuotationHeaderId());
            //投标/询价供应商是否不满足投标/询价资格
            supplierDTO.setInvalidFlag(supplier.getInvalidFlag());
            supplierDTO.setEvaluateSummaryId(supplier.getEvaluateSummaryId());
            supplierDTO.setSupplierCompanyId(supplier.getSupplierCompanyId());
            supplierDTO.setSupplierCompanyName(supplier.getSupplierCompanyName());
            supplierDTO.setTechnologyWeight(technologyWeight);
            supplierDTO.setBusinessWeight(businessWeight);
            supplierDTO.setSourceFrom(evaluateSummaryDTO.getSourceFrom());
            supplierDTO.setSourceHeaderId(evaluateSummaryDTO.getSourceHeaderId());
            // 按开标顺序和当前阶段设置业务/技术标附件
            if ("BUSINESS_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
                if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(supplier.getSequenceNum())) {
                    supplierDTO.setValidBusinessAttachmentUuid(supplier.getValidBusinessAttachmentUuid());
                } else {
                    supplierDTO.setValidTechAttachmentUuid(supplier.getValidTechAttachmentUuid());
                }
            } else if ("TECH_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
                if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(supplier.getSequenceNum())) {
                    supplierDTO.setValidTechAttachmentUuid(supplier.getValidTechAttachmentUuid());
                } else {
                    supplierDTO.setValidBusinessAttachmentUuid(supplier.getValidBusinessAttachmentUuid());
                }
            } else {
                supplierDTO.setValidTechAttachmentUuid(supplier.getValidTechAttachmentUuid());
                supplierDTO.setValidBusinessAttachmentUuid(supplier.getValidBusinessAttachmentUuid());
            }
            supplierList.add(supplierDTO);
        });
        return supplierList;
    }

    /**
     * 获取一个供应商的信息
     * @param indicateListMap key: 指标ID_小组
     * @param sourceTemplate
     * @param bidLineItemId 标的ID
     * @param supplierCompanyId
     * @param businessWeight 业务小组的权重，同一小组的指标权重是一样的
     * @param technologyWeight 技术小组的权重
     * @return
     */
    public EvaluateSupplierDTO getSupplier(Map<String, List> indicateListMap, SourceTemplate sourceTemplate, String bidLineItemId, String supplierCompanyId, BigDecimal businessWeight, BigDecimal technologyWeight) {
        // Aggregates one supplier's details into one indicator row per "indicatorId_team" key,
        // together with team subtotals, a weighted overall total and the distinct invalid-bid
        // suggestions.
        List<EvaluateSupplierDTO.EvaluateIndicate> supplierIndicateList = new ArrayList<>();
        BigDecimal businessScoreTotal = BigDecimal.ZERO;
        BigDecimal technologyScoreTotal = BigDecimal.ZERO;
        BigDecimal scoreTotal = BigDecimal.ZERO;
        // Keyed by expert ID and team, so an expert who suggested invalidation on several
        // indicators of the same team is counted once.
        Map<String, EvaluateSupplierDTO.EvaluateScoreDetail> suggestInvalidMap = new HashMap<>();
        for (String indicateIdAndTeam : indicateListMap.keySet()) {

            BigDecimal scoreSum = BigDecimal.ZERO;
            BigDecimal scoreAvg = BigDecimal.ZERO;
            String passStatus = null;
            List<EvaluateSupplierDTO.EvaluateScoreDetail> scoreDetailMapList = indicateListMap.get(indicateIdAndTeam);
            // The first detail gives the indicator type, name, team, title and weight for the
            // whole group; the other details are assumed to match it.
            EvaluateSupplierDTO.EvaluateScoreDetail firstScoreDetail =scoreDetailMapList.get(0);

            lovValueHandle.process(null, scoreDetailMapList);
            for (EvaluateSupplierDTO.EvaluateScoreDetail scoreDetail : scoreDetailMapList) {

                // The first flagged detail for each expert and team is kept, and later flagged
                // details for the same key are ignored.
                if (BaseConstants.Flag.YES.equals(scoreDetail.getSuggestInvalidFlag()) && suggestInvalidMap.get(scoreDetail.getExpertId() + "_" + scoreDetail.getTeam()) == null) {
                    suggestInvalidMap.put(scoreDetail.getExpertId() + "_" + scoreDetail.getTeam(), scoreDetail);
                }
                // SCORE indicators need every expert's score, and a missing score fails with
                // expert_not_score; for example 8 and 9 give a sum of 17.
                if ("SCORE".equals(firstScoreDetail.getIndicateType())) {
                    Assert.notNull(scoreDetail.getIndicScore(), "expert_not_score");
                    scoreSum = scoreSum.add(scoreDetail.getIndicScore());
                } else if ("PASS".equals(firstScoreDetail.getIndicateType())) {
                    Assert.notNull(scoreDetail.getPassStatus(), "expert_not_score");
                    // For PASS indicators the first status is kept until an expert disagrees,
                    // which turns it into PART_PASS; for example APPROVED, APPROVED, REJECTED
                    // gives PART_PASS.
                    if (passStatus == null) {
                        passStatus = scoreDetail.getPassStatus();
                    } else if (!scoreDetail.getPassStatus().equals(passStatus)) {
                        passStatus = "PART_PASS";
                    }
                }
            }

            // The int argument of this BigDecimal.divide overload is a rounding mode (2 is
            // ROUND_CEILING), so the average keeps the sum's scale and rounds up; for example
            // 25.00 over 3 experts gives 8.34. PASS indicators leave the sum at zero, so their
            // average is zero.
            scoreAvg = scoreSum.divide(BigDecimal.valueOf(scoreDetailMapList.size()), 2);

            EvaluateSupplierDTO.EvaluateIndicate supplierIndicate = new EvaluateSupplierDTO.EvaluateIndicate();
            // 标的ID，不分标段时为空
            supplierIndicate.setBidLineItemId(StringUtils.isEmpty(bidLineItemId) ? null : Long.valueOf(Long.parseLong(bidLineItemId)));
            supplierIndicate.setSupplierCompanyId(Long.parseLong(supplierCompanyId));
            supplierIndicate.setIndicateIdAndTeam(indicateIdAndTeam);
            supplierIndicate.setIndicateName(firstScoreDetail.getIndicateName());
            supplierIndicate.setTeam(firstScoreDetail.getTeam());
            supplierIndicate.setIndicateTitle(firstScoreDetail.getIndicateTitle());
            supplierIndicate.setIndicateType(firstScoreDetail.getIndicateType());
            // The unweighted average is stored first; the indicator weight is then applied as a
            // percentage, for example an average of 8.50 with weight 40 gives 3.4.
            if ("SCORE".equals(firstScoreDetail.getIndicateType())) {
                supplierIndicate.setSingleIndicScoreAVG(scoreAvg);
                Assert.notNull(firstScoreDetail.getWeight(), "score_weight_necessary");
                scoreAvg = scoreAvg.multiply(firstScoreDetail.getWeight()).divide(BigDecimal.valueOf(100));
                //设置小组权重分
                if ("DIFF".equals(sourceTemplate.getBidRuleType())) {
                    if ("TECHNOLOGY".equals(firstScoreDetail.getTeam())) {
                        technologyScoreTotal = technologyScoreTotal.add(scoreAvg);
                        scoreAvg = scoreAvg.multiply(technologyWeight).divide(BigDecimal.valueOf(100));
                    } else if ("BUSINESS".equals(firstScoreDetail.getTeam())) {
                        businessScoreTotal = businessScoreTotal.add(scoreAvg);
                        scoreAvg = scoreAvg.multiply(businessWeight).divide(BigDecimal.valueOf(100));
                    }
                }
            } else if ("PASS".equals(firstScoreDetail.getIndicateType())) {
                // A status that is not mixed is reduced to ALL_PASS when every expert approved,
                // and to UN_PASS for any other single status.
                if (!"PART_PASS".equals(passStatus)) {
                    passStatus = "APPROVED".equals(passStatus) ? "ALL_PASS" : "UN_PASS";
                }
                supplierIndicate.setPassStatus(passStatus);
            }
            // The overall total adds each SCORE indicator's weighted value; PASS indicators add
            // zero.
            scoreTotal = scoreTotal.add(scoreAvg);
            supplierIndicateList.add(supplierIndicate);
        }
        EvaluateSupplierDTO supplierDTO = new EvaluateSupplierDTO();
        supplierDTO.setBusinessScoreTotal(businessScoreTotal);
        supplierDTO.setTechnologyScoreTotal(technologyScoreTotal);
        supplierDTO.setScoreTotal(scoreTotal);
        supplierDTO.setIndicateList(supplierIndicateList);
        lovValueHandle.process(null, supplierIndicateList);
        // The count is taken from the collected list, so it equals the number of distinct expert
        // and team pairs that suggested invalidation.
        supplierDTO.setSuggestInvalidList(new ArrayList<>(suggestInvalidMap.values()));
        supplierDTO.setSuggestInvalidCount(supplierDTO.getSuggestInvalidList().size());
        return supplierDTO;
    }

    /**
     * 如果来源为bid 再判断用户是不是组长
     * @param sourceFrom
     * @param sourceHeaderId
     */
    public void validTeamLeader(String sourceFrom, Long sourceHeaderId ) {
        // Only BID sources are checked; for RFX any caller may save or submit.
        if ("BID".equals(sourceFrom)) {
            Integer teamLeaderFlag = evaluateDomainServiceImpl.selectCurrentUserIsTeamLeader(sourceHeaderId, "BID");
            if (BaseConstants.Flag.NO.equals(teamLeaderFlag)) {
                throw new CommonException("only_expert_leader_permission");
            }
        }
    }

    /**
     * 小组暂存/提交
     * @param summaryList
     * @param bidRfxHeaderDTO
     * @param sourceTemplateDB
     * @param summaryStatus
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(List<EvaluateSummary> summaryList, BidRfxHeaderDTO bidRfxHeaderDTO, SourceTemplate sourceTemplateDB, String summaryStatus) {

        // An empty list is rejected because the first summary supplies the weights, the source and
        // the header used for the whole batch.
        if (CollectionUtils.isEmpty(summaryList)) {
            throw new CommonException("error.blank_request_param");
        }
        // 获取权重
        EvaluateSummary firstSummary = summaryList.get(0);
        // The first summary's team weights are percentages turned into factors, for example 60
        // becomes 0.6, and they apply to every summary in the list; a missing weight counts as 1,
        // meaning full weight.
        BigDecimal businessWeight = firstSummary.getBusinessWeight() == null ? BigDecimal.ONE: firstSummary.getBusinessWeight().divide(BigDecimal.valueOf(100));
        BigDecimal technologyWeight = firstSummary.getTechnologyWeight() == null ? BigDecimal.ONE : firstSummary.getTechnologyWeight().divide(BigDecimal.valueOf(100));
        // 招标时仅评审组长可操作

        Long sourceHeaderId = firstSummary.getSourceHeaderId();
        // The team-leader check runs before any database write.
        validTeamLeader(firstSummary.getSourceFrom(), sourceHeaderId);
        // submit passes in the header and template it has already loaded; direct callers may pass
        // null to have them read here.
        if (bidRfxHeaderDTO == null) {
            // 获取公共属性值，有就不查，没有就查询
            bidRfxHeaderDTO = getBidRfxHeader(firstSummary.getSourceFrom(), sourceHeaderId);
        }
        if (sourceTemplateDB == null) {
            sourceTemplateDB = sourceTemplateMapper.selectByPrimaryKey(bidRfxHeaderDTO.getTemplateId());
            Assert.notNull(sourceTemplateDB, "error.data_not_exists");
        }

        String openBidOrder = sourceTemplateDB.getOpenBidOrder();
        for (EvaluateSummary summary : summaryList) {
            // A summary without an ID is inserted as a new row that is not a candidate, with the
            // given status, a section flag of YES only when a section ID is present, and the
            // header's current round and sequence. Scores are stored as sent, with no weighting.
            if (summary.getEvaluateSummaryId() == null) {
                summary.setCandidateFlag(0);
                summary.setSummaryStatus(summaryStatus);
                summary.setSectionFlag(summary.getSectionId() == null ? BaseConstants.Flag.NO : BaseConstants.Flag.YES);
                summary.setRoundNumber(bidRfxHeaderDTO.getRoundNumber());
                summary.setSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());
                evaluateSummaryMapper.insert(summary);
            } else {

                // 分三种情况 ： 1.业务+技术2。单一技术3、单一业务)
                EvaluateSummary summaryDB = evaluateSummaryMapper.selectByPrimaryKey(summary.getEvaluateSummaryId());
                // 查询记录数据库的分数
                BigDecimal originalTechnologyScore = summaryDB.getTechnologyScore() == null ? BigDecimal.ZERO : summaryDB.getTechnologyScore();
                BigDecimal originalBusinessScore = summaryDB.getBusinessScore() == null ? BigDecimal.ZERO : summaryDB.getBusinessScore();
                // 是否不满足标准
                summaryDB.setInvalidFlag(summary.getInvalidFlag());

                // Only the score of the team being evaluated in the current stage is overwritten;
                // SYNC overwrites both, and an open-bid order outside the three values overwrites
                // neither.
                if ("SYNC".equals(openBidOrder)) {
                    summaryDB.setTechnologyScore(summary.getTechnologyScore());
                    summaryDB.setBusinessScore(summary.getBusinessScore());
                } else if ("TECH_FIRST".equals(openBidOrder)) {
                    if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {
                        summaryDB.setTechnologyScore(summary.getTechnologyScore());
                    } else {
                        summaryDB.setBusinessScore(summary.getBusinessScore());
                    }
                } else if ("BUSINESS_FIRST".equals(openBidOrder)) {
                    if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {
                        summaryDB.setBusinessScore(summary.getBusinessScore());
                    } else {
                        summaryDB.setTechnologyScore(summary.getTechnologyScore());
                    }
                }

                // Each change is the new stored score minus the old one, for example business 80
                // raised to 90 gives 10; a null score gives a change of zero.
                BigDecimal businessScore = summaryDB.getBusinessScore() == null ? BigDecimal.ZERO : summaryDB.getBusinessScore().subtract(originalBusinessScore);
                BigDecimal technologyScore = summaryDB.getTechnologyScore() == null ? BigDecimal.ZERO : summaryDB.getTechnologyScore().subtract(originalTechnologyScore);
                BigDecimal score = summaryDB.getScore() == null ? BigDecimal.ZERO : summaryDB.getScore();

                // The total grows by each weighted change: in the example above, a business weight
                // of 60 adds 10 × 0.6 = 6 to a stored score of 70, giving 76. A second save with
                // the same values adds nothing because the change is zero.
                if ("SYNC".equals(openBidOrder)) {
                    summaryDB.setScore(businessScore.multiply(businessWeight).add(technologyScore.multiply(technologyWeight)).add(score));
                } else if ("BUSINESS_FIRST".equals(openBidOrder)) {
                    if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {
                        summaryDB.setScore(businessScore.multiply(businessWeight).add(score));
                    } else {
                        summaryDB.setScore(technologyScore.multiply(technologyWeight).add(score));
                    }
                } else {
                    if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {
                        summaryDB.setScore(technologyScore.multiply(technologyWeight).add(score));
                    } else {
                        summaryDB.setScore(businessScore.multiply(businessWeight).add(score));
                    }
                }
                // Status and sequence are overwritten on every existing row, so a saved summary
                // always records the stage it was last saved in.
                summaryDB.setSummaryStatus(summaryStatus);
                summaryDB.setSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());
                evaluateSummaryMapper.updateByPrimaryKey(summaryDB);
            }
        }
    }

    /**
     * 专家评分页面，标段的展示
     * @param organizationId
     * @param sourceHeaderId
     * @param sourceFrom
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map sectionInfo(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        // The map always holds sourceNumber and sourceName, plus subjectMatterRule and
        // sectionData, which is null unless a BID source is split into sections.
        Map result = new HashMap<>();
        if ("BID".equals(sourceFrom)) {
            BidHeader bidHeaderDB = bidHeaderService.findByPrimaryKey(sourceHeaderId);
            result.put("sourceNumber", bidHeaderDB.getBidNum());
            result.put("sourceName", bidHeaderDB.getBidTitle());

            List<BidLineItem> bidLineItemList = null;
            // Section lines are queried only for sectioned bids; otherwise sectionData stays null.
            if ("PACK".equals(bidHeaderDB.getSubjectMatterRule())) {
                // 分标段时查询标段
                bidLineItemList = bidLineItemMapper.select(new BidLineItem(sourceHeaderId, organizationId,1));
            }
            result.put("subjectMatterRule",bidHeaderDB.getSubjectMatterRule());
            result.put("sectionData", bidLineItemList);
        } else {
            RfxHeader rfxHeader = rfxHeaderMapper.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(rfxHeader, "error.data_not_exists");
            result.put("sourceNumber", rfxHeader.getRfxNum());
            result.put("sourceName", rfxHeader.getRfxTitle());

            // 询价不分标段
            result.put("subjectMatterRule","NONE");
            result.put("sectionData", null);
        }
        return result;
    }

    /**
     * 每轮评审提交的逻辑
     * 判断是否所有专家都 已提交完成评分，
     * @param summaryList
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submit(List<EvaluateSummary> summaryList) {
        // The first summary identifies the source header for the whole submission.
        if (CollectionUtils.isEmpty(summaryList)) {
            throw new CommonException("error.blank_request_param");
        }
        EvaluateSummary firstSummary = summaryList.get(0);

        BidRfxHeaderDTO bidRfxHeaderDTO = getBidRfxHeader(firstSummary.getSourceFrom(), firstSummary.getSourceHeaderId());

        // Header and template are loaded once and passed to saveOrUpdate, so both steps use the
        // same stage values.
        SourceTemplate sourceTemplateDB = sourceTemplateMapper.selectByPrimaryKey(bidRfxHeaderDTO.getTemplateId());
        Assert.notNull(sourceTemplateDB, "error.data_not_exists");

        // 1、提交评审结果
        saveOrUpdate(summaryList, bidRfxHeaderDTO,  sourceTemplateDB, "SUBMITTED");

        // 2、校验是否仍有专家在重评
        List<EvaluateExpert> evaluateExpertList = evaluateExpertMapper.expertInfo(new EvaluateExpert(firstSummary.getTenantId(),
                firstSummary.getSourceHeaderId(), firstSummary.getSourceFrom(), bidRfxHeaderDTO.getCurrentSequenceNum()));
        List<String> expertStatusList = evaluateExpertList.stream().map(EvaluateExpert::getScoredStatus).collect(Collectors.toList());
        // Submission is blocked while any expert of the current stage is still in RESCORING, the
        // status set by rescore.
        if (expertStatusList.contains("RESCORING")) {
            throw new CommonException("still_expert_not_submit");
        }

        // 3、 发送消息，下一轮评审
        //阶段性流转
        List<String> openBidOrderList = Arrays.asList("TECH_FIRST", "BUSINESS_FIRST");
        // Only two-stage orders move from the first to the second stage; SYNC and any other value
        // go straight to waiting for pre-evaluation.
        if (openBidOrderList.contains(sourceTemplateDB.getOpenBidOrder())) {
            if (BidConstants.BidHeader.CurrentSequenceNum.FIRST.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {
                bidRfxHeaderDTO.setStatus("SCORING");
                // The DTO is moved to SECOND before the notification and before the header update
                // below, so the second-stage experts are notified and the header saved with the
                // new sequence.
                bidRfxHeaderDTO.setCurrentSequenceNum(BidConstants.BidHeader.CurrentSequenceNum.SECOND);
                if ("BID".equals(firstSummary.getSourceFrom())) {
                    //给第二阶段评审专家发消息
                    bidSendMessageHandle.sendMessageForExpert(bidRfxHeaderDTO.toBidHeader(), BidConstants.BidHeader.CurrentSequenceNum.SECOND);
                } else {
                    rfxSendMessageHandle.sendMessageForExpert(bidRfxHeaderDTO.toRfxHeader(), BidConstants.BidHeader.CurrentSequenceNum.SECOND);
                }
            } else if (BidConstants.BidHeader.CurrentSequenceNum.SECOND.equals(bidRfxHeaderDTO.getCurrentSequenceNum())) {

                // After the second stage the sequence stays SECOND and only the status changes;
                // the evaluation leader is notified.
                bidRfxHeaderDTO.setStatus("PRE_EVALUATION_PENDING");
                if ("BID".equals(firstSummary.getSourceFrom())) {
                    //给评审负责人发消息
                    bidSendMessageHandle.sendMessageForEvaluateLeader(bidRfxHeaderDTO.toBidHeader());
                } else {
                    rfxSendMessageHandle.sendMessageForEvaluateLeader(bidRfxHeaderDTO.toRfxHeader());
                }
            }
        } else {
            // Single-stage orders keep their current sequence and go straight to waiting for
            // pre-evaluation.
            bidRfxHeaderDTO.setStatus("PRE_EVALUATION_PENDING");
            if ("BID".equals(firstSummary.getSourceFrom())) {
                //给评审负责人发消息
                bidSendMessageHandle.sendMessageForEvaluateLeader(bidRfxHeaderDTO.toBidHeader());
            } else {
                rfxSendMessageHandle.sendMessageForEvaluateLeader(bidRfxHeaderDTO.toRfxHeader());
            }
        }


        // 4、更新状态
        if ("BID".equals(firstSummary.getSourceFrom())) {
            // The header is read again and only its status and sequence are taken from the DTO; a
            // source other than BID or RFX updates nothing.
            BidHeader bidHeaderDB = bidHeaderMapper.selectByPrimaryKey(firstSummary.getSourceHeaderId());
            bidHeaderDB.setBidStatus(bidRfxHeaderDTO.getStatus());
            bidHeaderDB.setCurrentSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());
            bidHeaderMapper.updateByPrimaryKey(bidHeaderDB);
        } else if ("RFX".equals(firstSummary.getSourceFrom())) {
            RfxHeader rfxHeaderDB = rfxHeaderMapper.selectByPrimaryKey(firstSummary.getSourceHeaderId());
            rfxHeaderDB.setRfxStatus(bidRfxHeaderDTO.getStatus());
            rfxHeaderDB.setCurrentSequenceNum(bidRfxHeaderDTO.getCurrentSequenceNum());
            rfxHeaderMapper.updateByPrimaryKey(rfxHeaderDB);
        }
    }
}
