package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.export.vo.ExportParam;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.ResultsExportDTO;
import org.torraro.srm.source.api.dto.common.ResponseDTO;

/**
 * 寻源结果查询应用服务
 *
 */
public interface SourceResultService {

    /**
     * 分页查询寻源结果
     *
     * @param pageRequest    分页参数
     * @param listResultsDTO 查询条件
     * @param tenantId       租户ID
     * @return 寻源结果
     */
    Page<ListResultsDTO> listResults(PageRequest pageRequest, ListResultsDTO listResultsDTO, Long tenantId);

    /**
     * 远程接口查询寻源结果+寻源信息
     *
     * @param pageRequest    分页参数
     * @param listResultsDTO 查询条件
     * @param tenantId       租户ID
     * @return 寻源结果
     */
    Page<ListResultsDTO> listResultsForFeign(PageRequest pageRequest, ListResultsDTO listResultsDTO, Long tenantId);

    /**
     * 查找定标
     *
     * @param ids 定标id
     * @return 定标结果
     */
    List<ListResultsDTO> selectById(Long[] ids);

    /**
     * 分页查询寻源结果详情
     *
     * @param pageRequest 分页参数
     * @param lineId      核表id
     * @return 寻源结果
     */
    Page<ListResultsDTO> listResultDetail(PageRequest pageRequest, Long lineId);

    /**
     * 批量生成采购申请
     *
     * @param ids 需求行ID
     */
    void createDirectory(Long[] ids);

    /**
     * 批量退回采购申请
     *
     * @param ids 需求行ID
     */
    void returnDirectory(Long[] ids);

    /**
     * 寻源结果解锁
     *
     * @param ids       定标结果集合
     * @param tenantId  租户ID
     * @return          返回信息
     */
    ResponseDTO sourceResultExp(List<ListResultsDTO> ids, Long tenantId);

    /**
     * 导出寻源结果
     *
     * @param pageRequest         分页参数
     * @param listResultsDTO      查询条件
     * @param tenantId            租户ID
     * @param exportParam         导出通用参数
     * @return 导出结果
     */
    Page<ResultsExportDTO> listExportResults(PageRequest pageRequest, ListResultsDTO listResultsDTO, Long tenantId, ExportParam exportParam);

    /**
     * 修改定标结果状态
     * @param results 定标结果
     */
    void updateResult(List<ListResultsDTO> results);

    /**
     * 放弃寻源结果
     * @param ids 寻源结果id
     */
    void abandonResult(List<Long> ids);
}
