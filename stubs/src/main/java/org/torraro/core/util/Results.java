/*
 * Stand-in for the platform's org.torraro.core.util.Results: the 200 answers of the controllers.
 */
package org.torraro.core.util;

import org.springframework.http.ResponseEntity;

public final class Results {

    private Results() {
    }

    public static <T> ResponseEntity<T> success(T data) {
        return ResponseEntity.ok(data);
    }

    public static <T> ResponseEntity<T> success() {
        return ResponseEntity.ok().build();
    }
}
