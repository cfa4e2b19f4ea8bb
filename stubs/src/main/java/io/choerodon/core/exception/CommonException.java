/*
 * Stand-in for the platform's io.choerodon.core.exception.CommonException: a business error
 * named by a message code, with the parameters of that message. The web layer answers it as a
 * JSON error body (see org.torraro.core.exception.CommonExceptionHandler).
 */
package io.choerodon.core.exception;

public class CommonException extends RuntimeException {

    private final String code;
    private final transient Object[] parameters;

    public CommonException(String code, Object... parameters) {
        super(code);
        this.code = code;
        this.parameters = parameters;
    }

    public CommonException(String code, Throwable cause, Object... parameters) {
        super(code, cause);
        this.code = code;
        this.parameters = parameters;
    }

    public String getCode() {
        return code;
    }

    public Object[] getParameters() {
        return parameters;
    }
}
