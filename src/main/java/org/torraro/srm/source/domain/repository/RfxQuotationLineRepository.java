package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

/**
 * 报价单行资源库
 *
 */
public interface RfxQuotationLineRepository extends BaseRepository<RfxQuotationLine> {

    /**
     * 查询价格表
     *
     * @param quotationIds 报价单ids
     * @return 报价单集合
     */
    List<RfxQuotationLine> byQuotationIdsQueryQuotation(List<Long> quotationIds);

    /**
     * 根据询价单行查询所有的报价单行
     *
     * @param rfxQuotationLine 报价单行查询参数
     * @param pageRequest      分页
     * @return Page<RfxQuotationLineDTO>
     */
    Page<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxQuotationLine, PageRequest pageRequest);

    /**
     * 根据询价单查询出所有的行详细信息
     *
     * @param rfxQuotationLine 报价单行查询参数
     * @return List<RfxQuotationLineDTO>
     */
    List<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxQuotationLine);

    /**
     * 获取上一轮报价单行
     *
     * @param rfxHeader   询价单
     * @param quotationLine 当前报价单
     * @param template    模板
     * @return 上一轮报价单行
     */
    RfxQuotationLine getPreviousQuotation(RfxHeader rfxHeader, RfxQuotationLine quotationLine, SourceTemplate template);

    /**
     * 分页查询报价单行
     *
     * @param organizationId 租户ID/组织
     * @param rfxHeaderId    询价单ID
     * @param pageRequest    分页
     * @param supplierId     供应商
     * @return 报价单行
     */
    Page<RfxQuotationLine> pageQuotationLine(Long organizationId,
                                             Long rfxHeaderId,
                                             PageRequest pageRequest,
                                             List<Long> supplierId);

    /**
     * 根据报价单行的ID查询报价单行
     *
     * @param rfxHeaderId    询价单ID
     * @param organizationId 租户id
     * @param lineIds        报价单行id集合
     * @return 报价单行
     */
    List<RfxQuotationLine> selectQuotationLineByQuotationLineId(Long organizationId,
                                                                Long rfxHeaderId,
                                                                List<Long> lineIds);

    /**
     * 报价明细
     *
     * @param organizationId
     * @param rfxHeaderId    询价单头
     * @param rfxLineItemId  询价单行
     * @param supplierId
     * @return List<RfxCheckItemDTO>
     */
    List<RfxCheckItemDTO> selectQuotationDetail(Long organizationId, Long rfxHeaderId, Long rfxLineItemId, Long supplierId);

    /**
     * 询价单行已报价的供应商数量
     *
     * @param rfxQuotationLines 询价单行
     * @return 已报价的供应商数量
     */
    int countRfxQuotation(List<RfxQuotationLine> rfxQuotationLines);

    /**
     * 根据询价单行ID和推荐标识进行更新
     *
     * @param rfxLineItemId 询价单行ID
     * @param suggestedFlag 推荐标识
     * @return 影响条数
     */
    int updateSuggestedFlagByLineItemId(Long rfxLineItemId, Integer suggestedFlag);

    /**
     * 查询本轮已经选取的报价
     *
     * @param rfxQuotationLine 报价单
     * @return Long
     */
    Long selectQuotationCount(RfxQuotationLine rfxQuotationLine);

    /**
     * 相同价格查询
     *
     * @param rfxQuotationLines 报价单行
     * @param rfxHeader         询价单
     * @return 相同价格的报价
     */
    List<RfxQuotationLine> samePriceQuery(List<RfxQuotationLine> rfxQuotationLines, RfxHeader rfxHeader);

    /**
     * 查询询价单行下所有的有效报价单
     *
     * @param rfxQuotationLines 报价单集合
     * @param rfxHeader         询价单头
     * @return List<RfxQuotationLine> 所有报价单
     */
    List<RfxQuotationLine> queryItemAllQuotation(List<RfxQuotationLine> rfxQuotationLines, RfxHeader rfxHeader);

    /**
     * 供应商缓冲器倾向
     *
     * @param rfxQuotationHistoryDTO 报价记录
     * @return List<RfxQuotationHistoryDTO>
     */
    List<RfxQuotationHistoryDTO> selectSupervisorTendency(RfxQuotationHistoryDTO rfxQuotationHistoryDTO);

    /**
     * 批量供应商缓冲器倾向
     *
     * @param rfxQuotationHistoryDTO 报价记录
     * @return List<RfxQuotationHistoryDTO>
     */
    List<RfxQuotationHistoryDTO> batchSupervisorTendency(RfxQuotationHistoryDTO rfxQuotationHistoryDTO);

    /**
     * 查询询价单下报价单汇总下的信息
     *
     * @param tenantId
     * @param rfxHeaderId
     * @param pageRequest 分页参数
     * @return Page<RfxQuotationLineDTO>
     */
    Page<RfxQuotationLineDTO> selectOffLineQuotationDetail(Long tenantId, Long rfxHeaderId, PageRequest pageRequest);

    /**
     * 导出线下询价的报价明细
     *
     * @param rfxQuotationLine
     * @param pageRequest
     * @return
     */
    Page<RfxQuotationLineDTO> selectInquiryDetail(RfxQuotationLine rfxQuotationLine, PageRequest pageRequest);

    /**
     * 查询询价行下所有的报价行
     *
     * @param rfxLineItemId
     * @param roundNumber
     * @return List<RfxQuotationLine>
     */
    List<RfxQuotationLine> queryAllQuotationByItem(@Param("rfxLineItemId") Long rfxLineItemId, @Param("roundNumber") Long roundNumber);

    /**
     * 查询缩略图
     *
     * @param thumbnailParamDTO
     * @return
     */
    List<ThumbnailParamDTO> listThumbnail(ThumbnailParamDTO thumbnailParamDTO);

    /**
     * 批量更新报价行
     *
     * @param rfxQuotationLines
     */
    void batchUpdateQuotationLine(List<RfxQuotationLine> rfxQuotationLines);

    /**
     * 查询询价单行推荐的报价单
     *
     * @param tenantId
     * @param rfxHeaderId
     * @param rfxLineItemId
     * @return
     */
    List<RfxQuotationLine> querySuggestedQuotationByItem(Long tenantId,
                                                         Long rfxHeaderId,
                                                         Long rfxLineItemId);

    /**
     * 定标商务情况选择
     *
     * @param organizationId   租户Id
     * @param rfxQuotationLine 询价单头Id
     * @param sectionId
     * @param pageRequest      分页参数
     * @return
     */
    Page<RfxQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(Long organizationId, Long rfxQuotationLine, Long sectionId, PageRequest pageRequest);
}
