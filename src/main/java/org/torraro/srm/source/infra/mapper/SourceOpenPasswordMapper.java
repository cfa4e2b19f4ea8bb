/*
 * MyBatis mapper for SourceOpenPassword rows, adding a filtered list query and a per-header lookup
 * of openers to BaseMapper's generic operations.
 */
package org.torraro.srm.source.infra.mapper;

import io.choerodon.mybatis.common.BaseMapper;

import java.util.List;

import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;

public interface SourceOpenPasswordMapper extends BaseMapper<SourceOpenPassword> {

    /***
     * 描述 查询年单的开密寻源表
     * @param sourceOpenPasswordDTO
     * @return list
     */
    List<SourceOpenPasswordDTO> listSourceOpenPassword(SourceOpenPasswordDTO sourceOpenPasswordDTO);

    /***
     * 描述 获取寻源明细所有开标人信息
     * @param rfxHeaderId
     * @return java.util.List<org.torraro.srm.source.api.dto.SourceOpenPasswordDTO>
     */
    List<SourceOpenPasswordDTO> selectRfxOpenerByRfxHeaderId(Long rfxHeaderId);

}
