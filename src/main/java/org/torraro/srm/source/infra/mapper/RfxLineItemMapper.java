/*
 * MyBatis mapper for RfxLineItem. BaseMapper gives generic CRUD, and the methods add reads of
 * items by header, by ids and by quotation lines, plus the highest line number, bargaining and
 * price-history queries, and code-to-id lookups. Arguments with @Param are referred to by that
 * name in the SQL, while a lone unannotated entity or DTO exposes its properties directly.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.RfxItemBargainAssistantDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.SupplierQuotationPriceDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

public interface RfxLineItemMapper extends BaseMapper<RfxLineItem> {

    /**
     * Takes the entity as a filter object but returns RfxLineItemDTO rows rather than entities.
     */
    List<RfxLineItemDTO> listRfxLineItem(RfxLineItem rfxLineItem);

    /**
     * Takes the same input type as listRfxLineItem but is mapped to a separate statement with its
     * own SQL.
     */
    List<RfxLineItemDTO> supplierRfxLineItems(RfxLineItem rfxLineItem);

    /**
     * 多行导入查询询价单号、品目id
     *
     * @param itemIds 品目id
     * @return List<RfxLineItem>
     */
    List<RfxLineItem> selectByItemIds(@Param("itemIds") String itemIds);

    /**
     * 查询询（竞）价单下的品目
     * @param rfxHeaderId
     * @return
     */
    List<RfxLineItem> listRfxItemByHeaderId(Long rfxHeaderId);

    /**
     * 查询行号的最大值
     * @param rfxHeaderId 头id
     * @return 行号
     */
    Long selectMaxLineNum(@Param("rfxHeaderId") Long rfxHeaderId);

    /**
     * 根据供应商分组，品目羡慕分组统计采购要求
     *
     * @param rfxLineItemIds
     * @param quotationLineIds
     * @param quotationHeaderIds
     * @return RfxLineItem
     */
    List<RfxLineItem> selectQuotationQuantity(@Param("rfxLineItemIds") List<Long> rfxLineItemIds,
                                              @Param("quotationLineIds") List<Long> quotationLineIds,
                                              @Param("quotationHeaderIds") List<Long> quotationHeaderIds);

    /**
     * 查询品目
     * @param rfxQuotationLineList
     * @param rfxHeader
     * @return
     */
    List<RfxLineItem> selectRfxQuotationLineItemIds(@Param("rfxQuotationLineList") List<RfxQuotationLine> rfxQuotationLineList,
                                                    @Param("rfxHeader") RfxHeader rfxHeader);

    /**
     * Reads many items in one query for the given ids, which are bound under the name
     * rfxLineItemIds.
     */
    List<RfxLineItem> selectRfxLineItemByIds(@Param("rfxLineItemIds") List<Long> rfxLineItemIds);

    RfxQuotationLine selectItemLineQuotationFirst(@Param("rfxLineItem") RfxLineItem rfxLineItem,
                                                  @Param("rfxHeader") RfxHeader rfxHeader,
                                                  @Param("auctionDirection") String auctionDirection);

    List<RfxLineItem> selectSequenceRfxLineItem(@Param("rfxLineItem") RfxLineItem rfxLineItem);

    int updateMaxQuotationEndDate(RfxLineItem rfxLineItem);


    /**
     * 供应商最新报价（询价单）
     *
     * @param rfxHeaderId 询价单头id
     * @return 批量查询时添加处理逻辑
     */
    List<RfxItemBargainAssistantDTO> itemSupplierLastPriceQuery(@Param("rfxHeaderId") Long rfxHeaderId);

    /**
     * 物料历史价格（正向）
     *
     * @param lineItemId 品目id
     * @return 批量查询时添加处理逻辑
     */
    List<SupplierQuotationPriceDTO> itemSupplierHistoryPriceQuery(Long lineItemId);

    /**
     * 物料历史价格（反向）
     *
     * @param lineItemId 品目id
     * @return 批量查询时添加处理逻辑
     */
    List<RfxItemBargainAssistantDTO> itemSupplierHistoryRoundPriceQuery(Long lineItemId);

    /**
     * 根据品目id查询议价助手
     *
     * @param lineItemId 品目id
     * @return 议价助手信息
     */
    List<RfxItemBargainAssistantDTO> queryItemAssistant(Long lineItemId);

    /**
     * 根据编码查询ID
     *
     * @param ouCode     ou编码
     * @param tenantId   租户ID
     * @return 结果集合
     */
    Long selectUnit(@Param("ouCode") String ouCode, @Param("tenantId") Long tenantId);
    /**
     * Each of these code lookups takes a code and tenantId and returns a single Long id, or null
     * when the code has no row in that tenant, so callers must check for null before using the id.
     */
    Long selectOrganization(@Param("invOrganizationCode") String invOrganizationCode, @Param("tenantId") Long tenantId);

    Long selectItem(@Param("itemCode") String itemCode, @Param("tenantId") Long tenantId);

    Long selectTax(@Param("taxCode") String taxCode, @Param("tenantId") Long tenantId);

    /**
     * Returns an Integer that the SQL computes from the DTO's properties; it is null when the
     * query yields no row.
     */
    Integer selectRelations(RfxLineItemDTO rfxLineItemDTO);

    Long selectUom(@Param("tenantId") Long tenantId, @Param("uomCode") String uomCode);

    Long selectCategory(@Param("itemCategoryCode") String itemCategoryCode, @Param("tenantId") Long tenantId);
}
