/*
 * Saves evaluation experts and scoring indicators for one sourcing document, which is either a bid
 * ("BID") or an RFX, and reads the header, quotation and template context that evaluation screens
 * need. Each save splits its rows into inserts and updates. Rows of either kind that are newly
 * inserted get EvaluateIndicAssign links to the stored rows of the other kind that share the same
 * team, so experts and indicators can be saved in either order. The source template found through
 * the header supplies the open-bid order and bid rule type. The header lookup turns that order and
 * the current sequence number into the team evaluating now, and the leader checks combine it with
 * the logged-in user.
 */
package org.torraro.srm.share.domain.service.impl;

import io.choerodon.core.exception.CommonException;
import io.choerodon.core.oauth.DetailsHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.core.base.AopProxy;
import org.torraro.core.base.BaseConstants;
import org.torraro.mybatis.domian.Condition;
import org.torraro.mybatis.util.Sqls;
import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidQuotationHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.bid.domain.repository.BidQuotationHeaderRepository;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.domain.repository.EvaluateExpertRepository;
import org.torraro.srm.share.domain.repository.EvaluateIndicAssignRepository;
import org.torraro.srm.share.domain.repository.EvaluateIndicRepository;
import org.torraro.srm.share.domain.repository.SourceTemplateRepository;
import org.torraro.srm.share.domain.service.IEvaluateDomainService;
import org.torraro.srm.share.domain.vo.SourceParamVO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.torraro.srm.source.domain.repository.RfxQuotationHeaderRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * Domain service for evaluation setup; it implements AopProxy so internal calls can go through the
 * Spring proxy by way of self().
 */
@Component
public class IEvaluateDomainServiceImpl implements IEvaluateDomainService, AopProxy<IEvaluateDomainService> {

    @Autowired
    private EvaluateExpertRepository evaluateExpertRepository;

    @Autowired
    private EvaluateIndicRepository evaluateIndicRepository;
    @Autowired
    private EvaluateIndicAssignRepository evaluateIndicAssignRepository;
    /**
     * The bid and RFX repositories are chosen by the sourceFrom value: "BID" uses the bid side and
     * "RFX" the RFX side.
     */
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;
    @Autowired
    private SourceTemplateRepository sourceTemplateRepository;
    @Autowired
    private BidQuotationHeaderRepository bidQuotationHeaderRepository;
    @Autowired
    private RfxQuotationHeaderRepository rfxQuotationHeaderRepository;

    /**
     * Runs in one transaction that rolls back on any exception, so a duplicate found in a later
     * group means none of this call's inserts or updates are kept.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createOrUpdateEvaluateExpert(Long organizationId, BiddingWorkDTO evaluateExperts, String status) {
        // The DTO flattens its business, technology and no-category groups into one list. That
        // list is used only for the emptiness check and to read the header id and source type from
        // its first row.
        List<EvaluateExpert> evaluateExpertList = evaluateExperts.groupByEvaluateExperts(evaluateExperts);
        List<EvaluateExpert> addEvaluateExpert = new ArrayList<>();
        List<EvaluateExpert> updateEvaluateExpert = new ArrayList<>();
        if (ObjectUtils.isEmpty(evaluateExperts)) {
            return;
        }
        if (CollectionUtils.isEmpty(evaluateExpertList)) {
            return;
        }
        //校验
        SourceTemplate sourceTemplate = getSourceTemplate(organizationId, evaluateExpertList.get(0).getSourceHeaderId(), evaluateExpertList.get(0).getSourceFrom());
        if (CollectionUtils.isNotEmpty(evaluateExperts.getBusiness())) {
            // Duplicates are checked only within each group. Because the team is part of the
            // duplicate key, the same expert can still appear once in each team.
            validateEvaluateExperts(evaluateExperts.getBusiness());
            for (EvaluateExpert evaluateExpert : evaluateExperts.getBusiness()) {
                // Tags each expert with its team label, the tenant and the status before it is
                // sorted into the insert or update list.
                evaluateExpert.setEvaluateExperts("BUSINESS", organizationId, status);
                // 两个专家小组不通过参数判断新建还是更新
                // 先暂时通过判断id来判断
                checkoutAddOrUpdate(evaluateExpert, sourceTemplate, addEvaluateExpert, updateEvaluateExpert);
            }
        }
        if (CollectionUtils.isNotEmpty(evaluateExperts.getTechnology())) {
            validateEvaluateExperts(evaluateExperts.getTechnology());
            for (EvaluateExpert evaluateExpert : evaluateExperts.getTechnology()) {
                evaluateExpert.setEvaluateExperts("TECHNOLOGY", organizationId, status);
                checkoutAddOrUpdate(evaluateExpert, sourceTemplate, addEvaluateExpert, updateEvaluateExpert);
            }
        }
        if (CollectionUtils.isNotEmpty(evaluateExperts.getNones())) {
            validateEvaluateExperts(evaluateExperts.getNones());
            for (EvaluateExpert evaluateExpert : evaluateExperts.getNones()) {
                evaluateExpert.setEvaluateExperts("BUSINESS_TECHNOLOGY", organizationId, status);
                checkoutAddOrUpdate(evaluateExpert, sourceTemplate, addEvaluateExpert, updateEvaluateExpert);
            }
        }
        // Inserts run before updates. Indicator assignments are created only for new experts,
        // since updated experts already have theirs.
        if (CollectionUtils.isNotEmpty(addEvaluateExpert)) {
            List<EvaluateExpert> addList = evaluateExpertRepository.batchInsertSelective(addEvaluateExpert);
            // Goes through self() so the call passes through the Spring proxy rather than being a
            // plain this-call. The inserted rows are passed on so the assignment rows can
            // reference their evaluateExpertId values.
            self().allotIndicateForExpert(addList);
        }

        if (CollectionUtils.isNotEmpty(updateEvaluateExpert)) {
            // Only these four columns are written for existing experts. Team, sequence and other
            // fields keep their stored values.
            evaluateExpertRepository.batchUpdateOptional(updateEvaluateExpert,
                    new String[]{"expertId", "leaderFlag", "expertStatus", "evaluateLeaderFlag"});
        }
    }

    /**
     * Copies the template's open-bid order and rule type onto the expert, then treats a null
     * evaluateExpertId as new and any other value as an update. It mutates the passed-in lists,
     * which the caller owns.
     */
    public void checkoutAddOrUpdate(EvaluateExpert evaluateExpert, SourceTemplate sourceTemplate, List<EvaluateExpert> addEvaluateExpert, List<EvaluateExpert> updateEvaluateExpert) {
        // 赋值
        evaluateExpert.setOpenBidOrder(sourceTemplate.getOpenBidOrder());
        evaluateExpert.setBidRuleType(sourceTemplate.getBidRuleType());

        // 两个专家小组不通过参数判断新建还是更新
        // 先暂时通过判断id来判断
        if (evaluateExpert.getEvaluateExpertId() == null) {
            // Only new experts get a sequence number assigned; updated rows keep theirs.
            evaluateExpert.checkoutSequenceNum(evaluateExpert);
            addEvaluateExpert.add(evaluateExpert);
        } else {
            updateEvaluateExpert.add(evaluateExpert);
        }
        // Counts stored expert rows that match this entity. The count runs before this call
        // inserts anything, so it reflects only data that already exists, and more than one match
        // rejects the whole save.
        int selectCount = evaluateExpertRepository.selectCount(evaluateExpert);
        if (selectCount > 1) {
            throw new CommonException("error.evaluate_expert_existed", (Object)evaluateExpert.getExpertName());
        }
    }

    /**
     * Builds a composite key from header, source type, expert, team and tenant, and rejects the
     * second occurrence. For example, expert 5 listed twice for team BUSINESS on header 10 makes
     * the second entry throw. A null part becomes the text "null", so two rows that both lack the
     * same field still clash.
     */
    public void validateEvaluateExperts(List<EvaluateExpert> evaluateExperts) {
        Set<String> evaluateLines = new HashSet<>();
        for (EvaluateExpert evaluateExpert : evaluateExperts) {
            // If no team was given, the expert category becomes the team. This must happen before
            // the key is built so the key uses the effective team.
            if (evaluateExpert.getExpertCategory() != null && evaluateExpert.getTeam() == null) {
                evaluateExpert.setTeam(evaluateExpert.getExpertCategory());
            }
            String evaluateExpertLines = evaluateExpert.getSourceHeaderId() + "_" + evaluateExpert.getSourceFrom() + "_" + evaluateExpert.getExpertId() + "_" + evaluateExpert.getTeam() + "_" + evaluateExpert.getTenantId();
            if (!evaluateLines.add(evaluateExpertLines)) {
                throw new CommonException("error.evaluate_expert_existed", (Object)evaluateExpert.getExpertName());
            }
        }
    }

    @Override
    public List<EvaluateIndic> createOrUpdateEvaluateEvaluateIndic(Long organizationId, List<EvaluateIndic> evaluateIndics, String status) {
        //校验
        return processEvaluateIndicate(organizationId, evaluateIndics, status);
    }

    /**
     * Returns the same list it was given, with its rows changed in place. New rows get their ids
     * from the insert, which callers can read afterwards. An empty or null list is returned
     * unchanged, with no template lookup.
     */
    private List<EvaluateIndic> processEvaluateIndicate(Long tenantId, List<EvaluateIndic> evaluateIndicList, String status) {
        ArrayList<EvaluateIndic> addList;
        ArrayList<EvaluateIndic> updateList;
        if (CollectionUtils.isNotEmpty(evaluateIndicList)) {
            // In-batch validation runs first, so a duplicate or a bad score range stops the save
            // before any query or write.
            validateEvaluateIndicate(evaluateIndicList);
            addList = new ArrayList<>();
            updateList = new ArrayList<>();
            SourceTemplate sourceTemplate = getSourceTemplate(tenantId, evaluateIndicList.get(0).getSourceHeaderId(), evaluateIndicList.get(0).getSourceFrom());
            // Weights are copied from stored indicators before initEvaluateIndic runs, and this
            // covers both new and updated rows.
            initBusinessTechnologyWeight(evaluateIndicList);
            for (EvaluateIndic evaluateIndic : evaluateIndicList) {
                //先判断是新建还是更新
                evaluateIndic.initEvaluateIndic(tenantId, sourceTemplate, status);
                if (evaluateIndic.getEvaluateIndicId() == null) {
                    evaluateIndic.initEvaluateIndicTeamAndSequenceNum();
                    // The database duplicate check runs only for new rows, after the team is
                    // known, because the team is part of the uniqueness rule.
                    valiateEvaluateIndic(evaluateIndic);
                    addList.add(evaluateIndic);
                } else {
                    updateList.add(evaluateIndic);
                }
            }
            if (CollectionUtils.isNotEmpty(addList)) {
                evaluateIndicRepository.batchInsertSelective(addList);
                // New indicators are linked to the experts already stored for this header. Experts
                // added later get linked through allotIndicateForExpert instead.
                processEvaluateIndicAssign(addList);
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                // Updates are limited to these columns. Team, sequence and source fields of
                // existing indicators are not changed.
                evaluateIndicRepository.batchUpdateOptional(updateList, "indicateId", "weight", "minScore", "maxScore", "indicStatus", "businessWeight", "technologyWeight");
            }
        }
        return evaluateIndicList;
    }

    /**
     * Any sourceFrom other than "BID" is looked up on the RFX side. If no template is found,
     * Spring's Assert throws IllegalArgumentException with the given message.
     */
    public SourceTemplate getSourceTemplate(Long tenantId, Long sourceHeaderId, String sourceFrom) {
        SourceTemplate sourceTemplate;
        if ("BID".equals(sourceFrom)) {
            sourceTemplate = evaluateIndicRepository.queryOpenBidOrderByBid(tenantId, sourceHeaderId);
        } else {
            sourceTemplate = evaluateIndicRepository.queryOpenBidOrderByRfx(tenantId, sourceHeaderId);
        }
        Assert.notNull(sourceTemplate, "error.data_not_exists");
        return sourceTemplate;
    }

    /**
     * Applies three rules per row: the indicator must be unique within its team for the header and
     * tenant; max must not be below min when both are set; and "SCORE" indicators must have both
     * bounds. For example, min 10 with max 5 fails the second rule.
     */
    private void validateEvaluateIndicate(List<EvaluateIndic> evaluateIndics) {
        Set<String> evaluateLines = new HashSet<>();
        evaluateIndics.forEach(evaluateIndic -> {
            // Falls back to the expert category as the team, the same way expert validation does,
            // so keys and later team matching agree.
            if (null == evaluateIndic.getTeam() && null != evaluateIndic.getExpertCategory()) {
                evaluateIndic.setTeam(evaluateIndic.getExpertCategory());
            }
            String evaluateExpertLines = evaluateIndic.getSourceHeaderId() + "_" + evaluateIndic.getSourceFrom() + "_" + evaluateIndic.getIndicateId() + "_" + evaluateIndic.getTeam() + "_" + evaluateIndic.getTenantId();
            if (!evaluateLines.add(evaluateExpertLines)) {
                throw new CommonException("error.evaluate_indicate_existed", (Object)evaluateIndic.getIndicateName());
            }
            if (evaluateIndic.getMinScore() != null && evaluateIndic.getMaxScore() != null && evaluateIndic.getMaxScore().compareTo(evaluateIndic.getMinScore()) < 0) {
                throw new CommonException("error.evaluate_indicate_score");
            }
            if ("SCORE".equals(evaluateIndic.getIndicateType())) {
                Assert.notNull(evaluateIndic.getMinScore(), "error.indic_max_min_score_is_not_null");
                Assert.notNull(evaluateIndic.getMaxScore(), "error.indic_max_min_score_is_not_null");
            }
        });
    }

    /**
     * Reads every stored expert for the header, source type and tenant of the first indicator. If
     * there are none it returns without creating any assignments.
     */
    private void processEvaluateIndicAssign(List<EvaluateIndic> evaluateIndicList) {
        List<EvaluateExpert> evaluateExperts = evaluateExpertRepository.selectByCondition(Condition.builder(EvaluateExpert.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("tenantId", evaluateIndicList.get(0).getTenantId())
                        .andEqualTo("sourceHeaderId", evaluateIndicList.get(0).getSourceHeaderId())
                        .andEqualTo("sourceFrom", evaluateIndicList.get(0).getSourceFrom())).build());
        if (CollectionUtils.isEmpty(evaluateExperts)) {
            return;
        }
        List<EvaluateIndicAssign> addEvaluateIndicateAssignList = new ArrayList<>();
        forachsEvaluateIndicassign(evaluateIndicList, evaluateExperts, addEvaluateIndicateAssignList);
        if (CollectionUtils.isNotEmpty(addEvaluateIndicateAssignList)) {
            evaluateIndicAssignRepository.batchInsertSelective(addEvaluateIndicateAssignList);
        }
    }

    /**
     * Counterpart of processEvaluateIndicAssign: it links newly saved experts to the indicators
     * already stored for their header. Only the first expert's header, source type and tenant are
     * used for the lookup.
     */
    @Override
    public void allotIndicateForExpert(List<EvaluateExpert> addEvaluateExpert) {
        if (CollectionUtils.isEmpty(addEvaluateExpert)) {
            return;
        }
        Long sourceHeaderId = addEvaluateExpert.get(0).getSourceHeaderId();
        String sourceFrom = addEvaluateExpert.get(0).getSourceFrom();
        Assert.notNull(sourceHeaderId, "error.data_not_exists");
        Assert.notNull(sourceFrom, "error.data_not_exists");
        List<EvaluateIndic> evaluateIndicates = evaluateIndicRepository.selectByCondition(Condition.builder(EvaluateIndic.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("sourceHeaderId", sourceHeaderId)
                        .andEqualTo("sourceFrom", sourceFrom)
                        .andEqualTo("tenantId", addEvaluateExpert.get(0).getTenantId())).build());
        if (CollectionUtils.isEmpty(evaluateIndicates)) {
            return;
        }
        List<EvaluateIndicAssign> addEvaluateIndicateAssignList = new ArrayList<>();
        forachsEvaluateIndicassign(evaluateIndicates, addEvaluateExpert, addEvaluateIndicateAssignList);
        if (CollectionUtils.isNotEmpty(addEvaluateIndicateAssignList)) {
            evaluateIndicAssignRepository.batchInsertSelective(addEvaluateIndicateAssignList);
        }
    }

    /**
     * Builds the cross product of indicators and experts, keeping only the pairs whose team
     * strings are equal. For example, indicators {BUSINESS, TECHNOLOGY} with experts {BUSINESS,
     * BUSINESS, TECHNOLOGY} give three assignments. "BUSINESS_TECHNOLOGY" matches only itself.
     * Each result is appended to the caller's list with the assign flag set to yes.
     */
    public void forachsEvaluateIndicassign(List<EvaluateIndic> evaluateIndicates, List<EvaluateExpert> addEvaluateExpert, List<EvaluateIndicAssign> addEvaluateIndicateAssignList) {
        evaluateIndicates.forEach(evaluateIndicate -> addEvaluateExpert.forEach(evaluateExpert -> {
            EvaluateIndicAssign evaluateIndicAssign = new EvaluateIndicAssign(evaluateIndicate.getSourceHeaderId(), evaluateIndicate.getSourceFrom());
            if (evaluateExpert.getTeam().equals(evaluateIndicate.getTeam())) {
                evaluateIndicAssign.setEvaluateIndicId(evaluateIndicate.getEvaluateIndicId());
                evaluateIndicAssign.setEvaluateExpertId(evaluateExpert.getEvaluateExpertId());
                evaluateIndicAssign.setAssignFlag(BaseConstants.Flag.YES);
                evaluateIndicAssign.setTenantId(evaluateExpert.getTenantId());
                addEvaluateIndicateAssignList.add(evaluateIndicAssign);
            }
        }));
    }


    /**
     * Loads the bid or RFX header by primary key and copies its status, number, company, sequence
     * and template id into a new value object. It then reads the template to derive which team
     * evaluates in the current round.
     */
    @Override
    public SourceParamVO getSourceHeaderParam(Long sourceHeaderId, String sourceFrom) {
        BidHeader bidHeader;
        SourceParamVO sourceParamVO = new SourceParamVO(sourceHeaderId, sourceFrom);
        if ("BID".equals(sourceFrom)) {
            bidHeader = bidHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(bidHeader, "error.data_not_exists");

            sourceParamVO.setSourceStatus(bidHeader.getBidStatus());
            sourceParamVO.setSourceHeaderNum(bidHeader.getBidNum());
            sourceParamVO.setCompanyId(bidHeader.getCompanyId());
            sourceParamVO.setCompanyName(bidHeader.getCompanyName());
            sourceParamVO.setCurrentSequenceNum(bidHeader.getCurrentSequenceNum());
            sourceParamVO.setSourceTemplateId(bidHeader.getTemplateId());
            sourceParamVO.setSubjectMatterRule(bidHeader.getSubjectMatterRule());
            sourceParamVO.setBidHeaderParam(bidHeader);
        }
        if ("RFX".equals(sourceFrom)) {
            RfxHeader rfxHeader;
            rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(rfxHeader, "error.data_not_exists");
            sourceParamVO.setCompanyId(rfxHeader.getCompanyId());
            sourceParamVO.setCompanyName(rfxHeader.getCompanyName());
            sourceParamVO.setSourceStatus(rfxHeader.getRfxStatus());
            sourceParamVO.setSourceHeaderNum(rfxHeader.getRfxNum());
            sourceParamVO.setCurrentSequenceNum(rfxHeader.getCurrentSequenceNum());
            sourceParamVO.setSourceTemplateId(rfxHeader.getTemplateId());
            sourceParamVO.setRfxHeaderParam(rfxHeader);
        }
        // The template id comes from whichever header branch ran. For a sourceFrom that is neither
        // value it stays unset before this lookup.
        SourceTemplate sourceTemplate = sourceTemplateRepository.selectByPrimaryKey(sourceParamVO.getSourceTemplateId());
        Assert.notNull(sourceTemplate, "error.data_not_exists");
        sourceParamVO.setOpenBidOrder(sourceTemplate.getOpenBidOrder());
        sourceParamVO.setBidRuleType(sourceTemplate.getBidRuleType());
        // 开标顺序
        if ("SYNC".equals(sourceTemplate.getOpenBidOrder())) {
            sourceParamVO.setCurrentTeam("BUSINESS_TECHNOLOGY");
        }
        if ("TECH_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
            if (sourceParamVO.getCurrentSequenceNum() == 1) {
                sourceParamVO.setCurrentTeam("TECHNOLOGY");
            } else {
                sourceParamVO.setCurrentTeam("BUSINESS");
            }
        }
        if ("BUSINESS_FIRST".equals(sourceTemplate.getOpenBidOrder())) {
            if (sourceParamVO.getCurrentSequenceNum() == 1) {
                sourceParamVO.setCurrentTeam("BUSINESS");
            } else {
                sourceParamVO.setCurrentTeam("TECHNOLOGY");
            }
        }
        return sourceParamVO;
    }

    /**
     * Finds the quotation by both the header id and the quotation id, and takes the first match.
     * It fails with "error.not_found" when nothing matches the source type given.
     */
    @Override
    public SourceParamVO getSourceQuotationParam(Long sourceHeaderId, String sourceFrom, Long quotationHeaderId) {
        List<BidQuotationHeader> bidQuotationHeaders;
        SourceParamVO sourceParamVO = new SourceParamVO(sourceHeaderId, sourceFrom);
        if ("BID".equals(sourceFrom)) {
            bidQuotationHeaders = bidQuotationHeaderRepository.selectByCondition(Condition.builder(BidQuotationHeader.class).andWhere(Sqls.custom().andEqualTo("bidHeaderId", sourceHeaderId)
                    .andEqualTo("quotationHeaderId", quotationHeaderId)).build());
            Assert.notEmpty(bidQuotationHeaders, "error.not_found");
            BidQuotationHeader bidQuotationHeader = bidQuotationHeaders.get(0);
            sourceParamVO.setQuotationHeaderId(bidQuotationHeader.getQuotationHeaderId());
            sourceParamVO.setQuotationHeaderNum(bidQuotationHeader.getQuotationNum());
            sourceParamVO.setQuotationStatus(bidQuotationHeader.getQuotationStatus());
            sourceParamVO.setSupplierTenantId(bidQuotationHeader.getSupplierTenantId());
            sourceParamVO.setSupplierCompanyId(bidQuotationHeader.getSupplierCompanyId());
            sourceParamVO.setSupplierCompanyName(bidQuotationHeader.getSupplierCompanyName());
            sourceParamVO.setBidQuotationHeaderParam(bidQuotationHeader);
        }

        List<RfxQuotationHeader> rfxQuotationHeaders;
        if ("RFX".equals(sourceFrom)) {
            rfxQuotationHeaders = rfxQuotationHeaderRepository.selectByCondition(Condition.builder(RfxQuotationHeader.class).andWhere(Sqls.custom().andEqualTo("rfxHeaderId", sourceHeaderId)
                    .andEqualTo("quotationHeaderId", quotationHeaderId)).build());
            Assert.notEmpty(rfxQuotationHeaders, "error.not_found");
            RfxQuotationHeader rfxQuotationHeader = rfxQuotationHeaders.get(0);
            sourceParamVO.setQuotationHeaderId(rfxQuotationHeader.getQuotationHeaderId());
            sourceParamVO.setQuotationHeaderNum(rfxQuotationHeader.getQuotationNum());
            sourceParamVO.setQuotationStatus(rfxQuotationHeader.getQuotationStatus());
            sourceParamVO.setSupplierTenantId(rfxQuotationHeader.getSupplierTenantId());
            sourceParamVO.setSupplierCompanyId(rfxQuotationHeader.getSupplierCompanyId());
            sourceParamVO.setSupplierCompanyName(rfxQuotationHeader.getSupplierCompanyName());
            sourceParamVO.setRfxQuotationHeaderParam(rfxQuotationHeader);
        }


        return sourceParamVO;
    }

    /**
     * Builds the header view first, so header and template failures come before the quotation
     * lookup. Only the quotation entities, quotation number and supplier fields are then copied
     * across. The quotation id and status set by the quotation lookup are not carried into the
     * result.
     */
    @Override
    public SourceParamVO getSourceHeaderAndQuotationParam(Long sourceHeaderId, String sourceFrom, Long quotationHeaderId) {
        // 合并报价单
        SourceParamVO sourceHeaderParam = getSourceHeaderParam(sourceHeaderId, sourceFrom);
        SourceParamVO sourceQuotationParam = getSourceQuotationParam(sourceHeaderId, sourceFrom, quotationHeaderId);
        // 报价单信息
        sourceHeaderParam.setRfxQuotationHeaderParam(sourceQuotationParam.getRfxQuotationHeaderParam());
        sourceHeaderParam.setBidQuotationHeaderParam(sourceQuotationParam.getBidQuotationHeaderParam());
        sourceHeaderParam.setQuotationHeaderNum(sourceQuotationParam.getQuotationHeaderNum());
        // 供应商信息
        sourceHeaderParam.setSupplierTenantId(sourceQuotationParam.getSupplierTenantId());
        sourceHeaderParam.setSupplierCompanyId(sourceQuotationParam.getSupplierCompanyId());
        sourceHeaderParam.setSupplierCompanyName(sourceQuotationParam.getSupplierCompanyName());
        return sourceHeaderParam;
    }


    /**
     * <p>
     * 描述: 判断当前用户是否是组长
     * </p>
     *
     * @param sourceHeaderId 来源编号
     * @param sourceFrom     来源类型
     */
    @Override
    public Integer selectCurrentUserIsTeamLeader(Long sourceHeaderId, String sourceFrom) {
        // The probe uses the current user's organization as tenant and the header's current
        // sequence number, so leadership is checked for the round in progress. It calls
        // getSourceHeaderParam, which needs the header and its template to exist.
        EvaluateExpert evaluateExpert = new EvaluateExpert(DetailsHelper.getUserDetails().getOrganizationId(), sourceHeaderId, sourceFrom, getSourceHeaderParam(sourceHeaderId, sourceFrom).getCurrentSequenceNum());
        evaluateExpert.setLeaderFlag(BaseConstants.Flag.YES);
        evaluateExpert.setExpertUserId(DetailsHelper.getUserDetails().getUserId());
        return evaluateExpertRepository.selectLeaderFlagByUserId(evaluateExpert);
    }

    /**
     * <p>
     * 描述: 判断当前用户是否是主评标组长
     * </p>
     *
     * @param sourceHeaderId 来源编号
     * @param sourceFrom     来源类型
     */
    @Override
    public Integer selectCurrentUserIsEvaluateLeader(Long sourceHeaderId, String sourceFrom) {
        // Unlike the team-leader check, this probe sets no sequence number and marks
        // evaluateLeaderFlag instead of leaderFlag, then asks the same repository query.
        EvaluateExpert evaluateExpert = new EvaluateExpert(DetailsHelper.getUserDetails().getOrganizationId(), sourceHeaderId, sourceFrom);
        evaluateExpert.setEvaluateLeaderFlag(BaseConstants.Flag.YES);
        evaluateExpert.setExpertUserId(DetailsHelper.getUserDetails().getUserId());
        return evaluateExpertRepository.selectLeaderFlagByUserId(evaluateExpert);
    }

    //新建评分指标沿用已有评分指标的业务权重和技术权重
    private void initBusinessTechnologyWeight(List<EvaluateIndic> evaluateIndicList) {
        // Reads all stored indicators of the first row's header, source type and tenant. On the
        // first save for a header nothing is stored, so nothing is copied.
        List<EvaluateIndic> evaluateIndics = evaluateIndicRepository.selectByCondition(Condition.builder(EvaluateIndic.class)
                .andWhere(Sqls.custom()
                        .andEqualTo("tenantId", evaluateIndicList.get(0).getTenantId())
                        .andEqualTo("sourceHeaderId", evaluateIndicList.get(0).getSourceHeaderId())
                        .andEqualTo("sourceFrom", evaluateIndicList.get(0).getSourceFrom())).build());
        if (CollectionUtils.isEmpty(evaluateIndics)) return;
        // The first stored indicator with category BUSINESS or BUSINESS_TECHNOLOGY supplies the
        // business weight, and likewise for technology.
        Optional<EvaluateIndic> businessEvaluateIndic = evaluateIndics.stream()
                .filter(evaluateIndic -> ("BUSINESS".equals(evaluateIndic.getExpertCategory())) || ("BUSINESS_TECHNOLOGY".equals(evaluateIndic.getExpertCategory())))
                .findFirst();
        Optional<EvaluateIndic> technologyEvaluateIndic = evaluateIndics.stream()
                .filter(evaluateIndic -> ("TECHNOLOGY".equals(evaluateIndic.getExpertCategory())) || ("BUSINESS_TECHNOLOGY".equals(evaluateIndic.getExpertCategory())))
                .findFirst();
        // Only incoming rows whose category is exactly "BUSINESS" or "TECHNOLOGY" receive the
        // copied weight, and any weight already on those rows is replaced. Rows with category
        // "BUSINESS_TECHNOLOGY" keep the weights they came with.
        evaluateIndicList.forEach(evaluateIndic -> {
            if ((businessEvaluateIndic.isPresent()) && ("BUSINESS".equals(evaluateIndic.getExpertCategory()))) {
                evaluateIndic.setBusinessWeight(businessEvaluateIndic.get().getBusinessWeight());
            }
            if ((technologyEvaluateIndic.isPresent() && ("TECHNOLOGY".equals(evaluateIndic.getExpertCategory())))) {
                evaluateIndic.setTechnologyWeight(technologyEvaluateIndic.get().getTechnologyWeight());
            }
        });
    }

    /**
     * Counts stored indicators with the same header, source type, team, tenant and indicate id.
     * One existing match is enough to reject the new row.
     */
    private void valiateEvaluateIndic(EvaluateIndic evaluateIndic) {
        int selectCount = evaluateIndicRepository.selectCountByCondition(Condition.builder(EvaluateIndic.class).andWhere(Sqls.custom()
                .andEqualTo("sourceHeaderId", evaluateIndic.getSourceHeaderId())
                .andEqualTo("sourceFrom", evaluateIndic.getSourceFrom())
                .andEqualTo("team", evaluateIndic.getTeam())
                .andEqualTo("tenantId", evaluateIndic.getTenantId())
                .andEqualTo("indicateId", evaluateIndic.getIndicateId())).build());
        if (selectCount >= 1) {
            throw new CommonException("error.evaluate_indicate_existed", new Object[]{evaluateIndic.getIndicateName()});
        }
    }

}
