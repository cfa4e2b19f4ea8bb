package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.HeaderQueryDTO;
import org.torraro.srm.source.api.dto.RfxDTO;
import org.torraro.srm.source.api.dto.RfxHeaderDTO;
import org.torraro.srm.source.domain.entity.RfxHeader;
import org.torraro.srm.source.domain.entity.RfxQuotationLine;

/**
 * 询价单头表Repository
 *
 */
public interface RfxHeaderRepository extends BaseRepository<RfxHeader> {

    /**
     * 询价单头列表
     *
     * @param page      分页参数
     * @param headerDTO 过滤条件
     * @return 询价单头列表
     */
    Page<RfxHeaderDTO> listRfxHeader(PageRequest page, HeaderQueryDTO headerDTO);

    /**
     * 自建询价单头列表
     *
     * @param page      分页参数
     * @param headerDTO 过滤条件
     * @return 询价单头列表
     */
    Page<RfxHeaderDTO> listOffLineRfxHeader(PageRequest page, HeaderQueryDTO headerDTO);

    /**
     * 查询单个询价单，仅用于内部
     *
     * @param headerDTO 输入
     * @return 询价单头
     */
    RfxHeaderDTO selectOneRfxHeader(HeaderQueryDTO headerDTO);

    /**
     * 查询单个询价单，在创建事务时使用
     *
     * @param headerDTO 输入
     * @return 询价单头
     */
    RfxHeaderDTO selectOneByRfxHeaderId(HeaderQueryDTO headerDTO);

    /**
     * 批量查询询价单状态和名称
     *
     * @param batchDTO 输入（询价单ID）
     * @return 多个询价单
     */
    List<RfxDTO> batchListRfx(RfxDTO batchDTO);

    /**
     * 校验RFQ有效期
     *
     * @param quotationLine 报价单行
     */
    void byQuotationHeaderIdVerifyRFQValidTime(RfxQuotationLine quotationLine);

    /**
     * 获取询价单头
     *
     * @param rfxHeader 过滤条件
     * @return 询价单头
     */
    RfxHeaderDTO selectSupplierRfxHeader(RfxHeader rfxHeader);

    /**
     * 询价单信息新增后查询
     *
     * @param rfxDTO 查询条件
     * @return 询价单信息集合
     */
    List<RfxDTO> listAll(RfxDTO rfxDTO);

    /**
     * 询价单控制台查询
     *
     * @param tenantId
     * @param rfxHeader
     * @param pageRequest
     * @return 询价单头集合
     */
    Page<RfxHeaderDTO> listControlRfxHeader(Long tenantId, RfxHeader rfxHeader, PageRequest pageRequest);

    /**
     * 根据id查询状态
     *
     * @param rfxHeaderIds
     * @return
     */
    List<RfxHeader> selectStatusByIds(List<Long> rfxHeaderIds);

    /**
     * 更新询价单头
     *
     * @param rfxHeader 询价单头
     */
    void updateRfxHeader(RfxHeader rfxHeader);

    /**
     * 根据rfxHeaderId查询询价单头（单表）
     *
     * @param rfxHeaderId 询价单头ID
     * @return 询价单头
     */
    RfxHeader selectSimpleRfxHeaderById(Long rfxHeaderId);

    /**
     * 根据userId查电话号码
     *
     * @param userId 用户ID
     * @return 手机号
     */
    String selectPhoneByOpenUserId(Long userId);

    /**
     * 根据报价单头id查询询价单头表
     * @param quotationHeaderId
     * @return
     */
    RfxHeader selectByQuotationHeaderId(Long quotationHeaderId);
}
