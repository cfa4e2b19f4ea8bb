/*
 * Holds the business, technology and ungrouped expert groups and the business, technology and
 * other indicator groups for a bid evaluation, and validates them against a SourceTemplate. The
 * two groupBy methods flatten the lists of the DTO passed in, not this instance, into one new
 * list. checkEvaluateExpertLeader reads this instance's expert lists and branches on the
 * template's source category, bid rule type and open bid order. checkoutWeight reads only the
 * indicator list it is given, so a list flattened by groupByEvaluateIndics fits as its input. Both
 * checks report failure by throwing and return nothing on success.
 */
package org.torraro.srm.bid.api.dto;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.share.infra.constant.ShareConstants;
import org.springframework.util.Assert;

/**
 * 定标专家分组信息查询Dto
 *
 */
public class BiddingWorkDTO {
    /**
     * 商务专家
     */
    private List<EvaluateExpert> business;

    /**
     * 技术专家
     */
    private List<EvaluateExpert> technology;

    /**
     * 非差异化组专家
     */
    private List<EvaluateExpert> nones;

    /**
     * 商务指标
     */
    private List<EvaluateIndic> businessIndicList;

    /**
     * 技术指标
     */
    private List<EvaluateIndic> technologyIndicList;

    /**
     * 其他指标
     */
    private List<EvaluateIndic> otherIndicList;

    public List<EvaluateExpert> getBusiness() {
        return business;
    }

    public void setBusiness(List<EvaluateExpert> business) {
        this.business = business;
    }

    public List<EvaluateExpert> getTechnology() {
        return technology;
    }

    public void setTechnology(List<EvaluateExpert> technology) {
        this.technology = technology;
    }

    public List<EvaluateExpert> getNones() {
        return nones;
    }

    public void setNones(List<EvaluateExpert> nones) {
        this.nones = nones;
    }

    public List<EvaluateIndic> getBusinessIndicList() {
        return businessIndicList;
    }

    public void setBusinessIndicList(List<EvaluateIndic> businessIndicList) {
        this.businessIndicList = businessIndicList;
    }

    public List<EvaluateIndic> getTechnologyIndicList() {
        return technologyIndicList;
    }

    public void setTechnologyIndicList(List<EvaluateIndic> technologyIndicList) {
        this.technologyIndicList = technologyIndicList;
    }

    public List<EvaluateIndic> getOtherIndicList() {
        return otherIndicList;
    }

    public void setOtherIndicList(List<EvaluateIndic> otherIndicList) {
        this.otherIndicList = otherIndicList;
    }

    /**
     * 定标专家分组信息查询Dto 将商务、技术、非差异化组专家汇总
     *
     * @param evaluateExperts 分组信息
     * @return List<EvaluateExpert>
     */
    public List<EvaluateExpert> groupByEvaluateExperts(BiddingWorkDTO evaluateExperts) {
        // Builds a fresh list, so the result is never null and adding to or removing from it
        // leaves the source DTO's lists as they were; the order is business, then technology, then
        // ungrouped.
        List<EvaluateExpert> evaluateExpertList = new ArrayList<>();
        // Null or empty groups are skipped rather than failing, so a DTO with no experts yields an
        // empty list; an expert present in two groups appears twice.
        if (CollectionUtils.isNotEmpty(evaluateExperts.getBusiness())) {
            evaluateExpertList.addAll(evaluateExperts.getBusiness());
        }
        if (CollectionUtils.isNotEmpty(evaluateExperts.getTechnology())) {
            evaluateExpertList.addAll(evaluateExperts.getTechnology());
        }
        if (CollectionUtils.isNotEmpty(evaluateExperts.getNones())) {
            evaluateExpertList.addAll(evaluateExperts.getNones());
        }
        return evaluateExpertList;
    }

    /**
     * 定标指标信息查询Dto 将其他、技术、商务指标汇总
     *
     * @param biddingWorkDto 指标信息
     * @return List<EvaluateIndic>
     */
    public List<EvaluateIndic> groupByEvaluateIndics(BiddingWorkDTO biddingWorkDto) {
        // Same flattening as groupByEvaluateExperts but in other, technology, business order; null
        // groups are skipped and the result is a new, possibly empty list.
        List<EvaluateIndic> evaluateIndics = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(biddingWorkDto.getOtherIndicList())) {
            evaluateIndics.addAll(biddingWorkDto.getOtherIndicList());
        }
        if (CollectionUtils.isNotEmpty(biddingWorkDto.getTechnologyIndicList())) {
            evaluateIndics.addAll(biddingWorkDto.getTechnologyIndicList());
        }
        if (CollectionUtils.isNotEmpty(biddingWorkDto.getBusinessIndicList())) {
            evaluateIndics.addAll(biddingWorkDto.getBusinessIndicList());
        }
        return evaluateIndics;
    }

    /**
     * 通过寻源模板的评标组规则类型校验专家的组长
     *
     * @param sourceTemplate 寻源模板
     */
    public void checkEvaluateExpertLeader(SourceTemplate sourceTemplate) {
        // Only the BID category enforces leader counts; any other category, null included, goes to
        // the else branch, which checks only that the needed groups are present.
        if ("BID".equals(sourceTemplate.getSourceCategory())) {
            if ("DIFF".equals(sourceTemplate.getBidRuleType())) {
                // Both groups must be non-empty before any leader counting, which also keeps the
                // streams below from running on null lists.
                Assert.isTrue(CollectionUtils.isNotEmpty(getBusiness()) &&
                        CollectionUtils.isNotEmpty(getTechnology()), "error.leader_flag_at_least_one");
                // With SYNC the two groups share one leader: one business leader and no technology
                // leader gives a count of 1 and passes, while one leader in each group gives 2 and
                // fails.
                if ("SYNC".equals(sourceTemplate.getOpenBidOrder())) {
                    long expertLeaderCount = business.stream().filter(evaluateExpert -> evaluateExpert.getLeaderFlag() == 1).count() +
                            technology.stream().filter(evaluateExpert -> evaluateExpert.getLeaderFlag() == 1).count();
                    Assert.isTrue(expertLeaderCount == 1, "error.sync_diff_is_only_one_leader");
                } else {
                    // Any other open bid order, null included, needs exactly one leader in each
                    // group: one business and one technology leader pass, two business leaders
                    // fail.
                    Assert.isTrue(business.stream().filter(evaluateExpert -> evaluateExpert.getLeaderFlag() == 1).count() == 1 &&
                            technology.stream().filter(evaluateExpert -> evaluateExpert.getLeaderFlag() == 1).count() == 1, "error.diff_not_sync_one_leader_per_group");
                }
            } else {
                // Any rule type other than DIFF, null included, uses the ungrouped list alone,
                // which must hold exactly one expert with leader flag 1; a null list fails the
                // null check and an empty one counts 0.
                Assert.isTrue(nones != null &&
                        nones.stream().filter(evaluateExpert -> evaluateExpert.getLeaderFlag() == 1).count() == 1, "error.not_diff_leader_flag_is_only_one");
            }
        } else {
            // Outside BID no leader flag is read; only the groups that the rule type needs must be
            // non-empty.
            if ("DIFF".equals(sourceTemplate.getBidRuleType())) {
                Assert.isTrue(CollectionUtils.isNotEmpty(business), "error.leader_flag_at_least_one");
                Assert.isTrue(CollectionUtils.isNotEmpty(technology), "error.leader_flag_at_least_one");
            } else {
                Assert.isTrue(CollectionUtils.isNotEmpty(nones), "error.leader_flag_at_least_one");
            }
        }
    }

    /**
     * 通过寻源模板的评标组规则类型校验指标权重
     *
     * @param evaluateIndics 指标权重信息
     * @param sourceTemplate 寻源模板
     */
    public void checkoutWeight(List<EvaluateIndic> evaluateIndics, SourceTemplate sourceTemplate) {
        // Spring Assert.notEmpty rejects a null or empty list with IllegalArgumentException, so
        // every later branch can stream it.
        Assert.notEmpty(evaluateIndics, "error.evaluate_indicate_can_not_null");

        // NONE has one combined team, so only its SCORE indicators are summed, and the return
        // skips the per-team checks below.
        if ("NONE".equals(sourceTemplate.getBidRuleType())) {
            List<EvaluateIndic> businessTechnologyEvaluateIndics = evaluateIndics.stream().filter(evaluateIndic -> "BUSINESS_TECHNOLOGY".equals(evaluateIndic.getTeam()) &&
                    "SCORE".equals(evaluateIndic.getIndicateType())).collect(Collectors.toList());
            // compareTo ignores scale where equals would not, so 100 and 100.00 match; when no
            // SCORE indicator exists the check passes without summing.
            Assert.isTrue(CollectionUtils.isEmpty(businessTechnologyEvaluateIndics) || BigDecimal.valueOf(ShareConstants.EvaluateIndic.MAX_WEIGHT_SUM).compareTo(businessTechnologyEvaluateIndics.stream().map(EvaluateIndic::getWeight).reduce(BigDecimal.ZERO, BigDecimal::add)) == 0, "error.none_diff_weight_sum_is_not_equal_to_hundred");
            return;
        }

        // Only the first indicator of each team that has a team weight is read; team weights on
        // later rows are ignored.
        Optional<EvaluateIndic> businessEvaluateIndic = evaluateIndics.stream().filter(evaluateIndic -> "BUSINESS".equals(evaluateIndic.getTeam()) && evaluateIndic.getBusinessWeight() != null).findFirst();
        Optional<EvaluateIndic> technologyEvaluateIndic = evaluateIndics.stream().filter(evaluateIndic -> "TECHNOLOGY".equals(evaluateIndic.getTeam()) && evaluateIndic.getTechnologyWeight() != null).findFirst();
        Assert.isTrue(businessEvaluateIndic.isPresent(), "error.business_weight_not_null_and_indicate_at_least_one");

        Assert.isTrue(technologyEvaluateIndic.isPresent(), "error.technology_weight_not_null_and_indicate_at_least_one");
        // The two team weights must add up to MAX_WEIGHT_SUM: business 40 plus technology 60 gives
        // 100, which passes only if the constant has that value.
        BigDecimal weightSum = businessEvaluateIndic.get().getBusinessWeight().add(technologyEvaluateIndic.get().getTechnologyWeight());
        Assert.isTrue(BigDecimal.valueOf(ShareConstants.EvaluateIndic.MAX_WEIGHT_SUM).compareTo(weightSum) == 0, "error.business_or_technology_weight");

        // Each team's SCORE weights must separately reach MAX_WEIGHT_SUM; a team with no SCORE
        // rows is skipped, and these failures throw CommonException rather than Assert's
        // IllegalArgumentException.
        List<EvaluateIndic> businessEvaluateIndics = evaluateIndics.stream().filter(evaluateIndic -> "BUSINESS".equals(evaluateIndic.getTeam()) && "SCORE".equals(evaluateIndic.getIndicateType())).collect(Collectors.toList());
        List<EvaluateIndic> technologyEvaluateIndics = evaluateIndics.stream().filter(evaluateIndic -> "TECHNOLOGY".equals(evaluateIndic.getTeam()) && "SCORE".equals(evaluateIndic.getIndicateType())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(businessEvaluateIndics) && BigDecimal.valueOf(ShareConstants.EvaluateIndic.MAX_WEIGHT_SUM).compareTo(businessEvaluateIndics.stream().map(EvaluateIndic::getWeight).reduce(BigDecimal.ZERO, BigDecimal::add)) != 0) {
            throw new CommonException("error.business_weight_sum_is_not_equal_to_hundred");
        }
        if (CollectionUtils.isNotEmpty(technologyEvaluateIndics) && BigDecimal.valueOf(ShareConstants.EvaluateIndic.MAX_WEIGHT_SUM).compareTo(technologyEvaluateIndics.stream().map(EvaluateIndic::getWeight).reduce(BigDecimal.ZERO, BigDecimal::add)) != 0) {
            throw new CommonException("error.technology_weight_sum_is_not_equal_to_hundred");
        }
    }
}
