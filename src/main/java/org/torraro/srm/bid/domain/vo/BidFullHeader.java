/*
 * Mutable holder that gathers a bid header with its related records: the prequalification header,
 * line items, invited suppliers, evaluation experts, evaluation indicators and the source notice.
 * It has no logic beyond getters and setters. Every field starts as null until a setter runs.
 * Getters hand back the stored references, so a caller that edits a returned list changes this
 * object's state.
 */
package org.torraro.srm.bid.domain.vo;

import java.util.List;

import org.torraro.srm.bid.api.dto.BiddingWorkDTO;
import org.torraro.srm.bid.domain.entity.BidHeader;
import org.torraro.srm.bid.domain.entity.BidLineItem;
import org.torraro.srm.bid.domain.entity.BidLineSupplier;
import org.torraro.srm.bid.domain.entity.SourceNotice;
import org.torraro.srm.share.domain.entity.EvaluateIndic;
import org.torraro.srm.share.domain.entity.PrequalHeader;

/**
 * Evaluation experts are held as a single BiddingWorkDTO rather than a list, unlike the supplier
 * and indicator collections.
 */
public class BidFullHeader {
    /**
     * 本身属性
     */
    private BidHeader bidHeader;

    /**
     * 预审标书
     */
    private PrequalHeader prequalHeader;

    /**
     * 行表 商品报价
     */
    private List<BidLineItem> bidLineItems;

    /**
     * 邀请供应商
     */
    private List<BidLineSupplier> bidLineSuppliers;

    /**
     * 评标专家
     */
    private BiddingWorkDTO evaluateExperts;

    /**
     * 评标指标
     */
    private List<EvaluateIndic> evaluateIndics;

    /**
     * 招标通知单
     */
    private SourceNotice sourceNotice;


    public SourceNotice getSourceNotice() {
        return sourceNotice;
    }

    public void setSourceNotice(SourceNotice sourceNotice) {
        this.sourceNotice = sourceNotice;
    }

    public BiddingWorkDTO getEvaluateExperts() {
        return evaluateExperts;
    }

    public void setEvaluateExperts(BiddingWorkDTO evaluateExperts) {
        this.evaluateExperts = evaluateExperts;
    }

    public List<EvaluateIndic> getEvaluateIndics() {
        return evaluateIndics;
    }

    public void setEvaluateIndics(List<EvaluateIndic> evaluateIndics) {
        this.evaluateIndics = evaluateIndics;
    }

    public BidHeader getBidHeader() {
        return bidHeader;
    }

    public void setBidHeader(BidHeader bidHeader) {
        this.bidHeader = bidHeader;
    }

    public PrequalHeader getPrequalHeader() {
        return prequalHeader;
    }

    public void setPrequalHeader(PrequalHeader prequalHeader) {
        this.prequalHeader = prequalHeader;
    }

    public List<BidLineItem> getBidLineItems() {
        return bidLineItems;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions by the caller show through
     * here.
     */
    public void setBidLineItems(List<BidLineItem> bidLineItems) {
        this.bidLineItems = bidLineItems;
    }

    public List<BidLineSupplier> getBidLineSuppliers() {
        return bidLineSuppliers;
    }

    public void setBidLineSuppliers(List<BidLineSupplier> bidLineSuppliers) {
        this.bidLineSuppliers = bidLineSuppliers;
    }
}
