/*
 * Generic CRUD only for ScoreTmplTl rows, with no statements of its own.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.ScoreTmplTl;

public interface ScoreTmplTlMapper extends BaseMapper<ScoreTmplTl> {

}
