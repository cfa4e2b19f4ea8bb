package org.torraro.srm.share.domain.repository;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ClarifyNotifyQueryDTO;
import org.torraro.srm.share.domain.entity.ClarifyNotify;

/**
 * 公告与通知 资源库
 */
public interface ClarifyNotifyRepository extends BaseRepository<ClarifyNotify> {
    /**
     * @param clarifyNotifyQueryDTO ClarifyNotifyQueryDTO
     * @return List<ClarifyNotify>
     */
    List<ClarifyNotify> listClarifyNotify(ClarifyNotifyQueryDTO clarifyNotifyQueryDTO);

    /**
     * 查询公告通知详情
     * @param clarifyNotifyId 公告通知 ID
     * @return ClarifyNotify
     */
    ClarifyNotify selectDetailByPrimaryKey(Long clarifyNotifyId);
}
