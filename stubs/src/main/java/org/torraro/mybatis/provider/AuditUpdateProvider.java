/*
 * Part of the stand-in for the platform's mybatis layer: builds the UPDATE statements of
 * BaseMapper. Creation columns are never overwritten; on a @VersionAudit entity the version rises
 * by one and, when the caller sends a version, the row is only changed while it still has it.
 */
package org.torraro.mybatis.provider;

import io.choerodon.mybatis.annotation.VersionAudit;
import io.choerodon.mybatis.domain.AuditDomain;

import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.MapperTemplate;

public class AuditUpdateProvider extends MapperTemplate {

    private static final List<String> CREATION_PROPERTIES =
            Arrays.asList(AuditDomain.FIELD_CREATED_BY, AuditDomain.FIELD_CREATION_DATE);
    private static final List<String> UPDATE_AUDIT_PROPERTIES =
            Arrays.asList(AuditDomain.FIELD_LAST_UPDATED_BY, AuditDomain.FIELD_LAST_UPDATE_DATE);

    public AuditUpdateProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    public String updateByPrimaryKey(MappedStatement ms) {
        return update(ms, false, null);
    }

    public String updateByPrimaryKeySelective(MappedStatement ms) {
        return update(ms, true, null);
    }

    public String updateOptional(MappedStatement ms) {
        return update(ms, false, "record");
    }

    private String update(MappedStatement ms, boolean selective, String entityName) {
        Class<?> entityClass = getEntityClass(ms);
        boolean versioned = entityClass.isAnnotationPresent(VersionAudit.class);
        String prefix = entityName == null ? "" : entityName + ".";
        StringBuilder sql = new StringBuilder("UPDATE ").append(tableName(entityClass)).append(" <set>");
        for (EntityColumn column : EntityHelper.getColumns(entityClass)) {
            String property = column.getProperty();
            if (column.isId() || !column.isUpdatable() || CREATION_PROPERTIES.contains(property)
                    || (versioned && AuditDomain.FIELD_OBJECT_VERSION_NUMBER.equals(property))) {
                continue;
            }
            String assign = column.getColumn() + " = " + column.getColumnHolder(entityName) + ",";
            if (entityName != null && !UPDATE_AUDIT_PROPERTIES.contains(property)) {
                assign = "<if test=\"fields.contains('" + property + "')\">" + assign + "</if>";
            } else if (selective) {
                assign = "<if test=\"" + prefix + property + " != null\">" + assign + "</if>";
            }
            sql.append(assign);
        }
        if (versioned) {
            sql.append("object_version_number = object_version_number + 1,");
        }
        sql.append("</set> WHERE ");
        String and = "";
        for (EntityColumn column : EntityHelper.getPKColumns(entityClass)) {
            sql.append(and).append(column.getColumn()).append(" = ").append(column.getColumnHolder(entityName));
            and = " AND ";
        }
        if (versioned) {
            sql.append("<if test=\"").append(prefix).append("objectVersionNumber != null\">")
                    .append(" AND object_version_number = #{").append(prefix).append("objectVersionNumber}</if>");
        }
        return sql.toString();
    }
}
