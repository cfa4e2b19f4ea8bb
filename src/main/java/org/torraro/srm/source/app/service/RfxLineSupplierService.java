package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.entity.RfxLineItem;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;

/**
 * (RfxLineSupplier)应用服务
 *
 */
public interface RfxLineSupplierService {

    /**
     * 寻源物料行供应商查询
     *
     * @param pageRequest         分页参数
     * @param rfxLineSupplierNow 查询条件
     * @return 寻源物料行供应商列表
     */
    Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, RfxLineSupplier rfxLineSupplierNow);

    /**
     * 根据主键查询
     *
     * @param rfxLineSupplierId 物料行供应商ID
     * @return 寻源行供应商查询数据
     */
    RfxLineSupplierDTO selectByPrimaryKey(Long rfxLineSupplierId);

    /**
     * 查询寻源供应商
     * @param rfxHeaderId 寻源头ID
     * @return 寻源供应商
     */
    List<RfxLineSupplier> listRfxSupplierByHeaderId(Long rfxHeaderId);

    /**
     * 新增或更新寻源行供应商
     *
     * @param organizationId 租户ID
     * @param rfxHeaderId 寻源头ID
     * @param rfxLineSupplierList 寻源物料行供应商
     * @return 寻源物料行供应商列表
     */
    List<RfxLineSupplier> createOrUpdateLineSupplier(Long organizationId, Long rfxHeaderId, List<RfxLineSupplier> rfxLineSupplierList);

    /**
     * 新增或更新数据
     * @param organizationId 租户ID
     * @param rfxHeaderId 寻源单头
     * @param rfxLineSupplier 寻源供应商
     * @param rfxLineItemList 寻源行项目
     * @return 寻源供应商
     */
    RfxLineSupplier createOrUpdateLineItem(Long organizationId, Long rfxHeaderId, RfxLineSupplier rfxLineSupplier, List<RfxLineItem> rfxLineItemList);

    /**
     * 寻源物料行供应商删除
     *
     * @param rfxLineSuppliers 寻源物料行供应商
     * @return 寻源物料行供应商列表
     */
    List<RfxLineSupplier> deleteRfxLineItemList(List<RfxLineSupplier> rfxLineSuppliers);

    /**
     * 删除物料供应关系
     * @param rfxLineSupplierDeleteData 供应商删除数据
     */
    void deleteRfxLineSupplier(RfxLineSupplier rfxLineSupplierDeleteData);

    /**
     * 供应商LOV
     * @param organizationId 租户ID
     * @param rfxLineSupplierLov lov对象
     * @param pageRequest 分页参数
     * @return 供应商数据
     */
    Page<RfxLineSupplierDTO> lovForSupplier(Long organizationId, RfxLineSupplierDTO rfxLineSupplierLov, PageRequest pageRequest);
}
