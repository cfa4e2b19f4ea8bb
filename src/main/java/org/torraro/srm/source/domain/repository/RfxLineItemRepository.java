/*
 * Repository for RFx material line items. Besides BaseRepository CRUD it declares paged and
 * unpaged line listings, supplier-side listings, the maximum line number per header,
 * invited-supplier counts, the auto-delay check, bargain-assistant price histories, and single and
 * batch updates. The lookups near the end each take a code and a tenant or organization scope and
 * return a Long id.
 */
package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.SourceTemplate;
import org.torraro.srm.source.api.dto.RfxItemBargainAssistantDTO;
import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.api.dto.SupplierQuotationPriceDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

/**
 * 询价物料行表Repository
 *
 */
public interface RfxLineItemRepository extends BaseRepository<RfxLineItem> {

    /**
     * 询价物料行列表
     *
     * @param pageRequest 分页参数
     * @param lineItem    过滤条件
     * @return 询价物料行列表
     */
    Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, RfxLineItem lineItem);

    /**
     * 询价物料行列表
     *
     * @param lineItem    过滤条件
     * @return 询价物料行列表
     */
    List<RfxLineItemDTO> listRfxLineItem(RfxLineItem lineItem);


    /**
     * 供应商流程询价物料行列表
     *
     * @param pageRequest 分页参数
     * @param lineItem    过滤条件
     * @return 询价物料行列表
     */
    Page<RfxLineItemDTO> supplierRfxLineItems(PageRequest pageRequest, RfxLineItem lineItem);

    /**
     * 根据询价单头ID获取询价单行
     *
     * @param rfxHeaderId 询价单头Id
     * @return 询价单行
     */
    List<RfxLineItem> listRfxItemByHeaderId(Long rfxHeaderId);

    /**
     * 获取最大行ID
     *
     * @param rfxHeaderId 询价单头Id
     * @return 最大行
     */
    Long selectMaxLineNum(Long rfxHeaderId);

    /**
     * 查询物料行邀请供应商成功数量
     *
     * @param rfxHeaderIds           询价单Ids
     * @param rfxLineItemIds         询价单物料行Ids
     * @param rfxLineSuppliersIds    供应商报价Ids
     * @return 物料行
     */
    List<RfxLineItem> selectQuotationQuantity(List<Long> rfxHeaderIds,
                                              List<Long> rfxLineItemIds,
                                              List<Long> rfxLineSuppliersIds);

    /**
     * 判断是否满足自动延时条件
     *
     * @param rfxLineItem      询价单物料行
     * @param rfxQuotationLine 询价单报价行
     * @return 是否满足条件
     */
    boolean whetherToTriggerDelay(RfxLineItem rfxLineItem, RfxQuotationLine rfxQuotationLine,
                                  RfxHeader rfxHeader, SourceTemplate sourceTemplate);


    /**
     * 根据序列号查询询价单物料行数据
     *
     * @param rfxLineItem 询价单物料行
     * @return 询价单物料行
     */
    List<RfxLineItem> selectSequenceRfxLineItem(RfxLineItem rfxLineItem);


    /**
     * 询价物料行列表
     *
     * @param rfxLineItem    过滤条件
     * @return 物料行
     */
    RfxLineItem updateMaxQuotationEndDate(RfxLineItem rfxLineItem);

    /**
     * 查询物料可选供应商最近报价 比价助手使用
     *
     * @param rfxLineItemId 询价单物料行
     * @return  批量报价结果
     */
    List<RfxItemBargainAssistantDTO> itemSupplierLastPriceQuery(Long rfxLineItemId);

    /**
     * 根据物料编码和供应商编码查询物料历史价格 比价助手使用
     *
     * @param rfxLineItemId     sourceFromId
     * @return
     */
    List<SupplierQuotationPriceDTO> itemSupplierHistoryPriceQuery(Long rfxLineItemId, PageRequest pageRequest);
    /**
     * 根据轮次查询物料历史价格
     *
     * @param rfxLineItemId     rfxLineItemId
     * @param pageRequest       pageRequest
     * @return
     */
    Page<RfxItemBargainAssistantDTO> itemSupplierHistoryRoundPriceQuery(Long rfxLineItemId, PageRequest pageRequest);

    /**
     * 更新询价单物料行
     *
     * @param rfxLineItem 物料行
     */
    void updateItemOptional(RfxLineItem rfxLineItem);

    /**
     * Resolves a unit code to a Long id within organizationId; selectUom below resolves a unit
     * code by tenantId instead, with its arguments in the opposite order.
     */
    Long selectUnit(String unitCode,Long organizationId);

    /**
     * Takes an organization code plus an organizationId as scope and returns a Long id.
     */
    Long selectOrganization(String organizationCode,Long organizationId);

    /**
     * Resolves an item code to a Long id within tenantId, code first as in selectUnit, selectTax
     * and selectCategory.
     */
    Long selectItem(String itemCode,Long tenantId);

    /**
     * Resolves a tax code to a Long id within organizationId, like selectUnit.
     */
    Long selectTax(String taxCode,Long organizationId);

    /**
     * Takes a whole RfxLineItemDTO and returns a boxed Integer that may be null.
     */
    Integer selectRelations(RfxLineItemDTO rfxLineItemDTO);

    /**
     * Argument order is tenantId then unitCode, the reverse of selectUnit; the types differ, so
     * swapping them fails to compile.
     */
    Long selectUom(Long tenantId, String unitCode);

    /**
     * Resolves a category code to a Long id within tenantId, code first.
     */
    Long selectCategory(String categoryCode, Long tenantId);

    /**
     * Batch form of updateItemOptional, taking a list of line items in one call.
     */
    void batchUpdateItemOptional(List<RfxLineItem> lineItems);
}
