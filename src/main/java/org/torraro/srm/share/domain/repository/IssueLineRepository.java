package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.domain.entity.IssueLine;

/**
 * <p>Description: IssueLine 数据库访问层
 */
public interface IssueLineRepository extends BaseRepository<IssueLine> {

    /**
     * 首页列表查询
     *
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> queryList(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);

    /**
     * 根据ID查询问题清单行
     *
     * @param tenantId
     * @param issueLineId
     * @return
     */
    IssueLine queryById(Long tenantId, Long issueLineId);

    /**
     * 行中引用问题清单
     *
     * @param clarifyParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> listReferIssue(ClarifyParamDTO clarifyParamDTO, PageRequest pageRequest);

    /**
     * 获取问题清单行
     *
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> queryIssueLineList(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);

    /**
     * 获取问题清单行
     *
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> queryIssueLineBySubmit(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);

}
