/*
 * Builds the ordered list of stages for a sourcing request as a doubly linked chain of
 * FlowNodeDTO. getFlowLink adds the fixed stages itself and asks one private helper per optional
 * stage, each reading flags from the template (and, for bid opening, from the header) and
 * returning null when its stage does not apply. The nulls keep their slots until every node is
 * added, so stage order comes only from the order of the add calls. They are then removed, and
 * each remaining node is linked to its neighbours, so the links always match the list order.
 */
package org.torraro.srm.source.domain.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.torraro.core.base.BaseConstants;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.FlowNodeDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.service.IFlowNodeDomainService;
import org.springframework.stereotype.Component;

@Component
public class IFlowNodeDomainServiceImpl implements IFlowNodeDomainService {

    @Override
    public List<FlowNodeDTO> getFlowLink(SourceTemplate sourceTemplate, RfxHeader rfxHeader) {
        // Each optional helper's result is added at its fixed position. Reordering these add calls
        // changes both the list order and the before and next links built below.
        List<FlowNodeDTO> flowLink = new ArrayList<>();
        FlowNodeDTO flowNodeDTO = new FlowNodeDTO("RELEASE_PREPARE");
        flowLink.add(flowNodeDTO);
        flowLink.add(this.getPreQualNode(sourceTemplate));
        flowNodeDTO = new FlowNodeDTO("IN_QUOTATION");
        flowLink.add(flowNodeDTO);
        flowLink.add(this.getOpenBidNode(sourceTemplate, rfxHeader));
        flowLink.add(this.getPretrialNode(sourceTemplate));
        flowLink.add(this.getPostQualNode(sourceTemplate));
        flowLink.add(this.getScoringNode(sourceTemplate));
        flowNodeDTO = new FlowNodeDTO("CHECK_PENDING");
        flowLink.add(flowNodeDTO);
        flowNodeDTO = new FlowNodeDTO("FINISHED");
        flowLink.add(flowNodeDTO);
        // optional nodes are null when not applicable
        flowLink.removeAll(Collections.singleton(null));
        // The first node gets only a next link and the last only a before link. The four fixed
        // stages always survive the null removal, so i + 1 and i - 1 stay in range. Example:
        // qualification "PRE", scoring "NONE" and the other flags off gives RELEASE_PREPARE,
        // IN_PREQUAL, IN_QUOTATION, CHECK_PENDING, FINISHED.
        for (int i = 0, flowLinkSize = flowLink.size(); i < flowLinkSize; i++) {
            if (i == 0) {
                flowLink.get(i).setNextNode(flowLink.get(i + 1));
            } else if (i == flowLinkSize - 1) {
                flowLink.get(i).setBeforeNode(flowLink.get(i - 1));
            } else {
                flowLink.get(i).setNextNode(flowLink.get(i + 1));
                flowLink.get(i).setBeforeNode(flowLink.get(i - 1));
            }
        }
        return flowLink;
    }

    /**
     * "PRE_POST" matches both this helper and getPostQualNode, so such a template gets a
     * prequalification stage and a postqualification stage.
     */
    private FlowNodeDTO getPreQualNode(SourceTemplate sourceTemplate) {
        if ("PRE".equals(sourceTemplate.getQualificationType())
                || "PRE_POST".equals(sourceTemplate.getQualificationType())) {
            return new FlowNodeDTO("IN_PREQUAL");
        } else {
            return null;
        }
    }

    /**
     * Both flags must equal the YES constant. A null on either side yields no opening stage,
     * because equals is called on the constant.
     */
    private FlowNodeDTO getOpenBidNode(SourceTemplate sourceTemplate, RfxHeader rfxHeader) {
        if (BaseConstants.Flag.YES.equals(sourceTemplate.getOpenerFlag())
                && BaseConstants.Flag.YES.equals(rfxHeader.getSealedQuotationFlag())) {
            return new FlowNodeDTO("OPEN_BID_PENDING");
        } else {
            return null;
        }
    }

    private FlowNodeDTO getPretrialNode(SourceTemplate sourceTemplate) {
        if (BaseConstants.Flag.YES.equals(sourceTemplate.getPretrialFlag())) {
            return new FlowNodeDTO("PRETRIAL_PENDING");
        } else {
            return null;
        }
    }

    private FlowNodeDTO getPostQualNode(SourceTemplate sourceTemplate) {
        if ("POST".equals(sourceTemplate.getQualificationType())
                || "PRE_POST".equals(sourceTemplate.getQualificationType())) {
            return new FlowNodeDTO("IN_POSTQUAL");
        } else {
            return null;
        }
    }

    /**
     * Any expert score type other than "NONE", including null, adds the scoring stage.
     */
    private FlowNodeDTO getScoringNode(SourceTemplate sourceTemplate) {
        if (!"NONE".equals(sourceTemplate.getExpertScoreType())) {
            return new FlowNodeDTO("SCORING");
        } else {
            return null;
        }
    }
}
