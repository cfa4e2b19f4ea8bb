/*
 * Lists clarify notifications and fetches one in detail through ClarifyNotifyMapper. The list path
 * also runs initOverTimeStatus on every row before returning it.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.domain.entity.ClarifyNotify;
import org.torraro.srm.share.domain.repository.ClarifyNotifyRepository;
import org.torraro.srm.share.infra.mapper.ClarifyNotifyMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 澄清通知公告资源库实现
 *
 */
@Component
public class ClarifyNotifyRepositoryImpl extends BaseRepositoryImpl<ClarifyNotify> implements ClarifyNotifyRepository {

    @Autowired
    private ClarifyNotifyMapper clarifyNotifyMapper;

    /**
     * 查询澄清通知公告列表
     *
     * @param clarifyNotifyQuery
     * @return
     */
    @Override
    public List<ClarifyNotify> listClarifyNotify(ClarifyNotifyQueryDTO clarifyNotifyQuery) {
        List<ClarifyNotify> clarifyNotifies = clarifyNotifyMapper.listClarifyNotify(clarifyNotifyQuery);
        // Each row is changed in place before it leaves the repository, so callers see whatever
        // initOverTimeStatus sets. An empty result simply returns an empty list.
        clarifyNotifies.forEach(ClarifyNotify::initOverTimeStatus);
        return clarifyNotifies;
    }

    /**
     * 查询详情
     *
     * @param clarifyNotifyId
     * @return
     */
    @Override
    public ClarifyNotify selectDetailByPrimaryKey(Long clarifyNotifyId) {
        // Rows from this detail lookup do not get the initOverTimeStatus call that
        // listClarifyNotify makes.
        return clarifyNotifyMapper.selectDetailByPrimaryKey(clarifyNotifyId);
    }
}
