/*
 * Spring service bean for the score-detail service interface; the class declares no members.
 */
package org.torraro.srm.share.app.service.impl;

import org.torraro.srm.share.app.service.PrequalScoreDetailService;
import org.springframework.stereotype.Service;

@Service
public class PrequalScoreDetailServiceImpl implements PrequalScoreDetailService {


}
