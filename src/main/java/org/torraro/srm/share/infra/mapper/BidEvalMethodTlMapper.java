package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.BidEvalMethodTl;

/**
 * 评分方法语言Mapper
 *
 */
public interface BidEvalMethodTlMapper extends BaseMapper<BidEvalMethodTl> {

}
