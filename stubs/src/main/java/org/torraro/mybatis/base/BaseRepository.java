/*
 * Stand-in for the platform's org.torraro.mybatis.base.BaseRepository: generic reads and writes of
 * one entity's table.
 */
package org.torraro.mybatis.base;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.common.Criteria;
import org.torraro.mybatis.domian.Condition;

public interface BaseRepository<T> {

    T selectByPrimaryKey(Object key);

    List<T> select(T record);

    List<T> select(String field, Object value);

    T selectOne(T record);

    int selectCount(T record);

    List<T> selectByIds(String ids);

    List<T> selectByCondition(Condition condition);

    int selectCountByCondition(Condition condition);

    List<T> selectOptional(T record, Criteria criteria);

    Page<T> pageAndSort(PageRequest pageRequest, T record);

    int insert(T record);

    int insertSelective(T record);

    List<T> batchInsert(List<T> list);

    List<T> batchInsertSelective(List<T> list);

    int updateByPrimaryKey(T record);

    int updateByPrimaryKeySelective(T record);

    int updateOptional(T record, String... fields);

    List<T> batchUpdateOptional(List<T> list, String... fields);

    List<T> batchUpdateByPrimaryKey(List<T> list);

    List<T> batchUpdateByPrimaryKeySelective(List<T> list);

    int delete(T record);

    int deleteByPrimaryKey(Object key);

    int batchDelete(List<T> list);

    int batchDeleteByPrimaryKey(List<T> list);
}
