/*
 * MyBatis mapper for RfxHeader. BaseMapper supplies generic CRUD on the entity, and the methods
 * here add list, single-row and lookup queries over headers for buyers, suppliers and
 * prequalification. When a method takes one DTO or entity without @Param, the SQL reads its
 * properties by name; annotated arguments are referred to by their @Param name. Single-object
 * results are null when no row matches, and MyBatis throws if such a query finds more than one
 * row.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.share.api.dto.PreRfxHeaderDTO;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;

/**
 * <p>询价单mapper</p>
 *
 */
public interface RfxHeaderMapper extends BaseMapper<RfxHeader> {
    /**
     * 查询询价单列表
     * @param headerQueryDTO
     * @return List<RfxHeaderDTO>
     */
    List<RfxHeaderDTO> listRfxHeader(HeaderQueryDTO headerQueryDTO);

    /**
     * 查询询价单线下列表
     * @param headerQueryDTO
     * @return List<RfxHeaderDTO>
     */
    List<RfxHeaderDTO> listOffLineRfxHeader(HeaderQueryDTO headerQueryDTO);

    /**
     * 查询询单
     * @param queryDTO
     * @return RfxHeaderDTO
     */
    RfxHeaderDTO selectOneRfxHeader(HeaderQueryDTO queryDTO);

    /**
     * 查询有效的询（竞）价单
     *
     * @param quotationHeaderId 报价单的标头ID
     * @param currentTime       当前日期
     * @return RfxHeader
     */
    RfxHeader queryValidTimeRFQ(@Param("quotationHeaderId") Long quotationHeaderId, @Param("currentTime") Date currentTime);

    /**
     * 供应商查询询比价单信息
     *
     * @param rfxDTO
     * @return
     */
    List<RfxDTO> batchListRfx(RfxDTO rfxDTO);

    /**
     * 供应商查询询比价单基本信息
     * @param rfxHeader
     * @return RfxHeaderDTO
     */
    RfxHeaderDTO selectSupplierRfxHeader(RfxHeader rfxHeader);

    /**
     * 监控服务开关
     * @param rfxDTO
     * @return
     */
    List<RfxDTO> listAllRfx(RfxDTO rfxDTO);

    /**
     * 查询非草稿和已经报名的或被邀请的询价单
     * @param tenantId
     * @param rfxHeader
     * @return
     */
    List<RfxHeaderDTO> listControlRfxHeader(@Param(value = "tenantId") Long tenantId, @Param(value = "rfxHeader") RfxHeader rfxHeader);

    /**
     * Reads the headers for a whole list of ids in one call, bound under the name rfxHeaderIds,
     * instead of one select per id. It returns RfxHeader entities, and the SQL mapping decides
     * which of their columns are filled.
     */
    List<RfxHeader> selectStatusByIds(@Param("rfxHeaderIds") List<Long> rfxHeaderIds);

    /**
     * 查询资格预审头
     * @param preRfxHeaderDTO
     * @return
     */
    List<PreRfxHeaderDTO> listPreRfxHeaders(PreRfxHeaderDTO preRfxHeaderDTO);

    /**
     * 查询一条RFX数据
     * @param rfxHeaderId 单据id
     * @return RfxHeader
     */
    RfxHeader selectSimpleRfxHeaderById(@Param("rfxHeaderId") Long rfxHeaderId);

    /**
     * 根据openUserId查询手机号
     *
     * @param OpenUserId
     * @return
     */
    String selectPhoneByOpenUserId(@Param("OpenUserId") Long OpenUserId);

    /**
     * 根据报价单头Id查询对应的RFX头信息
     *
     * @param quotationHeaderId 报价单头Id
     * @return RfxHeader 对应的RFX头信息
     */
    RfxHeader selectByQuotationHeaderId(Long quotationHeaderId);
}
