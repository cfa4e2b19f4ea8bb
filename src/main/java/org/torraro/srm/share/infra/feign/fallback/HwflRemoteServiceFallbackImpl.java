/*
 * Fallback for HwflRemoteService: when a workflow start fails, it logs the employee number and the
 * request and returns null, so the caller must treat a null result as a workflow that did not
 * start.
 */
package org.torraro.srm.share.infra.feign.fallback;

import org.torraro.srm.share.domain.vo.RequestVO;
import org.torraro.srm.share.infra.feign.HwflRemoteService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 专家系统拒绝服务处理类
 *
 */
@Component
public class HwflRemoteServiceFallbackImpl implements HwflRemoteService {
    private static final Logger logger = LoggerFactory.getLogger(HwflRemoteServiceFallbackImpl.class);

    @Override
    public String startUpWorkFlow(Long organizationId, String employeeNum, RequestVO request) {
        logger.error("Failed to start workflow employeeNum:{} request:{}",employeeNum,request);
        return null;
    }

}
