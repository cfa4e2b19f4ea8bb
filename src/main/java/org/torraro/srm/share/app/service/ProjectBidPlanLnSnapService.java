package org.torraro.srm.share.app.service;

/**
 * 项目招标计划行覆盖内容应用服务
 *
 */

public interface ProjectBidPlanLnSnapService {
}
