package org.torraro.srm.share.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.api.dto.PrequalFullDTO;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;

/**
 *
 * 预认证报价单应用服务
 */
public interface PrequalHeaderService {


    /**
     * 报价单列表查询
     *
     * @param pageRequest     分页参数
     * @param prequalHeaderDTO 查询参数
     * @param organizationId  组织Id
     * @return Page<PrequalHeaderDTO>
     */
    Page<PrequalHeaderDTO> listPrequalHeaders(PageRequest pageRequest, PrequalHeaderDTO prequalHeaderDTO, Long organizationId);

    /**
     * 查询报价单详情
     *
     * @param organizationId 组织Id
     * @param prequalId      报价单Id
     * @return PrequalHeaderDTO
     */
    PrequalHeaderDTO prequalHeaderDetail(Long organizationId, Long prequalId);

    /**
     * 查询报价单行
     *
     * @param pageRequest    分页参数
     * @param prequalLineDTO 查询条件
     * @param organizationId 组织Id
     * @param prequalId      报价单Id
     * @return Page<PrequalLineDTO>
     */
    Page<PrequalLineDTO> listPrequalLines(PageRequest pageRequest, PrequalHeaderDTO prequalLineDTO, Long organizationId, Long prequalId);

    /**
     * 根据报价单Id查询评分详情
     *
     * @param organizationId 组织Id
     * @param prequalId      报价单Id
     * @return List<PrequalScoreDetailDTO>
     */
    List<PrequalScoreDetailDTO> listPrequalScoreDetails(Long organizationId, Long prequalId);

    /**
     * 批量更新行数据
     *
     * @param organizationId 组织Id
     * @param prequalFullDTO 更新参数
     * @return Integer
     */
    Integer listUpdatePrequalLine(Long organizationId, PrequalFullDTO prequalFullDTO);

    /**
     * 批量提交行数据
     *
     * @param organizationId 组织Id
     * @param prequalFullDTO 更新参数
     * @return Integer
     */
    Integer listSubmitPrequalLine(Long organizationId, PrequalFullDTO prequalFullDTO);

    /**
     * 预认证指标评分详情保存
     *
     * @param tenantId                 组织Id
     * @param prequalScoreDetailDtoIds 预认证评分详情
     * @return List<PrequalScoreDetailDTO>
     */
    List<PrequalScoreDetailDTO> listPrequalScoreDetailsSave(Long tenantId, List<PrequalScoreDetailDTO> prequalScoreDetailDtoIds);

    /**
     * 预认证指标分配详情查看
     *
     * @param tenantId       组织Id
     * @param prequalLineId 行Id
     * @return List<PrequalScoreAssignDTO>
     */
    List<PrequalScoreAssignDTO> listScoreIndicate(Long tenantId, Long prequalLineId);


    /**
     * 预认证询价单多次报价创建或更新
     *
     * @param prequalScoreAssigns      分配信息
     * @param organizationId           组织id
     * @param prequalHeaderId          报价单id
     * @return List<PrequalScoreAssignDTO>
     */
    List<PrequalScoreAssignDTO> createOrUpdateScoreIndicate(List<PrequalScoreAssign> prequalScoreAssigns, Long organizationId, Long prequalHeaderId);

    /**
     * 预认证询价单供应商删除
     *
     * @param prequalScoreAssignIds 分配信息
     * @param organizationId        组织id
     */
    void deleteScoreIndicate(List<PrequalScoreAssign> prequalScoreAssignIds, Long organizationId);

}
