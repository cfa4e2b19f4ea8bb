/*
 * Stand-in for the import platform's org.torraro.boot.imported.infra.validator.annotation.ImportService:
 * marks the import handler (a bean) of a template code.
 */
package org.torraro.boot.imported.infra.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface ImportService {

    String templateCode();
}
