/*
 * Declares one paged lookup that returns BidActionDTO records for a single bid header within a
 * tenant, sized by the given PageRequest.
 */
package org.torraro.srm.bid.app.service;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.srm.bid.api.dto.BidActionDTO;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidActionService {

    Page<BidActionDTO> queryForPage(PageRequest pageRequest, Long tenantId, Long bidHeaderId);
}
