package org.torraro.srm.source.app.service;

import java.util.List;

import org.torraro.srm.source.api.dto.RfxSelectSupplierDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxItemSupAssign;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.vo.QuerySupplierParam;

/**
 * (RfxItemSupAssign)应用服务
 *
 */
public interface RfxItemSupAssignService {

    /**
     * 根据寻源行ID和供应商ID查询
     *
     * @param supplierId  供应商ID
     * @param rfxLineItemId 寻源行ID
     * @param tenantId    租户ID
     * @return 寻源邀请关系
     */
    RfxItemSupAssign selectByItemIdAndSupplierId(Long tenantId, Long supplierId, Long rfxLineItemId);

    /**
     * 新建行供应商
     *
     * @param item     寻源单行项目
     * @param tenantId 租户ID
     * @return 寻源供应商
     */
    RfxItemSupAssign insertRelation(RfxLineItem item, Long tenantId);

    /**
     * 新建行供应商
     *
     * @param items         寻源行项目
     * @param lineSupplierList 寻源供应商
     * @return 行供应商
     */
    List<RfxItemSupAssign> insertRelation(List<RfxLineItem> items, List<RfxLineSupplier> lineSupplierList);

    /**
     * 保存寻源供应商关系
     *
     * @param rfxLineItem   寻源单行项目
     * @param tenantId      租户ID
     * @param assignId      供应商数据
     * @return               寻源邀请关系
     */
    RfxItemSupAssign saveRelation(RfxLineItem rfxLineItem, Long tenantId, Long assignId);

    /**
     * 更新邀请关系
     *
     * @param rfxItemSupAssign 邀请标识
     * @return                更新成功或失败
     */
    int updateRelation(RfxItemSupAssign rfxItemSupAssign);


    /**
     * 取消分配所有供应商
     *
     * @param organizationId      租户标识
     * @param rfxHeaderId         头标识
     * @param itemRelationUnAssign 是否全部取消分配
     */
    void unInviteAllSupplier(Long organizationId, Long rfxHeaderId, Long itemRelationUnAssign);

    /**
     * 删除关系
     *
     * @param rfxHeaderId  头ID
     * @param rfxLineItemId 行ID
     */
    void deleteItemSupplierRelationByHeaderIdAndItemId(Long rfxHeaderId, Long rfxLineItemId);

    /**
     * 删除供应商关系
     *
     * @param rfxHeaderId  寻源单ID
     * @param supplierId   供应商ID
     */
    void deleteItemSupplierRelationByHeaderIdAndSupplierId(Long rfxHeaderId, Long supplierId);

    /**
     * 查询寻源物料供应商关系
     *
     * @param rfxHeaderId 寻源单ID
     * @param supplierId      供应商ID
     * @return 交互关系
     */
    List<RfxSelectSupplierDTO> selectItemSupplierRelation(Long rfxHeaderId, String supplierId);

    /**
     * 保存物料供应商关系
     *
     * @param querySupplierParamSaveDTO 查询参数
     * @param organizationId            租户ID
     * @return 寻源选定供应商关系
     */
    List<RfxSelectSupplierDTO> saveItemSupplierRelation(QuerySupplierParam querySupplierParamSaveDTO, Long organizationId);

    /**
     * 根据寻源单确认供应商关系
     *
     * @param rfxHeader  寻源单信息
     * @param  tenantId   当前租户
     */
    void initItemSupAssignByRfxHeader(RfxHeader rfxHeader, Long tenantId);
}
