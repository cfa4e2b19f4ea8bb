/*
 * Plain mutable holder for an interface response: a document code, a response message, a response
 * status, and a list of records of any ItfBaseBO subtype. Getters and setters read and write the
 * fields directly with no checks or copying, so whoever sets the list shares that same list with
 * every reader.
 */
package org.torraro.srm.source.api.dto.common;

import java.util.List;

/**
 * ResponseDTO
 *
 */
public class ResponseDTO {

    /**
     * 单据号
     */
    private String documentCode;
    /**
     * 响应消息
     */
    private String responseMessage;
    /**
     * 响应状态
     */
    private String responseStatus;
    /**
     * 数据
     */
    private List<? extends ItfBaseBO> itfBaseBOS;

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<? extends ItfBaseBO> getItfBaseBOS() {
        return itfBaseBOS;
    }

    /**
     * The wildcard accepts a list of any ItfBaseBO subtype; readers get elements back only as
     * ItfBaseBO.
     */
    public void setItfBaseBOS(List<? extends ItfBaseBO> itfBaseBOS) {
        this.itfBaseBOS = itfBaseBOS;
    }

    @Override
    public String toString() {
        // Prints the three string fields, each quoted, and leaves out the data list; a null field
        // prints as null.
        return new StringBuilder()
                .append("ResponseDTO{documentCode='")
                .append(documentCode)
                .append('\'')
                .append(", responseMessage='")
                .append(responseMessage)
                .append('\'')
                .append(", responseStatus='")
                .append(responseStatus)
                .append('\'')
                .append('}')
                .toString();
    }
}
