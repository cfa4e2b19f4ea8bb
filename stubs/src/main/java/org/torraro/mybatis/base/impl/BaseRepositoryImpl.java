/*
 * Stand-in for the platform's org.torraro.mybatis.base.impl.BaseRepositoryImpl: BaseRepository
 * through the entity's own mapper (tk.mybatis generic SQL). Batch writes run row by row and answer
 * the list with the generated ids filled in; the audit columns and versions are kept by
 * AuditInterceptor.
 */
package org.torraro.mybatis.base.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.common.BaseMapper;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.torraro.mybatis.base.BaseRepository;
import org.torraro.mybatis.common.Criteria;
import org.torraro.mybatis.domian.Condition;

import tk.mybatis.mapper.entity.Example;

public abstract class BaseRepositoryImpl<T> implements BaseRepository<T> {

    @Autowired
    protected BaseMapper<T> mapper;

    @Override
    public T selectByPrimaryKey(Object key) {
        return mapper.selectByPrimaryKey(key);
    }

    @Override
    public List<T> select(T record) {
        return mapper.select(record);
    }

    /** rows whose property equals the value (a null value sets no condition) */
    @Override
    public List<T> select(String field, Object value) {
        Example example = new Example(ResolvableType.forClass(BaseRepositoryImpl.class, getClass()).resolveGeneric(0));
        example.createCriteria().andEqualTo(field, value);
        return mapper.selectByExample(example);
    }

    @Override
    public T selectOne(T record) {
        return mapper.selectOne(record);
    }

    @Override
    public int selectCount(T record) {
        return mapper.selectCount(record);
    }

    @Override
    public List<T> selectByIds(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return Collections.emptyList();
        }
        return mapper.selectByIds(ids);
    }

    @Override
    public List<T> selectByCondition(Condition condition) {
        return mapper.selectByExample(condition.getExample());
    }

    @Override
    public int selectCountByCondition(Condition condition) {
        return mapper.selectCountByExample(condition.getExample());
    }

    @Override
    public List<T> selectOptional(T record, Criteria criteria) {
        return mapper.select(record);
    }

    @Override
    public Page<T> pageAndSort(PageRequest pageRequest, T record) {
        return PageHelper.doPageAndSort(pageRequest, () -> mapper.select(record));
    }

    @Override
    public int insert(T record) {
        return mapper.insert(record);
    }

    @Override
    public int insertSelective(T record) {
        return mapper.insertSelective(record);
    }

    @Override
    public List<T> batchInsert(List<T> list) {
        if (list != null) {
            list.forEach(mapper::insert);
        }
        return list;
    }

    @Override
    public List<T> batchInsertSelective(List<T> list) {
        if (list != null) {
            list.forEach(mapper::insertSelective);
        }
        return list;
    }

    @Override
    public int updateByPrimaryKey(T record) {
        return mapper.updateByPrimaryKey(record);
    }

    @Override
    public int updateByPrimaryKeySelective(T record) {
        return mapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public int updateOptional(T record, String... fields) {
        if (fields.length == 0) {
            // given no field names, the record's non-null fields are written
            return mapper.updateByPrimaryKeySelective(record);
        }
        return mapper.updateOptional(record, new ArrayList<>(Arrays.asList(fields)));
    }

    @Override
    public List<T> batchUpdateOptional(List<T> list, String... fields) {
        if (list != null) {
            list.forEach(record -> updateOptional(record, fields));
        }
        return list;
    }

    @Override
    public List<T> batchUpdateByPrimaryKey(List<T> list) {
        if (list != null) {
            list.forEach(mapper::updateByPrimaryKey);
        }
        return list;
    }

    @Override
    public List<T> batchUpdateByPrimaryKeySelective(List<T> list) {
        if (list != null) {
            list.forEach(mapper::updateByPrimaryKeySelective);
        }
        return list;
    }

    @Override
    public int delete(T record) {
        return mapper.delete(record);
    }

    @Override
    public int deleteByPrimaryKey(Object key) {
        return mapper.deleteByPrimaryKey(key);
    }

    @Override
    public int batchDelete(List<T> list) {
        int count = 0;
        if (list != null) {
            for (T record : list) {
                count += mapper.delete(record);
            }
        }
        return count;
    }

    @Override
    public int batchDeleteByPrimaryKey(List<T> list) {
        int count = 0;
        if (list != null) {
            for (T record : list) {
                count += mapper.deleteByPrimaryKey(record);
            }
        }
        return count;
    }
}
