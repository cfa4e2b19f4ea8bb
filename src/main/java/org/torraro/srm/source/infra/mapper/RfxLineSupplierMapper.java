/*
 * MyBatis mapper for RfxLineSupplier rows, the suppliers attached to an RFX header. BaseMapper
 * supplies generic CRUD, and the methods add list queries, lookups by company id, name, number,
 * user or the tenant–header–company triple, and a delete of all suppliers of one header.
 * Single-row lookups return null when nothing matches, and MyBatis throws if such a query finds
 * more than one row.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.RfxLineSupplierDTO;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;

/**
 * <p>响应供应商mapper</p>
 */
public interface RfxLineSupplierMapper extends BaseMapper<RfxLineSupplier> {

    /**
     * 查询询价单下的供应商信息
     * @param rfxLineSupplier
     * @return
     */
    List<RfxLineSupplierDTO> listRfxLineSupplier(RfxLineSupplier rfxLineSupplier);

    /**
     * @param rfxHeaderId 头id
     * @return 查询需要倒入的供应商
     */
    List<RfxLineSupplier> listRfxSupplierByHeaderId(Long rfxHeaderId);

    /**
     * 根据公司id，查询询价供应商头信息
     *
     * @param supplierCompanyId
     * @return
     */
    RfxLineSupplier selectByCompanyId(@Param("supplierCompanyId") Long supplierCompanyId);

    /**
     * 阶梯比价 场景 合作伙伴
     *
     * @param rfxLineSupplier
     * @return
     */
    List<RfxLineSupplierDTO> listRfxBargainSuppliers(RfxLineSupplier rfxLineSupplier);

    /**
     * 合同信息 场景 合作伙伴
     *
     * @param rfxLineSupplier
     * @return
     */
    List<RfxLineSupplierDTO> listRfxCheckSuppliers(RfxLineSupplier rfxLineSupplier);

    /***
     * 根据 供应商头Id、租户Id、供应商公司Id 查询 供应商头数据（需求效验：需要租户Id+询价单头Id +公司Id）不可重复
     * @param tenantId  租户Id
     * @param rfxHeaderId 询价单/竞价单头Id
     * @param companyId 供应商公司Id
     * @return 返回供应商头信息
     * **/
    RfxLineSupplier selectSupplierByUniqueCondition(@Param("tenantId") Long tenantId,@Param("rfxHeaderId") Long rfxHeaderId,@Param("companyId") Long companyId);

    /**
     * 根据询价单头id删除询价单供应商
     *
     * @param rfxHeaderId 询价单头id
     */
    void deleteSupplierByHeaderId(Long rfxHeaderId);

    /**
     * 路由修改供应商审批状态  查询供应商相关信息
     *
     * @param userId 当前登录用户ID
     * @return RfxLineSupplier
     */
    RfxLineSupplier selectSupplierInfoByUserId(Long userId);

    /**
     * 根据供应商名称查询供应商 导入邀请供应商专用
     *
     * @param tenantId  租户id
     * @param companyName 公司名称
     * @param companyId 公司id
     * @return RfxLineSupplier
     */
    RfxLineSupplier selectByCompanyName(@Param("tenantId") Long tenantId, @Param("supplierCompanyName") String companyName, @Param("companyId") Long companyId);


    List<Long> selectByCompanyNum(String companyNum);

    /**
     * 根据编码查询供应商 导入专用
     * @param companyNum 供应商编码
     * @return RfxLineSupplier
     */
    RfxLineSupplier selectByCompanyNumSingle(String companyNum);
}
