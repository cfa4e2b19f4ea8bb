package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.api.dto.RfxActionDTO;
import org.torraro.srm.source.domain.entity.RfxAction;

/**
 * <p>操作记录mapper</p>
 */
public interface RfxActionMapper extends BaseMapper<RfxAction> {

    /**
     * 查询采购申请关联的操作记录
     *
     * @param rfxActionDTO
     * @return
     */
    List<RfxActionDTO> listRfxAction(RfxActionDTO rfxActionDTO);

    /**
     * 查询询价单下状态为0或3的记录
     *
     * @param rfxHeaderId 询价单id
     * @return List<RfxAction>
     */
    List<RfxAction> selectRfxNormalStatus(@Param("rfxHeaderId") Long rfxHeaderId);
}
