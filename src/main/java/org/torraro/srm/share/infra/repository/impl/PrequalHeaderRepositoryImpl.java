/*
 * Repository for supplier prequalification headers that also writes their lines and score details
 * through the injected line and score-detail repositories. List methods page mapper queries
 * through PageHelper. Update methods do partial updates that write only the named fields, so other
 * fields set on the passed entities are not persisted. Approval, submission and status changes are
 * separate calls, each limited to its own field set.
 */
package org.torraro.srm.share.infra.repository.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.mybatis.pagehelper.PageHelper;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.torraro.mybatis.base.impl.BaseRepositoryImpl;
import org.torraro.srm.share.api.dto.PrequalHeaderDTO;
import org.torraro.srm.share.api.dto.PrequalLineDTO;
import org.torraro.srm.share.api.dto.PrequalScoreDetailDTO;
import org.torraro.srm.share.domain.entity.PrequalHeader;
import org.torraro.srm.share.domain.entity.PrequalLine;
import org.torraro.srm.share.domain.entity.PrequalScoreAssign;
import org.torraro.srm.share.domain.entity.PrequalScoreDetail;
import org.torraro.srm.share.domain.repository.PrequalHeaderRepository;
import org.torraro.srm.share.domain.repository.PrequalLineRepository;
import org.torraro.srm.share.domain.repository.PrequalScoreDetailRepository;
import org.torraro.srm.share.infra.mapper.PrequalHeaderMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供应商预认证主表 资源库实现
 *
 */
@Component
public class PrequalHeaderRepositoryImpl extends BaseRepositoryImpl<PrequalHeader>
        implements PrequalHeaderRepository {

    @Autowired
    private PrequalHeaderMapper prequalHeaderMapper;

    @Autowired
    private PrequalLineRepository prequalLineRepository;

    @Autowired
    private PrequalScoreDetailRepository prequalScoreDetailRepository;

    @Override
    public Page<PrequalHeaderDTO> listPrequalHeaders(PageRequest pageRequest,
            PrequalHeaderDTO prequalHeaderDTO) {
        return PageHelper.doPageAndSort(pageRequest,
                () -> prequalHeaderMapper.listPrequalHeaders(prequalHeaderDTO));
    }

    @Override
    public PrequalHeaderDTO prequalHeaderDetail(Long prequalHeaderId, Long organizationId) {
        return prequalHeaderMapper.prequalHeaderDetail(prequalHeaderId, organizationId);
    }

    @Override
    public Page<PrequalLineDTO> listPrequalLines(PageRequest pageRequest,
            PrequalHeaderDTO prequalHeaderDTO) {
        return PageHelper.doPageAndSort(pageRequest,
                () -> prequalHeaderMapper.listPrequalLines(prequalHeaderDTO));
    }

    @Override
    public List<PrequalScoreDetailDTO> listPrequalScoreDetails(List<Long> prequalLineIds,
            Long organizationId) {
        return prequalHeaderMapper.listPrequalScoreDetails(prequalLineIds, organizationId);
    }

    @Override
    public void updatePrequalHeader(PrequalHeader prequalHeader) {
        // Only approvedRemark and approvedDate are written here, and prequalStatus on the same
        // object is ignored. Status changes go through updatePrequalHeaderStatus instead.
        updateOptional(prequalHeader, "approvedRemark", "approvedDate");
    }

    @Override
    public void batchUpdatePrequalLine(List<PrequalLine> listConvertor) {
        // This writes lineApprovedStatus and approvedRemark for every line in one batch; other
        // line fields in the list are not saved.
        prequalLineRepository.batchUpdateOptional(listConvertor, "lineApprovedStatus",
                "approvedRemark");
    }

    @Override
    public void batchSubmitPrequalLine(List<PrequalLine> prequalLineList) {
        // Submission touches only prequalLineStatus, so approval fields set on these lines keep
        // their stored values.
        prequalLineRepository.batchUpdateOptional(prequalLineList, "prequalLineStatus");
    }

    @Override
    public void batchUpdatePrequalScoreDetails(List<PrequalScoreDetail> listConvertor) {
        // score, detailApprovedStatus and approvedRemark are the only columns updated for each
        // detail.
        prequalScoreDetailRepository.batchUpdateOptional(listConvertor, "score",
                "detailApprovedStatus", "approvedRemark");
    }

    @Override
    public List<PrequalScoreDetail> batchSelectPrequalScoreDetails(List<Long> prequalScoreDetailIds) {
        // Ids are joined without spaces, so [5, 9] becomes "5,9", the comma-separated form
        // selectByIds takes. A null list throws NullPointerException from stream().
        return prequalScoreDetailRepository.selectByIds(prequalScoreDetailIds.stream().map(Object::toString).collect(Collectors.joining(",")));
    }

    @Override
    public void updatePrequalHeaderStatus(PrequalHeader prequalHeader) {
        // This writes prequalStatus alone and leaves the approval remark and date untouched.
        updateOptional(prequalHeader, "prequalStatus");
    }

    @Override
    public List<PrequalScoreAssign> selectPrequalScoreDetails(Long prequalHeaderId) {
        // It returns PrequalScoreAssign rows, not PrequalScoreDetail rows. The mapper query
        // decides which rows belong to the header.
        return prequalHeaderMapper.selectPrequalScoreDetails(prequalHeaderId);
    }
}
