package org.torraro.srm.share.app.service;

/**
 * 项目招标计划覆盖内容表应用服务
 *
 */
public interface ProjectBidPlanSnapService {

    /**
     * 批准
     * @param snapId 招标Id
     */
    void approve(Long snapId);

    /**
     * 拒绝
     * @param snapId 招标Id
     */
    void reject(Long snapId);
}
