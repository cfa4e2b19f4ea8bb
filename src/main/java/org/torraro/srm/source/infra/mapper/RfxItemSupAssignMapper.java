/*
 * MyBatis mapper for RfxItemSupAssign rows, which link line items to suppliers within an RFX
 * header. Besides the generic CRUD from BaseMapper, it removes links by header and item, by header
 * and supplier, or for a whole header. It also reads one link by item, supplier and header, the
 * supplier ids of a header, and a monetary limitation by item and quotation line.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.vo.QueryParam;

/**
 * QueryParam from the vo package is handed to selectItemSupplierRelation under the name param, so
 * its getters are what the SQL sees. selectAllSupplierId returns a Set, so duplicate supplier ids
 * collapse into one.
 */
public interface RfxItemSupAssignMapper extends BaseMapper<RfxItemSupAssign> {

    /**
     * 取消邀请供应商
     *
     * @param rfxItemSupAssign
     */
    void unInviteAllSupplier(RfxItemSupAssign rfxItemSupAssign);

    /**
     * 根据品目id和供应商id查询关系表
     *
     * @param lineItemId 品目id
     * @param supplierId 供应商id
     * @return RfxItemSupAssign 关系表信息
     */
    RfxItemSupAssign selectByItemIdAndSupplierId(@Param("lineItemId") Long lineItemId,@Param("supplierId") Long supplierId, @Param("headerId") Long headerId);

    /**
     * 删除品目与供应商关系
     *
     * @param headerId 头id
     * @param lineItemId 品目id
     */
    void deleteItemSupplierRelationByItemId(@Param("headerId") Long headerId,@Param("lineItemId") Long lineItemId);

    /**
     * 删除品目与供应商关系
     *
     * @param headerId 头id
     * @param lineSupplierId 供应商id
     */
    void deleteItemSupplierRelationBySupplierId(@Param("headerId") Long headerId, @Param("lineSupplierId") Long lineSupplierId);

    /**
     * 查询品目和供应商的关系
     *
     * @param queryParam
     */
    void selectItemSupplierRelation(@Param("param") QueryParam queryParam);

    /**
     * 删除指定询价单id下的品目供应商关系
     * @param headerId
     */
    void deleteItemSupAssignByHeaderId(Long headerId);

    /**
     * @param tenantId 租户id
     * @param rfxHeaderId 询价单id
     * @return Set<Long>
     */
    Set<Long> selectAllSupplierId(@Param("tenantId") Long tenantId, @Param("rfxHeaderId") Long rfxHeaderId);

    /**
     * 查询供品目百分比
     * @param lineItemId 品目id
     * @param quotationLineId 报价行id
     * @return RfxItemSupAssign
     */
    RfxItemSupAssign selectMonetaryLimitation(@Param("lineItemId") Long lineItemId, @Param("quotationLineId") Long quotationLineId);

}
