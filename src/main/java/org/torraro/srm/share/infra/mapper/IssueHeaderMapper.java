/*
 * MyBatis mapper for IssueHeader. BaseMapper gives CRUD, and queryById loads one header by tenant
 * and id, with both values bound by name for the mapped SQL.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.domain.entity.IssueHeader;

public interface IssueHeaderMapper extends BaseMapper<IssueHeader> {
    /***
     * @description 详情
     * @param tenantId, issueHeaderId
     * @return org.torraro.srm.share.domain.entity.IssueHeader
     */
    IssueHeader queryById(@Param(value = "tenantId") Long tenantId,
                          @Param(value = "issueHeaderId") Long issueHeaderId);

}
