/*
 * Part of the stand-in for the platform's mybatis layer: the entities mark their keys with a bare
 * @GeneratedValue, which the platform reads as a database-generated key. tk.mybatis only accepts
 * generator "JDBC" or IDENTITY, so a bare one is read here as "JDBC" (auto-increment, id written
 * back after insert).
 */
package org.torraro.mybatis.provider;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.entity.EntityTable;
import tk.mybatis.mapper.mapperhelper.resolve.DefaultEntityResolve;

public class AutoIdEntityResolve extends DefaultEntityResolve {

    @Override
    protected void processGeneratedValue(EntityTable entityTable, EntityColumn entityColumn,
            GeneratedValue generatedValue) {
        if (generatedValue.strategy() == GenerationType.AUTO && generatedValue.generator().isEmpty()) {
            entityColumn.setIdentity(true);
            entityColumn.setGenerator("JDBC");
            entityTable.setKeyProperties(entityColumn.getProperty());
            entityTable.setKeyColumns(entityColumn.getColumn());
        } else {
            super.processGeneratedValue(entityTable, entityColumn, generatedValue);
        }
    }
}
