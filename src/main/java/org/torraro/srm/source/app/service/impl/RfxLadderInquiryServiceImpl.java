/*
 * Checks and stores the ladder tiers of one RFX line item in one transaction. The tiers must chain
 * end to start in list order, and in each tier ladderFrom must not exceed ladderTo. Rows without
 * an id are inserted with tenant and item set; rows with an id are updated. The same list object
 * is returned.
 */
package org.torraro.srm.source.app.service.impl;

import io.choerodon.core.exception.CommonException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.torraro.srm.source.app.service.RfxLadderInquiryService;
import org.torraro.srm.source.domain.entity.RfxLadderInquiry;
import org.torraro.srm.source.domain.repository.RfxLadderInquiryRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class RfxLadderInquiryServiceImpl implements RfxLadderInquiryService {

    @Autowired
    private RfxLadderInquiryRepository rfxLadderInquiryRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RfxLadderInquiry> createOrUpdateLadderInquiry(Long organizationId, Long rfxLineItemId, List<RfxLadderInquiry> rfxLadderInquiryList) {
        // Assert.notNull throws IllegalArgumentException with this message when the item id is
        // null.
        Assert.notNull(rfxLineItemId, "error.no_rfx_item_Id");

        if (CollectionUtils.isNotEmpty(rfxLadderInquiryList)) {
            //校验阶梯的合法性
            if (rfxLadderInquiryList.size() > 1) {
                // Tier i's ladderTo must equal tier i+1's ladderFrom: [0,100] then [100,500]
                // passes, while [0,100] then [101,500] fails. Values are compared numerically,
                // so 100 and 100.0 count as equal.
                for (int i = 0; i < rfxLadderInquiryList.size() - 1; i++) {
                    BigDecimal ladderTo = rfxLadderInquiryList.get(i).getLadderTo();
                    BigDecimal ladderFrom = rfxLadderInquiryList.get(i + 1).getLadderFrom();
                    if (ladderFrom.compareTo(ladderTo) != 0) {
                        throw new CommonException("error.ladder_interval_value_not_equals");
                    }
                }
            }
            // 过滤出新增的数据，和修改的数据；
            List<RfxLadderInquiry> addList = new ArrayList<>();
            List<RfxLadderInquiry> updateList = new ArrayList<>();
            for (RfxLadderInquiry rfxLadderInquiry : rfxLadderInquiryList) {
                BigDecimal ladderTo = rfxLadderInquiry.getLadderTo();
                BigDecimal ladderFrom = rfxLadderInquiry.getLadderFrom();
                // A tier whose from equals its to is allowed; only from > to is rejected.
                if (ladderFrom.compareTo(ladderTo) > 0) {
                    throw new CommonException("error.error_ladder_from_more_than_to");
                }

                // Tenant and item are set only on new rows; rows being updated keep the values
                // they were posted with.
                if (null == rfxLadderInquiry.getLadderInquiryId()) {
                    rfxLadderInquiry.setTenantId(organizationId);
                    rfxLadderInquiry.setRfxLineItemId(rfxLineItemId);
                    addList.add(rfxLadderInquiry);
                } else {
                    updateList.add(rfxLadderInquiry);
                }
            }
            // Inserts run before updates. Because of rollbackFor = Exception.class, a failure in
            // either rolls back both.
            if (CollectionUtils.isNotEmpty(addList)) {
                rfxLadderInquiryRepository.batchInsertSelective(addList);
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                rfxLadderInquiryRepository.batchUpdateByPrimaryKey(updateList);
            }
        }
        // A null or empty list is returned as given, and nothing is written.
        return rfxLadderInquiryList;
    }
}
