/*
 * Declares one operation that builds a list of FlowNodeDTO entries for an RfxHeader, given a
 * SourceTemplate alongside it.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;

public interface IFlowNodeDomainService {
    List<FlowNodeDTO> getFlowLink(SourceTemplate sourceTemplate, RfxHeader rfxHeader);
}
