/*
 * Pages and sorts BidEvalMethod rows by running the mapper's findAll under PageHelper. Generic
 * repository operations for that entity are inherited.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.BidEvalMethod;
import org.torraro.srm.share.domain.repository.BidEvalMethodRepository;
import org.torraro.srm.share.infra.mapper.BidEvalMethodMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BidEvalMethodRepositoryImpl extends BaseRepositoryImpl<BidEvalMethod> implements BidEvalMethodRepository {

    @Autowired
    private BidEvalMethodMapper bidEvalMethodMapper;

    @Override
    public Page<BidEvalMethod> doPageAndSort(PageRequest pageRequest, BidEvalMethod bidEvalMethod) {
        // PageHelper applies the page and sort from pageRequest to the query run inside the
        // lambda, then wraps the rows and their total in a Page.
        return PageHelper.doPageAndSort(pageRequest, () -> bidEvalMethodMapper.findAll(bidEvalMethod));
    }
}
