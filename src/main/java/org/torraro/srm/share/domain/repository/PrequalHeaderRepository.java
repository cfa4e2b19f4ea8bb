package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.entity.PrequalScoreDetail;

/**
 * <p>Description: PrequalHeader 数据库访问层
 */
public interface PrequalHeaderRepository extends BaseRepository<PrequalHeader> {

    /**
     * 查询资格预审头信息
     *
     * @param pageRequest
     * @param prequalHeaderDTO
     * @return
     */
    Page<PrequalHeaderDTO> listPrequalHeaders(PageRequest pageRequest, PrequalHeaderDTO prequalHeaderDTO);

    /**
     * 查询资格预审详情
     *
     * @param tenantId
     * @param prequalHeaderId
     * @return
     */
    PrequalHeaderDTO prequalHeaderDetail(Long tenantId, Long prequalHeaderId);

    /**
     * 查询资格预审行
     *
     * @param pageRequest
     * @param prequalHeaderDTO
     * @return
     */
    Page<PrequalLineDTO> listPrequalLines(PageRequest pageRequest, PrequalHeaderDTO prequalHeaderDTO);

    /**
     * 查询资格预审评分明细
     *
     * @param prequalLineIds
     * @param tenantId
     * @return
     */
    List<PrequalScoreDetailDTO> listPrequalScoreDetails(List<Long> prequalLineIds, Long tenantId);

    /**
     * 更新资格预审头信息
     *
     * @param prequalHeader
     */
    void updatePrequalHeader(PrequalHeader prequalHeader);

    /**
     * 更新资格预审行状态
     *
     * @param prequalLines
     */
    void batchUpdatePrequalLine(List<PrequalLine> prequalLines);

    /**
     * 提交更新资格预审行状态
     *
     * @param prequalLines
     */
    void batchSubmitPrequalLine(List<PrequalLine> prequalLines);

    /**
     * 批量更新评分明细的状态
     *
     * @param prequalScoreDetails
     */
    void batchUpdatePrequalScoreDetails(List<PrequalScoreDetail> prequalScoreDetails);

    /**
     * 批量查询资格预审评分明细
     *
     * @param prequalScoreDetailIds
     * @return
     */
    List<PrequalScoreDetail> batchSelectPrequalScoreDetails(List<Long> prequalScoreDetailIds);

    /**
     * 更新资格预审单的状态
     *
     * @param prequalHeader
     */
    void updatePrequalHeaderStatus(PrequalHeader prequalHeader);

    /**
     * 查询当前评分小组下的权重
     *
     * @param prequalHeaderId
     * @return
     */
    List<PrequalScoreAssign> selectPrequalScoreDetails(Long prequalHeaderId);
}
