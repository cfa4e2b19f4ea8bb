/*
 * Saves the career rows of an expert request, setting each row's request id, then inserting the
 * row if it has no primary key or updating it by key if it does.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.repository.ExpertCareerReqRepository;
import org.torraro.srm.share.domain.service.IExpertCareerReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertCareerReq)应用服务
 *
 */
@Component
public class IExpertCareerReqServiceImpl implements IExpertCareerReqService {
    
	@Autowired
	private ExpertCareerReqRepository expertCareerReqRepository;
    @Override
    public void insertOrUpdate(ExpertReqDetailDto dto){
    	dto.getExpertCareerReqs().forEach(careerReq->{
    		// Each row is written as soon as it is handled, so a failure partway through leaves
    		// the earlier rows already sent to the repository.
    		careerReq.setExpertReqId(dto.getExpertReq().getExpertReqId());
    		if (careerReq.getExpertCareerReqId()==null) {
    			expertCareerReqRepository.insertSelective(careerReq);
			}else {
				expertCareerReqRepository.updateByPrimaryKeySelective(careerReq);
			}
    	});
    }
}
