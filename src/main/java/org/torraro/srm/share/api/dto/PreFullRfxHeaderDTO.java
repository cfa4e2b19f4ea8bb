/*
 * Carries a sourcing template ID and a list of requisition lines as one request body. It inherits
 * the audit fields of AuditDomain, and neither field has a default or a check.
 */
package org.torraro.srm.share.api.dto;

import io.choerodon.mybatis.domain.AuditDomain;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.torraro.srm.share.domain.vo.PrLineVO;

public class PreFullRfxHeaderDTO extends AuditDomain{

    @ApiModelProperty("寻源模板ID")
    private Long templateId;
    /**
     * Has no initializer, so it stays null until set; an empty list and a missing list are
     * different states here.
     */
    private List<PrLineVO> prLineList;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public List<PrLineVO> getPrLineList() {
        return prLineList;
    }

    public void setPrLineList(List<PrLineVO> prLineList) {
        this.prLineList = prLineList;
    }

}
