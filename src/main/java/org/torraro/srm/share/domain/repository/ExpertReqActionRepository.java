package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.ExpertReqAction;

/**
 * <p>Description: ExpertReqAction 数据库访问层
 */
public interface ExpertReqActionRepository extends BaseRepository<ExpertReqAction> {

    /**
     * 专家维护行操作历史信息分页查询接口
     *
     * @param tenantId
     * @param expertReqId
     * @param pageRequest
     * @return
     */
    Page<ExpertReqAction> queryAction(Long tenantId, Long expertReqId, PageRequest pageRequest);

}
