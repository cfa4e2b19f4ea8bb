/*
 * Declares the MyBatis mapper for quotation line rows. It inherits BaseMapper's generic
 * single-table operations for RfxQuotationLine and adds custom statements that read lines by
 * quotation ids, sourcing header, line item, round and supplier, plus one update of the suggested
 * flag. Lookups return either the entity or DTOs that carry extra columns. Arguments marked with
 * @Param reach the SQL under the quoted name, while a method taking one unannotated object exposes
 * that object's properties by their own names. Some lookups come in pairs, such as
 * selectQuotationLineByQuotationLineId and selectQuotationLine, which adds supplierTenantId. The
 * mapper holds no state, so calls need no order.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.RfxCheckItemDTO;
import org.torraro.srm.source.api.dto.RfxQuotationHistoryDTO;
import org.torraro.srm.source.api.dto.RfxQuotationLineDTO;
import org.torraro.srm.source.api.dto.ThumbnailParamDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface RfxQuotationLineMapper extends BaseMapper<RfxQuotationLine> {
    /**
     * 根据报价单查询所有物料报价行信息 （最新报价信息）
     *
     * @param quotationIds 报价单id
     * @return
     */
    List<RfxQuotationLine> byQuotationIdsQueryQuotation(List<Long> quotationIds);


    /**
     * 根据年单头id查询所有报价信息
     * @param rfxQuotationLine
     * @return
     */
    List<RfxQuotationLineDTO> selectAllQuotationByRfxHeader(RfxQuotationLine rfxQuotationLine);

    /**
     * 查询寻源报价明细
     * @param rfxQuotationLineDTO
     * @return
     */
    List<RfxQuotationLineDTO> selectInquiryDetail(RfxQuotationLine rfxQuotationLineDTO);

    /**
     * 根据年单头id查询离线报价所有信息
     * @param tenantId
     * @param rfxHeaderId
     * @return
     */
    List<RfxQuotationLineDTO> selectOffLineAllQuotationByRfxHeader(@Param(value = "tenantId") Long tenantId, @Param(value = "rfxHeaderId") Long rfxHeaderId);

    /**
     * 获取物料头上掉上轮次的供应商报价行
     * @param rfxHeader
     * @param rfxQuotationLine
     * @return
     */
    RfxQuotationLine getRoundPreviousQuotation(@Param(value = "rfxHeader") RfxHeader rfxHeader, @Param(value = "rfxQuotationLine") RfxQuotationLine rfxQuotationLine);

    /**
     * 查询参数行信息
     * @param tenantId 租户id
     * @param quotationHeaderId 报价单id
     * @param quotationLineIds 报价单行id
     * @return
     */
    List<RfxQuotationLine> selectQuotationLineByQuotationLineId(@Param("tenantId") Long tenantId,
                                                                @Param(value = "quotationHeaderId") Long quotationHeaderId,
                                                                @Param("quotationLineIds") List<Long> quotationLineIds);
    /**
     * 查询参数行信息
     * @param tenantId 租户id
     * @param supplierTenantId 供应商租户id
     * @param quotationHeaderId 报价单id
     * @param quotationLineIds 报价单行id
     * @return
     */
    List<RfxQuotationLine> selectQuotationLine(@Param("tenantId") Long tenantId,@Param("supplierTenantId") Long supplierTenantId,
                                                                @Param(value = "quotationHeaderId") Long quotationHeaderId,
                                                                @Param("quotationLineIds") List<Long> quotationLineIds);


    /**
     * 查询寻源报价核对信息
     * @param tenantId
     * @param rfxHeaderId
     * @param rfxItemId
     * @param rfxSupplierId
     * @return
     */
    List<RfxCheckItemDTO> selectQuotationDetail(@Param(value = "tenantId") Long tenantId,
                                                @Param(value = "rfxHeaderId") Long rfxHeaderId,
                                                @Param(value = "rfxItemId") Long rfxItemId,
                                                @Param("rfxSupplierId") Long rfxSupplierId);

    /**
     * 修改是否推荐 标记值
     *
     * @param rfxLineItemId
     * @param flag
     * @return
     */
    int updateSuggestedFlagByLineItemId(@Param("rfxLineItemId") Long rfxLineItemId, @Param("flag") Integer flag);


    /**
     *  询比价核对， 参加报价供应商数量查询
     * @param rfxQuotationLine
     * @return Long
     */
    Long selectQuotationCount(RfxQuotationLine rfxQuotationLine);

    /**
     * 同一供应商同价查询
     * @param rfxQuotationLineList 报价信息行
     * @param rfxHeader 报价单头
     * @return
     */
    List<RfxQuotationLine> samePriceQuery(@Param("rfxQuotationLineList") List<RfxQuotationLine> rfxQuotationLineList,
                                          @Param(value = "rfxHeader") RfxHeader rfxHeader);

    /**
     * Takes the same two named arguments as samePriceQuery: a list of quotation lines bound as
     * rfxQuotationLineList and the header bound as rfxHeader. The SQL can therefore loop over the
     * lines and read header fields by those names, and like samePriceQuery it returns entity rows.
     */
    List<RfxQuotationLine> queryItemAllQuotation(@Param("rfxQuotationLineList") List<RfxQuotationLine> rfxQuotationLineList,
                                                 @Param(value = "rfxHeader") RfxHeader rfxHeader);


    /**
     * 获取物料行相关报价
     * @param rfxLineItemId
     * @return
     */
    List<RfxQuotationLine> queryAllQuotationByItem(@Param(value = "rfxLineItemId")Long rfxLineItemId,
                                                    @Param(value = "roundNumber")Long roundNumber);

    /**
     * 查询供应商报价单下物料报价记录
     * @param rfxQuotationHistoryDTO
     * @return
     */
    List<RfxQuotationHistoryDTO> selectQuotationRecord(RfxQuotationHistoryDTO rfxQuotationHistoryDTO);



    /**
     * 查询供应商报价单下物料报价记录
     * @param rfxQuotationHistoryDTO
     * @return
     */
    List<RfxQuotationHistoryDTO> batchQuotationRecord(RfxQuotationHistoryDTO rfxQuotationHistoryDTO);

    /**
     * 中标政策计算,根据物料行查询当轮次第一个供报价的信息
     * winningRules
     * @param rfxQuotationLineParam
     * @return
     */
     List<RfxQuotationLine> selectRfxItemLineIsFirstQuotation(@Param("rfxQuotationLineParam") RfxQuotationLine rfxQuotationLineParam);

    List<ThumbnailParamDTO> listThumbnail(ThumbnailParamDTO thumbnailParamDTO);

    /**
     * 查询当前轮次推荐报价单行
     * @param rfxHeaderId
     * @param rfxLineItemId
     * @return
     */
    List<RfxQuotationLine> querySuggestedQuotationByItem(@Param(value = "rfxHeaderId") Long rfxHeaderId,
                                                    @Param(value = "rfxLineItemId")Long rfxLineItemId,
                                                    @Param(value = "tenantId")Long tenantId);

    /**
     * 根据寻源单头id查询供应商所有单据行
     * @param quotationHeaderId 供应商单据ID
     * @return 返回查询到的所有供应商单据行
     */
    List<RfxQuotationLineDTO> selectItemsBySectionIdAndQuoHeaderId(@Param("quotationHeaderId") Long quotationHeaderId, @Param("tenantId") Long tenantId, @Param("supplierId") Long supplierId);
}
