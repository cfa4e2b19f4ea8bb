package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertEducation;

/**
 * ExpertEducationMapper
 */
public interface ExpertEducationMapper extends BaseMapper<ExpertEducation> {

}
