/*
 * Spring service bean for the score-assignment service interface; the class declares no members.
 */
package org.torraro.srm.share.app.service.impl;

import org.torraro.srm.share.app.service.PrequalScoreAssignService;
import org.springframework.stereotype.Service;

@Service
public class PrequalScoreAssignServiceImpl implements PrequalScoreAssignService {


}
