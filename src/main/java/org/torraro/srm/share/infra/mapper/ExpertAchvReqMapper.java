package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertAchvReq;

/**
 * ExpertAchvReqMapper
 */
public interface ExpertAchvReqMapper extends BaseMapper<ExpertAchvReq> {

}
