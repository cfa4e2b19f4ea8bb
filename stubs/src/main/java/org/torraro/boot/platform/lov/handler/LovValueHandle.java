/*
 * Stand-in for the platform's org.torraro.boot.platform.lov.handler.LovValueHandle (the remote LOV
 * service is not rebuilt): fills the meaning field of each @LovValue field from the local table
 * lov_value (lov_code, value, meaning). It walks ResponseEntity bodies, Pages, collections, maps,
 * arrays and nested beans; targetFields ("body", "body.x") pick the parts of the data to walk
 * ("body" being the ResponseEntity's body, or the data itself when it is no ResponseEntity).
 */
package org.torraro.boot.platform.lov.handler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.http.HttpEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;
import org.torraro.boot.platform.lov.annotation.LovValue;

@Component
public class LovValueHandle {

    private static final int MAX_DEPTH = 12;

    private final JdbcTemplate jdbcTemplate;

    public LovValueHandle(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Fills the meanings inside data (in place) and returns data.
     */
    public Object process(String[] targetFields, Object data) {
        if (data == null) {
            return null;
        }
        Walk walk = new Walk();
        if (targetFields == null || targetFields.length == 0) {
            walk.visit(data, 0);
        } else {
            for (String path : targetFields) {
                for (Object target : resolve(data, path.split("\\."), 0)) {
                    walk.visit(target, 0);
                }
            }
        }
        return data;
    }

    /** the objects a dotted path names; a collection on the way is entered element by element */
    private static List<Object> resolve(Object current, String[] path, int index) {
        if (current == null) {
            return Collections.emptyList();
        }
        if (index == path.length) {
            return Collections.singletonList(current);
        }
        if (current instanceof Collection) {
            List<Object> found = new ArrayList<>();
            for (Object element : (Collection<?>) current) {
                found.addAll(resolve(element, path, index));
            }
            return found;
        }
        String name = path[index];
        Object next;
        if ("body".equals(name)) {
            // "body" is the ResponseEntity's body; a method that answers no ResponseEntity is its own body
            next = current instanceof HttpEntity ? ((HttpEntity<?>) current).getBody() : current;
        } else if (current instanceof Map) {
            next = ((Map<?, ?>) current).get(name);
        } else {
            Field field = ReflectionUtils.findField(current.getClass(), name);
            if (field == null) {
                return Collections.emptyList();
            }
            ReflectionUtils.makeAccessible(field);
            next = ReflectionUtils.getField(field, current);
        }
        return resolve(next, path, index + 1);
    }

    /** only the project's own beans are entered; library and JDK objects are left alone */
    private static boolean isProjectBean(Class<?> type) {
        String name = type.getName();
        return !type.isEnum() && (name.startsWith("org.torraro.srm.") || name.startsWith("org.srm."));
    }

    private static String text(Object code) {
        if (code instanceof BigDecimal) {
            return ((BigDecimal) code).stripTrailingZeros().toPlainString();
        }
        return code.toString();
    }

    /** one walk over the data: each object visited once, each value set read once */
    private final class Walk {

        private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        private final Map<String, Map<String, String>> valueSets = new HashMap<>();

        void visit(Object data, int depth) {
            if (data == null || depth > MAX_DEPTH) {
                return;
            }
            if (data instanceof HttpEntity) {
                visit(((HttpEntity<?>) data).getBody(), depth + 1);
            } else if (data instanceof Collection) {
                for (Object element : (Collection<?>) data) {
                    visit(element, depth + 1);
                }
            } else if (data instanceof Map) {
                for (Object element : ((Map<?, ?>) data).values()) {
                    visit(element, depth + 1);
                }
            } else if (data instanceof Object[]) {
                for (Object element : (Object[]) data) {
                    visit(element, depth + 1);
                }
            } else if (isProjectBean(data.getClass()) && seen.add(data)) {
                visitBean(data, depth);
            }
        }

        private void visitBean(Object bean, int depth) {
            for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    ReflectionUtils.makeAccessible(field);
                    Object value = ReflectionUtils.getField(field, bean);
                    LovValue lov = field.getAnnotation(LovValue.class);
                    if (lov != null) {
                        fill(bean, field, lov, value);
                    } else if (value != null) {
                        visit(value, depth + 1);
                    }
                }
            }
        }

        private void fill(Object bean, Field field, LovValue lov, Object code) {
            if (code == null) {
                return;
            }
            String lovCode = lov.value().isEmpty() ? lov.lovCode() : lov.value();
            String meaningName = !lov.meaningField().isEmpty() ? lov.meaningField()
                    : !lov.defaultMeaning().isEmpty() ? lov.defaultMeaning() : field.getName() + "Meaning";
            Field meaningField = ReflectionUtils.findField(bean.getClass(), meaningName);
            if (meaningField == null || meaningField.getType() != String.class) {
                return;
            }
            String meaning = valueSet(lovCode).get(text(code));
            if (meaning != null) {
                ReflectionUtils.makeAccessible(meaningField);
                ReflectionUtils.setField(meaningField, bean, meaning);
            }
        }

        private Map<String, String> valueSet(String lovCode) {
            return valueSets.computeIfAbsent(lovCode, code -> {
                Map<String, String> meanings = new HashMap<>();
                jdbcTemplate.query("SELECT value, meaning FROM lov_value WHERE lov_code = ?",
                        rs -> {
                            meanings.put(rs.getString(1), rs.getString(2));
                        }, code);
                return meanings;
            });
        }
    }
}
