/*
 * Sends a list of permission codes to the HIAM remote service and reduces the response to a single
 * Boolean for the current user.
 */
package org.torraro.srm.source.app.service.common;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.api.dto.CheckPermission;
import org.torraro.srm.share.infra.feign.HiamRemoteService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CheckCurrentUserPermission {
    @Autowired
    private HiamRemoteService hiamRemoteService;

    public Boolean checkCurrentUserPermission(List<String> permissionCodes) {
        List<CheckPermission> checkPermissions = hiamRemoteService.checkPermission(permissionCodes);

        // only the first permission check result decides
        if (CollectionUtils.isNotEmpty(checkPermissions)) {
            // True only when the first result's controller type is not "disable" and getApprove()
            // is true; that Boolean is unboxed here.
            return (!"disable".equals(checkPermissions.get(0).getControllerType()) && checkPermissions.get(0).getApprove());
        } else {
            // A null or empty result list means permission is denied.
            return false;
        }
    }

}
