/*
 * Saves score templates in one transaction and offers two paged queries. Rows with a real
 * templateId are updated, and the others are checked for taken codes and inserted. When an update
 * changes a template's score mode, all assignment rows of that template are deleted, and a switch
 * to NONE also blanks both weights. The ids of every saved template are returned.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.torraro.srm.share.api.dto.ScoreTemplateDTO;
import org.torraro.srm.share.app.service.ScoreTemplateService;
import org.torraro.srm.share.domain.entity.ScoreTemplate;
import org.torraro.srm.share.domain.repository.ScoreTemplateRepository;
import org.torraro.srm.share.domain.repository.ScoreTmplAssignRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * 评分模板 应用服务实现
 *
 */
@Service
public class ScoreTemplateServiceImpl implements ScoreTemplateService {

    @Autowired
    private ScoreTemplateRepository scoreTemplateRepository;

    @Autowired
    private ScoreTmplAssignRepository scoreTmplAssignRepository;

    /**
     * Score mode value that makes a changed template drop its business and technology weights.
     */
    private final static String SCORE_MODE_NONE = "NONE";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<Long> saveScoreTemplates(Long organizationId, List<ScoreTemplate> scoreTemplates) {
        // 对传如参数进行检查
        Assert.notNull(scoreTemplates,"error.not_found");
        // updateTemps and templateCodes are parallel lists: index i of one matches index i of the
        // other.
        List<ScoreTemplate> updateTemps = new ArrayList<>();
        List<String> templateCodes = new ArrayList<>();
        scoreTemplates.forEach(scoreTmpl -> {
            scoreTmpl.setTenantId(organizationId);
            // A templateId of null or 0 marks a new template; any other value marks an existing
            // one. Example: ids [null, 5, 0] give updateTemps [5] and leave the null and 0 rows as
            // inserts.
            if(!ObjectUtils.isEmpty(scoreTmpl.getTemplateId()) && !scoreTmpl.getTemplateId().equals(0L)){
                updateTemps.add(scoreTmpl);
                templateCodes.add(scoreTmpl.getTemplateCode());
                scoreTmpl.setTemplateCode(null);
            }
        });
        // removeAll changes the caller's list, leaving only new templates; the codes of updated
        // rows are put back from templateCodes right after.
        scoreTemplates.removeAll(updateTemps);
        for (int i = 0; i < updateTemps.size(); i++) {
            updateTemps.get(i).setTemplateCode(templateCodes.get(i));
        }
        // Only new templates are checked for a taken code; the first clash aborts with its code in
        // the message.
        List<ScoreTemplate> checkScoreTemplates = scoreTemplateRepository.checkTemplateCode(scoreTemplates,organizationId);
        if (!ObjectUtils.isEmpty(checkScoreTemplates)) {
            throw new CommonException("error.check.template.code",checkScoreTemplates.get(0).getTemplateCode());
        }
        if (!ObjectUtils.isEmpty(scoreTemplates)) {
            scoreTemplateRepository.batchInsertSelective(scoreTemplates);
        }
        List<Long> ids = new ArrayList<>();
        updateTemps.forEach(scoreTemp->{
            // Reads the stored score mode to compare with the incoming one. When they differ,
            // switching to NONE blanks both weights, and the id is collected so that all of that
            // template's assignment rows are deleted.
            ScoreTemplate temp = scoreTemplateRepository.queryScoreModeById(scoreTemp.getTemplateId(), scoreTemp.getTenantId());
            if (!temp.getScoreMode().equals(scoreTemp.getScoreMode())) {
                if (scoreTemp.getScoreMode().equals(SCORE_MODE_NONE)) {
                    scoreTemp.setBusinessWeight(null);
                    scoreTemp.setTechnologyWeight(null);
                }
                ids.add(scoreTemp.getTemplateId());
            }
        });
        if (!ObjectUtils.isEmpty(ids)) {
            scoreTmplAssignRepository.batchDeleteScoreTmplAssignByTmplId(organizationId,ids);
        }
        // The full-row update writes every column, so weights set to null above are stored as
        // null.
        scoreTemplateRepository.batchUpdateByPrimaryKey(updateTemps);
        // Result order is new templates in input order, then updated ones, e.g. [idA, idC, 5] for
        // the example above.
        scoreTemplates.addAll(updateTemps);
        return scoreTemplates.stream().map(ScoreTemplate::getTemplateId).collect(Collectors.toList());
    }

    @Override
    public Page<ScoreTemplate> pageScoreTemplate(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId) {
        return scoreTemplateRepository.pageScoreTemplate(pageRequest, scoreTemplateDTO, organizationId);
    }

    @Override
    public Page<ScoreTemplate> listScoreTemplateForLov(PageRequest pageRequest, ScoreTemplateDTO scoreTemplateDTO, Long organizationId) {
        return scoreTemplateRepository.listScoreTemplateForLov(pageRequest, scoreTemplateDTO, organizationId);
    }

}
