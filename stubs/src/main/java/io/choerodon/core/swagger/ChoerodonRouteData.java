/*
 * Stand-in for the platform's io.choerodon.core.swagger.ChoerodonRouteData: the gateway route a
 * service announces.
 */
package io.choerodon.core.swagger;

public class ChoerodonRouteData {

    private String name;
    private String path;
    private String serviceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
