/*
 * Bundles one expert score header with its list of score lines, plus a source type and an expert
 * id, so they travel as one object. The four fields are independent: nothing here checks that
 * expertId or sourceFrom match the same fields inside evaluateScoreDTO. Callers must keep them
 * consistent themselves.
 */
package org.torraro.srm.share.api.dto;

import java.util.List;

public class EvaluateScoreFullDTO {

    private String sourceFrom;
    /**
     * 专家评分Dto
     */
    private EvaluateScoreDTO evaluateScoreDTO;
    /**
     * 专家评分行Dto
     */
    private List<EvaluateScoreLineDTO> evaluateScoreLineDTOList;

    private Long expertId;


    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public EvaluateScoreDTO getEvaluateScoreDTO() {
        return evaluateScoreDTO;
    }

    public void setEvaluateScoreDTO(EvaluateScoreDTO evaluateScoreDTO) {
        this.evaluateScoreDTO = evaluateScoreDTO;
    }

    public List<EvaluateScoreLineDTO> getEvaluateScoreLineDTOList() {
        return evaluateScoreLineDTOList;
    }

    public void setEvaluateScoreLineDTOList(List<EvaluateScoreLineDTO> evaluateScoreLineDTOList) {
        this.evaluateScoreLineDTOList = evaluateScoreLineDTOList;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * Prints only the header and the line list, embedding their own toString output. sourceFrom
     * and expertId are left out.
     */
    @Override
    public String toString() {
        return "EvaluateScoreFullDTO{" +
                "evaluateScoreDTO=" + evaluateScoreDTO +
                ", evaluateScoreLineDTOList=" + evaluateScoreLineDTOList +
                '}';
    }
}
