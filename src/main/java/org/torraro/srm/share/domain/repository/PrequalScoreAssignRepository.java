package org.torraro.srm.share.domain.repository;

import java.util.List;
import java.util.Set;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.PrequalScoreAssignDTO;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;

/**
 * <p>Description: PrequalScoreAssign 数据库访问层
 */
public interface PrequalScoreAssignRepository extends BaseRepository<PrequalScoreAssign> {

    /**
     * 查询评分维度
     *
     * @param prequalScoreAssign
     * @return
     */
    List<PrequalScoreAssignDTO> listScoreIndicate(PrequalScoreAssign prequalScoreAssign);

    /**
     * 根据资格预审头ID查询评分分配
     *
     * @param tenantId
     * @param prequalHeaderId
     * @return
     */
    Set<Long> selectPrequalScoreAssignsByPrequalHeaderId(Long tenantId, Long prequalHeaderId);
}
