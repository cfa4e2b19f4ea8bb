/*
 * Builds the evaluation-summary views for bid and RFX sourcing and saves the evaluation leader's
 * decisions on them. Listing reads the summary rows, ranks them per section, marks up to three
 * valid rows as candidates and adds the technology and business weights. Saving converts the
 * edited rows, checks that the caller is the evaluation leader, updates four summary columns and
 * then writes the source header. Progress bars are fixed lists of three or five steps chosen by
 * the open-bid order; the step matching the source status is marked current, and the current
 * user's expert rows decide whether that user acts next.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidLineItemRepository;
import org.torraro.srm.bid.domain.service.IBidActionDomainService;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryFullDTO;
import org.torraro.srm.share.api.dto.ProgressDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.EvaluateSummary;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.EvaluateIndicRepository;
import org.torraro.srm.share.domain.repository.EvaluateSummaryRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.service.IEvaluateSummaryDomainService;
import org.torraro.srm.share.domain.vo.SourceParamVO;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.service.IRfxActionDomainService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring component; all collaborators are field-injected, and none of its methods keep state
 * between calls.
 */
@Component
public class IEvaluateSummaryDomainServiceImpl implements IEvaluateSummaryDomainService {

    @Autowired
    private EvaluateSummaryRepository evaluateSummaryRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;
    @Autowired
    private BidLineItemRepository bidLineItemRepository;
    /**
     * Supplies the source parameters (open-bid order, current team, sequence and status) and the
     * evaluation-leader check used below.
     */
    @Autowired
    private IEvaluateDomainService evaluateDomainService;
    @Autowired
    private EvaluateIndicRepository evaluateIndicRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private IRfxActionDomainService rfxActionDomainService;
    @Autowired
    private IBidActionDomainService bidActionDomainService;

    @Override
    public EvaluateSummaryFullDTO evaluateSummaryList(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        // An empty result makes the whole method return null instead of an empty DTO.
        List<EvaluateSummaryDTO> evaluateSummaryDTOList = evaluateSummaryRepository.evaluateSummaryList(organizationId, sourceHeaderId, sourceFrom);
        if (CollectionUtils.isNotEmpty(evaluateSummaryDTOList)) {
            EvaluateSummaryFullDTO evaluateSummaryFullDTO = new EvaluateSummaryFullDTO();
            // The section flag and pre-attachment are taken from the first row only, so every row
            // of one source is expected to carry the same values.
            evaluateSummaryFullDTO.setSectionFlag(evaluateSummaryDTOList.get(0).getSectionFlag());
            if (StringUtils.isNotBlank(evaluateSummaryDTOList.get(0).getPreAttachmentUuid())) {
                evaluateSummaryFullDTO.setPreAttachmentUuid(evaluateSummaryDTOList.get(0).getPreAttachmentUuid());
            }
            if (BaseConstants.Flag.YES.equals(evaluateSummaryDTOList.get(0).getSectionFlag())) {
                Map<String, List<EvaluateSummaryDTO>> evaluateSummaryMap = new HashMap<>();
                // Collectors.groupingBy throws on a null key, so every row must have a sectionId
                // here; HashMap grouping also means section order is not kept.
                Map<Long, List<EvaluateSummaryDTO>> map = evaluateSummaryDTOList.stream().collect(Collectors.groupingBy(EvaluateSummaryDTO::getSectionId));
                Set<Map.Entry<Long, List<EvaluateSummaryDTO>>> entries = map.entrySet();
                for (Map.Entry<Long, List<EvaluateSummaryDTO>> entry : entries) {
                    List<EvaluateSummaryDTO> value = entry.getValue();
                    rankEvaluateSummary(value);
                    // Groups are keyed by section name, so two sections with the same name leave
                    // only the one processed last in the map.
                    evaluateSummaryMap.put(value.get(0).getSectionName(), value);
                }
                evaluateSummaryFullDTO.setEvaluateSummaryMap(evaluateSummaryMap);
            } else {
                rankEvaluateSummary(evaluateSummaryDTOList);
                Map<String, List<EvaluateSummaryDTO>> evaluateMap = new HashMap<>();
                // Unsectioned results still go into the map, under the single key " ", so callers
                // read both shapes the same way.
                evaluateMap.put(" ", evaluateSummaryDTOList);
                evaluateSummaryFullDTO.setEvaluateSummaryMap(evaluateMap);
            }
            // 技术、商务权重
            List<EvaluateIndic> evaluateIndicList = evaluateIndicRepository.select(new EvaluateIndic(sourceHeaderId, sourceFrom));
            if (CollectionUtils.isNotEmpty(evaluateIndicList)) {
                // Weights come from the first indicator of each team group; e.g. indicators for
                // TECHNOLOGY and BUSINESS give technologyWeight from the first TECHNOLOGY row and
                // businessWeight from the first BUSINESS row, and a missing team leaves its weight
                // unset. A null team makes groupingBy throw.
                Map<String, List<EvaluateIndic>> evaluateIndicMap = evaluateIndicList.stream().collect(Collectors.groupingBy(EvaluateIndic::getTeam));
                List<EvaluateIndic> evaluateIndicTechList = evaluateIndicMap.get("TECHNOLOGY");
                if (CollectionUtils.isNotEmpty(evaluateIndicTechList)) {
                    evaluateSummaryFullDTO.setTechnologyWeight(evaluateIndicTechList.get(0).getTechnologyWeight());
                }
                List<EvaluateIndic> evaluateIndicBusinessList = evaluateIndicMap.get("BUSINESS");
                if (CollectionUtils.isNotEmpty(evaluateIndicBusinessList)) {
                    evaluateSummaryFullDTO.setBusinessWeight(evaluateIndicBusinessList.get(0).getBusinessWeight());
                }
            }
            return evaluateSummaryFullDTO;
        }
        return null;
    }

    @Override
    public List<ProgressDTO> selectProgressBar(Long organizationId, Long sourceHeaderId, String sourceFrom) {
        SourceParamVO sourceParam = evaluateDomainService.getSourceHeaderParam(sourceHeaderId, sourceFrom);
        // The tenant id must be set before the progress lists are built, because
        // setNextProgressUserFlag queries expert rows by tenant.
        sourceParam.setTenantId(organizationId);
        //同步开标，三进度条
        if ("SYNC".equals(sourceParam.getOpenBidOrder())) {
            // Any open-bid order other than SYNC, including null, falls through to the five-step
            // lists.
            return getThreeProgressList(sourceParam);
        }
        return getFiveProgressList(sourceParam);
    }

    @Override
    public List<EvaluateSectionDTO> listEvaluateExpert(EvaluateExpert evaluateExpert) {
        String sourceNum;
        String sourceTitle;
        // Any sourceFrom other than BID is looked up as an RFX header.
        if ("BID".equals(evaluateExpert.getSourceFrom())) {
            BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(evaluateExpert.getSourceHeaderId());
            sourceNum = bidHeader.getBidNum();
            sourceTitle = bidHeader.getBidTitle();
        } else {
            RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(evaluateExpert.getSourceHeaderId());
            sourceNum = rfxHeader.getRfxNum();
            sourceTitle = rfxHeader.getRfxTitle();
        }
        SourceParamVO sourceParam = evaluateDomainService.getSourceHeaderParam(evaluateExpert.getSourceHeaderId(), evaluateExpert.getSourceFrom());
        // The passed-in query object is changed in place: the current sequence and team of the
        // source become its filter values.
        evaluateExpert.setSequenceNum(sourceParam.getCurrentSequenceNum());
        evaluateExpert.setTeam(sourceParam.getCurrentTeam());
        if ("DIFF".equals(sourceParam.getBidRuleType()) && "SYNC".equals(sourceParam.getOpenBidOrder())) {
            // For DIFF bid rules with SYNC opening the team is cleared before the query, so the
            // lookup is not tied to the current team.
            evaluateExpert.setTeam(null);
        }
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.listEvaluateExpertCombine(evaluateExpert);
        //非RFX且有标的规则时，按标段返回
        if ((!"RFX".equals(evaluateExpert.getSourceFrom()) && !"NONE".equals(sourceParam.getSubjectMatterRule()))) {
            // Every section receives the same expert list instance, so a change to one section's
            // experts shows in all of them.
            List<EvaluateSectionDTO> evaluateSectionDTOS = bidLineItemRepository.selectSectionsByBidHeaderIdAndTenantId(evaluateExpert.getTenantId(), evaluateExpert.getSourceHeaderId());
            evaluateSectionDTOS.forEach(evaluateSectionDTO -> {
                evaluateSectionDTO.setEvaluateExperts(evaluateExperts);
                evaluateSectionDTO.setSectionFlag(BaseConstants.Flag.YES);
                evaluateSectionDTO.setSourceNum(sourceNum);
                evaluateSectionDTO.setSourceTitle(sourceTitle);
            });
            return evaluateSectionDTOS;
        } else {
            //RFX或无标的规则，不分标段
            EvaluateSectionDTO evaluateSectionDTO = new EvaluateSectionDTO();
            evaluateSectionDTO.setSectionFlag(BaseConstants.Flag.NO);
            evaluateSectionDTO.setEvaluateExperts(evaluateExperts);
            evaluateSectionDTO.setSourceNum(sourceNum);
            evaluateSectionDTO.setSourceTitle(sourceTitle);
            // Returns a one-element mutable list built with an anonymous ArrayList subclass.
            return new ArrayList<EvaluateSectionDTO>() {{
                add(evaluateSectionDTO);
            }};
        }
    }

    @Override
    public Page<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long organizationId, Long evaluateSummaryId, PageRequest pageRequest) {
        // doPageAndSort applies the page and sort of the request to the repository query run
        // inside the lambda.
        Page<EvaluateSummaryDetailDTO> evaluateSummaryDetailDTOS = PageHelper.doPageAndSort(pageRequest,() ->
                        evaluateSummaryRepository.evaluateSummaryDetail(organizationId, evaluateSummaryId));
        evaluateSummaryDetailDTOS.forEach(e -> {
            //合格类评分项，按合格与不合格数量设置通过状态；两者都为0时不设置
            if ("PASS".equals(e.getIndicateType())) {
                // Worked cases: 3 passed and 1 failed gives PART_PASS, 0 and 2 gives UN_PASS, 4
                // and 0 gives ALL_PASS, and 0 and 0 leaves passStatus as returned by the query.
                if (e.getPassCount() > 0L && e.getUnpassCount() > 0L) {
                    e.setPassStatus("PART_PASS");
                } else if (e.getPassCount().longValue() == 0L && e.getUnpassCount() > 0L) {
                    e.setPassStatus("UN_PASS");
                } else if (e.getPassCount() > 0L && e.getUnpassCount().longValue() == 0L) {
                    e.setPassStatus("ALL_PASS");
                }
            }
        });
        return evaluateSummaryDetailDTOS;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        Long sourceHeaderId = null;
        String sourceFrom = null;
        List<EvaluateSummary> evaluateSummaries = new ArrayList<>();
        Map<String, List<EvaluateSummaryDTO>> map = evaluateSummaryFullDTO.getEvaluateSummaryMap();
        Set<Map.Entry<String, List<EvaluateSummaryDTO>>> entries = map.entrySet();
        if (CollectionUtils.isNotEmpty(entries)) {
            for (Map.Entry<String, List<EvaluateSummaryDTO>> entry : entries) {
                List<EvaluateSummaryDTO> value = entry.getValue();
                // Each section's DTOs are converted to entities first, so the checks and status
                // changes below act on the copies that get persisted.
                List<EvaluateSummary> ess = CommonConvertor.listConvertor(EvaluateSummary.class, value);
                for (EvaluateSummary evaluateSummary : ess) {
                    // A row chosen as candidate must carry a suggestion; the exception is thrown
                    // before any write, so nothing is saved for any section.
                    if (1 == evaluateSummary.getCandidateFlag() && null == evaluateSummary.getCandidateSuggestion()) {
                        throw new CommonException("error.candidate_suggestion");
                    }
                    // Submit flag 1 marks every row SUBMITTED; any other value marks them SAVED.
                    if (evaluateSummaryFullDTO.getSubmitFlag() == 1) {
                        evaluateSummary.setSummaryStatus("SUBMITTED");
                    } else {
                        evaluateSummary.setSummaryStatus("SAVED");
                    }
                }
                // Source id and type are read from the first row of each group and the last group
                // wins, so all sections must belong to one source.
                sourceHeaderId = value.get(0).getSourceHeaderId();
                sourceFrom = value.get(0).getSourceFrom();
                evaluateSummaries.addAll(ess);
            }
            // The leader check runs after all rows are validated but before the first update.
            if (!BaseConstants.Flag.YES.equals(evaluateDomainService.selectCurrentUserIsEvaluateLeader(sourceHeaderId, sourceFrom))) {
                throw new CommonException("error.user_not_evaluate_leader");
            }
            // Only these four columns are written; scores and other fields of the DTOs are not
            // updated here.
            evaluateSummaryRepository.batchUpdateOptional(evaluateSummaries,
                    "candidateFlag",
                    "candidateSuggestion",
                    "summaryStatus",
                    "scoreRank"
            );
            // Any source other than RFX is saved on the bid header.
            if ("RFX".equals(sourceFrom)) {
                RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceHeaderId);
                rfxHeader.setPreAttachmentUuid(evaluateSummaryFullDTO.getPreAttachmentUuid());
                if (evaluateSummaryFullDTO.getSubmitFlag() == 1){
                    rfxHeader.setRfxStatus("CHECK_PENDING");
                    //操作记录
                    rfxActionDomainService.insertAction(rfxHeader,rfxHeader.getProcessStatus(),"");
                }
                // Header update comes last, inside the same transaction as the summary update, so
                // a failure here rolls the summary rows back too.
                rfxHeaderRepository.updateByPrimaryKeySelective(rfxHeader);
            } else {
                BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(sourceHeaderId);
                bidHeader.setPreAttachmentUuid(evaluateSummaryFullDTO.getPreAttachmentUuid());
                if (evaluateSummaryFullDTO.getSubmitFlag() == 1){
                    bidHeader.setBidStatus("CHECK_PENDING");
                    //操作记录
                    bidActionDomainService.insertAction(bidHeader,bidHeader.getBidStatus(),"");
                }
                bidHeaderRepository.updateByPrimaryKeySelective(bidHeader);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO) {
        // Forces submit mode; the delegated call runs inside this method's transaction.
        evaluateSummaryFullDTO.setSubmitFlag(1);
        updateEvaluateSummary(evaluateSummaryFullDTO);
    }

    /**
     * 设置进度条下一步操作
     *
     * @param progress
     * @param sourceParam
     */
    private void setNextProgressUserFlag(ProgressDTO progress, SourceParamVO sourceParam) {
        EvaluateExpert evaluateExpertParam = new EvaluateExpert(sourceParam.getTenantId(),
                sourceParam.getSourceHeaderId(), sourceParam.getSourceFrom());
        evaluateExpertParam.setExpertUserId(DetailsHelper.getUserDetails().getUserId());
        // The current user's expert rows for this source drive every branch below; a user with no
        // rows never gets the flag.
        List<EvaluateExpert> evaluateExpertParamList = evaluateExpertRepository.selectEvaluateExpert(evaluateExpertParam);
        if (CollectionUtils.isEmpty(evaluateExpertParamList)) {
            return;
        }
        //同步开标，三进度条
        if ("SYNC".equals(sourceParam.getOpenBidOrder())) {
            // Three-step lists: step 0 (scoring) needs a current team leader, step 1 (bid
            // evaluation) needs the evaluation leader, and step 2 never sets the flag.
            if (0 == progress.getProgressSequence()) {
                setTeamLeader(progress, sourceParam, evaluateExpertParamList);
            }
            if (1 == progress.getProgressSequence()) {
                setEvaluateLeader(progress, evaluateExpertParamList);
            }
            return;
        }
        // Five-step lists: steps 0 and 2 are scoring and need a team leader, step 1 lets any
        // expert of the user act, and steps 3 and 4 need the evaluation leader.
        switch (progress.getProgressSequence()) {
            case 0:
            case 2:
                setTeamLeader(progress, sourceParam, evaluateExpertParamList);
                break;
            case 1:
                if (CollectionUtils.isNotEmpty(evaluateExpertParamList)) {
                    progress.setNextProgressUserFlag(BaseConstants.Flag.YES);
                }
                break;
            default:
                setEvaluateLeader(progress, evaluateExpertParamList);
                break;
        }
    }

    /**
     * Flags the step if any of the user's expert rows is marked evaluation leader.
     */
    private void setEvaluateLeader(ProgressDTO progress, List<EvaluateExpert> evaluateExpertParamList) {
        evaluateExpertParamList.forEach(evaluateExpert -> {
            //评标小组负责人
            if (BaseConstants.Flag.YES.equals(evaluateExpert.getEvaluateLeaderFlag())) {
                progress.setNextProgressUserFlag(BaseConstants.Flag.YES);
            }
        });
    }

    private void setTeamLeader(ProgressDTO progress, SourceParamVO sourceParam, List<EvaluateExpert> evaluateExpertParamList) {
        evaluateExpertParamList.forEach(evaluateExpert -> {
            //组长，用两个参数判断，确保组长正确升级场景
            if (BaseConstants.Flag.YES.equals(evaluateExpert.getLeaderFlag()) && sourceParam.getCurrentSequenceNum().equals(evaluateExpert.getSequenceNum())) {
                progress.setNextProgressUserFlag(BaseConstants.Flag.YES);
            }
        });
    }

    /**
     * Builds the SYNC progress bar of scoring, bid evaluation and pre-evaluation with sequences 0
     * to 2.
     */
    private List<ProgressDTO> getThreeProgressList(SourceParamVO sourceParam) {
        List<ProgressDTO> threeProgressList = new LinkedList<ProgressDTO>() {{
            add(new ProgressDTO(sourceParam.getSourceFrom(), "SCORING", 0));
            add(new ProgressDTO(sourceParam.getSourceFrom(), "BID_EVALUATION_PENDING", 1));
            add(new ProgressDTO(sourceParam.getSourceFrom(), "PRE_EVALUATION_PENDING", 2));
        }};
        threeProgressList.forEach(progressDTO -> {
            // The status is compared before the RFX suffix is added, so an RFX source in SCORING
            // still matches step 0.
            if (progressDTO.getProgressName().equals(sourceParam.getSourceStatus())) {
                progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                setNextProgressUserFlag(progressDTO, sourceParam);
            }
            if ("RFX".equals(sourceParam.getSourceFrom())) {
                progressDTO.setProgressName(progressDTO.getProgressName() + "_" + "RFX");
                // This check runs after the rename, so for RFX the status RFX_EVALUATION_PENDING
                // marks the middle step, now named BID_EVALUATION_PENDING_RFX.
                if ("RFX_EVALUATION_PENDING".equals(sourceParam.getSourceStatus()) && "BID_EVALUATION_PENDING_RFX".equals(progressDTO.getProgressName())) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
            }
        });
        return threeProgressList;
    }

    private List<ProgressDTO> getFiveProgressList(SourceParamVO sourceParam) {
        // TECH_FIRST puts the technology steps first; every other order puts the business steps
        // first, and both end with pre-evaluation at sequence 4.
        if ("TECH_FIRST".equals(sourceParam.getOpenBidOrder())) {
            List<ProgressDTO> techProgressList = new LinkedList<ProgressDTO>() {{
                add(new ProgressDTO(sourceParam.getSourceFrom(), "TECHNOLOGY_SCORING", 0));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "TECHNOLOGY_SUMMARY", 1));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "BUSINESS_SCORING", 2));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "BUSINESS_SUMMARY", 3));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "PRE_EVALUATION_PENDING", 4));
            }};
            // Current-step marking runs before the RFX suffix is appended, so the matching sees
            // the plain step names.
            setFiveProgressIsCurrent(techProgressList, sourceParam);
            if ("RFX".equals(sourceParam.getSourceFrom())) {
                techProgressList.forEach(progressDTO -> progressDTO.setProgressName(progressDTO.getProgressName() + "_" + "RFX"));
            }
            return techProgressList;
        } else {
            //商务先开
            List<ProgressDTO> businessProgressList = new LinkedList<ProgressDTO>() {{
                add(new ProgressDTO(sourceParam.getSourceFrom(), "BUSINESS_SCORING", 0));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "BUSINESS_SUMMARY", 1));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "TECHNOLOGY_SCORING", 2));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "TECHNOLOGY_SUMMARY", 3));
                add(new ProgressDTO(sourceParam.getSourceFrom(), "PRE_EVALUATION_PENDING", 4));
            }};
            setFiveProgressIsCurrent(businessProgressList, sourceParam);
            if ("RFX".equals(sourceParam.getSourceFrom())) {
                businessProgressList.forEach(progressDTO -> progressDTO.setProgressName(progressDTO.getProgressName() + "_" + "RFX"));

            }
            return businessProgressList;
        }
    }

    /**
     * Marks the current step(s) of a five-step list and sets the next-user flag for each marked
     * step.
     */
    private void setFiveProgressIsCurrent(List<ProgressDTO> progressList, SourceParamVO sourceParam) {
        progressList.forEach(progressDTO -> {
            if (progressDTO.getProgressName().equals(sourceParam.getSourceStatus())) {
                progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                setNextProgressUserFlag(progressDTO, sourceParam);
                //这里注意，不能后面加判断，发现sourceStatus分与环节对应不上，且不唯一
                return;
            }
            // Generic statuses are mapped through the current team: e.g. TECH_FIRST with status
            // SCORING and team BUSINESS marks step 2 BUSINESS_SCORING, and BID_EVALUATION_PENDING
            // with team TECHNOLOGY marks step 1 TECHNOLOGY_SUMMARY.
            if ("BUSINESS".equals(sourceParam.getCurrentTeam())) {
                if ("SCORING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("BUSINESS_SCORING")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
                if ("BID_EVALUATION_PENDING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("BUSINESS_SUMMARY")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
                // RFX_EVALUATION_PENDING is treated like BID_EVALUATION_PENDING and points to the
                // current team's summary step.
                if ("RFX_EVALUATION_PENDING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("BUSINESS_SUMMARY")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
            }
            if ("TECHNOLOGY".equals(sourceParam.getCurrentTeam())) {
                if ("SCORING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("TECHNOLOGY_SCORING")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
                if ("BID_EVALUATION_PENDING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("TECHNOLOGY_SUMMARY")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
                if ("RFX_EVALUATION_PENDING".equals(sourceParam.getSourceStatus()) && progressDTO.getProgressName().contains("TECHNOLOGY_SUMMARY")) {
                    progressDTO.setIsCurrentFlag(BaseConstants.Flag.YES);
                    setNextProgressUserFlag(progressDTO, sourceParam);
                }
            }
        });
    }

    /**
     * Sets candidate flags and score ranks in place, following the order in which the rows are
     * already listed; callers pass non-empty groups only.
     */
    private void rankEvaluateSummary(List<EvaluateSummaryDTO> evaluateSummaryDTO) {
        //已有排名时不重新排序
        if (null == evaluateSummaryDTO.get(0).getScoreRank()) {
            Integer rank = 0;
            Integer candidateCount = 2;
            BigDecimal currScore = null;
            for (int i = 0; i < evaluateSummaryDTO.size(); i++) {
                if (BaseConstants.Flag.NO.equals(evaluateSummaryDTO.get(i).getInvalidFlag())) {
                    // Post-decrement lets counts 2, 1 and 0 pass, so the first three rows with
                    // invalidFlag NO become candidates; rows with any other invalidFlag value are
                    // skipped and do not use up a slot.
                    if (candidateCount-- >= 0) {
                        evaluateSummaryDTO.get(i).setCandidateFlag(BaseConstants.Flag.YES);
                    }
                }
                // Equal consecutive scores share a rank and the next distinct score takes its
                // position: scores 90, 90, 85 give ranks 1, 1, 3. BigDecimal.equals also compares
                // scale, so 90.0 and 90.00 get different ranks.
                if (!evaluateSummaryDTO.get(i).getScore().equals(currScore)) {
                    currScore = evaluateSummaryDTO.get(i).getScore();
                    rank = i + 1;
                }
                evaluateSummaryDTO.get(i).setScoreRank(new Long(rank));
            }
        }
    }
}
