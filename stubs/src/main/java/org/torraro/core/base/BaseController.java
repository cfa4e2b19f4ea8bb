/*
 * Stand-in for the platform's org.torraro.core.base.BaseController: the Bean Validation checks a
 * controller runs on what it was sent. A violation is answered as a CommonException naming the
 * field and the rule.
 */
package org.torraro.core.base;

import io.choerodon.core.exception.CommonException;

import java.util.Collection;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public abstract class BaseController {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    protected void validObject(Object object, Class<?>... groups) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object, groups);
        if (!violations.isEmpty()) {
            ConstraintViolation<Object> violation = violations.iterator().next();
            throw new CommonException("error.validation",
                    violation.getPropertyPath() + " " + violation.getMessage());
        }
    }

    protected void validList(Collection<?> objects, Class<?>... groups) {
        if (objects != null) {
            for (Object object : objects) {
                validObject(object, groups);
            }
        }
    }
}
