/*
 * Declares the contract for issue lines: four paged searches over IssueLine that share one
 * IssueLineParamDTO criteria object and a PageRequest, plus a batch delete by line ids.
 */
package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.domain.entity.IssueLine;

/**
 * Every search takes the criteria before the PageRequest and passes no separate tenant id. All
 * four return Page of IssueLine, so they differ only in how an implementation reads the same
 * criteria. deleteIssueLine takes a list of ids and returns nothing.
 */
public interface IssueLineService {

    /**
     * @Description 发放供应商信息
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> listIssue(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);

    /**
     * @Description 搜索发放的供应商信息
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> listIssueLine(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);

    /**
     * @Description 删除发放行数据
     * @param issueLineIds
     */
    void deleteIssueLine(List<Long> issueLineIds);

    /**
     * @Description 询价申请人发放信息搜索
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> issueLineList(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);



    /**
     * @Description 查询待提交的行数据
     * @param issueLineParamDTO
     * @param pageRequest
     * @return
     */
    Page<IssueLine> queryIssueLineBySubmit(IssueLineParamDTO issueLineParamDTO, PageRequest pageRequest);


}
