package org.torraro.srm.share.domain.repository;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.domain.entity.ScoreIndic;

/**
 * <p>Description: ScoreIndic 数据库访问层
 */
public interface ScoreIndicRepository extends BaseRepository<ScoreIndic> {

    /**
     * 查询评分标准
     *
     * @param pageRequest
     * @param organizationId
     * @param scoreIndicDTO
     * @return
     */
    Page<ScoreIndic> queryScoreIndic(PageRequest pageRequest,
                                     Long organizationId,
                                     ScoreIndicDTO scoreIndicDTO);

    /**
     * 查询序列
     *
     * @param tenantId
     * @param scoreIndic
     * @return
     */
    List<String> queryDate(Long tenantId, List<ScoreIndic> scoreIndic);

}
