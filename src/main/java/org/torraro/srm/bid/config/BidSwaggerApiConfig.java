/*
 * Registers the bid module's Swagger tags on the injected Docket when the configuration is
 * constructed, pairing each tag-name constant with a display description.
 */
package org.torraro.srm.bid.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.service.Tag;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration
public class BidSwaggerApiConfig {

    /**
     * Public tag names kept as constants, so the same string can be used wherever an endpoint is
     * grouped under one of these tags.
     */
    public static final String BID_HEADER = "BidHeader";
    public static final String BID_ACTION = "BidAction";
    public static final String BID_SUPPLIER = "BidLineSupplier";
    public static final String BID_ITEM = "BidItem";
    public static final String BID_MEMBER = "BidMember";
    public static final String BID_QUOTATION_HEADER = "BidQuotationHeader";
    public static final String BID_QUOTATION_LINE = "BidQuotationLine";
    public static final String BID_QUOTATION_RECORD = "BidQuotationRecord";
    public static final String SOURCE_NOTICE = "SourceNotice";

    @Autowired
    public BidSwaggerApiConfig(Docket docket) {
        // All nine tags are passed to the Docket in a single call, each name appearing once with
        // its description.
        docket.tags(new Tag(BID_HEADER, "招标大厅"),
                new Tag(BID_MEMBER, "招标小组"),
                new Tag(BID_SUPPLIER, "招标书供应商行"),
                new Tag(BID_ITEM, "招标书物料行"),
                new Tag(BID_QUOTATION_HEADER, "应标大厅"),
                new Tag(BID_QUOTATION_RECORD, "应标历史记录"),
                new Tag(BID_QUOTATION_LINE, "供应商应标"),
                new Tag(BID_ACTION, "招标书操作记录"),
                new Tag(SOURCE_NOTICE, "招标寻源/中标公告")
        );
    }
}
