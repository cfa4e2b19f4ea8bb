package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ExpertField;

/**
 * ExpertFieldMapper
 */
public interface ExpertFieldMapper extends BaseMapper<ExpertField> {

}
