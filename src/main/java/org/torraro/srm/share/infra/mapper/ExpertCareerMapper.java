package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertCareer;

/**
 * ExpertCareerMapper
 */
public interface ExpertCareerMapper extends BaseMapper<ExpertCareer> {

}
