package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.ListResultsDTO;
import org.torraro.srm.source.api.dto.RfxResultsDTO;
import org.torraro.srm.source.domain.entity.SourceResult;

/**
 * 定标头资源库
 *
 */
public interface SourceResultRepository extends BaseRepository<SourceResult> {

    /**
     * 导出查询
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId    询价单头id
     * @param sectionId      定标单id
     * @return List<RfxResultsDTO>
     */
    List<RfxResultsDTO> getResults(Long organizationId, Long rfxHeaderId, Long sectionId);

    /**
     * 分页查询定标单
     *
     * @param pageRequest   分页参数
     * @param listResultsDTO 定标单
     * @return Page<ListResultsDTO>
     */
    Page<ListResultsDTO> listResults(PageRequest pageRequest, ListResultsDTO listResultsDTO);

    /**
     * 查询定标单头
     *
     * @param sourceResultId 定标单头id
     * @return ListResultsDTO
     */
    ListResultsDTO selectById(Long sourceResultId);

    /**
     * 查询定标单头集合
     *
     * @param pageRequest  分页参数
     * @param rfxHeaderIds 询价单id
     * @return Page<ListResultsDTO>
     */
    Page<ListResultsDTO> listResultDetail(PageRequest pageRequest, Long rfxHeaderIds);
}
