/*
 * Repository of expert registration requests (ssrc_expert_req). The three paged lists run their
 * ExpertReqMapper query under PageHelper; the detail, the duplicate checks and the batch lookup go
 * straight to the mapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.ExpertReqDTO;
import org.torraro.srm.share.domain.entity.ExpertReq;
import org.torraro.srm.share.domain.repository.ExpertReqRepository;
import org.torraro.srm.share.infra.mapper.ExpertReqMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExpertReq 资源库实现
 */
@Component
public class ExpertReqRepositoryImpl extends BaseRepositoryImpl<ExpertReq> implements ExpertReqRepository {

    /**
     * Mapper behind every query here; the generic single-table operations come from
     * BaseRepositoryImpl.
     */
    @Autowired
    private ExpertReqMapper expertReqMapper;

    @Override
    public Page<ExpertReq> selectExpertReqAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // PageHelper applies pageRequest's page and sort to the query run inside the lambda, so
        // the mapper call must stay within it.
        return PageHelper.doPageAndSort(pageRequest, () -> expertReqMapper.selectExpertReqAllByPage(expertReqDTO));
    }

    @Override
    public Page<ExpertReq> selectExpertReqAllByPageForPersonal(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // Same paging with the personal-scope mapper query; the filter DTO is passed unchanged.
        return PageHelper.doPageAndSort(pageRequest, () -> expertReqMapper.selectExpertReqAllByPageForPersonal(expertReqDTO));
    }

    @Override
    public Page<ExpertReq> selectExpertReqApproveAllByPage(PageRequest pageRequest, ExpertReqDTO expertReqDTO) {
        // Same paging with the approval-list mapper query.
        return PageHelper.doPageAndSort(pageRequest, () -> expertReqMapper.selectExpertReqApproveAllByPage(expertReqDTO));
    }

    @Override
    public ExpertReq selectDetailById(Long organizationId, Long expertReqId) {
        // Unpaged lookup by organization and request id; the mapper's result is returned as is.
        return expertReqMapper.selectDetailById(organizationId, expertReqId);
    }

    @Override
    public List<ExpertReq> checkExpertReq(ExpertReq expertReq) {
        // Returns every matching row rather than a number, unlike checkMail and checkMobile.
        return expertReqMapper.checkExpertReq(expertReq);
    }

    @Override
    public List<ExpertReq> queryExpertReqByIds(Long organizationId, List<Long> expertReqIds) {
        // The id list goes to the mapper as given, together with the organization id.
        return expertReqMapper.queryExpertReqByIds(organizationId, expertReqIds);
    }

    @Override
    public Integer checkMail(ExpertReq expertReq) {
        // Mail and mobile checks take the whole request as the probe and return the mapper's
        // Integer.
        return expertReqMapper.checkMail(expertReq);
    }

    @Override
    public Integer checkMobile(ExpertReq expertReq) {
        // Mirrors checkMail for the mobile number.
        return expertReqMapper.checkMobile(expertReq);
    }
}
