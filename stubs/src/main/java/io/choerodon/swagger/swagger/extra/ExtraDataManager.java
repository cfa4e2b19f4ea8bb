/*
 * Stand-in for the platform's io.choerodon.swagger.swagger.extra.ExtraDataManager: what a service
 * implements to hand the gateway its extra data.
 */
package io.choerodon.swagger.swagger.extra;

public interface ExtraDataManager {

    ExtraData extraData = new ExtraData();

    ExtraData getData();
}
