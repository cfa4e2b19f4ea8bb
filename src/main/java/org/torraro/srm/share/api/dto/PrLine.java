/*
 * One purchase-request line sent back to the purchase cooperation service when the RFx lines made
 * from it are dropped, with the flags of what happens to the line.
 */
package org.torraro.srm.share.api.dto;

/**
 * 采购申请行
 */
public class PrLine {

    private Long prHeaderId;
    private Long prLineId;
    /**
     * 执行标识
     */
    private Integer executedFlag;
    /**
     * 取消寻源标识
     */
    private Integer cancelledFlag;
    /**
     * 关闭标识
     */
    private Integer closedFlag;

    public PrLine() {
    }

    public PrLine(Long prHeaderId, Long prLineId, Integer executedFlag, Integer cancelledFlag, Integer closedFlag) {
        this.prHeaderId = prHeaderId;
        this.prLineId = prLineId;
        this.executedFlag = executedFlag;
        this.cancelledFlag = cancelledFlag;
        this.closedFlag = closedFlag;
    }

    public Long getPrHeaderId() {
        return prHeaderId;
    }

    public void setPrHeaderId(Long prHeaderId) {
        this.prHeaderId = prHeaderId;
    }

    public Long getPrLineId() {
        return prLineId;
    }

    public void setPrLineId(Long prLineId) {
        this.prLineId = prLineId;
    }

    public Integer getExecutedFlag() {
        return executedFlag;
    }

    public void setExecutedFlag(Integer executedFlag) {
        this.executedFlag = executedFlag;
    }

    public Integer getCancelledFlag() {
        return cancelledFlag;
    }

    public void setCancelledFlag(Integer cancelledFlag) {
        this.cancelledFlag = cancelledFlag;
    }

    public Integer getClosedFlag() {
        return closedFlag;
    }

    public void setClosedFlag(Integer closedFlag) {
        this.closedFlag = closedFlag;
    }
}
