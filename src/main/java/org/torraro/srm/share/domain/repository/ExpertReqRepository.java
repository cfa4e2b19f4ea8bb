package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.ExpertReq;

/**
 * <p>Description: ExpertReq 数据库访问层
 */
public interface ExpertReqRepository extends BaseRepository<ExpertReq> {

    /**
     * 专家分页查询
     *
     * @param pageRequest
     * @param expertReqDTO
     * @return
     */
    Page<ExpertReq> selectExpertReqAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

    /**
     * 我的专家库
     *
     * @param pageRequest
     * @param expertReqDTO
     * @return
     */
    Page<ExpertReq> selectExpertReqAllByPageForPersonal(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

    /**
     * 专家审批方法
     *
     * @param pageRequest
     * @param expertReqDTO
     * @return
     */
    Page<ExpertReq> selectExpertReqApproveAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO);

    /**
     * 专家详情方法
     *
     * @param organizationId
     * @param expertReqId
     * @return
     */
    ExpertReq selectDetailById(Long organizationId, Long expertReqId);

    /**
     * 校验接口
     *
     * @param expertReq
     * @return
     */
    List<ExpertReq> checkExpertReq(ExpertReq expertReq);

    /**
     * 批量查询专家行
     *
     * @param organizationId
     * @param expertReqId
     * @return
     */
    List<ExpertReq> queryExpertReqByIds(Long organizationId, List<Long> expertReqId);

    /**
     * 邮箱唯一性校验
     *
     * @param expertReq
     * @return
     */
    Integer checkMail(ExpertReq expertReq);

    /**
     * 手机号唯一性校验
     *
     * @param expertReq
     * @return
     */
    Integer checkMobile(ExpertReq expertReq);

}
