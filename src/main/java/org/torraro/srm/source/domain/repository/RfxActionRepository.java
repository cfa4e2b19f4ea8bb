package org.torraro.srm.source.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.api.dto.RfxActionDTO;
import org.torraro.srm.source.domain.entity.RfxAction;

/**
 * 询价单事务表Repository
 *
 */
public interface RfxActionRepository extends BaseRepository<RfxAction> {

    /**
     * 分页查询询价单事务
     *
     * @param pageRequest   分页参数
     * @param rfxActionDTO  条件参数
     * @return 分页数据
     */
    Page<RfxActionDTO> listRfxAction(PageRequest pageRequest, RfxActionDTO rfxActionDTO);

    /**
     * 查询询价单头未关闭的事务
     *
     * @param rfxHeaderId
     * @return
     */
    RfxAction selectRfxNormalStatus(Long rfxHeaderId);
}
