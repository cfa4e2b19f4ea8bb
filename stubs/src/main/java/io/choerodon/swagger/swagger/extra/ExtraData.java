/*
 * Stand-in for the platform's io.choerodon.swagger.swagger.extra.ExtraData: named values a
 * service hands the gateway.
 */
package io.choerodon.swagger.swagger.extra;

import java.util.HashMap;
import java.util.Map;

public class ExtraData {

    private final Map<String, Object> data = new HashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
