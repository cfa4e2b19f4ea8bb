package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.BidEvalMethod;

/**
 * 评标方法资源库
 */
public interface BidEvalMethodRepository extends BaseRepository<BidEvalMethod> {
    /**
     * 评标方法列表查询
     * @param pageRequest 分页查询参数
     * @param bidEvalMethod 评标方法
     * @return Page<BidEvalMethod> 分页的评标方法
     */
    Page<BidEvalMethod> doPageAndSort(PageRequest pageRequest, BidEvalMethod bidEvalMethod);
}
