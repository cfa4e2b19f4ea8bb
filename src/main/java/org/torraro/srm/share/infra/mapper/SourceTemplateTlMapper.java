/*
 * Inherited generic CRUD is the only access offered for SourceTemplateTl rows.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.torraro.srm.share.domain.entity.SourceTemplateTl;

public interface SourceTemplateTlMapper extends BaseMapper<SourceTemplateTl> {

}
