/*
 * Declares creation, paged and sorted querying, and single-record lookup by ID of bid evaluation
 * methods, with the entity also serving as the query filter.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.domain.entity.BidEvalMethod;

public interface BidEvalMethodService {
    void create(BidEvalMethod bidEvalMethod);

    Page<BidEvalMethod> pageAndSort(PageRequest pageRequest, BidEvalMethod bidEvalMethod);

    BidEvalMethod detail(Long bidEvalMethodId);

}
