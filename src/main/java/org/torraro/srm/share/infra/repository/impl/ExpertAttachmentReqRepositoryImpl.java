/*
 * Repository of registration-request attachments (ssrc_expert_attachment_req). queryById reads the
 * attachments of one request (the argument is the request id) with the uploader's login and real
 * name through ExpertAttachmentReqMapper.
 */
package org.torraro.srm.share.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;
import org.torraro.srm.share.domain.repository.ExpertAttachmentReqRepository;
import org.torraro.srm.share.infra.mapper.ExpertAttachmentReqMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ExpertAttachmentReq 资源库实现
 */
@Component
public class ExpertAttachmentReqRepositoryImpl extends BaseRepositoryImpl<ExpertAttachmentReq> implements ExpertAttachmentReqRepository {

    @Autowired
    private ExpertAttachmentReqMapper expertAttachmentReqMapper;

    @Override
    public List<ExpertAttachmentReq> queryById(Long expertReqId) {
        return expertAttachmentReqMapper.queryById(expertReqId);
    }
}
