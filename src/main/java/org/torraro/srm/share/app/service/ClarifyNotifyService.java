/*
 * Declares the clarification notice workflow in the numbered order its own comments use: list,
 * save or update, release, save and submit replies, create an expert clarification, and delete.
 * Reply saving and reply submission return an Integer, while the rest return nothing, a page or
 * the entity. Only reply submission and expert creation take the tenant ID as a separate argument.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.domain.entity.ClarifyNotify;

/**
 * createExpertClarify takes scoringUserId as an Integer while userId is a Long, so callers pass
 * the two IDs as different types.
 */
public interface ClarifyNotifyService {

    /**
     * 1 保存或提交 查询列表
     *
     * @param clarifyNotifyQueryDTO 查询条件
     * @param clarifyNotifyPageRequest 分页信息
     * @return
     */
    Page<ClarifyNotify> listClarifyNotify(ClarifyNotifyQueryDTO clarifyNotifyQueryDTO, PageRequest clarifyNotifyPageRequest);

    /**
     * 2 保存或提交 保存更新
     *
     * @param clarifyNotify 保存更新
     */
    void createOrUpdateClarifyNotify(ClarifyNotify clarifyNotify);

    /**
     * 3 保存或提交 提交
     *
     * @param clarifyNotify 要提交对象
     */
    void releaseClarifyNotify(ClarifyNotify clarifyNotify);

    /**
     * 4 编辑答复 新增保存修改保存
     * @param editReplyClarifyNotify 编辑值
     * @return
     */
    Integer saveReplyClarifyNotify(ClarifyNotify editReplyClarifyNotify);

    /**
     * 5 编辑答复 新增提交修改提交
     * @param tenantId 租户id
     * @param editReplyClarifyNotify 编辑提交值
     * @return
     */
    Integer submitReplyClarifyNotify(Long tenantId, ClarifyNotify editReplyClarifyNotify);

    /**
     * 6 创建专家澄清单
     * @param tenantId
     * @param sourceHeaderId
     * @param sourceType
     * @param userId
     * @param scoringUserId
     * @return ClarifyNotify
     */
    ClarifyNotify createExpertClarify(Long tenantId, Long sourceHeaderId, String sourceType,
                          Long userId, Integer scoringUserId);

    /**
     * 7 删除
     *
     * @param clarifyNotify 要删除的对象
     */
    void deleteClarifyNotify(ClarifyNotify clarifyNotify);
}
