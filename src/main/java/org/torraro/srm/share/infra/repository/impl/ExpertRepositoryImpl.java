/*
 * Repository of the expert library (ssrc_expert). The paged lists run their ExpertMapper query
 * under PageHelper; the checks, the expert role lookup and the detail headers go straight to the
 * mapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.Expert;
import org.torraro.srm.share.domain.entity.ExpertReq;
import org.torraro.srm.share.domain.repository.ExpertRepository;
import org.torraro.srm.share.infra.mapper.ExpertMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Expert 资源库实现
 */
@Component
public class ExpertRepositoryImpl extends BaseRepositoryImpl<Expert> implements ExpertRepository {

    /**
     * Mapper behind every method here except the generic operations inherited from
     * BaseRepositoryImpl.
     */
    @Autowired
    private ExpertMapper expertMapper;

    @Override
    public Page<Expert> queryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // PageHelper sets up paging and sorting from pageRequest before the lambda runs, so the
        // mapper query must stay inside the lambda to be the one paged.
        return PageHelper.doPageAndSort(pageRequest, () -> expertMapper.queryPageAndSort(expertReqDTO));
    }

    @Override
    public Page<Expert> adminQueryPageAndSort(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // Same paging as queryPageAndSort, over the mapper's admin query with the same filter DTO.
        return PageHelper.doPageAndSort(pageRequest, () -> expertMapper.adminQueryPageAndSort(expertReqDTO));
    }

    @Override
    public Integer checkExpert(ExpertReq expertReq) {
        // Returns the mapper's Integer unchanged, without paging.
        return expertMapper.checkExpert(expertReq);
    }

    @Override
    public Long selectExpertRole(Long tenantId) {
        // Passes the tenant alone; the role id comes back as the mapper returns it.
        return expertMapper.selectExpertRole(tenantId);
    }

    @Override
    public Expert queryMaintainsDetail(Long tenantId, Long expertId) {
        // Looked up by tenant and expert id, unpaged.
        return expertMapper.queryMaintainsDetail(tenantId, expertId);
    }

    @Override
    public Expert queryPersonalDetail(Long tenantId, Long userId) {
        // Looked up by tenant and user id rather than by expert id.
        return expertMapper.queryPersonalDetail(tenantId, userId);
    }
}
