/*
 * Saves scoring indicator lines in one transaction. The batch is split into new rows (no indicator
 * id) and existing rows. Template assignment rows for the ids gathered by each row's checkFlag
 * call are disabled, codes of the new rows are checked for clashes, and then the new rows are
 * inserted and the existing rows updated. Assignment rows are found through
 * ScoreTmplAssignService.queryIds but written through ScoreTmplAssignRepository, and paging
 * queries pass straight to the repository.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.api.dto.ScoreIndicDTO;
import org.torraro.srm.share.app.service.ScoreIndicService;
import org.torraro.srm.share.app.service.ScoreTmplAssignService;
import org.torraro.srm.share.domain.entity.ScoreIndic;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;
import org.torraro.srm.share.domain.repository.ScoreIndicRepository;
import org.torraro.srm.share.domain.repository.ScoreTmplAssignRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 创建评分指标行服务实现
 *
 */
@Service
public class ScoreIndicServiceImpl implements ScoreIndicService {

    @Autowired
    private ScoreIndicRepository scoreIndicRepository;

    @Autowired
    private ScoreTmplAssignService scoreTmplAssignService;

    @Autowired
    private ScoreTmplAssignRepository scoreTmplAssignRepository;

    @Override
    public Page<ScoreIndic> queryScoreIndic(PageRequest pageRequest, Long tenantId, ScoreIndicDTO scoreIndic) {
        return scoreIndicRepository.queryScoreIndic(pageRequest, tenantId, scoreIndic);
    }

    /**
     * 批量新增和修改指标
     *
     * @param tenantId 租户ID
     * @param scoreIndics 评分指标行
     * @return 评分指标行
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ScoreIndic> insertOrUpdate(Long tenantId, List<ScoreIndic> scoreIndics) {
        // Three accumulators are filled in one pass. scoreIndicIds is handed to checkFlag for each
        // row, and that call is the only place in this method that can add to it.
        List<ScoreIndic> insertScoreIndic = new ArrayList<>();
        List<ScoreIndic> updateScoreIndic = new ArrayList<>();
        List<Long> scoreIndicIds = new ArrayList<>();

        scoreIndics.forEach(scoreIndic -> {
            scoreIndic.checkFlag(scoreIndic, scoreIndicIds);
            // Existing rows get their indicateCode cleared, so the selective batch update skips
            // that column and a stored code is not changed here. Only new rows reach the
            // duplicate-code check.
            if (scoreIndic.getIndicateId() == null) {
                // 如果指标ID为空 则插入判断指标为新增
                insertScoreIndic.add(scoreIndic);
            } else {
                // 否则更新
                scoreIndic.setIndicateCode(null);
                updateScoreIndic.add(scoreIndic);
            }
        });
        // 将失效指标对应的模板分配行置为失效
        if (CollectionUtils.isNotEmpty(scoreIndicIds)) {
            List<ScoreTmplAssign> scoreTmplAssigns = scoreTmplAssignService.queryIds(tenantId, scoreIndicIds);
            scoreTmplAssigns.forEach(scoreTmplAssign -> {
                // Only enabledFlag is changed and written; BigDecimal.ZERO.intValue() is simply 0.
                scoreTmplAssign.setEnabledFlag(BigDecimal.ZERO.intValue());
            });
            // If checkDate throws below, rollbackFor undoes these disables along with everything
            // else, so no part of the batch persists.
            scoreTmplAssignRepository.batchUpdateOptional(scoreTmplAssigns, "enabledFlag");
        }

        // 校验指标编码唯一性
        checkDate(tenantId, insertScoreIndic);

        // 需新增的评分指标
        scoreIndicRepository.batchInsertSelective(insertScoreIndic);
        // 需更新的评分指标
        scoreIndicRepository.batchUpdateByPrimaryKeySelective(updateScoreIndic);
        // Returns the caller's own list and instances, including updated rows whose indicateCode
        // is now null.
        return scoreIndics;
    }

    /**
     * Only new rows are passed in. An empty list skips the query, and any non-empty result from
     * queryDate counts as a code clash and aborts the whole batch.
     */
    private void checkDate(Long tenantId, List<ScoreIndic> scoreIndicIds){
        if(CollectionUtils.isEmpty(scoreIndicIds)){
            return;
        }
        List<String> company = scoreIndicRepository.queryDate(tenantId, scoreIndicIds);
        if(CollectionUtils.isNotEmpty(company)){
            throw new CommonException("error.score_code_duplication");
        }
    }
}
