/*
 * Saves the achievement rows attached to an expert request. Each row in the DTO is linked to the
 * request's id, then inserted when it has no primary key or updated by key when it does.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.repository.ExpertAchvReqRepository;
import org.torraro.srm.share.domain.service.IExpertAchvReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertAchvReq)应用服务
 *
 */
@Component
public class IExpertAchvReqServiceImpl implements IExpertAchvReqService {
    
	@Autowired
	private ExpertAchvReqRepository expertAchvReqRepository;
    @Override
    public void insertOrUpdate(ExpertReqDetailDto dto){
    	dto.getExpertAchvReqs().forEach(achvReq->{
    		// The parent id is read from dto.getExpertReq(), so the request must already hold its
    		// id. An empty list makes no repository calls.
    		achvReq.setExpertReqId(dto.getExpertReq().getExpertReqId());
    		if (achvReq.getExpertAchvReqId()==null) {
    			expertAchvReqRepository.insertSelective(achvReq);
			}else {
				expertAchvReqRepository.updateByPrimaryKeySelective(achvReq);
			}
    	});
    }
}
