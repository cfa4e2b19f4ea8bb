/*
 * Stand-in for the import platform's org.torraro.boot.imported.infra.validator.annotation.ImportValidator:
 * names a template code whose rows a validator checks (inside @ImportValidators).
 */
package org.torraro.boot.imported.infra.validator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ImportValidator {

    String templateCode();
}
