/*
 * Declares batch deletion of expert attachments by primary keys within a tenant, and lookup of all
 * attachments for one expert ID; the lookup takes no tenant ID.
 */
package org.torraro.srm.share.app.service;

import java.util.List;

import org.torraro.srm.share.domain.entity.ExpertAttachment;

public interface ExpertAttachmentService {
    /**
     * 根据主键删除
     *
     * @param tenantId
     * @param ids 需要删除的主键数组
     */
    void batchRemove(Long tenantId, List<Long> ids);

    /**
     * 根据专家ID查询专家附件
     *
     * @param expertId 专家ID
     * @return 专家附件
     */
    List<ExpertAttachment> queryByExpertId(Long expertId);

}
