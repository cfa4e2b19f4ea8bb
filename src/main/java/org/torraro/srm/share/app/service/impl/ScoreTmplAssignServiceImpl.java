/*
 * Maintains the rows that assign scoring standards to templates, with weight and score limits.
 * Batch save validates each row, stamps the caller's tenant and splits rows by whether they carry
 * an id. Existing rows are updated, and removed, only when a count query confirms they belong to
 * that tenant. Indicator saving calls queryIds to find the rows it must disable.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.share.api.dto.ScoreTmplAssignDTO;
import org.torraro.srm.share.app.service.ScoreTmplAssignService;
import org.torraro.srm.share.domain.entity.ScoreTmplAssign;
import org.torraro.srm.share.domain.repository.ScoreTmplAssignRepository;
import org.torraro.srm.share.infra.mapper.ScoreTmplAssignMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 模板标准分配 应用服务实现
 *
 */
@Service
public class ScoreTmplAssignServiceImpl implements ScoreTmplAssignService {

    /**
     * Used only by queryIds; all other data access goes through the repository.
     */
    @Autowired
    private ScoreTmplAssignMapper scoreTmplAssignMapper;

    @Autowired
    private ScoreTmplAssignRepository scoreTmplAssignRepository;

    @Override
    public Page<ScoreTmplAssign> queryScoreTmplAssignList(PageRequest pageRequest, ScoreTmplAssignDTO scoreTmplAssignDTO) {
        return scoreTmplAssignRepository.queryScoreTmplAssignList(pageRequest, scoreTmplAssignDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchInsertOrUpdateScoreTmplAssign(Long tenantId, List<ScoreTmplAssign> scoreTmplAssignList) {
        List<ScoreTmplAssign> scoreTmplAssignsForInsert = new ArrayList<>();
        List<ScoreTmplAssign> scoreTmplAssignsForUpdate = new ArrayList<>();
        // Each row is checked by validScore first and then stamped with the call's tenantId,
        // replacing any tenant sent in the body.
        scoreTmplAssignList.forEach(scoreTmplAssign -> {
            scoreTmplAssign.validScore();
            if (scoreTmplAssign.getTmplAssignId() == null) {
                scoreTmplAssign.setTenantId(tenantId);
                scoreTmplAssignsForInsert.add(scoreTmplAssign);
            } else {
                scoreTmplAssign.setTenantId(tenantId);
                // A row whose id is not found under this tenant is dropped without error instead
                // of being updated.
                if (belongsToTenant(tenantId, scoreTmplAssign.getTmplAssignId())) {
                    scoreTmplAssignsForUpdate.add(scoreTmplAssign);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(scoreTmplAssignsForUpdate)) {
            // Only these five columns are written on existing rows; updates run before inserts.
            scoreTmplAssignRepository.batchUpdateOptional(scoreTmplAssignsForUpdate, "weight",
                    "defaultScore", "minScore",
                    "maxScore", "enabledFlag");
        }
        if (CollectionUtils.isNotEmpty(scoreTmplAssignsForInsert)) {
            scoreTmplAssignRepository.batchInsert(scoreTmplAssignsForInsert);
        }
    }

    @Override
    public void batchRemoveScoreTmplAssign(Long tenantId, List<Long> scoreTmplAssignIdList) {
        List<ScoreTmplAssign> scoreTmplAssigns = new ArrayList<>();
        // Ids not owned by the tenant are skipped silently; each delete entity carries only its
        // primary key.
        scoreTmplAssignIdList.forEach(scoreTmplAssignId -> {
            if (belongsToTenant(tenantId, scoreTmplAssignId)) {
                scoreTmplAssigns.add(new ScoreTmplAssign(scoreTmplAssignId));
            }
        });
        scoreTmplAssignRepository.batchDeleteByPrimaryKey(scoreTmplAssigns);
    }

    /**
     * Counts rows matching both the id and the tenant; this is one query per row, so n ids cost n
     * counts.
     */
    private boolean belongsToTenant(Long tenantId, Long scoreTmplAssignId) {
        ScoreTmplAssign condition = new ScoreTmplAssign(scoreTmplAssignId);
        condition.setTenantId(tenantId);
        return scoreTmplAssignRepository.selectCount(condition) > 0;
    }

    /**
     * Finds assignment rows for the given indicator ids; ScoreIndicServiceImpl disables the rows
     * it gets back.
     */
    @Override
    public List<ScoreTmplAssign> queryIds(Long tenantId, List<Long> scoreIndicIds) {
        return scoreTmplAssignMapper.queryIds(tenantId, scoreIndicIds);
    }

}
