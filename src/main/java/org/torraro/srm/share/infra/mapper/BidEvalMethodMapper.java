package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.domain.entity.BidEvalMethod;

/**
 * 评分方法Mapper
 *
 */
public interface BidEvalMethodMapper extends BaseMapper<BidEvalMethod> {


    /**
     * 查询所有
     * @param bidEvalMethod
     * @return
     */
    List<BidEvalMethod> findAll(BidEvalMethod bidEvalMethod);
}
