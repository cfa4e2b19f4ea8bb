-- Tables of the expert area (experts, registration requests and their child rows) and of the
-- sourcing templates.

-- expert library: one expert of a tenant, linked to an IAM user
CREATE TABLE IF NOT EXISTS ssrc_expert (
    expert_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT,
    expert_name VARCHAR(240),
    expert_type VARCHAR(30),
    expert_category VARCHAR(30),
    expert_level VARCHAR(30),
    phone VARCHAR(60),
    email VARCHAR(240),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- expert registration requests (NEW, SUBMITTED, APPROVED, REJECTED, CANCELLED)
CREATE TABLE IF NOT EXISTS ssrc_expert_req (
    expert_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_num VARCHAR(60),
    expert_req_status VARCHAR(30),
    registered_date DATETIME,
    user_id BIGINT,
    expert_name VARCHAR(240),
    expert_type VARCHAR(30),
    expert_category VARCHAR(30),
    expert_level VARCHAR(30),
    phone VARCHAR(60),
    email VARCHAR(240),
    remark VARCHAR(480),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- status history of the registration requests
CREATE TABLE IF NOT EXISTS ssrc_expert_req_action (
    expert_req_action_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    expert_req_id BIGINT,
    tenant_id BIGINT,
    process_user_id BIGINT,
    process_status VARCHAR(30),
    process_date DATETIME,
    process_remark VARCHAR(480),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- child rows of an expert and, in the *_req twins, of a registration request
CREATE TABLE IF NOT EXISTS ssrc_expert_field (
    expert_field_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_id BIGINT,
    field_code VARCHAR(30),
    first_field_flag INT,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_field_req (
    expert_field_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_id BIGINT,
    field_code VARCHAR(30),
    first_field_flag INT,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_achievement (
    expert_achievement_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_id BIGINT,
    achv_remark VARCHAR(480),
    achv_attachment_uuid VARCHAR(60),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_achv_req (
    expert_achv_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_id BIGINT,
    achv_remark VARCHAR(480),
    achv_attachment_uuid VARCHAR(60),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_career (
    expert_career_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_id BIGINT,
    start_date DATETIME,
    end_date DATETIME,
    work_unit VARCHAR(240),
    position VARCHAR(240),
    highest_degree VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_career_req (
    expert_career_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_id BIGINT,
    start_date DATETIME,
    end_date DATETIME,
    work_unit VARCHAR(240),
    position VARCHAR(240),
    highest_degree VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_education (
    expert_education_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_id BIGINT,
    start_date DATETIME,
    end_date DATETIME,
    education_institution VARCHAR(240),
    education_experience VARCHAR(240),
    degree VARCHAR(30),
    certificate_license VARCHAR(240),
    certificate_num VARCHAR(60),
    highest_degree VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_education_req (
    expert_education_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_id BIGINT,
    start_date DATETIME,
    end_date DATETIME,
    education_institution VARCHAR(240),
    education_experience VARCHAR(240),
    degree VARCHAR(30),
    certificate_license VARCHAR(240),
    certificate_num VARCHAR(60),
    highest_degree VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_attachment (
    expert_attachment_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_id BIGINT,
    attachment_url VARCHAR(480),
    attachment_size BIGINT,
    attachment_name VARCHAR(240),
    remark VARCHAR(480),
    upload_user_id BIGINT,
    upload_date DATETIME,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ssrc_expert_attachment_req (
    expert_attachment_req_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    expert_req_id BIGINT,
    attachment_url VARCHAR(480),
    attachment_size BIGINT,
    attachment_name VARCHAR(240),
    remark VARCHAR(480),
    upload_user_id BIGINT,
    upload_date DATETIME,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- sourcing templates: latest_flag P = the editable parent, Y = latest released copy, N = older copy
CREATE TABLE IF NOT EXISTS ssrc_source_template (
    template_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    template_num VARCHAR(60),
    template_name VARCHAR(240),
    template_status VARCHAR(30),
    version_number BIGINT DEFAULT 1,
    latest_flag VARCHAR(30) DEFAULT 'P',
    source_category VARCHAR(30),
    source_announcement_flag INT,
    bid_announcement_flag INT,
    pretrial_flag INT,
    release_approve_type VARCHAR(30),
    result_approve_type VARCHAR(30),
    bid_rule_type VARCHAR(30),
    qualification_type VARCHAR(30),
    expert_score_type VARCHAR(30),
    open_bid_order VARCHAR(30),
    subject_matter_rule VARCHAR(30),
    max_vendor_quantity BIGINT,
    min_vendor_number BIGINT,
    quotation_end_date_flag INT,
    direct_cross_round_flag INT,
    opener_flag INT,
    valid_date_input_type VARCHAR(30),
    continuous_quotation_flag INT,
    quantity_change_flag INT,
    tax_change_flag INT,
    auto_defer_flag INT,
    auto_defer_type VARCHAR(30),
    auto_defer_period DECIMAL(20,6),
    auto_defer_duration DECIMAL(20,6),
    max_defer_count INT,
    source_method VARCHAR(30),
    source_stage VARCHAR(30),
    auction_direction VARCHAR(30),
    auction_rule VARCHAR(30),
    open_rule VARCHAR(30),
    auction_ranking VARCHAR(30),
    price_category VARCHAR(30),
    source_type VARCHAR(30),
    quotation_type VARCHAR(30),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- template names per language
CREATE TABLE IF NOT EXISTS ssrc_source_template_tl (
    template_id BIGINT NOT NULL,
    lang VARCHAR(30) NOT NULL,
    template_name VARCHAR(240),
    PRIMARY KEY (template_id, lang)
);
