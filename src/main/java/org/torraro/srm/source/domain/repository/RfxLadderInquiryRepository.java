package org.torraro.srm.source.domain.repository;

import java.util.Set;

import org.torraro.mybatis.base.BaseRepository;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;

/**
 * <p>
 * 物料行阶梯报价信息  询价中使用
 * </p>
 *
 */
public interface RfxLadderInquiryRepository extends BaseRepository<RfxLadderInquiry> {

    /**
     * 查询物料行已存在的阶梯报价
     *
     * @param rfxLineItemId
     * @return  供应商id集合
     */
    Set<Long> selectExistIds(Long rfxLineItemId);
}
