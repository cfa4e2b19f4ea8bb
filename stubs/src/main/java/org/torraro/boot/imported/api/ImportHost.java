/*
 * Part of the stand-in for the import platform's host (see ImportHostController): finds the
 * template's validators (@ImportValidators beans) and handler (@ImportService bean), hands them the
 * arguments and runs the rows through them.
 */
package org.torraro.boot.imported.api;

import io.choerodon.core.exception.CommonException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.support.TransactionTemplate;
import org.torraro.boot.imported.app.service.BatchImportHandler;
import org.torraro.boot.imported.app.service.ImportHandler;
import org.torraro.boot.imported.app.service.ValidatorHandler;
import org.torraro.boot.imported.infra.validator.annotation.ImportService;
import org.torraro.boot.imported.infra.validator.annotation.ImportValidators;

@Component
public class ImportHost {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImportHost.class);

    private final ApplicationContext context;
    private final TransactionTemplate transactionTemplate;

    public ImportHost(ApplicationContext context, TransactionTemplate transactionTemplate) {
        this.context = context;
        this.transactionTemplate = transactionTemplate;
    }

    public Map<String, Object> run(String templateCode, Map<String, Object> args, List<String> rows) {
        Object handler = handler(templateCode);
        List<ValidatorHandler> validators = validators(templateCode);
        // the handlers keep the arguments in a field: one import of a template at a time
        synchronized (handler) {
            Map<Integer, String> errors = new TreeMap<>();
            List<Integer> valid = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                String reason = validate(validators, args, rows.get(i));
                if (reason == null) {
                    valid.add(i);
                } else {
                    errors.put(i + 1, reason);
                }
            }
            if (handler instanceof BatchImportHandler) {
                BatchImportHandler batch = (BatchImportHandler) handler;
                batch.setArgs(new HashMap<>(args));
                int size = Math.max(1, batch.getSize());
                for (int from = 0; from < valid.size(); from += size) {
                    List<Integer> chunk = valid.subList(from, Math.min(valid.size(), from + size));
                    List<String> data = new ArrayList<>();
                    chunk.forEach(i -> data.add(rows.get(i)));
                    String reason = inTransaction(() -> batch.doImport(data));
                    if (reason != null) {
                        chunk.forEach(i -> errors.put(i + 1, reason));
                    }
                }
            } else {
                ImportHandler single = (ImportHandler) handler;
                single.setArgs(new HashMap<>(args));
                for (Integer i : valid) {
                    String reason = inTransaction(() -> single.doImport(rows.get(i)));
                    if (reason != null) {
                        errors.put(i + 1, reason);
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("templateCode", templateCode);
            answer.put("total", rows.size());
            answer.put("imported", rows.size() - errors.size());
            answer.put("failed", errors.size());
            List<Map<String, Object>> failures = new ArrayList<>();
            errors.forEach((row, reason) -> {
                Map<String, Object> failure = new LinkedHashMap<>();
                failure.put("row", row);
                failure.put("message", reason);
                failures.add(failure);
            });
            answer.put("errors", failures);
            return answer;
        }
    }

    /** null when every validator accepts the row, else why it was refused */
    private static String validate(List<ValidatorHandler> validators, Map<String, Object> args, String row) {
        for (ValidatorHandler validator : validators) {
            validator.setArgs(new HashMap<>(args));
            try {
                if (!validator.validate(row)) {
                    return "error.import.validate_failed";
                }
            } catch (Exception e) {
                return reason(e);
            }
        }
        return null;
    }

    /** null when the import call returned true; otherwise its work is rolled back and the reason given */
    private String inTransaction(Supplier<Boolean> work) {
        try {
            return transactionTemplate.execute(status -> {
                if (Boolean.TRUE.equals(work.get())) {
                    return null;
                }
                status.setRollbackOnly();
                return "error.import.failed";
            });
        } catch (Exception e) {
            LOGGER.info("import row failed", e);
            return reason(e);
        }
    }

    private static String reason(Exception e) {
        if (e instanceof CommonException) {
            CommonException ce = (CommonException) e;
            return ce.getParameters() == null || ce.getParameters().length == 0 ? ce.getCode()
                    : ce.getCode() + " " + Arrays.toString(ce.getParameters());
        }
        return e.getClass().getSimpleName() + (e.getMessage() == null ? "" : ": " + e.getMessage());
    }

    private Object handler(String templateCode) {
        for (Object bean : context.getBeansWithAnnotation(ImportService.class).values()) {
            ImportService service = AnnotationUtils.findAnnotation(AopUtils.getTargetClass(bean), ImportService.class);
            if (service != null && service.templateCode().equals(templateCode)
                    && (bean instanceof ImportHandler || bean instanceof BatchImportHandler)) {
                return bean;
            }
        }
        throw new CommonException("error.import.template_not_found", templateCode);
    }

    private List<ValidatorHandler> validators(String templateCode) {
        List<ValidatorHandler> validators = new ArrayList<>();
        for (ValidatorHandler bean : context.getBeansOfType(ValidatorHandler.class).values()) {
            ImportValidators marks = AnnotationUtils.findAnnotation(AopUtils.getTargetClass(bean), ImportValidators.class);
            if (marks != null && Arrays.stream(marks.value()).anyMatch(mark -> mark.templateCode().equals(templateCode))) {
                validators.add(bean);
            }
        }
        return validators;
    }
}
