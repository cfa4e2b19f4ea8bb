/*
 * Fallback for HiamRemoteService that logs each failed identity call (user creation, batch role
 * assignment, permission check) and then throws a CommonException instead of returning a value.
 * Because every method throws, a caller's flow stops at the failed remote call rather than going
 * on with missing data.
 */
package org.torraro.srm.share.infra.feign.fallback;

import io.choerodon.core.exception.CommonException;

import java.util.List;

import org.torraro.srm.share.api.dto.AssignRole;
import org.torraro.srm.share.api.dto.CheckPermission;
import org.torraro.srm.share.api.dto.User;
import org.torraro.srm.share.infra.feign.HiamRemoteService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

/**
 * 专家系统拒绝服务处理类
 *
 */
@Component
public class HiamRemoteServiceFallbackImpl implements HiamRemoteService {
    private static final Logger logger = LoggerFactory.getLogger(HiamRemoteServiceFallbackImpl.class);
    @Override
    public ResponseEntity<String> createUser(Long organizationId, User user) {
        logger.error("Failed to create IamUser");
        // Throwing rather than returning null means no caller ever mistakes a failed user creation
        // for a success.
        throw new CommonException("Failed to create IamUser");
    }

    @Override
    public ResponseEntity<String> batchMemberRoleAssignByMemberRoleList(Long organization, List<AssignRole> assignRoleList) {
        logger.error("Failed to get assign Role ");
        throw new CommonException("Failed to create IamUser");
    }

    @Override
    public List<CheckPermission> checkPermission(List<String> permissionCode) {
        logger.error("Failed to check permission");
        throw new CommonException("Failed to check permission");
    }
}
