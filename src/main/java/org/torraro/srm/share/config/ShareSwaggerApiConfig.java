/*
 * Registers the Swagger tags that group this module's API documentation. Each constant is a tag
 * name, and the constructor attaches a Tag for every constant, with a Chinese description, to the
 * injected Docket. Controllers or operations that cite one of these names by the same string fall
 * under that group. The class keeps no state beyond the constants; its only effect happens once,
 * when Spring builds it.
 */
package org.torraro.srm.share.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.service.Tag;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * 文档分组
 *
 */
@Configuration
public class ShareSwaggerApiConfig {
    /**
     * Tag names are matched as exact strings, so changing a value here renames the group for
     * everything that cites the constant, while code using a literal copy of the old text would
     * fall outside it.
     */
    public static final String SOURCE_TEMPLATE = "Source Template";

    public static final String SOURCE_EXPERT_REQ_ACTIONS = "Source Expert Req Actions";

    public static final String SOURCE_EXPERT_REQS = "Source Expert Reqs";

    public static final String SOURCE_EXPERT = "Source Expert";

    public static final String SOURCE_EXPERT_ACHIEVEMENT = "Source Expert Achievement";

    public static final String SOURCE_EXPERT_ATTACHMENT = "Source Expert Attachment";

    public static final String SOURCE_EXPERT_CAREER = "Source Expert Career";

    public static final String SOURCE_EXPERT_FIELD = "Source Expert Field";

    public static final String SOURCE_EXPERT_EDUCATION = "Source Expert Education";

    public static final String SOURCE_EXPERT_ACHV_REQ = "Source Expert Achievement Req";

    public static final String SOURCE_EXPERT_ATTACHMENT_REQ = "Source Expert Attachment Req";

    public static final String SOURCE_EXPERT_CAREER_REQ = "Source Expert Career Req";

    public static final String SOURCE_EXPERT_FIELD_REQ = "Source Expert Field Req";

    public static final String SOURCE_EXPERT_EDUCATION_REQ = "Source Expert Education Req";

    public static final String SCORING_ELEMENTS = "Source Score Indic";

    public static final String SOURCE_SCORE_TMPL = "Source Score Tmpl";

    /**
     * Unlike its neighbours this value is lower case; because matching is exact, "Score Tmpl
     * Assign" would be a separate tag.
     */
    public static final String SCORE_TMPL_ASSIGN = "score tmpl assign";

    public static final String SUB_ACCOUNT_LOV = "Sub Account Lov";

    public static final String SOURCE_PREQUAL = "Prequal";

    public static final String RISK_SCAN = "RiskScan";

    public static final String SUPPLIER_PREQUAL = "Supplier Prequal";

    public static final String SOURCE_PROJECT = "Source project";

    public static final String PROJECT_BID_PLAN = "Project Bid Plan";

    public static final String PROJECT_BID_PLAN_LN = "Project Bid Plan Line";

    public static final String PROJECT_BID_PLAN_SNAP = "Project Bid Plan Snap";

    /**
     * The value ends with a space, which is part of the name, so anything that must fall under
     * this tag has to carry the space too; going through the constant keeps that in step.
     */
    public static final String PROJECT_BID_PLAN_LN_SNAP = "Project Bid Plan Line Snap ";

    public static final String SOURCE_PROJECT_PUR_AGENT = "Source project pur agent";

    public static final String BIDDING_METHOD = "Bidding method";

    public static final String EVALUATE_EXPERT = "EvaluateExpert";

    public static final String EVALUATE_INDICATE = "Evaluate Indicate";

    public static final String CLARIFY = "Clarify";

    public static final String EVALUATE_INDICATE_ASSIGN = "Evaluate Indicate Assign";

    public static final String EVALUATE_SUMMARY = "Evaluate Summary";

    public static final String CLARIFY_NOTIFY = "Clarify Notify";

    public static final String EXPERT_CLARIFY = "Expert Clarify";

    public static final String CLARIFY_ISSUE = "Clarify Issue";

    /**
     * Spring injects the existing Docket bean here, and the tags are added to that shared instance
     * during construction rather than through a bean method. A new group needs both a constant
     * above and an entry in this call; a constant with no Tag here has no description.
     */
    @Autowired
    public ShareSwaggerApiConfig(Docket docket) {
        // 根据 API 模块加入分组
        docket.tags(
                new Tag(SOURCE_TEMPLATE, "寻源模板"),
                new Tag(SOURCE_EXPERT_REQ_ACTIONS,"专家注册申请操作记录"),
                new Tag(SOURCE_EXPERT_REQS,"专家注册申请"),
                new Tag(SOURCE_EXPERT,"专家注册库"),
                new Tag(SOURCE_EXPERT_ACHIEVEMENT, "专家库专家成果"),
                new Tag(SOURCE_EXPERT_ATTACHMENT, "专家库附件行"),
                new Tag(SOURCE_EXPERT_CAREER, "专家库职业履历"),
                new Tag(SOURCE_EXPERT_FIELD, "专家库专家领域"),
                new Tag(SOURCE_EXPERT_EDUCATION, "专家库教育经历"),

                new Tag(SOURCE_EXPERT_ACHV_REQ, "专家注册申请专家成果"),
                new Tag(SOURCE_EXPERT_ATTACHMENT_REQ, "专家注册申请附件行"),
                new Tag(SOURCE_EXPERT_CAREER_REQ, "专家注册申请职业履历"),
                new Tag(SOURCE_EXPERT_FIELD_REQ, "专家注册申请专家领域"),
                new Tag(SOURCE_EXPERT_EDUCATION_REQ, "专家注册申请教育经历"),

                new Tag(SCORING_ELEMENTS, "专家评分要素"),
                new Tag(SOURCE_SCORE_TMPL, "评分模板"),
                new Tag(SCORE_TMPL_ASSIGN, "评分模板分配要素"),
                new Tag(SUB_ACCOUNT_LOV, "子账户lov"),
                new Tag(SOURCE_PREQUAL, "资格审查"),
                new Tag(RISK_SCAN, "风险扫描"),
                new Tag(SUPPLIER_PREQUAL, "供应商资格预审申请"),
                new Tag(SOURCE_PROJECT, "项目"),
                new Tag(PROJECT_BID_PLAN, "招标计划"),
                new Tag(PROJECT_BID_PLAN_LN, "招标计划行"),
                new Tag(PROJECT_BID_PLAN_SNAP, "招标计划快照"),
                new Tag(PROJECT_BID_PLAN_LN_SNAP, "招标计划行快照"),
                new Tag(SOURCE_PROJECT_PUR_AGENT, "项目采购负责人"),
                new Tag(EVALUATE_EXPERT, "专家评分-专家维护"),
                new Tag(EVALUATE_INDICATE, "专家评分-评分要素维护"),
                new Tag(BIDDING_METHOD, "招投标方法"),
                new Tag(EVALUATE_INDICATE_ASSIGN, "专家评分-评分要素分配"),
                new Tag(EVALUATE_SUMMARY, "评标汇总"),
                new Tag(EXPERT_CLARIFY, "专家澄清通知"),
                new Tag(CLARIFY_NOTIFY, "组长澄清通知"),
                new Tag(CLARIFY_ISSUE, "评审澄清问题"),
                new Tag(CLARIFY, "澄清函")
        );
    }
}
