/*
 * Stand-in for the platform's org.torraro.core.message.Message: a message code and its text.
 */
package org.torraro.core.message;

public class Message {

    private final String code;
    private final String desc;

    public Message(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String code() {
        return code;
    }

    public String desc() {
        return desc;
    }
}
