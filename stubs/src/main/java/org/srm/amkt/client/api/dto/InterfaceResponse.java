/*
 * Stand-in for the enterprise credit client's org.srm.amkt.client.api.dto.InterfaceResponse: code
 * ("00000" = success), message and data of an answer.
 */
package org.srm.amkt.client.api.dto;

public class InterfaceResponse {

    private final String code;
    private final String msg;
    private final Object data;

    public InterfaceResponse(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
