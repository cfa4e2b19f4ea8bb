/*
 * Registers the Swagger tag set for the sourcing module: the constructor receives the shared
 * Docket bean and attaches one Tag per API group, each pairing a constant name with a Chinese
 * description such as inquiry hall, quotation template or ladder quotation. The public constants
 * are the single place the tag names are spelled, so anything that groups endpoints under a tag
 * must use the same string to fall into a group registered here.
 */
package org.torraro.srm.source.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.service.Tag;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration
public class SourceSwaggerApiConfig {
    /**
     * These are tag names: Swagger shows and matches on the string value, not the constant name,
     * so changing a value moves or splits the group.
     */
    public static final String SOURCE_RFX_HEADER = "Rfx Header";
    public static final String SOURCE_REF_OFF_LINE = "Rfx Off Line";
    public static final String SOURCE_RFX_LINE_ITEM = "Rfx Line Item";
    public static final String SOURCE_RFX_LINE_SUPPLIER = "Rfx Line Supplier";
    public static final String SOURCE_RFX_SUPPLIER_QUOTATION = "Rfx Supplier Quotation";
    public static final String SOURCE_RFX_HEADER_ACTION = "Rfx Header Action";
    public static final String SOURCE_RFX_ITEM_SUPP_RELATION = "Rfx Item Supplier Relation";
    public static final String SOURCE_OPEN_PW = "Source Open Password";
    public static final String SOURCE_RFX_CHECK = "Rfx Check";
    public static final String SUPPLIER_RFX_QUOTATION = "supplier rfx Quotation";
    public static final String SOURCE_RESULTS = "Source Results";
    public static final String LADDER_INQUIRY = "Ladder Inquiry";
    public static final String LADDER_QUOTATION = "Ladder Quotation";
    public static final String SOURCE_RFX_PRETRIAL = "Source Rfx Pretrial";
    public static final String SOURCE_QUOTATION_TEMPLATE = "Quotation Template";
    public static final String SOURCE_QUOTATION_TEMPLATE_DTL = "Quotation Template Dtl";
    /**
     * Unlike the other values, this one is a single camel-case word with no spaces; whatever
     * references the tag must reuse it exactly.
     */
    public static final String SSRC_QUOTATION_TEMPLATE_DIMENSION = "SsrcQuotationTemplateDimension";

    /**
     * The tags are added as a side effect of building this bean, so they take hold once Spring has
     * injected the Docket; no method here is called later.
     */
    @Autowired
    public SourceSwaggerApiConfig(Docket docket) {
        docket.tags(new Tag(SOURCE_RFX_HEADER, "询价大厅"),
                new Tag(SOURCE_RFX_LINE_ITEM, "询价单物料"),
                new Tag(SOURCE_RFX_LINE_SUPPLIER, "询价单供应商"),
                new Tag(SOURCE_RFX_HEADER_ACTION, "询价单操作记录"),
                new Tag(SOURCE_RFX_SUPPLIER_QUOTATION, "供应商报价"),
                new Tag(SOURCE_RFX_ITEM_SUPP_RELATION, "询价单筛选供应商"),
                new Tag(SOURCE_OPEN_PW, "寻源开标人和开标密码"),
                new Tag(SUPPLIER_RFX_QUOTATION, "供应商报价,报价单"),
                new Tag(SOURCE_OPEN_PW, "寻源开标人和开标密码"),
                new Tag(SOURCE_RFX_CHECK, "单据核价"),
                new Tag(SOURCE_RESULTS, "寻源结果"),
                new Tag(SOURCE_REF_OFF_LINE, "线下询价结果录入"),
                new Tag(LADDER_INQUIRY, "阶梯询价"),
                new Tag(LADDER_QUOTATION, "阶梯报价"),
                new Tag(SOURCE_RFX_PRETRIAL, "询价单初审"),
                new Tag(SOURCE_QUOTATION_TEMPLATE, "报价模板"),
                new Tag(SOURCE_QUOTATION_TEMPLATE_DTL, "报价模板明细"),
                new Tag(SSRC_QUOTATION_TEMPLATE_DIMENSION, "报价模板分配维度值")
                );
    }
}
