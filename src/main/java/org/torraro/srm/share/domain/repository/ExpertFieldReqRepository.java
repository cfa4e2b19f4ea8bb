package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertFieldReq;

/**
 * 专家擅长领域申请资源库
 */
public interface ExpertFieldReqRepository extends BaseRepository<ExpertFieldReq> {
    /**
     * 查询领域详情
     * @param expertFieldReq 专家领域
     * @return List<ExpertFieldReq> 专家领域
     */
    List<ExpertFieldReq> queryByExpert(ExpertFieldReq expertFieldReq);
}
