/*
 * Spring service bean for the bid plan line snapshot service interface; the class declares no
 * members.
 */
package org.torraro.srm.share.app.service.impl;

import org.torraro.srm.share.app.service.ProjectBidPlanLnSnapService;
import org.springframework.stereotype.Service;

@Service
public class ProjectBidPlanLnSnapServiceImpl implements ProjectBidPlanLnSnapService {


}
