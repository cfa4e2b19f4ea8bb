package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertCareerReq;

/**
 * ExpertCareerReqMapper
 */
public interface ExpertCareerReqMapper extends BaseMapper<ExpertCareerReq> {

}
