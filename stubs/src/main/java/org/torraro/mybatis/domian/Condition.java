/*
 * Stand-in for the platform's org.torraro.mybatis.domian.Condition (the package is spelled so by
 * the platform): a query over one entity's table, built from Sqls and an order, run by
 * BaseRepository.selectByCondition through a tk.mybatis Example.
 */
package org.torraro.mybatis.domian;

import org.torraro.mybatis.util.Sqls;

import tk.mybatis.mapper.entity.Example;

public class Condition {

    private final Example example;

    private Condition(Class<?> entityClass) {
        example = new Example(entityClass);
    }

    public static Builder builder(Class<?> entityClass) {
        return new Builder(entityClass);
    }

    public Example getExample() {
        return example;
    }

    public static class Builder {

        private final Condition condition;
        private final Example.Criteria criteria;

        private Builder(Class<?> entityClass) {
            condition = new Condition(entityClass);
            criteria = condition.example.createCriteria();
        }

        public Builder andWhere(Sqls sqls) {
            sqls.applyTo(criteria);
            return this;
        }

        public Builder orderBy(String... properties) {
            for (String property : properties) {
                condition.example.orderBy(property).asc();
            }
            return this;
        }

        public Condition build() {
            return condition;
        }
    }
}
