/*
 * Reads the opener password settings of sourcing documents through the injected mapper. One query
 * filters by the fields set on a DTO, and the other returns the openers of a single RFX header.
 * Everything beyond these reads comes from the inherited base repository.
 */
package org.torraro.srm.source.infra.repository.impl;

import java.util.List;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.source.api.dto.SourceOpenPasswordDTO;
import org.torraro.srm.source.domain.entity.SourceOpenPassword;
import org.torraro.srm.source.domain.repository.SourceOpenPasswordRepository;
import org.torraro.srm.source.infra.mapper.SourceOpenPasswordMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 寻源单开启密码设置(SourceOpenPassword)资源库默认实现
 *
 */
@Component
public class SourceOpenPasswordRepositoryImpl extends BaseRepositoryImpl<SourceOpenPassword> implements SourceOpenPasswordRepository {

    @Autowired
    private SourceOpenPasswordMapper sourceOpenPasswordMapper;

	/**
	 * Runs the mapper's listSourceOpenPassword, so the fields set on the DTO decide the filter.
	 */
	@Override
	public List<SourceOpenPasswordDTO> listRfxOpener(SourceOpenPasswordDTO sourceOpenPasswordDTO) {
		return sourceOpenPasswordMapper.listSourceOpenPassword(sourceOpenPasswordDTO);
	}

	/**
	 * heardId is passed as the RFX header id of the mapper query.
	 */
	@Override
	public List<SourceOpenPasswordDTO> selectRfxOpenerByRfxHeaderId(Long heardId) {
		return sourceOpenPasswordMapper.selectRfxOpenerByRfxHeaderId(heardId);
	}

}
