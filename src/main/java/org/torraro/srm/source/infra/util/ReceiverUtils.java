/*
 * Builds the string argument maps for message receivers: each builder puts fixed id keys from its
 * parameters and then merges the caller's template arguments into the same map.
 */
package org.torraro.srm.source.infra.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.torraro.core.base.BaseConstants;

public class ReceiverUtils {

    private static final String FIELD_ORGANIZATION_ID = "organizationId";
    private static final String FIELD_USER_ID = "userId";
    private static final String FIELD_AGENT_ID = "agentId";
    private static final String FIELD_COMPANY_ID = "companyId";
    private static final String FIELD_SUPPLIER_TENANT_ID = "supplierTenantId";
    private static final String FIELD_SUPPLIER_COMPANY_ID = "supplierCompanyId";

    public static Map<String, String> buildCommonArgs(Long tenantId, Long companyId, Long supplierTenantId, Long supplierCompanyId, Map<String, String> templateArgs) {
        Map<String, String> map = new HashMap<>(4);
        // String.valueOf on a null Long yields the text "null", so an absent id is still put under
        // its key.
        map.put(FIELD_ORGANIZATION_ID, String.valueOf(tenantId));
        map.put(FIELD_COMPANY_ID, String.valueOf(companyId));
        map.put(FIELD_SUPPLIER_TENANT_ID, String.valueOf(supplierTenantId));
        map.put(FIELD_SUPPLIER_COMPANY_ID, String.valueOf(supplierCompanyId));
        argsIfNUll(map, templateArgs);
        return map;
    }

    public static Map<String, String> buildAppointUser(Long userId, Map<String, String> templateArgs) {
        Map<String, String> map = new HashMap<>(2);
        // The organization id is set to the BaseConstants.Flag.NO value rather than to a tenant
        // id, unlike in buildCommonArgs and buildaAminUser.
        map.put(FIELD_ORGANIZATION_ID, String.valueOf(BaseConstants.Flag.NO));
        map.put(FIELD_USER_ID, String.valueOf(userId));
        argsIfNUll(map, templateArgs);
        return map;
    }

    public static Map<String, String> buildAppointAgent(Long agentId, Map<String, String> templateArgs) {
        Map<String, String> map = new HashMap<>(2);
        map.put(FIELD_ORGANIZATION_ID, String.valueOf(BaseConstants.Flag.NO));
        map.put(FIELD_AGENT_ID, String.valueOf(agentId));
        argsIfNUll(map, templateArgs);
        return map;
    }

    public static Map<String, String> buildaAminUser(Long tenantId, Map<String, String> templateArgs) {
        // Only the tenant goes in; any further keys come from templateArgs.
        Map<String, String> map = new HashMap<>(1);
        map.put(FIELD_ORGANIZATION_ID, String.valueOf(tenantId));
        argsIfNUll(map, templateArgs);
        return map;
    }

    /**
     * Copies argsMap into sourceMap after the id keys are put, so on a key clash the template
     * value wins; a null or empty argsMap leaves sourceMap unchanged.
     */
    private static void argsIfNUll(Map<String, String> sourceMap, Map<String, String> argsMap) {
        if (MapUtils.isNotEmpty(argsMap)) {
            sourceMap.putAll(argsMap);
        }
    }

}
