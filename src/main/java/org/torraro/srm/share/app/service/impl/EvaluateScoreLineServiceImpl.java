/*
 * Saves expert scores for a bid ("BID") or RFX ("RFX") source. The code reads the round number and
 * current sequence from the source header. It groups incoming indicator lines by team, and by bid
 * line item when the expert form is split into sections. For each supplier it sums the indicator
 * scores into an EvaluateScore header, inserting a new header or updating the stored one. The
 * score lines are not written one by one: every path appends them to shared add/update lists,
 * which are flushed in one batch insert and one batch update at the end. Each header must be
 * inserted before its lines are queued, because the generated header id is copied onto the lines.
 */
package org.torraro.srm.share.app.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseConstants;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.repository.BidHeaderRepository;
import org.torraro.srm.share.api.dto.EvaluateExpertFullDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreFullDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreLineDTO;
import org.torraro.srm.share.api.dto.EvaluateScoreQueryDTO;
import org.torraro.srm.share.app.service.EvaluateExpertService;
import org.torraro.srm.share.app.service.EvaluateScoreLineService;
import org.torraro.srm.share.domain.entity.EvaluateExpert;
import org.torraro.srm.share.domain.entity.EvaluateScore;
import org.torraro.srm.share.domain.entity.EvaluateScoreLine;
import org.torraro.srm.share.domain.repository.EvaluateScoreLineRepository;
import org.torraro.srm.share.domain.repository.EvaluateScoreRepository;
import org.torraro.srm.share.infra.convertor.CommonConvertor;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.repository.RfxHeaderRepository;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * 评分指标明细应用服务默认实现
 */
@Service
public class EvaluateScoreLineServiceImpl implements EvaluateScoreLineService {

    @Autowired
    private EvaluateScoreLineRepository evaluateScoreLineRepository;
    @Autowired
    private EvaluateScoreRepository evaluateScoreRepository;
    @Autowired
    private BidHeaderRepository bidHeaderRepository;
    @Autowired
    private EvaluateExpertService evaluateExpertService;
    @Autowired
    private RfxHeaderRepository rfxHeaderRepository;

    @Override
    public List<EvaluateScoreLineDTO> selectEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        // The ids arrive as one comma-separated string. For example "3,7" becomes the string list
        // ["3","7"]. A null or empty string means nothing has been scored yet, so the initial
        // indicator query is used instead.
        String evaluateScoreIds = evaluateScoreQueryDTO.getEvaluateScoreIds();
        if (StringUtils.isEmpty(evaluateScoreIds)) {
            return selectInitEvaluateScoreIndicByEvalScoreQueryDTO(evaluateScoreQueryDTO);
        }
        evaluateScoreQueryDTO.setIds(Arrays.asList(evaluateScoreIds.split(",")));
        return evaluateScoreLineRepository.selectEvaluateScoreIndicByEvalScoreQueryDTO(evaluateScoreQueryDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<EvaluateScore> saveOrUpdateEvaluateScoreAndIndic(Long sourceHeaderId, Long tenantId, EvaluateScoreFullDTO evaluateScoreFullDTO) {
        // Both values stay 0 when sourceFrom is neither "BID" nor "RFX". Each Assert throws
        // IllegalArgumentException when the header id does not exist.
        Long roundNumber = 0L;
        Integer currentSequenceNum = 0;
        if ("BID".equals(evaluateScoreFullDTO.getSourceFrom())) {
            BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(bidHeader, "error.data_not_exists");
            roundNumber = bidHeader.getRoundNumber();
            currentSequenceNum = bidHeader.getCurrentSequenceNum();
        }
        if ("RFX".equals(evaluateScoreFullDTO.getSourceFrom())) {
            RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(rfxHeader, "error.data_not_exists");
            roundNumber = rfxHeader.getRoundNumber();
            currentSequenceNum = rfxHeader.getCurrentSequenceNum();
        }

        ArrayList<EvaluateScoreLine> addAllEvaluateScoreIndics = new ArrayList<>();
        ArrayList<EvaluateScoreLine> updateAllEvaluateScoreIndics = new ArrayList<>();
        List<EvaluateScoreLineDTO> evaluateScoreLineDTOList = evaluateScoreFullDTO.getEvaluateScoreLineDTOList();
        // At least one line and the score DTO are required. Otherwise the Assert throws before
        // anything is written.
        Assert.notEmpty(evaluateScoreLineDTOList, "error.data_not_exists");

        EvaluateScoreDTO evaluateScoreDTO = evaluateScoreFullDTO.getEvaluateScoreDTO();
        Assert.notNull(evaluateScoreDTO, "error.not_null");
        List<EvaluateScore> evaluateScores = new ArrayList<>();
        // Lines are grouped by team, so each team gets its own score header. A line with a null
        // team makes groupingBy throw NullPointerException.
        Map<String, List<EvaluateScoreLineDTO>> map = evaluateScoreLineDTOList.stream().collect(Collectors.groupingBy(EvaluateScoreLineDTO::getTeam));
        Set<Map.Entry<String, List<EvaluateScoreLineDTO>>> entries = map.entrySet();
        for (Map.Entry<String, List<EvaluateScoreLineDTO>> entry : entries) {
            List<EvaluateScoreLineDTO> evaluateScoreLineDTOS = entry.getValue();
            EvaluateScore evaluateScore = new EvaluateScore();
            List<EvaluateScoreLine> evaluateScoreLines = CommonConvertor.listConvertor(EvaluateScoreLine.class, evaluateScoreLineDTOS);
            // The sum comes from the converted lines of this team only. For example, team lines
            // scored 30 and 45 give a sum of 75.
            BigDecimal sum = evaluateScore.calSumScore(evaluateScoreLines, tenantId);
            // Copying the DTO may set evaluateScoreId, and that id decides the create or update
            // branch below. Because the same DTO is copied for every team, all teams take the same
            // branch.
            BeanUtils.copyProperties(evaluateScoreDTO, evaluateScore);
            evaluateScore.initProperties(roundNumber, evaluateScoreFullDTO.getSourceFrom(), sum, tenantId, sourceHeaderId, "NEW", currentSequenceNum);
            if (evaluateScore.getEvaluateScoreId() == null) {
                EvaluateScoreQueryDTO evaluateScoreQueryDTO = new EvaluateScoreQueryDTO(sourceHeaderId, tenantId, evaluateScoreDTO.getExpertId(), evaluateScoreFullDTO.getSourceFrom());
                createEvaluateScoreAndScoreLine(evaluateScoreQueryDTO, evaluateScores, evaluateScoreLines, evaluateScore, addAllEvaluateScoreIndics);
            } else {
                // The update path finds the stored header by the evaluateScoreId on the first
                // line, not by the DTO's id.
                updateEvaluateScoreAndScoreLine(evaluateScoreLines, evaluateScore, updateAllEvaluateScoreIndics);
            }
        }


        // Runs once after all teams, so every new line is inserted in a single batch. By this
        // point each new line already carries the id of its freshly inserted header.
        saveOrUpdateAllEvaluateScoreLines(addAllEvaluateScoreIndics, updateAllEvaluateScoreIndics);
        // Only headers created in this call are returned. Updated headers are not included.
        return evaluateScores;
    }


    @Override
    @ProcessLovValue
    public List<EvaluateScoreLineDTO> selectEvaluateScoresByEvaluateScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateScoreLineRepository.selectEvaluateScoresByEvaluateScoreQueryDTO(evaluateScoreQueryDTO);
    }

    @Override
    public List<EvaluateScoreLineDTO> selectInitEvaluateScoreIndicByEvalScoreQueryDTO(EvaluateScoreQueryDTO evaluateScoreQueryDTO) {
        return evaluateScoreLineRepository.selectInitEvaluateScoreIndicByEvalSroreQueryDTO(evaluateScoreQueryDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EvaluateExpertFullDTO saveOrUpdateAllEvaluateScore(EvaluateExpertFullDTO evaluateExpertFullDTO, String sourceFrom, Long sourceHeaderId, Long tenantId) {
        Long roundNumber = 0L;
        Integer currentSequenceNum = 0;
        if ("BID".equals(sourceFrom)) {
            BidHeader bidHeader = bidHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(bidHeader, "error.data_not_exists");
            roundNumber = bidHeader.getRoundNumber();
            currentSequenceNum = bidHeader.getCurrentSequenceNum();
        }
        if ("RFX".equals(sourceFrom)) {
            RfxHeader rfxHeader = rfxHeaderRepository.selectByPrimaryKey(sourceHeaderId);
            Assert.notNull(rfxHeader, "error.data_not_exists");
            roundNumber = rfxHeader.getRoundNumber();
            currentSequenceNum = rfxHeader.getCurrentSequenceNum();
        }
        // Stores round, sequence, source and tenant on the DTO. saveEvaluateScoreAndIndic later
        // reads them from there to build new headers.
        evaluateExpertFullDTO.initPara(roundNumber, currentSequenceNum, sourceFrom, tenantId, sourceHeaderId);

        ArrayList<EvaluateScoreLine> addAllEvaluateScoreIndics = new ArrayList<>();
        ArrayList<EvaluateScoreLine> updateAllEvaluateScoreIndics = new ArrayList<>();
        // With the section flag "YES", lines are split by bid line item so each item gets its own
        // headers. A line with a null bidLineItemId makes groupingBy throw NullPointerException.
        // Otherwise all lines are treated as one group.
        if (BaseConstants.Flag.YES.equals(evaluateExpertFullDTO.getSectionFlag())) {//整体分标
            Map<Long, List<EvaluateScoreLineDTO>> listMap = evaluateExpertFullDTO.getEvaluateScoreLineDTOS().stream().collect(Collectors.groupingBy(EvaluateScoreLineDTO::getBidLineItemId));
            for (Map.Entry<Long, List<EvaluateScoreLineDTO>> evaluateSectionDTO : listMap.entrySet()) {
                saveOrUpdateScoreAndIndic(evaluateSectionDTO.getValue(), evaluateExpertFullDTO, addAllEvaluateScoreIndics, updateAllEvaluateScoreIndics, tenantId);
            }
        } else {//单标
            saveOrUpdateScoreAndIndic(evaluateExpertFullDTO.getEvaluateScoreLineDTOS(), evaluateExpertFullDTO, addAllEvaluateScoreIndics, updateAllEvaluateScoreIndics, tenantId);
        }
        // New and changed lines from every section are written together here, after all headers
        // exist.
        saveOrUpdateAllEvaluateScoreLines(addAllEvaluateScoreIndics, updateAllEvaluateScoreIndics);
        return evaluateExpertFullDTO;
    }

    @Override
    public List<EvaluateScoreLine> selectEvaluateScoreIndicsByEvaluateScoreIds(List<Long> evaluateScoreIds, Long tenantId) {
        return evaluateScoreLineRepository.selectEvaluateScoreIndicsByEvaluateScoreIds(evaluateScoreIds, tenantId);

    }

    /**
     * Empty lists skip the repository call. Inserts always run before updates.
     */
    private void saveOrUpdateAllEvaluateScoreLines(ArrayList<EvaluateScoreLine> addAllEvaluateScoreIndics, ArrayList<EvaluateScoreLine> updateAllEvaluateScoreIndics) {
        if (CollectionUtils.isNotEmpty(addAllEvaluateScoreIndics)) {
            evaluateScoreLineRepository.batchInsert(addAllEvaluateScoreIndics);
        }
        if (CollectionUtils.isNotEmpty(updateAllEvaluateScoreIndics)) {
            evaluateScoreLineRepository.batchUpdateByPrimaryKey(updateAllEvaluateScoreIndics);
        }
    }


    /**
     * Assumes every line in the list belongs to the header named by the first line's
     * evaluateScoreId, and throws if that header does not exist. The id and objectVersionNumber
     * are left out of the copy, so the stored key and version are kept for the update. When
     * evaluateScore carries only the sum, as from updateEvaluateScoreAndIndic, the copy nulls the
     * other fields of es, and the selective update leaves those columns untouched.
     */
    private void updateEvaluateScoreAndScoreLine(List<EvaluateScoreLine> evaluateScoreLines, EvaluateScore evaluateScore, List<EvaluateScoreLine> updateAllEvaluateScoreLines) {
        if (CollectionUtils.isNotEmpty(evaluateScoreLines)) {
            Long evaluateScoreId = evaluateScoreLines.get(0).getEvaluateScoreId();
            EvaluateScore es = evaluateScoreRepository.selectByPrimaryKey(evaluateScoreId);
            Assert.notNull(es, "error.data_not_exists");
            BeanUtils.copyProperties(evaluateScore, es, "evaluateScoreId", "objectVersionNumber");
            evaluateScoreRepository.updateByPrimaryKeySelective(es);
        }
        // The lines are queued for the final batch update even when no header update ran. An empty
        // list adds nothing.
        updateAllEvaluateScoreLines.addAll(evaluateScoreLines);
    }

    /**
     * Drops lines whose indicSumScoreFlag is "YES", then groups the rest by team. Within each
     * team, every supplier score becomes an EvaluateScoreLine that is routed to the add or update
     * path.
     */
    private void saveOrUpdateScoreAndIndic(List<EvaluateScoreLineDTO> evaluateScoreLineDTOS, EvaluateExpertFullDTO evaluateExpertFullDTO, List<EvaluateScoreLine> addAllEvaluateScoreIndic, List<EvaluateScoreLine> updateAllEvaluateScoreIndic, Long tenantId) {
        //将指标团队分组
        Map<String, List<EvaluateScoreLineDTO>> groupEvaluateIndic = evaluateScoreLineDTOS.stream().filter(evaluateScoreLineDTO -> !BaseConstants.Flag.YES.equals(evaluateScoreLineDTO.getIndicSumScoreFlag()))
                .collect(Collectors.toList()).stream().collect(Collectors.groupingBy(EvaluateScoreLineDTO::getTeam));


        for (Map.Entry<String, List<EvaluateScoreLineDTO>> entry : groupEvaluateIndic.entrySet()) {//遍历不同专家团队
            List<EvaluateScoreLine> addEvaluateScoreLines = new ArrayList<>();
            List<EvaluateScoreLine> updateEvaluateScoreLines = new ArrayList<>();
            for (EvaluateScoreLineDTO evaluateScoreLineDTO : entry.getValue()) {
                // Each indicator line holds one score DTO per supplier. The indicator type is
                // copied down so each stored line keeps it.
                evaluateScoreLineDTO.getEvaluateScoreDTOS().forEach(evaluateScoreDTO -> {//多个供应商
                    EvaluateScoreLine evaluateScoreLine = new EvaluateScoreLine();
                    //带上指标类型
                    evaluateScoreDTO.setIndicateType(evaluateScoreLineDTO.getIndicateType());
                    BeanUtils.copyProperties(evaluateScoreDTO, evaluateScoreLine);
                    // A null evaluateLineId means this expert has not scored the supplier yet, so
                    // a new header and line are created. Otherwise the existing line and header
                    // are updated.
                    if (evaluateScoreDTO.getEvaluateLineId() == null) {//专家未评
                        addEvaluateScoreLines.add(evaluateScoreLine);//所有指标放一起去算
                    } else {
                        updateEvaluateScoreLines.add(evaluateScoreLine);
                    }
                });
            }
            if (CollectionUtils.isNotEmpty(addEvaluateScoreLines)) {
                // Uses the bid line item of the first line in the whole input. When lines were
                // grouped by item, that is the item shared by every line of this call.
                saveEvaluateScoreAndIndic(evaluateExpertFullDTO, addEvaluateScoreLines, addAllEvaluateScoreIndic, evaluateScoreLineDTOS.get(0).getBidLineItemId(), tenantId);//保存评委评分和指标评分
            }
            if (CollectionUtils.isNotEmpty(updateEvaluateScoreLines)) {
                updateEvaluateScoreAndIndic(updateEvaluateScoreLines, updateAllEvaluateScoreIndic, tenantId);//更新评委评分和指标评分
            }
        }
    }

    private void updateEvaluateScoreAndIndic(List<EvaluateScoreLine> updateEvaluateScoreLines, List<EvaluateScoreLine> updateAllEvaluateScoreLines, Long tenantId) {
        // One header per supplier per team. For example, 3 indicators for suppliers 10 and 20 give
        // 6 lines, split into two groups of 3, each with its own sum.
        Map<Long, List<EvaluateScoreLine>> collect = updateEvaluateScoreLines.stream().collect(Collectors.groupingBy(EvaluateScoreLine::getSupplierCompanyId));
        Set<Map.Entry<Long, List<EvaluateScoreLine>>> entries1 = collect.entrySet();
        for (Map.Entry<Long, List<EvaluateScoreLine>> longListEntry : entries1) {
            List<EvaluateScoreLine> supplierEvaluateScores = longListEntry.getValue();
            //计算指标总分
            EvaluateScore evaluateScore = new EvaluateScore();
            // Only the recalculated sum is set, so the later header update changes just that score
            // column.
            BigDecimal sum = evaluateScore.calSumScore(supplierEvaluateScores, tenantId);
            evaluateScore.setSumIndicScore(sum);
            updateEvaluateScoreAndScoreLine(supplierEvaluateScores, evaluateScore, updateAllEvaluateScoreLines);
        }
    }

    private void saveEvaluateScoreAndIndic(EvaluateExpertFullDTO evaluateExpertFullDTO, List<EvaluateScoreLine> addEvaluateScoreLines, List<EvaluateScoreLine> addAllEvaluateScoreLines, Long bidItemLineId, Long tenantId) {
        // New lines are grouped by supplier, so each supplier gets one new header holding the sum
        // of its indicator scores.
        Map<Long, List<EvaluateScoreLine>> collect = addEvaluateScoreLines.stream().collect(Collectors.groupingBy(EvaluateScoreLine::getSupplierCompanyId));
        List<EvaluateScore> evaluateScores = new ArrayList<>();
        for (Map.Entry<Long, List<EvaluateScoreLine>> longListEntry : collect.entrySet()) {
            List<EvaluateScoreLine> supplierEvaluateScores = longListEntry.getValue();
            //计算指标总分
            EvaluateScore evaluateScore = new EvaluateScore();
            BigDecimal sum = evaluateScore.calSumScore(supplierEvaluateScores, tenantId);
            // Builds the new header from the values stored on the DTO by initPara. It also passes
            // the bid line item and section flag so the header belongs to one section.
            evaluateScore.initPropertie(evaluateExpertFullDTO.getRoundNumber()
                    , evaluateExpertFullDTO.getSourceFrom()
                    , sum, evaluateExpertFullDTO.getTenantId()
                    , evaluateExpertFullDTO.getSourceHeaderId()
                    , "NEW"
                    , evaluateExpertFullDTO.getCurrentSequenceNum(), bidItemLineId, evaluateExpertFullDTO.getSectionFlag());
            // The quotation is taken from the supplier's first line, so all lines of one supplier
            // are expected to share it.
            evaluateScore.setQuotationHeaderId(supplierEvaluateScores.get(0).getQuotationHeaderId());


            //属于哪个专家的评分
            EvaluateScoreQueryDTO evaluateScoreQueryDTO = new EvaluateScoreQueryDTO(evaluateExpertFullDTO.getSourceHeaderId(), evaluateExpertFullDTO.getTenantId(), evaluateExpertFullDTO.getExpertId(), evaluateExpertFullDTO.getSourceFrom());
            createEvaluateScoreAndScoreLine(evaluateScoreQueryDTO, evaluateScores, supplierEvaluateScores, evaluateScore, addAllEvaluateScoreLines);

        }
    }

    private void createEvaluateScoreAndScoreLine(EvaluateScoreQueryDTO evaluateScoreQueryDTO, List<EvaluateScore> evaluateScores,
                                                 List<EvaluateScoreLine> evaluateScoreLines, EvaluateScore evaluateScore, List<EvaluateScoreLine> addAllEvaluateScoreLines) {
        // Fetches this expert's assignment records for the source and the header's sequence
        // number. The Assert throws if the expert has none.
        List<EvaluateExpert> evaluateExperts = evaluateExpertService.selectEvaluateExpertByExpertId(evaluateScoreQueryDTO.getExpertId(),
                evaluateScoreQueryDTO.getSourceHeaderId(),
                evaluateScoreQueryDTO.getTenantId(),
                evaluateScore.getCurrentSequenceNum(),
                evaluateScoreQueryDTO.getSourceFrom());
        Assert.notEmpty(evaluateExperts, "error.not_null");
        // Links the header to the assignment whose team matches the lines' team. If several
        // records match, the last one wins. If none match, evaluateExpertId stays unset.
        evaluateExperts.forEach(evaluateExpert -> {
            if (evaluateExpert.getTeam().equals(evaluateScoreLines.get(0).getTeam())) {
                evaluateScore.setEvaluateExpertId(evaluateExpert.getEvaluateExpertId());
            }
        });
        // The insert comes first so the header's generated id can be copied onto its lines.
        evaluateScoreRepository.insertSelective(evaluateScore);
        evaluateScores.add(evaluateScore);
        evaluateScoreLines.forEach(evaluateScoreLineDTO -> {
            // These line objects are the same ones added to the batch list below. The later
            // batchInsert therefore stores them linked to this header and tenant.
            evaluateScoreLineDTO.setEvaluateScoreId(evaluateScore.getEvaluateScoreId());
            evaluateScoreLineDTO.setTenantId(evaluateScoreQueryDTO.getTenantId());
        });
        addAllEvaluateScoreLines.addAll(evaluateScoreLines);
    }
}
