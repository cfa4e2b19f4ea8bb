package org.torraro.srm.source.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;

/**
 * 寻源开标密码应用服务
 *
 */
public interface SourceOpenPasswordService {

    /**
     * 保存或更新提交
     *
     * @param comPasswordDTOList 需要保存的密码信息
     */
    void batchInsertOrUpdate(List<SourceOpenPasswordDTO> comPasswordDTOList);

    /**
     * 分页查询开标人员信息
     *
     * @param pageRequest  分页参数
     * @param tenantId     租户ID
     * @param rfxHeaderId  需求头ID
     * @return 开标人员信息
     */
    Page<SourceOpenPasswordDTO> listRfxOpener(PageRequest pageRequest, Long tenantId, Long rfxHeaderId);

    /**
     * 查询开标人员信息
     *
     * @param rfxHeaderId 需求头ID
     * @return 开标人员信息
     */
    List<SourceOpenPasswordDTO> selectRfxOpenerByRfxHeaderId(Long rfxHeaderId);

    /**
     * 寻源开标生成密码
     *
     * @param rfxHeaderId 头ID
     */
    void getPassword(Long rfxHeaderId);

    /**
     * 校验开标密码
     *
     * @param rfxHeaderId   头ID
     * @param userPassword  用户密码
     */
    void checkOpenPassword(Long rfxHeaderId, String userPassword);
}
