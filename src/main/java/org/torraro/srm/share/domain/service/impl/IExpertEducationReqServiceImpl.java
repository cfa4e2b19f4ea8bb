/*
 * Saves the education rows of an expert request. Each row is given the request's id, then inserted
 * when its primary key is null or updated by key otherwise.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.repository.ExpertEducationReqRepository;
import org.torraro.srm.share.domain.service.IExpertEducationReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertEducationReq)应用服务
 *
 */
@Component
public class IExpertEducationReqServiceImpl implements IExpertEducationReqService {
    
	@Autowired
	private ExpertEducationReqRepository expertEducationReqRepository;
    @Override
    public void insertOrUpdate(ExpertReqDetailDto dto){
    	// An empty list makes no repository calls; a null list throws at forEach.
    	dto.getExpertEducationReqs().forEach(educationReq->{
    		educationReq.setExpertReqId(dto.getExpertReq().getExpertReqId());
    		if (educationReq.getExpertEducationReqId()==null) {
    			expertEducationReqRepository.insertSelective(educationReq);
			}else {
				expertEducationReqRepository.updateByPrimaryKeySelective(educationReq);
			}
    	});
    }

    
}
