package org.torraro.srm.share.config;

import io.choerodon.core.swagger.ChoerodonRouteData;
import io.choerodon.swagger.annotation.ChoerodonExtraData;
import io.choerodon.swagger.swagger.extra.ExtraData;
import io.choerodon.swagger.swagger.extra.ExtraDataManager;

@ChoerodonExtraData
public class SrmSourceExtraDataManager implements ExtraDataManager {

    @Override
    public ExtraData getData() {
        ChoerodonRouteData choerodonRouteData = new ChoerodonRouteData();
        choerodonRouteData.setName("ssrc");
        choerodonRouteData.setPath("/ssrc/**");
        choerodonRouteData.setServiceId("srm-source");
        // extraData is not declared in this class; each call puts under the same key, so a repeat
        // call replaces the earlier route entry.
        extraData.put("choerodon_route", choerodonRouteData);
        return extraData;
    }
}
