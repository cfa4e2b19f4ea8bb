/*
 * Stand-in for the platform's org.torraro.core.util.ResponseUtils: reads the answer of a remote
 * service. An answer fails when its status is not 2xx or its body is an error body
 * ({"failed":true,...}).
 */
package org.torraro.core.util;

import io.choerodon.core.exception.CommonException;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public final class ResponseUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ResponseUtils() {
    }

    public static boolean isFailed(ResponseEntity<?> response) {
        if (response == null || !response.getStatusCode().is2xxSuccessful()) {
            return true;
        }
        return errorBody(response.getBody()) != null;
    }

    public static <T> T getResponse(ResponseEntity<String> response, Class<T> type) {
        if (response == null || !response.getStatusCode().is2xxSuccessful()) {
            throw new CommonException("error.remote.call",
                    response == null ? "no answer" : response.getStatusCodeValue() + " " + response.getBody());
        }
        ExceptionResponse error = errorBody(response.getBody());
        if (error != null) {
            throw new CommonException(error.getCode() == null ? "error.remote.call" : error.getCode(), error.getMessage());
        }
        return read(response.getBody(), MAPPER.getTypeFactory().constructType(type));
    }

    public static <T> T getResponse(ResponseEntity<String> response, TypeReference<T> type,
            BiConsumer<HttpStatus, String> onHttpError, Consumer<ExceptionResponse> onBusinessError) {
        if (response == null) {
            onHttpError.accept(HttpStatus.SERVICE_UNAVAILABLE, "no answer");
            return null;
        }
        if (!response.getStatusCode().is2xxSuccessful()) {
            onHttpError.accept(response.getStatusCode(), response.getBody());
            return null;
        }
        ExceptionResponse error = errorBody(response.getBody());
        if (error != null) {
            onBusinessError.accept(error);
            return null;
        }
        return read(response.getBody(), MAPPER.getTypeFactory().constructType(type));
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(String body, com.fasterxml.jackson.databind.JavaType type) {
        if (body == null) {
            return null;
        }
        if (type.getRawClass() == String.class) {
            return (T) body;
        }
        try {
            return MAPPER.readValue(body, type);
        } catch (Exception e) {
            throw new CommonException("error.remote.response", e.getMessage());
        }
    }

    private static ExceptionResponse errorBody(Object body) {
        if (!(body instanceof String) || !((String) body).trim().startsWith("{")) {
            return null;
        }
        try {
            JsonNode node = MAPPER.readTree((String) body);
            if (node.path("failed").asBoolean(false)) {
                return new ExceptionResponse(node.path("code").asText(null), node.path("message").asText(null));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
