/*
 * Saves an expert's field rows, setting each row's expert id first. insertOrUpdate inserts rows
 * with a null primary key and updates the others; insert writes only the new rows.
 */
package org.torraro.srm.share.domain.service.impl;

import org.torraro.srm.share.api.dto.ExpertDetailDto;
import org.torraro.srm.share.domain.repository.ExpertFieldRepository;
import org.torraro.srm.share.domain.service.IExpertFieldService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * (ExpertField)应用服务
 *
 */
@Component
public class IExpertFieldServiceImpl implements IExpertFieldService {
    
	@Autowired
	private ExpertFieldRepository expertFieldRepository;
    @Override
    public void insertOrUpdate(ExpertDetailDto dto){
    	dto.getExpertFields().forEach(field->{
    		// Every row, new or existing, is pointed at this expert, so a keyed row that held
    		// another expert id is reassigned when it is updated.
    		field.setExpertId(dto.getExpert().getExpertId());
    		if (field.getExpertFieldId()==null) {
    			expertFieldRepository.insertSelective(field);
			}else {
				expertFieldRepository.updateByPrimaryKeySelective(field);
			}
    	});
    }
    @Override
    public void insert(ExpertDetailDto dto){
    	dto.getExpertFields().forEach(field->{
    		field.setExpertId(dto.getExpert().getExpertId());
    		if (field.getExpertFieldId()==null) {
    			expertFieldRepository.insertSelective(field);
			}
    	});
    }
}
