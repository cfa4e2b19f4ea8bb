/*
 * Gives BidEvalMethodTl records only the inherited generic repository operations; it declares no
 * queries of its own.
 */
package org.torraro.srm.share.domain.repository;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.share.domain.entity.BidEvalMethodTl;

public interface BidEvalMethodTlRepository extends BaseRepository<BidEvalMethodTl> {
}
