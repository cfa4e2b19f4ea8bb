/*
 * Lists User rows as sub-accounts for a value list, filtered by given criteria.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.domain.entity.User;

/**
 * Typed on User, so the inherited generic CRUD works on User rows. querySubAccount reaches its
 * filters as subAccountDTO.x.
 */
public interface SubAccountLovMapper extends BaseMapper<User> {
    /**
     * 查询子账户
     * @param subAccountDTO
     * @return
     */
    List<User> querySubAccount(@Param("subAccountDTO") SubAccountDTO subAccountDTO);
}
