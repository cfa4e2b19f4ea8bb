package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;

/**
 * 寻源头表_供应商_Repository
 *
 */
public interface RfxLineSupplierRepository extends BaseRepository<RfxLineSupplier> {

    /**
     * 动态查询供应商列表信息
     *
     * @param pageRequest
     * @param supplier
     * @return
     */
    Page<RfxLineSupplierDTO> listRfxLineSupplier(PageRequest pageRequest, RfxLineSupplier supplier);

    /**
     * 根据询价单头id查询供应商信息
     *
     * @param rfxHeaderId 询价单头Id
     * @return 供应商集合
     */
    List<RfxLineSupplier> listRfxSupplierByHeaderId(Long rfxHeaderId);


    /**
     * 根据供应商id查询
     *
     * @param companyId 供应商分部Id
     * @return 供应信息
     */
    RfxLineSupplier selectByCompanyId(Long companyId);

    /**
     * 查询供应商列表
     *
     * @param pageRequest  分页参数
     * @param rfxLineSupplier 目标参数
     * @return 报价供应商
     */
    Page<RfxLineSupplierDTO> listRfxBargainSuppliers(PageRequest pageRequest, RfxLineSupplier rfxLineSupplier);

    /**
     * 中标信息确认查询供应商
     *
     * @param pageRequest  分页参数
     * @param rfxLineSupplier 目标参数
     * @return 供应商列表
     */
    Page<RfxLineSupplierDTO> listRfxCheckSuppliers(PageRequest pageRequest, RfxLineSupplier rfxLineSupplier);

    /**
     * 报价反馈查询供应商
     *
     * @param rfxLineSupplier 目标参数
     * @return 报价反馈
     */
    List<RfxLineSupplierDTO> selectQuotationFeedback(RfxLineSupplier rfxLineSupplier);

    /**
     * 查询询价供应商
     *
     *
     * @param rfxHeaderId
     * @param rfxLineItemId
     * @param supplierId
     * @return 询价单行供应商
     */
    RfxLineSupplier selectSupplierByUniqueCondition(Long rfxHeaderId, Long rfxLineItemId, Long supplierId);

    /**
     * 根据询价单头删除供应商
     *
     * @param rfxHeaderId 询价单头Id
     */
    void deleteSupplierByHeaderId(Long rfxHeaderId);

    /**
     *
     * @param tenantId
     * @param companyName   公司名
     * @param rfxHeaderId
     * @return  询价单供应商
     */
    RfxLineSupplier selectByCompanyName(Long tenantId, String companyName, Long rfxHeaderId);

}
