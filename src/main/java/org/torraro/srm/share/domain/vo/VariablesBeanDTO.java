/*
 * One named variable of a workflow start request.
 */
package org.torraro.srm.share.domain.vo;

/**
 * 工作流变量
 */
public class VariablesBeanDTO {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
