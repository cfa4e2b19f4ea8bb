/*
 * Stand-in for the platform's error body: {failed, code, message}, as answered by
 * CommonExceptionHandler and read back by ResponseUtils.
 */
package org.torraro.core.util;

public class ExceptionResponse {

    private boolean failed = true;
    private String code;
    private String message;

    public ExceptionResponse() {
    }

    public ExceptionResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean getFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
