package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * ExpertReqMapper
 */

public interface ExpertReqMapper extends BaseMapper<ExpertReq> {

    /***
     * @description 专家申请信息分页查询
     * @param expertReqDTO expertReqDTO
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertReq>
     */
    List<ExpertReq> selectExpertReqAllByPage(ExpertReqDTO expertReqDTO);

    /***
     * @description 维护者专家申请信息分页查询
     * @param expertReqDTO expertReqDTO
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertReq>
     */
    List<ExpertReq> selectExpertReqAllByPageForPersonal(ExpertReqDTO expertReqDTO);

    /***
     * @description 专家申请审核信息分页查询
     * @param expertReqDTO expertReqDTO
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertReq>
     */
    List<ExpertReq> selectExpertReqApproveAllByPage(ExpertReqDTO expertReqDTO);

    /***
     * @description 通过专家申请id查询专家申请信息
     * @param tenantId expertReqId
     * @return org.torraro.srm.share.domain.entity.ExpertReq
     */
    ExpertReq selectDetailById(@Param("tenantId") Long tenantId, @Param("expertReqId") Long expertReqId);

    /***
     * @description 维护者 通过申请单id查询具体的详细信息（找到单据维护人下面的对象）
     * @param tenantId userId
     * @return org.torraro.srm.share.domain.entity.ExpertReq
     */
    ExpertReq selectMaintainDetailById(@Param("tenantId") Long tenantId, @Param("userId") Long userId);


    /***
     * @description 验证专家申请邮箱、手机号是否存在重复数据
     * @param expertReq
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertReq>
     */
    List<ExpertReq> checkExpertReq(ExpertReq expertReq);

    /***
     * @description 通过申请头id集合查询申请头信息
     * @param tenantId expertReqIds
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertReq>
     */

    List<ExpertReq> queryExpertReqByIds(@Param("tenantId") Long organizationId, @Param("expertReqIds") List<Long> expertReqIds);

    /**
     * 验证邮箱
     * @param expertReq
     * @return
     */
    Integer checkMail(ExpertReq expertReq);


    /**
     * 验证手机号
     * @param expertReq
     * @return
     */
    Integer checkMobile(ExpertReq expertReq);
}
