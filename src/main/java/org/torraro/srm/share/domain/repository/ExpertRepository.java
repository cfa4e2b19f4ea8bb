package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * 专家资源库
 */
public interface ExpertRepository extends BaseRepository<Expert> {
    /**
     *
     * @param pageRequest 分页查询参数
     * @param expertReqDTO 专家
     * @return Page<Expert>    专家列表
     */
    Page<Expert> queryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

    /**
     *
     * @param pageRequest 分页查询参数
     * @param expertReqDTO 专家
     * @return Page<Expert>    专家列表
     */
    Page<Expert> adminQueryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

    /**
     * 校验专家
     * @param expertReq ExpertReq
     * @return Integer    Integer
     */
    Integer checkExpert(ExpertReq expertReq);

    /**
     *
     * @param userId      用户ID
     * @return Long Long
     */
    Long selectExpertRole(Long userId);

    /**
     * 专家维护查询详情
     * @param tenantId 租户ID
     * @param expertId 专家ID
     * @return Expert 专家详情
     */
    Expert queryMaintainsDetail(Long tenantId, Long expertId);

    /**
     * 个人信息查询详情
     * @param tenantId 租户ID
     * @param expertId 专家ID
     * @return Expert 专家详情
     */
    Expert queryPersonalDetail(Long tenantId, Long expertId);
}
