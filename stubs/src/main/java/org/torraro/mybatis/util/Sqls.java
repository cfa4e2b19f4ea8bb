/*
 * Stand-in for the platform's org.torraro.mybatis.util.Sqls: AND-chained conditions on entity
 * properties for a Condition. A trailing true skips the condition when the value is null or blank;
 * andLike matches the value anywhere in the column.
 */
package org.torraro.mybatis.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import tk.mybatis.mapper.entity.Example;

public class Sqls {

    private final List<Consumer<Example.Criteria>> conditions = new ArrayList<>();

    private Sqls() {
    }

    public static Sqls custom() {
        return new Sqls();
    }

    public Sqls andEqualTo(String property, Object value) {
        conditions.add(criteria -> criteria.andEqualTo(property, value));
        return this;
    }

    public Sqls andEqualTo(String property, Object value, boolean ignoreEmpty) {
        return skip(value, ignoreEmpty) ? this : andEqualTo(property, value);
    }

    public Sqls andNotEqualTo(String property, Object value) {
        conditions.add(criteria -> criteria.andNotEqualTo(property, value));
        return this;
    }

    public Sqls andNotEqualTo(String property, Object value, boolean ignoreEmpty) {
        return skip(value, ignoreEmpty) ? this : andNotEqualTo(property, value);
    }

    public Sqls andIn(String property, Iterable<?> values) {
        conditions.add(criteria -> criteria.andIn(property, values));
        return this;
    }

    public Sqls andNotIn(String property, Iterable<?> values) {
        conditions.add(criteria -> criteria.andNotIn(property, values));
        return this;
    }

    public Sqls andLike(String property, String value, boolean ignoreEmpty) {
        if (skip(value, ignoreEmpty)) {
            return this;
        }
        conditions.add(criteria -> criteria.andLike(property, "%" + value + "%"));
        return this;
    }

    /**
     * Adds these conditions to a criteria of a tk.mybatis Example.
     */
    public void applyTo(Example.Criteria criteria) {
        conditions.forEach(condition -> condition.accept(criteria));
    }

    private static boolean skip(Object value, boolean ignoreEmpty) {
        return ignoreEmpty && (value == null || (value instanceof String && ((String) value).trim().isEmpty()));
    }
}
