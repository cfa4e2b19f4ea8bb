package org.torraro.srm.bid.app.service;

/**
 * <p>Description: 应用服务</p>
 *
 */
public interface BidQuotationRecordService {
}
