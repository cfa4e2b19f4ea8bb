package org.torraro.srm.source.app.service;

import org.torraro.srm.source.domain.entity.RfxHeader;

/**
 * 寻源立项服务(RfxPretrial)应用服务
 *
 */
public interface RfxPretrialService {


    /**
     * 立项保存
     *
     * @param organizationId 租户ID
     * @param rfxHeader 寻源单
     * @return 寻源单
     */
    RfxHeader rfxPretrialSave(Long organizationId, RfxHeader rfxHeader);

    /**
     * 寻源立项提交
     *
     * @param organizationId 租户ID
     * @param rfxHeader      立项单据
     * @return 立项单据
     */
    RfxHeader rfxPretrialSubmit(Long organizationId, RfxHeader rfxHeader);

    /**
     * 寻源立项下达
     *
     * @param organizationId 租户ID
     * @param rfxHeader      立项单据
     */
    void rfxPretrialDeliver(Long organizationId, RfxHeader rfxHeader);

    /**
     * 寻源立项退回
     *
     * @param organizationId 租户ID
     * @param rfxHeader      立项单据
     */
    void rfxPretrialBack(Long organizationId, RfxHeader rfxHeader);

}
