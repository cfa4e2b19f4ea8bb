-- clarifications, supplier questions, prequalification, projects, purchase agents and bid plans (share)

-- clarification letters
CREATE TABLE IF NOT EXISTS ssrc_clarify (
    clarify_id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    title                 VARCHAR(480),
    clarify_num           VARCHAR(60),
    company_id            BIGINT,
    clarify_status        VARCHAR(30),
    submitted_by          BIGINT,
    submitted_date        DATETIME,
    source_id             BIGINT,
    source_type           VARCHAR(30),
    attachment_uuid       VARCHAR(120),
    context               LONGTEXT,
    refer_flag            INT DEFAULT 0,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- review clarification questions (expert / leader questions and the supplier's answers)
CREATE TABLE IF NOT EXISTS ssrc_clarify_issue (
    clarify_issue_id        BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id               BIGINT,
    clarify_issue_num       VARCHAR(60),
    description             LONGTEXT,
    leader_description      LONGTEXT,
    clarify_issue_status    VARCHAR(30),
    attachment_uuid         VARCHAR(120),
    leader_attachment_uuid  VARCHAR(120),
    source_header_id        BIGINT,
    source_from             VARCHAR(30),
    quotation_header_id     BIGINT,
    clarify_notify_id       BIGINT,
    leader_line_num         BIGINT,
    current_answer          LONGTEXT,
    valid_answer            LONGTEXT,
    current_attachment_uuid VARCHAR(120),
    valid_attachment_uuid   VARCHAR(120),
    reference_flag          INT DEFAULT 0,
    issue_from              VARCHAR(30),
    asked_by                BIGINT,
    asked_date              DATETIME,
    current_flag            INT,
    object_version_number   BIGINT DEFAULT 1,
    created_by              BIGINT DEFAULT -1,
    creation_date           DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by         BIGINT DEFAULT -1,
    last_update_date        DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- clarification notices sent to one supplier about one quotation
CREATE TABLE IF NOT EXISTS ssrc_clarify_notify (
    clarify_notify_id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    clarify_notify_num    VARCHAR(60),
    clarify_notify_status VARCHAR(30),
    clarify_notify_title  VARCHAR(480),
    reply_end_date        DATETIME,
    reply_requirement     VARCHAR(2000),
    company_id            BIGINT,
    company_name          VARCHAR(360),
    source_header_id      BIGINT,
    source_from           VARCHAR(30),
    source_num            VARCHAR(60),
    supplier_company_id   BIGINT,
    supplier_tenant_id    BIGINT,
    supplier_company_name VARCHAR(360),
    quotation_header_id   BIGINT,
    quotation_header_num  VARCHAR(60),
    submitted_by          BIGINT,
    submitted_date        DATETIME,
    reply_title           VARCHAR(480),
    reply_status          VARCHAR(30),
    reply_by              BIGINT,
    reply_date            DATETIME,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- supplier questions: header and lines
CREATE TABLE IF NOT EXISTS ssrc_issue_header (
    issue_header_id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    issue_num             VARCHAR(60),
    supplier_tenant_id    BIGINT,
    supplier_company_id   BIGINT,
    issue_status          VARCHAR(30),
    source_id             BIGINT,
    source_type           VARCHAR(30),
    submitted_by          BIGINT,
    submitted_date        DATETIME,
    related_issue         VARCHAR(480),
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_issue_line (
    issue_line_id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    issue_header_id       BIGINT,
    clarify_type          VARCHAR(30),
    issue_line_status     VARCHAR(30),
    description           VARCHAR(4000),
    attachment_uuid       VARCHAR(120),
    line_num              VARCHAR(30),
    clarify_id            BIGINT,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- prequalification: header per RFX/bid, supplier lines, score indicators and per-line scores
CREATE TABLE IF NOT EXISTS ssrc_prequal_header (
    prequal_header_id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id               BIGINT,
    rfx_header_id           BIGINT,
    prequal_end_date        DATETIME,
    prequal_location        VARCHAR(480),
    review_method           VARCHAR(30),
    qualified_limit         BIGINT,
    file_free_flag          INT,
    prequal_file_expense    DECIMAL(20,6),
    prequal_remark          VARCHAR(2000),
    enable_score_flag       INT,
    prequal_attachment_uuid VARCHAR(120),
    prequal_status          VARCHAR(30) DEFAULT 'NO_APPROVED',
    prequal_user_id         BIGINT,
    approved_remark         VARCHAR(2000),
    prequal_category        VARCHAR(30),
    approved_date           DATETIME,
    object_version_number   BIGINT DEFAULT 1,
    created_by              BIGINT DEFAULT -1,
    creation_date           DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by         BIGINT DEFAULT -1,
    last_update_date        DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_prequal_line (
    prequal_line_id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id               BIGINT,
    prequal_header_id       BIGINT,
    supplier_tenant_id      BIGINT,
    supplier_company_id     BIGINT,
    application_remark      VARCHAR(2000),
    current_attachment_uuid VARCHAR(120),
    valid_attachment_uuid   VARCHAR(120),
    prequal_line_status     VARCHAR(30),
    line_approved_status    VARCHAR(30),
    approved_remark         VARCHAR(2000),
    approved_date           DATETIME,
    object_version_number   BIGINT DEFAULT 1,
    created_by              BIGINT DEFAULT -1,
    creation_date           DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by         BIGINT DEFAULT -1,
    last_update_date        DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_prequal_score_assign (
    prequal_score_assign_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id               BIGINT,
    prequal_header_id       BIGINT,
    score_indic_id          BIGINT,
    must_approved_flag      INT,
    qualified_score         DECIMAL(20,6),
    max_score               DECIMAL(20,6),
    min_score               DECIMAL(20,6),
    object_version_number   BIGINT DEFAULT 1,
    created_by              BIGINT DEFAULT -1,
    creation_date           DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by         BIGINT DEFAULT -1,
    last_update_date        DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_prequal_score_detail (
    prequal_score_detail_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id               BIGINT,
    prequal_line_id         BIGINT,
    prequal_score_assign_id BIGINT,
    score                   DECIMAL(20,6),
    detail_approved_status  VARCHAR(30),
    approved_remark         VARCHAR(2000),
    object_version_number   BIGINT DEFAULT 1,
    created_by              BIGINT DEFAULT -1,
    creation_date           DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by         BIGINT DEFAULT -1,
    last_update_date        DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- purchase projects and their purchase agents
CREATE TABLE IF NOT EXISTS ssrc_project (
    project_id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    project_num           VARCHAR(60),
    project_name          VARCHAR(360),
    project_status        VARCHAR(30),
    company_id            BIGINT,
    ou_id                 BIGINT,
    principal_user_id     BIGINT,
    project_address       VARCHAR(360),
    funds_source          VARCHAR(60),
    enabled_flag          INT,
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_project_pur_agent (
    pur_agent_id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    project_id            BIGINT,
    user_id               BIGINT,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- bid plans: header, lines and their approval snapshots
CREATE TABLE IF NOT EXISTS ssrc_project_bid_plan (
    bid_plan_id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    bid_plan_name         VARCHAR(360),
    project_id            BIGINT,
    year                  BIGINT,
    process_status        VARCHAR(30),
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_project_bid_plan_ln (
    bid_plan_line_id      BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    bid_plan_id           BIGINT,
    bid_plan_line_num     VARCHAR(60),
    bid_plan_line_name    VARCHAR(360),
    process_status        VARCHAR(30),
    business_category     VARCHAR(30),
    operate               VARCHAR(30),
    bid_method            VARCHAR(30),
    start_date            DATETIME,
    end_date              DATETIME,
    budget_amount         DECIMAL(20,6),
    enabled_flag          INT,
    remark                VARCHAR(2000),
    bid_day               BIGINT,
    original_operate      VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_project_bid_plan_snap (
    bid_plan_snap_id      BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    bid_plan_id           BIGINT,
    bid_plan_name         VARCHAR(360),
    project_id            BIGINT,
    year                  BIGINT,
    process_status        VARCHAR(30),
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_project_bid_plan_ln_snap (
    bid_plan_line_snap_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    bid_plan_line_id      BIGINT,
    bid_plan_snap_id      BIGINT,
    bid_plan_line_num     VARCHAR(60),
    bid_plan_line_name    VARCHAR(360),
    process_status        VARCHAR(30),
    business_category     VARCHAR(30),
    operate               VARCHAR(30),
    bid_method            VARCHAR(30),
    start_date            DATETIME,
    end_date              DATETIME,
    budget_amount         DECIMAL(20,6),
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);
