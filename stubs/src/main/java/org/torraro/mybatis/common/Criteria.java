/*
 * Stand-in for the platform's org.torraro.mybatis.common.Criteria: the columns a selectOptional
 * wants. Every column is read here; the rows are the same.
 */
package org.torraro.mybatis.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Criteria {

    private final List<String> selectFields = new ArrayList<>();

    public Criteria select(String... fields) {
        selectFields.addAll(Arrays.asList(fields));
        return this;
    }

    public List<String> getSelectFields() {
        return selectFields;
    }
}
