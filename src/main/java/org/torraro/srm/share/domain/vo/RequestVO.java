/*
 * Start request of a workflow process: the process definition, the business key and the process
 * variables.
 */
package org.torraro.srm.share.domain.vo;

import java.util.List;

/**
 * 工作流启动参数
 */
public class RequestVO {

    private String processDefinitionId;
    private String businessKey;
    private List<VariablesBeanDTO> variables;

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public List<VariablesBeanDTO> getVariables() {
        return variables;
    }

    public void setVariables(List<VariablesBeanDTO> variables) {
        this.variables = variables;
    }
}
