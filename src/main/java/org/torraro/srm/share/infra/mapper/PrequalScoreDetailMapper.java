/*
 * Exposes only the generic BaseMapper operations for PrequalScoreDetail rows, with no custom SQL.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.PrequalScoreDetail;

public interface PrequalScoreDetailMapper extends BaseMapper<PrequalScoreDetail> {
}
