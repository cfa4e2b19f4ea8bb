package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.RfxLineItemDTO;
import org.torraro.srm.source.domain.entity.RfxLineItem;

/**
 * 寻源行项目(RfxLineItem)应用服务
 *
 */
public interface RfxLineItemService {

    /**
     * 分页查询
     * @param pageRequest 分页参数
     * @param rfxLineItem 查询条件
     * @param organizationId 租户ID
     * @return 寻源行项目
     */
    Page<RfxLineItemDTO> listRfxLineItem(PageRequest pageRequest, RfxLineItem rfxLineItem, Long organizationId);

    /**
     * 批量保存寻源单行项目
     * @param organizationId 租户ID
     * @param rfxHeaderId 寻源单头ID
     * @param rfxLineItems 寻源行项目
     * @return 寻源行项目
     */
    List<RfxLineItem> createOrUpdateLineItemList(Long organizationId, Long rfxHeaderId, List<RfxLineItem> rfxLineItems);

    /**
     * 新增或更新
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId 寻源单ID
     * @param saveLineItemDTO 寻源行保存数据
     * @return 寻源行
     */
    List<RfxLineItemDTO> createOrUpdate(Long organizationId, Long rfxHeaderId, List<RfxLineItem> saveLineItemDTO);

    /**
     * 验证寻源单状态
     * @param rfxHeaderId 寻源单ID
     */
    void validEditEnable(Long rfxHeaderId);

    /**
     * 批量删除寻源单行项目
     * @param rfxLineItems 寻源行项目
     * @return 寻源行项目
     */
    List<RfxLineItem> deleteRfxLineItemList(List<RfxLineItem> rfxLineItems) ;

    /**
     * 根据PK查询
     *
     * @param rfxLineItemId 寻源单行项目ID
     * @return 寻源行项目
     */
    RfxLineItem selectByPrimaryKey(Long rfxLineItemId);

    /**
     * 根据PK查询 - Web
     *
     * @param rfxLineItemId 寻源单行项目ID
     * @return 寻源行项目
     */
    RfxLineItemDTO selectDTOByPrimaryKey(Long rfxLineItemId);

    /**
     * 根据寻源单查询寻源行
     * @param rfxHeaderId 寻源单ID
     * @return 寻源行项目列表
     */
    List<RfxLineItem> listRfxItemByHeaderId(Long rfxHeaderId);
}
