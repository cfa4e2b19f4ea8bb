/*
 * Groups one prequalification header with its list of prequalification lines, so both can travel
 * as one object. It extends AuditDomain for the shared audit fields, and both members stay null
 * until set.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;

import java.util.List;

/**
 * <p>
 * 资格预审头及其行
 * </p>
 */

public class PrequalFullDTO extends AuditDomain {

    private PrequalHeaderDTO prequalHeaderDTO;

    /**
     * The class does nothing to tie these lines to the header held above, such as matching IDs;
     * any such check is left to its callers.
     */
    private List<PrequalLineDTO> prequalLineDTOList;

    public PrequalHeaderDTO getPrequalHeaderDTO() {
        return prequalHeaderDTO;
    }

    public void setPrequalHeaderDTO(PrequalHeaderDTO prequalHeaderDTO) {
        this.prequalHeaderDTO = prequalHeaderDTO;
    }

    public List<PrequalLineDTO> getPrequalLineDTOList() {
        return prequalLineDTOList;
    }

    public void setPrequalLineDTOList(List<PrequalLineDTO> prequalLineDTOList) {
        this.prequalLineDTOList = prequalLineDTOList;
    }
}
