-- score indicators and bid evaluation methods (share)

CREATE TABLE IF NOT EXISTS ssrc_score_indic (
    indicate_id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    indicate_code         VARCHAR(60) NOT NULL,
    indicate_name         VARCHAR(240) NOT NULL,
    max_score             DECIMAL(20,6),
    min_score             DECIMAL(20,6),
    default_score         DECIMAL(20,6),
    enabled_flag          INT DEFAULT 1,
    remark                VARCHAR(2000),
    indicate_type         VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_bid_eval_method (
    eval_method_id        BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id             BIGINT NOT NULL,
    eval_method_code      VARCHAR(60) NOT NULL,
    eval_method_name      VARCHAR(240),
    remark                VARCHAR(2000),
    enabled_flag          INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_bid_eval_method_tl (
    eval_method_id        BIGINT NOT NULL,
    lang                  VARCHAR(30) NOT NULL,
    eval_method_name      VARCHAR(240),
    remark                VARCHAR(2000),
    object_version_number BIGINT DEFAULT 1,
    created_by            BIGINT DEFAULT -1,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by       BIGINT DEFAULT -1,
    last_update_date      DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (eval_method_id, lang)
);
