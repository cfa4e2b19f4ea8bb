package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertFieldReq;

/**
 * ExpertFieldReqMapper
 */
public interface ExpertFieldReqMapper extends BaseMapper<ExpertFieldReq> {

}
