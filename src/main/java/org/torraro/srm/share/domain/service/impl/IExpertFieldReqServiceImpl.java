/*
 * Saves the field rows of an expert request. Each row is linked to the request's id, then inserted
 * when its primary key is null or updated by key otherwise.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertReqDetailDto;
import org.torraro.srm.share.domain.repository.ExpertFieldReqRepository;
import org.torraro.srm.share.domain.service.IExpertFieldReqService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertFieldReq)应用服务
 *
 */
@Component
public class IExpertFieldReqServiceImpl implements IExpertFieldReqService {
    
	@Autowired
	private ExpertFieldReqRepository expertFieldReqRepository;
    @Override
    public void insertOrUpdate(ExpertReqDetailDto dto){
    	dto.getExpertFieldReqs().forEach(fieldReq->{
    		fieldReq.setExpertReqId(dto.getExpertReq().getExpertReqId());
    		// Updates go through the selective call, so fields left null on the row keep their
    		// stored values.
    		if (fieldReq.getExpertFieldReqId()==null) {
    			expertFieldReqRepository.insertSelective(fieldReq);
			}else {
				expertFieldReqRepository.updateByPrimaryKeySelective(fieldReq);
			}
    	});
    }
}
