/*
 * MyBatis mapper for ClarifyIssue. BaseMapper supplies single-table CRUD, and the declared methods
 * take a ClarifyIssue as the filter for two list queries and for a bulk update of the current
 * flag. Their SQL is mapped by method name.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.share.domain.entity.ClarifyIssue;

public interface ClarifyIssueMapper extends BaseMapper<ClarifyIssue> {
    /**
     * 通过条件查询问题单信息界面列表数据
     * @param clarifyIssue
     * @return
     */
    List<ClarifyIssue> listClarifyIssue(ClarifyIssue clarifyIssue);

    /**
     * 查询议标专家问题单
     * @param clarifyIssue 证明议标供应商已发起，但未用完的议标问题单
     * @return
     */
    List<ClarifyIssue> listExpertClarifyIssue(ClarifyIssue clarifyIssue);
    /**
     *
     * 修改其他正在进行的问题单标识
     * @param clarifyIssue
     * @return
     */
    int updateIssueCurrentFlag(ClarifyIssue clarifyIssue);
}
