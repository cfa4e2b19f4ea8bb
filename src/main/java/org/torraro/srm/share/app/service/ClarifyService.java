/*
 * Declares the clarification document operations: paged listing, detail lookup, save, release and
 * delete of Clarify headers, plus paged queries of issue lines. The issue lines come either from
 * purchaser issues or from clarifications that have already been released. Save and release take
 * the tenant ID and return the resulting Clarify, while delete takes only the entity. The
 * issue-line queries return IssueLine pages rather than Clarify pages, and each uses its own
 * parameter DTO.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.domain.entity.Clarify;
import org.torraro.srm.share.domain.entity.IssueLine;

/**
 * Listing methods take the parameter DTO first and the PageRequest second, the reverse of the
 * order ClarifyIssueService uses.
 */
public interface ClarifyService {

    /**
     * 1 澄清单查询列表
     *
     * @param clarifyParamDTO 查询条件
     * @param clarifyPageRequest 分页信息
     * @return
     */
    Page<Clarify> listClarify(ClarifyParamDTO clarifyParamDTO, PageRequest clarifyPageRequest);

    /**
     * 2 查看详情，定位澄清单查询
     *
     * @param tenantId 租户id
     * @param clarifyId 单头id
     * @return 定位单头信息
     */
    Clarify queryClarifyDetail(Long tenantId, Long clarifyId);

    /**
     * 3 创建或更新澄清单
     *
     * @param tenantId 租户id
     * @param clarify 保存更新对象
     * @return 返回保存后对象
     */
    Clarify saveClarify(Long tenantId, Clarify clarify);

    /**
     * 4 发布澄清单
     *
     * @param tenantId 租户id
     * @param clarify 发布对象
     * @return 返回发布后对象
     */
    Clarify releaseClarify(Long tenantId, Clarify clarify);

    /**
     * 5 删除澄清单
     *
     * @param clarify 要删除的对象
     */
    void deleteClarify(Clarify clarify);

    /**
     * 6 采购方问题来源查询列表
     *
     * @param issueLineParamDTO 查询条件，输出问题行表
     * @param clarifyPageRequest 分页信息
     * @return
     */
    Page<IssueLine> listPurchaserIssue(IssueLineParamDTO issueLineParamDTO, PageRequest clarifyPageRequest);

    /**
     * 7 引用问题来源查询列表
     *
     * @param clarifyParamDTO 查询条件，关联已发布过的澄清单，然后关联所有问题行表
     * @param clarifyPageRequest 分页信息
     * @return
     */
    Page<IssueLine> listReferIssue(ClarifyParamDTO clarifyParamDTO, PageRequest clarifyPageRequest);

    /**
     * 8 筛选条件，已发布澄清
     *
     * @param clarifyParamDTO 澄清查询条件
     * @param clarifyPageRequest 分页信息
     * @return
     */
    Page<Clarify> queryReleasedClarify(ClarifyParamDTO clarifyParamDTO, PageRequest clarifyPageRequest);

}
