package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertEducationReq;

/**
 * ExpertEducationReqMapper
 */
public interface ExpertEducationReqMapper extends BaseMapper<ExpertEducationReq> {

}
