/*
 * Stand-in for the platform's io.choerodon.mybatis.common.BaseMapper: the generic single-table
 * SQL every mapper inherits. Reads, inserts, deletes, ids and examples are tk.mybatis's; the three
 * updates come from AuditUpdateProvider, which keeps the audit columns and the version rule of
 * @VersionAudit.
 */
package io.choerodon.mybatis.common;

import java.util.Collection;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.UpdateProvider;
import org.torraro.mybatis.provider.AuditUpdateProvider;

import tk.mybatis.mapper.common.base.BaseDeleteMapper;
import tk.mybatis.mapper.common.base.BaseInsertMapper;
import tk.mybatis.mapper.common.base.BaseSelectMapper;
import tk.mybatis.mapper.common.ExampleMapper;
import tk.mybatis.mapper.common.IdsMapper;
import tk.mybatis.mapper.common.Marker;

public interface BaseMapper<T> extends BaseSelectMapper<T>, BaseInsertMapper<T>, BaseDeleteMapper<T>,
        ExampleMapper<T>, IdsMapper<T>, Marker {

    @UpdateProvider(type = AuditUpdateProvider.class, method = "dynamicSQL")
    int updateByPrimaryKey(T record);

    @UpdateProvider(type = AuditUpdateProvider.class, method = "dynamicSQL")
    int updateByPrimaryKeySelective(T record);

    @UpdateProvider(type = AuditUpdateProvider.class, method = "dynamicSQL")
    int updateOptional(@Param("record") T record, @Param("fields") Collection<String> fields);
}
