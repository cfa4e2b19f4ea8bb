package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * ExpertMapper
 */

public interface ExpertMapper extends BaseMapper<Expert>{

    /***
     * @description 根据条件分页+排序查询
     * @param expertReqDTO ExpertReq对象
     * @return java.util.List<org.torraro.srm.share.domain.entity.Expert>
     */
    List<Expert> queryPageAndSort(ExpertReqDTO expertReqDTO);

    /**
     * 专家维护列表分页排序
     * @param expertReqDTO
     * @return
     */
    List<Expert> adminQueryPageAndSort(ExpertReqDTO expertReqDTO);

    /***
     * @description 验证专家信息
     * @param expertReq ExpertReq 对象
     * @return java.lang.Integer  Integer
     */
    Integer checkExpert(ExpertReq expertReq);

    /***
     * @description 查询专家申请角色Id
     * @param tenantId 租户id
     * @return java.lang.Long
     */
    Long selectExpertRole(@Param("tenantId") Long tenantId);

    /***
     * @description 查询管理系统拥有的专家目录下的专家（包含所有专家类型） 公共平台  平台专家 ；维护者维护的专家
     * @param tenantId 租户id
     * @param expertId 专家id
     * @return  org.torraro.srm.share.domain.entity.Expert 详情
     */
    Expert queryMaintainsDetail(@Param("tenantId") Long tenantId, @Param("expertId") Long expertId);

    /***
     * @description 查询维护者的个人专家目录下的专家（包含所有专家类型） 公共平台  平台专家 ；维护者维护的专家
     * @param tenantId 租户id
     * @param userId 授权id
     * @return  org.torraro.srm.share.domain.entity.Expert  详情
     */
    Expert queryPersonalDetail(@Param("tenantId") Long tenantId, @Param("userId") Long userId);

}
