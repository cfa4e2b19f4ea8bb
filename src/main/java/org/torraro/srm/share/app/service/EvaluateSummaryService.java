/*
 * Declares the bid evaluation summary stage. It covers reading the progress bar, building and
 * reading the summary with its paged details, re-summarizing and submitting it, and inspecting
 * expert and supplier results by section. Data flows from per-expert EvaluateScore headers and
 * their EvaluateScoreLine items into EvaluateSummary rows. saveOrUpdate stores those rows together
 * with the source header and the template, and there are two submit paths: one takes the full DTO
 * and the other a list of summary rows. Experts are sent back for another round through rescore,
 * given a list of expert IDs.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.Map;

import org.torraro.srm.share.api.dto.BidRfxHeaderDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateSectionDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryDetailDTO;
import org.torraro.srm.share.api.dto.EvaluateSummaryFullDTO;
import org.torraro.srm.share.api.dto.ProgressDTO;
import org.torraro.srm.share.api.dto.SectionSupplierDTO;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.entity.EvaluateSummary;
import org.torraro.srm.share.domain.entity.SourceTemplate;

/**
 * sectionInfo takes the section ID before the type code, while supplierInfo takes the type before
 * the section ID, so the argument order differs between these two lookups. sectionInfo and
 * supplierEvaluateInfo return a raw Map, so their keys are not typed here.
 */
public interface EvaluateSummaryService {
    /**
     * 查询进度条
     *
     * @param tenantId 租户ID
     * @param sourceHeaderId 寻源单头ID
     * @param type 寻源类型
     * @return progress集合
     */
    List<ProgressDTO> selectProgressBar(Long tenantId, Long sourceHeaderId, String type);

    /**
     * 获取评标汇总数据
     *
     * @param tenantId 租户ID
     * @param sourceHeaderId 寻源单头ID
     * @param type 寻源类型
     * @return EvaluateSummary 对应评标汇总单头（最后一次生成的）
     */
    EvaluateSummaryFullDTO evaluateSummaryList(Long tenantId, Long sourceHeaderId, String type);

    /**
     * 评标汇总明细
     *
     * @param tenantId 租户ID
     * @param evaluateSummaryId 评标汇总头ID
     * @param pageRequest 分页信息实体
     * @return 评标汇总明细
     */
    Page<EvaluateSummaryDetailDTO> evaluateSummaryDetail(Long tenantId, Long evaluateSummaryId, PageRequest pageRequest);

    /**
     * 重新汇总
     *
     * @param evaluateSummaryFullDTO 评标汇总单
     */
    void updateEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO);

    /**
     * 提交评标汇总单
     *
     * @param evaluateSummaryFullDTO 评标汇总单
     */
    void submitEvaluateSummary(EvaluateSummaryFullDTO evaluateSummaryFullDTO);

    /**
     * 专家信息 - 查询评审专家信息
     *
     * @param evaluateExpert 评审专家信息
     */
    Page<EvaluateExpert> expertInfoPage(EvaluateExpert evaluateExpert, PageRequest pageRequest);

    /**
     * 单个专家评审结果
     *
     * @param evaluateScore 评标单头
     */
    List<EvaluateScoreDTO> singleExpertInfo(EvaluateScore evaluateScore, String sourceType);

    /**
     * 评标汇总明细列表
     *
     * @param tenantId       租户ID
     * @param sourceHeaderId 寻源单头ID
     * @param type           寻源类型
     * @return 查询评审专家信息
     */
    List<EvaluateSectionDTO> listEvaluateExpert(Long tenantId, Long sourceHeaderId, String type);

    /**
     * 重新发起评审
     *
     * @param tenantId 租户ID
     * @param expertId 专家ID
     */
    void rescore(Long tenantId, List<Long> expertId);

    /**
     * 供应商信息
     *
     * @param evaluateSummaryDTO 评标汇总单
     */
    Map supplierEvaluateInfo(EvaluateSummaryDTO evaluateSummaryDTO);

    /**
     * 保存或更新评标汇总信息
     *
     * @param evaluateSummaryList 评标汇总单明细集合
     * @param bidRfxHeader        寻源单头数据
     * @param pmItemGroup         寻源模板
     * @param referenceValueName  寻源类型
     */
    void saveOrUpdate(List<EvaluateSummary> evaluateSummaryList, BidRfxHeaderDTO bidRfxHeader,
                      SourceTemplate pmItemGroup, String referenceValueName);

    /**
     * 查询小组详细信息
     *
     * @param tenantId
     * @param referenceValueCode
     * @param sectionId
     * @return
     */
    Map sectionInfo(Long tenantId, Long sectionId, String referenceValueCode);

    /**
     * 提交评标汇总
     *
     * @param evaluateSummaryList 评标汇总单集合
     */
    void submit(List<EvaluateSummary> evaluateSummaryList);

    /**
     * 查询评标汇总头中所有供应商的评标单头，单头下为行，每项指标对应的分数
     *
     * @param summaryId    评标汇总头ID
     * @param sourceType   寻源类型
     * @return 评标汇总完整单
     */
    List<EvaluateScoreLine> scoreDetail(Long summaryId, String sourceType);

    /**
     * 查询小组下所有供应商信息
     *
     * @param tenantId  租户ID
     * @param type      寻源类型
     * @param sectionId 小组ID
     * @return 供应商集合
     */
    List<SectionSupplierDTO> supplierInfo(Long tenantId, String type, Long sectionId);
}
