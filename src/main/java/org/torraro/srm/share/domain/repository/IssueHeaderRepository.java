package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.IssueHeader;

/**
 * <p>Description: IssueHeader 数据库访问层
 */
public interface IssueHeaderRepository extends BaseRepository<IssueHeader> {

    /**
     * 澄清单查询
     *
     * @param tenantId
     * @param issueHeaderId
     * @return
     */
    IssueHeader queryById(Long tenantId, Long issueHeaderId);

}
