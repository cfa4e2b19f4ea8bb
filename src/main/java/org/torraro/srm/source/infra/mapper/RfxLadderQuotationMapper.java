package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.RfxLadderQuotationExpDTO;
import org.torraro.srm.source.domain.entity.RfxLadderQuotation;

/**
 * <p>
 * 供应商报价阶梯 Mapper 接口
 * </p>
 *
 */
public interface RfxLadderQuotationMapper extends BaseMapper<RfxLadderQuotation> {

    /**
     * 阶梯报价议价界面查询
     *
     * @param rfxLadderQuotation
     * @return List<RfxLadderQuotation>
     */
    List<RfxLadderQuotation> listLadderInquiryBargain(RfxLadderQuotation rfxLadderQuotation);

    /**
     * 维护报价阶梯
     * @param quotationLineIds
     * @return
     */
    List<RfxLadderQuotation> selectOpenLadderInquiry(@Param("quotationLineIds") List<Long> quotationLineIds);

    /**
     *  阶梯报价 导出数据
     * @param tenantId 租户id
     * @param quotationLineIds 报价行id集合
     * @return List<RfxLadderQuotation>
     */
    List<RfxLadderQuotation> ladderQuotationByIds(@Param("tenantId") Long tenantId, @Param("quotationLineIds") List<Long> quotationLineIds);

    /**
     * 阶梯报价 导出专用
     * @param tenantId 租户id
     * @param quotationLineIds 报价行id
     * @return List<RfxLadderQuotationExpDTO>
     */
    List<RfxLadderQuotationExpDTO> ladderQuotationExpByIds(@Param("tenantId") Long tenantId, @Param("quotationLineIds") List<Long> quotationLineIds);
}
