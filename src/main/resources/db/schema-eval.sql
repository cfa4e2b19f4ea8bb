-- expert evaluation (experts, indicators, assignments, scores, summaries) and score templates (share)

CREATE TABLE IF NOT EXISTS ssrc_evaluate_expert (
    evaluate_expert_id    BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    source_header_id      BIGINT,
    source_from           VARCHAR(30),
    expert_id             BIGINT,
    leader_flag           INT DEFAULT 0,
    evaluate_leader_flag  INT DEFAULT 0,
    start_date            DATETIME,
    end_date              DATETIME,
    team                  VARCHAR(30),
    sequence_num          INT,
    expert_status         VARCHAR(30),
    attachment_uuid       VARCHAR(60),
    scored_status         VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_evaluate_indic (
    evaluate_indic_id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    source_header_id      BIGINT NOT NULL,
    source_from           VARCHAR(30) NOT NULL,
    indicate_id           BIGINT NOT NULL,
    tmpl_assign_id        BIGINT,
    template_id           BIGINT,
    weight                DECIMAL(20,6),
    qualifie_score        DECIMAL(20,6),
    min_score             DECIMAL(20,6),
    max_score             DECIMAL(20,6),
    team                  VARCHAR(30),
    sequence_num          INT,
    indic_status          VARCHAR(30),
    business_weight       DECIMAL(20,6),
    technology_weight     DECIMAL(20,6),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_evaluate_indic_assign (
    indic_assgin_id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    source_header_id      BIGINT,
    source_from           VARCHAR(30),
    evaluate_indic_id     BIGINT,
    evaluate_expert_id    BIGINT,
    assign_flag           INT,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_evaluate_score (
    evaluate_score_id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    source_header_id      BIGINT NOT NULL,
    source_from           VARCHAR(30) NOT NULL,
    round_number          BIGINT,
    section_flag          INT,
    section_id            BIGINT,
    quotation_header_id   BIGINT,
    evaluate_expert_id    BIGINT,
    score_status          VARCHAR(30),
    suggest_invalid_flag  INT,
    sum_indic_score       DECIMAL(20,6),
    expert_suggestion     VARCHAR(2000),
    attachment_uuid       VARCHAR(60),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_evaluate_score_line (
    evaluate_line_id      BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    evaluate_score_id     BIGINT,
    evaluate_indic_id     BIGINT,
    indic_score           DECIMAL(20,6),
    remark                VARCHAR(2000),
    pass_status           VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_evaluate_summary (
    evaluate_summary_id   BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT,
    source_header_id      BIGINT,
    source_from           VARCHAR(30),
    round_number          BIGINT,
    section_flag          INT,
    section_id            BIGINT,
    quotation_header_id   BIGINT,
    business_score        DECIMAL(20,6),
    technology_score      DECIMAL(20,6),
    score                 DECIMAL(20,6),
    invalid_flag          INT,
    candidate_flag        INT,
    candidate_suggestion  VARCHAR(2000),
    score_rank            BIGINT,
    summary_status        VARCHAR(30),
    sequence_num          INT,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_score_tmpl (
    template_id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    template_code         VARCHAR(60) NOT NULL,
    template_name         VARCHAR(240),
    template_purpose      VARCHAR(30),
    score_mode            VARCHAR(30),
    business_weight       DECIMAL(20,6),
    technology_weight     DECIMAL(20,6),
    enabled_flag          INT DEFAULT 1,
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_score_tmpl_tl (
    template_id           BIGINT NOT NULL,
    lang                  VARCHAR(30) NOT NULL,
    template_name         VARCHAR(240),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (template_id, lang)
);

CREATE TABLE IF NOT EXISTS ssrc_score_tmpl_assign (
    tmpl_assign_id        BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    expert_category       VARCHAR(30),
    template_id           BIGINT,
    indicate_id           BIGINT,
    weight                DECIMAL(20,6),
    enabled_flag          INT DEFAULT 1,
    max_score             DECIMAL(20,6),
    min_score             DECIMAL(20,6),
    default_score         DECIMAL(20,6),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_score_indic_tl (
    indicate_id           BIGINT NOT NULL,
    lang                  VARCHAR(30) NOT NULL,
    indicate_name         VARCHAR(240),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (indicate_id, lang)
);
