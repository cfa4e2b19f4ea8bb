/*
 * Aggregate that carries one RfxHeader together with its PrequalHeader, line items, line
 * suppliers, item–supplier assignments, EvaluateIndic list and a BiddingWorkDTO, so a whole
 * document can be handed around as one object. It is a plain bean with private fields and a
 * default constructor. Nothing links the lists to the header, so callers must fill each part and
 * keep the parts consistent themselves. Any part left unset stays null.
 */
package org.torraro.srm.source.domain.vo;

import java.util.List;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;

public class RfxFullHeader {
    private RfxHeader rfxHeader;
    private PrequalHeader prequalHeader;
    /**
     * List references are stored and returned exactly as given, so changing a list after setting
     * it also changes what the getter returns.
     */
    private List<RfxLineItem> rfxLineItemList;
    private List<RfxLineSupplier> rfxLineSupplierList;
    private List<RfxItemSupAssign> rfxItemSupAssignList;
    private List<EvaluateIndic> evaluateIndics;
    /**
     * Held as a single BiddingWorkDTO rather than a list, despite the plural name, so it is read
     * and replaced as one object.
     */
    private BiddingWorkDTO evaluateExperts;

    public RfxHeader getRfxHeader() {
        return rfxHeader;
    }

    public void setRfxHeader(RfxHeader rfxHeader) {
        this.rfxHeader = rfxHeader;
    }

    public List<RfxLineItem> getRfxLineItemList() {
        return rfxLineItemList;
    }

    public void setRfxLineItemList(List<RfxLineItem> rfxLineItemList) {
        this.rfxLineItemList = rfxLineItemList;
    }

    public List<RfxLineSupplier> getRfxLineSupplierList() {
        return rfxLineSupplierList;
    }

    public void setRfxLineSupplierList(List<RfxLineSupplier> rfxLineSupplierList) {
        this.rfxLineSupplierList = rfxLineSupplierList;
    }

    public List<RfxItemSupAssign> getRfxItemSupAssignList() {
        return rfxItemSupAssignList;
    }

    public void setRfxItemSupAssignList(List<RfxItemSupAssign> rfxItemSupAssignList) {
        this.rfxItemSupAssignList = rfxItemSupAssignList;
    }

    public PrequalHeader getPrequalHeader() {
        return prequalHeader;
    }

    public void setPrequalHeader(PrequalHeader prequalHeader) {
        this.prequalHeader = prequalHeader;
    }

    public List<EvaluateIndic> getEvaluateIndics() {
        return evaluateIndics;
    }

    public void setEvaluateIndics(List<EvaluateIndic> evaluateIndics) {
        this.evaluateIndics = evaluateIndics;
    }

    public BiddingWorkDTO getEvaluateExperts() {
        return evaluateExperts;
    }

    public void setEvaluateExperts(BiddingWorkDTO evaluateExperts) {
        this.evaluateExperts = evaluateExperts;
    }

}
