/*
 * MyBatis mapper for ExpertReqAction. Besides BaseMapper CRUD, queryAction reads the action
 * records for one expert application within a tenant.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.domain.entity.ExpertReqAction;

/**
 * ExpertReqActionMapper
 */
public interface ExpertReqActionMapper extends BaseMapper<ExpertReqAction> {
    List<ExpertReqAction> queryAction(@Param("tenantId") Long tenantId, @Param("expertReqId") Long expertReqId);

}
