/*
 * Part of the stand-in for the platform's web layer: a CommonException thrown by a job reaches
 * the caller as the error body {failed: true, code, message} with status 400; any other failure
 * as the same body with status 500, never as a stack trace.
 */
package org.torraro.core.web;

import io.choerodon.core.exception.CommonException;

import javax.servlet.ServletException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.TypeMismatchException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.torraro.core.message.MessageAccessor;
import org.torraro.core.util.ExceptionResponse;

@RestControllerAdvice
public class CommonExceptionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonExceptionHandler.class);

    @ExceptionHandler(CommonException.class)
    public ResponseEntity<ExceptionResponse> handle(CommonException e) {
        LOGGER.info("business error {}", e.getCode(), e);
        Object[] parameters = e.getParameters();
        return ResponseEntity.status(HttpStatus.BAD_REQUEST)
                .body(new ExceptionResponse(e.getCode(), MessageAccessor.getMessage(e.getCode(), parameters).desc()));
    }

    @ExceptionHandler(Exception.class)
    public ResponseEntity<ExceptionResponse> handle(Exception e) throws Exception {
        if (e instanceof ServletException || e instanceof TypeMismatchException
                || e instanceof HttpMessageNotReadableException || e instanceof BindException) {
            // the request itself is wrong: Spring answers it with its own 4xx status
            throw e;
        }
        CommonException cause = findCause(e);
        if (cause != null) {
            return handle(cause);
        }
        LOGGER.error("unexpected error", e);
        String message = e.getClass().getSimpleName() + (e.getMessage() == null ? "" : ": " + e.getMessage());
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR)
                .body(new ExceptionResponse("error.error", message));
    }

    private static CommonException findCause(Throwable e) {
        for (Throwable t = e; t != null && t.getCause() != t; t = t.getCause()) {
            if (t instanceof CommonException) {
                return (CommonException) t;
            }
        }
        return null;
    }
}
