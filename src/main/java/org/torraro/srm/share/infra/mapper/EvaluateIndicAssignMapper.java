/*
 * MyBatis mapper for EvaluateIndicAssign. Besides BaseMapper CRUD, it returns assignment DTOs for
 * one tenant and evaluation indicator. The SQL sees names that differ from the Java parameters:
 * sourceFrom is bound as evaluateIndicCategory and organizationId as tenantId.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.EvaluateIndicAssignDTO;
import org.torraro.srm.share.domain.entity.EvaluateIndicAssign;

public interface EvaluateIndicAssignMapper extends BaseMapper<EvaluateIndicAssign> {


    /**
     * 依据评审标准id,来源头id,评审标准类型
     *
     * @param organizationId    租户id
     * @param evaluateIndicId   评审标准id
     * @param sourceFrom        sourceFrom
     * @return List<EvaluateIndicAssignDTO>
     **/
    List<EvaluateIndicAssignDTO> queryEvaluateIndicAssign(@Param("tenantId")Long organizationId
            , @Param("evaluateIndicId")Long evaluateIndicId, @Param("evaluateIndicCategory")String sourceFrom);

}
