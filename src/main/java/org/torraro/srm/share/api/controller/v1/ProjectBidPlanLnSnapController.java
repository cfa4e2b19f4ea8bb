/*
 * Registers a REST controller under the bid plan line snapshot path with an injected snapshot
 * repository, but declares no handler methods, so requests under that path match nothing here.
 */
package org.torraro.srm.share.api.controller.v1;

import io.swagger.annotations.Api;

import org.torraro.core.base.BaseController;
import org.torraro.srm.share.domain.repository.ProjectBidPlanLnSnapRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 招标计划行快照表 管理 API
 *
 */
@Api(tags = "Project Bid Plan Line Snap ")
@RestController("projectBidPlanLnSnapController.v1")
@RequestMapping("/v1/{organizationId}/bid-plan-line-snap")
public class ProjectBidPlanLnSnapController extends BaseController {

    @Autowired
    private ProjectBidPlanLnSnapRepository projectBidPlanLnSnapRepository;


}
