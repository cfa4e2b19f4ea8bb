/*
 * Declares a Feign client for the identity service, whose name comes from torraro.service.iam.name
 * and defaults to torraro-iam. The client-level path "/torraro/v1" is placed in front of every
 * mapping, so createUser posts to /torraro/v1/{organizationId}/users. Calls that fail are handled by
 * HiamRemoteServiceFallbackImpl.
 */
package org.torraro.srm.share.infra.feign;

import java.util.List;

import org.torraro.srm.share.api.dto.AssignRole;
import org.torraro.srm.share.api.dto.CheckPermission;
import org.torraro.srm.share.api.dto.User;
import org.torraro.srm.share.infra.feign.fallback.HiamRemoteServiceFallbackImpl;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "${torraro.service.iam.name:torraro-iam}", fallback = HiamRemoteServiceFallbackImpl.class, path = "/torraro/v1")
public interface HiamRemoteService {

    /**
     * 创建用户
     *
     * @param organizationId 组织ID
     * @param user 用户
     */
    @PostMapping("/{organizationId}/users")
    ResponseEntity<String> createUser(@PathVariable(name = "organizationId") Long organizationId, @RequestBody User user);

    /**
     * 新增角色分配
     *
     * @param organizationId 组织ID
     * @param assignRoles 角色分配对象集合
     */
    @PostMapping("/{organizationId}/member-roles/batch-assign")
    ResponseEntity<String> batchMemberRoleAssignByMemberRoleList(@PathVariable(name = "organizationId") Long organizationId, @RequestBody List<AssignRole> assignRoles);


    /**
     *检查当前用户对访问的API是否有权限
     * */
    @PostMapping("/menus/check-permissions")
    List<CheckPermission> checkPermission(List<String> codes);
}
