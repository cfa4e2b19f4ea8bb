/*
 * MyBatis mapper for Clarify. BaseMapper gives single-table CRUD, queryList filters by a
 * ClarifyParamDTO bound as paramDTO, and queryById loads one record by tenant and id. The mapped
 * SQL refers to the @Param names, so renaming them breaks the statements.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.domain.entity.Clarify;

public interface ClarifyMapper extends BaseMapper<Clarify> {
    /**
     * 通过条件查询列表数据
     * @param paramDTO
     * @return
     */
    List<Clarify> queryList(@Param(value = "paramDTO") ClarifyParamDTO paramDTO);

    /***
     * @description 详情
     * @param tenantId, clarifyId
     * @return org.torraro.srm.share.domain.entity.Clarify
     */
    Clarify queryById(@Param(value = "tenantId") Long tenantId,
                      @Param(value = "clarifyId") Long clarifyId);



}
