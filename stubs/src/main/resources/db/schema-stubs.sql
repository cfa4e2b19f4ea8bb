-- Tables of the stand-ins in stubs/ (outside services that are not rebuilt).

-- value sets of the platform's LOV service: code -> meaning, read by LovValueHandle
CREATE TABLE IF NOT EXISTS lov_value (
    lov_code   VARCHAR(120) NOT NULL,
    value      VARCHAR(120) NOT NULL,
    meaning    VARCHAR(480) NOT NULL,
    order_seq  INT DEFAULT 0,
    PRIMARY KEY (lov_code, value)
);

-- counters of the code rule service, one row a rule code, read by CodeRuleBuilder
CREATE TABLE IF NOT EXISTS code_rule_sequence (
    rule_code        VARCHAR(120) NOT NULL PRIMARY KEY,
    current_value    BIGINT NOT NULL,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- files kept by the file service stand-in (FileRemoteStubController), one row a file, grouped by attachment uuid
CREATE TABLE IF NOT EXISTS stub_file (
    file_id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id BIGINT,
    bucket_name     VARCHAR(120),
    attachment_uuid VARCHAR(64),
    file_name       VARCHAR(480),
    file_path       VARCHAR(1000),
    file_size       BIGINT,
    creation_date   DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY stub_file_n1 (attachment_uuid)
);

-- permission codes answered by the IAM stand-in's menus/check-permissions (a code not listed is not approved)
CREATE TABLE IF NOT EXISTS stub_permission (
    code            VARCHAR(240) NOT NULL PRIMARY KEY,
    controller_type VARCHAR(30),
    approve_flag    INT DEFAULT 0
);

-- workflow start requests recorded by the workflow stand-in (WorkflowRemoteStubController)
CREATE TABLE IF NOT EXISTS stub_workflow_instance (
    instance_id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id       BIGINT,
    employee_num          VARCHAR(60),
    process_definition_id VARCHAR(240),
    business_key          VARCHAR(240),
    variables             LONGTEXT,
    creation_date         DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- purchase-request lines of the purchase cooperation stand-in (PurchaseCooperationRemoteStubController);
-- columns = PrLineVO's properties plus the query filters and the execution/cancel record
CREATE TABLE IF NOT EXISTS stub_pr_line (
    pr_line_id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    pr_header_id        BIGINT,
    tenant_id           BIGINT,
    display_pr_num      VARCHAR(60),
    display_line_num    VARCHAR(60),
    company_id          BIGINT,
    company_name        VARCHAR(360),
    ou_id               BIGINT,
    purchase_agent_id   BIGINT,
    item_id             BIGINT,
    item_code           VARCHAR(60),
    item_name           VARCHAR(360),
    category_id         BIGINT,
    quantity            DECIMAL(20,6),
    currency_code       VARCHAR(30),
    needed_date         DATETIME,
    pr_line_status_code VARCHAR(30),
    execution_status    VARCHAR(30),
    execution_date      DATETIME
);

-- sourcing results accepted by the interface platform stand-in (InterfaceRemoteStubController)
CREATE TABLE IF NOT EXISTS stub_result_export (
    export_id     BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id     BIGINT,
    result_id     BIGINT,
    source_num    VARCHAR(60),
    payload       LONGTEXT,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP
);
