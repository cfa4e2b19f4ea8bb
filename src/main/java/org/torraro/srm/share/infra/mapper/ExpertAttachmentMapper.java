package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.domain.entity.ExpertAttachment;

/**
 * ExpertAttachmentMapper
 */

public interface ExpertAttachmentMapper extends BaseMapper<ExpertAttachment> {
    /***
     * @description 根据专家id获取附件信息
     * @param expertId 专家id
     * @return java.util.List<org.torraro.srm.share.domain.entity.ExpertAttachment>
     */
    List<ExpertAttachment> queryByExpertId(Long expertId);
}
