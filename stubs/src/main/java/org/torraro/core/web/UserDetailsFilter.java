/*
 * Stand-in for the platform's sign-in (IAM/OAuth), which is not rebuilt: each request runs as the
 * user its headers name (X-User-Id, X-Tenant-Id, X-Organization-Id, X-User-Name, URL-encoded, and
 * X-User-Email); a header that is absent takes the default of the settings (torraro.user.*).
 */
package org.torraro.core.web;

import io.choerodon.core.oauth.CustomUserDetails;
import io.choerodon.core.oauth.DetailsHelper;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class UserDetailsFilter extends OncePerRequestFilter {

    @Value("${torraro.user.user-id:1}")
    private Long defaultUserId;
    @Value("${torraro.user.tenant-id:0}")
    private Long defaultTenantId;
    @Value("${torraro.user.organization-id:0}")
    private Long defaultOrganizationId;
    @Value("${torraro.user.real-name:admin}")
    private String defaultRealName;
    @Value("${torraro.user.email:admin@example.com}")
    private String defaultEmail;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        CustomUserDetails details = new CustomUserDetails();
        details.setUserId(longHeader(request, "X-User-Id", defaultUserId));
        details.setTenantId(longHeader(request, "X-Tenant-Id", defaultTenantId));
        details.setOrganizationId(longHeader(request, "X-Organization-Id", defaultOrganizationId));
        String name = request.getHeader("X-User-Name");
        details.setRealName(name == null ? defaultRealName : URLDecoder.decode(name, StandardCharsets.UTF_8));
        details.setUsername(details.getRealName());
        String email = request.getHeader("X-User-Email");
        details.setEmail(email == null ? defaultEmail : email);
        details.setLanguage("zh_CN");
        DetailsHelper.setCustomUserDetails(details);
        try {
            chain.doFilter(request, response);
        } finally {
            DetailsHelper.clear();
        }
    }

    private static Long longHeader(HttpServletRequest request, String name, Long defaultValue) {
        String value = request.getHeader(name);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
