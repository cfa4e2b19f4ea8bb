/*
 * Describes one stage of an RFX progress flow: its position, whether it lies before, at or after
 * the current stage, and a stage status that is translated through LOV codes into display
 * meanings. initStatus maps a detailed RFX status onto a smaller set of stage statuses, so several
 * states show as the same node. initNode sets position and flag. Links to neighbouring nodes are
 * excluded from JSON so serialised nodes do not nest one another.
 */
package org.torraro.srm.source.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.torraro.boot.platform.lov.annotation.LovValue;

/**
 * 流程节点
 */
public class FlowNodeDTO {

    /**
     * Values for nodeFlag: 0 marks the current node, -1 one before it and 1 one after it.
     */
    public static final Integer CURRENT_FLAG = 0;
    public static final Integer BEFORE_FLAG = -1;
    public static final Integer NEXT_FLAG = 1;

    public static final Integer FIRST = 1;
    public static final Integer SECOND = 2;
    public static final Integer THIRD = 3;

    /**
     * 当前标识
     */
    private Integer nodeFlag;

    /**
     * 节点顺序
     */
    private Integer nodeSeq;

    /**
     * 节点状态
     */
    @LovValue(lovCode = "SSRC.RFX_PROGRESS_STAGE", meaningField = "nodeStatusMeaning")
    private String nodeStatus;

    /**
     * 节点状态含义
     */
    private String nodeStatusMeaning;

    /**
     * 终止状态
     */
    @LovValue(lovCode = "SSRC.RFX_STATUS", meaningField = "stopStatusMeaning")
    private String stopStatus;

    /**
     * 终止状态含义
     */
    private String stopStatusMeaning;

    /**
     * 上一节点
     */
    @JsonIgnore
    private FlowNodeDTO beforeNode;

    /**
     * 下一节点
     */
    @JsonIgnore
    private FlowNodeDTO nextNode;

    public FlowNodeDTO() {
    }

    /**
     * Sets only the status; flag and sequence stay null until initStatus or initNode runs.
     */
    public FlowNodeDTO(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    /**
     * 根据询价单状态初始化节点状态
     *
     * @param rfxStatus  枚举状态
     * @param nodeFlag   当前标识
     * @param havePreQual 是否有PreQual环节
     */
    public void initStatus (String rfxStatus, Integer nodeFlag, boolean havePreQual){
        // 处理兼容状态
        switch (rfxStatus){
            // NOT_START shows as IN_PREQUAL when havePreQual is true, otherwise as
            // RELEASE_PREPARE.
            case "NOT_START":
                if (havePreQual){
                    this.nodeStatus = "IN_PREQUAL";
                }else {
                    this.nodeStatus = "RELEASE_PREPARE";
                }
                break;
            // These four states all show as the RELEASE_PREPARE stage.
            case "NEW":
            case "RELEASE_REJECTED":
            case "ROUNDED":
            case "RELEASE_APPROVING":
                this.nodeStatus = "RELEASE_PREPARE";
                break;
            // Pending, running and cut-off PREQUAL states share one IN_PREQUAL node.
            case "IN_PREQUAL":
            case "PENDING_PREQUAL":
            case "PREQUAL_CUTOFF":
                this.nodeStatus = "IN_PREQUAL";
                break;
            case "IN_POSTQUAL":
            case "POSTQUAL_CUTOFF":
                this.nodeStatus = "IN_POSTQUAL";
                break;
            // Both evaluation-pending states show as the SCORING stage.
            case "SCORING":
            case "RFX_EVALUATION_PENDING":
            case "PRE_EVALUATION_PENDING":
                this.nodeStatus = "SCORING";
                break;
            // Pending, approving and rejected check states share one CHECK_PENDING node.
            case "CHECK_PENDING":
            case "CHECK_APPROVING":
            case "CHECK_REJECTED":
                this.nodeStatus = "CHECK_PENDING";
                break;
            // Any status not listed is used unchanged as the node status.
            default:
                this.nodeStatus = rfxStatus;
                break;

        }
        // nodeSeq is left as it was; initNode is the method that sets it.
        this.nodeFlag = nodeFlag;

    }

    /**
     * 节点初始化
     *
     * @param nodeFlag 节点标识
     * @param nodeSeq  节点顺位
     */
    public void initNode(Integer nodeFlag, Integer nodeSeq) {
        this.nodeFlag = nodeFlag;
        this.nodeSeq = nodeSeq;
    }

    public String getStopStatusMeaning() {
        return stopStatusMeaning;
    }

    public void setStopStatusMeaning(String stopStatusMeaning) {
        this.stopStatusMeaning = stopStatusMeaning;
    }

    public FlowNodeDTO getBeforeNode() {
        return beforeNode;
    }

    public void setBeforeNode(FlowNodeDTO beforeNode) {
        this.beforeNode = beforeNode;
    }

    public FlowNodeDTO getNextNode() {
        return nextNode;
    }

    public void setNextNode(FlowNodeDTO nextNode) {
        this.nextNode = nextNode;
    }

    public Integer getNodeSeq() {
        return nodeSeq;
    }

    public void setNodeSeq(Integer nodeSeq) {
        this.nodeSeq = nodeSeq;
    }

    public String getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(String stopStatus) {
        this.stopStatus = stopStatus;
    }

    public Integer getNodeFlag() {
        return nodeFlag;
    }

    public void setNodeFlag(Integer nodeFlag) {
        this.nodeFlag = nodeFlag;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getNodeStatusMeaning() {
        return nodeStatusMeaning;
    }

    public void setNodeStatusMeaning(String nodeStatusMeaning) {
        this.nodeStatusMeaning = nodeStatusMeaning;
    }
}
