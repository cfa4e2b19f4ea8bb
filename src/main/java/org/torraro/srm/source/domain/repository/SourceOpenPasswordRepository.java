package org.torraro.srm.source.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;

/**
 * 询价单解密密码人员范围资源库
 *
 */
public interface SourceOpenPasswordRepository extends BaseRepository<SourceOpenPassword> {

    /**
     * 查询询价单解密员工范围
     *
     * @param sourceOpenPasswordDTO 询价数据
     * @return List<SourceOpenPasswordDTO>
     */
    List<SourceOpenPasswordDTO> listRfxOpener(SourceOpenPasswordDTO sourceOpenPasswordDTO);

    /**
     * 查询询价单解密员工范到详细给数据
     *
     * @param rfxHeaderId 询价单id
     * @return List<SourceOpenPasswordDTO>
     */
    List<SourceOpenPasswordDTO> selectRfxOpenerByRfxHeaderId(Long rfxHeaderId);
}
