/*
 * Generic CRUD only for ScoreIndicTl rows, with no custom queries.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ScoreIndicTl;

public interface ScoreIndicTlMapper extends BaseMapper<ScoreIndicTl> {

}
