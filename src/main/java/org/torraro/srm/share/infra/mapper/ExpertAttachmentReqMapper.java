package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.domain.entity.ExpertAttachmentReq;

/**
 * ExpertAttachmentReqMapper
 */
public interface ExpertAttachmentReqMapper extends BaseMapper<ExpertAttachmentReq> {
    /***
     * @description 根据专家申请id获取附件信息
     * @param expertReqId 专家申请id
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertAttachmentReq>
     */
    List<ExpertAttachmentReq> queryById(Long expertReqId);
}
