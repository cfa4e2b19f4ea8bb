package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;

/**
 * <p>
 * 价格阶梯 Mapper 接口
 * </p>
 *
 */
public interface RfxLadderInquiryMapper extends BaseMapper<RfxLadderInquiry> {

    /**
     * 查询已使用id
     * @param rfxHeaderId 询价单头id
     * @return Set<Long>
     */
    Set<Long> selectExistIds(@Param("rfxHeaderId") Long rfxHeaderId);

}
