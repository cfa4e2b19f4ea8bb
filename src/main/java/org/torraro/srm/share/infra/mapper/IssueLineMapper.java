/*
 * MyBatis mapper for IssueLine. The two list queries take an IssueLineParamDTO bound as paramDTO
 * for queryList and as param for queryIssueLineList, so their SQL reads fields through different
 * prefixes. queryById loads one line by tenant and id. listReferIssue receives its line ids as one
 * String rather than a list, so the caller must build that string in the form the SQL expects.
 * queryIssueLineBySubmit returns a raw List that callers must cast.
 */
package org.torraro.srm.share.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.ClarifyParamDTO;
import org.torraro.srm.share.api.dto.IssueLineParamDTO;
import org.torraro.srm.share.domain.entity.IssueLine;

public interface IssueLineMapper extends BaseMapper<IssueLine> {
    /***
     * @description 列表
     * @param paramDTO
     * @return java.util.List<org.torraro.srm.share.domain.entity.IssueLine>
     */
    List<IssueLine> queryList(@Param(value = "paramDTO") IssueLineParamDTO paramDTO);

    /***
     * @description 详情
     * @param tenantId, issueLineId
     * @return org.torraro.srm.share.domain.entity.IssueLine
     */
    IssueLine queryById(@Param(value = "tenantId") Long tenantId,
                        @Param(value = "issueLineId") Long issueLineId);

    /**
     * 通过条件查询问题单数据
     * @param param
     * @return
     */
    List<IssueLine> queryIssueLineList(@Param(value = "param") IssueLineParamDTO param);

    /**
     * 根据序号去发现问题单数据
     * @param paramDTO
     * @param issueLineIds
     * @return
     */
    List<IssueLine> listReferIssue(@Param(value = "paramDTO") ClarifyParamDTO paramDTO,
                   @Param("issueLineIds") String issueLineIds);

    /**
     * 根据头id和议标的供应商id查询非答复暂存或者非回退状态的对应的议标问题单数据
     * @param issueLineParamDTO
     * @return
     */
    List queryIssueLineBySubmit(@Param(value = "issueLineParamDTO") IssueLineParamDTO issueLineParamDTO);


}
