/*
 * Registers an empty Spring service bean implementing the quotation record service interface.
 */
package org.torraro.srm.bid.app.service.impl;

import org.torraro.srm.bid.app.service.BidQuotationRecordService;
import org.springframework.stereotype.Service;

@Service
public class BidQuotationRecordServiceImpl implements BidQuotationRecordService {

}
