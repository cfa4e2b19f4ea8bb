-- Master data the sourcing SQL reads (platform and master-data tables kept locally).
-- Any part may add a table or a column here with a small edit.

-- companies (buyers and suppliers alike)
CREATE TABLE IF NOT EXISTS hpfm_company (
    company_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    company_num VARCHAR(60),
    company_name VARCHAR(360),
    mail VARCHAR(240),
    phone VARCHAR(60),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- partner (cooperation) relations: a buyer company and its supplier company
CREATE TABLE IF NOT EXISTS spfm_partner (
    partner_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    partner_tenant_id BIGINT,
    partner_company_id BIGINT,
    is_monitor INT DEFAULT 0,
    is_show_scan INT DEFAULT 0,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- suppliers of a tenant (supplier_company_id links to hpfm_company), with their external system code
CREATE TABLE IF NOT EXISTS sslm_supplier (
    supplier_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    supplier_tenant_id BIGINT,
    supplier_company_id BIGINT,
    supplier_num VARCHAR(60),
    supplier_name VARCHAR(360),
    external_system_code VARCHAR(60),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- contacts of a supplier company
CREATE TABLE IF NOT EXISTS sslm_supplier_contact (
    supplier_contact_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    supplier_company_id BIGINT,
    contact_name VARCHAR(240),
    mail VARCHAR(240),
    mobilephone VARCHAR(60),
    telephone VARCHAR(60),
    default_flag INT DEFAULT 0,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- operating units
CREATE TABLE IF NOT EXISTS hpfm_operation_unit (
    ou_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    ou_code VARCHAR(60),
    ou_name VARCHAR(360),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- units (departments) of a company
CREATE TABLE IF NOT EXISTS hpfm_unit (
    unit_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    company_id BIGINT,
    unit_code VARCHAR(60),
    unit_name VARCHAR(360),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- inventory organisations
CREATE TABLE IF NOT EXISTS hpfm_inv_organization (
    organization_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    ou_id BIGINT,
    organization_code VARCHAR(60),
    organization_name VARCHAR(360),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- item categories
CREATE TABLE IF NOT EXISTS smdm_item_category (
    category_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    category_code VARCHAR(60),
    category_name VARCHAR(360),
    parent_category_id BIGINT,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- units of measure
CREATE TABLE IF NOT EXISTS smdm_uom (
    uom_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    uom_code VARCHAR(60),
    uom_name VARCHAR(240),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- items
CREATE TABLE IF NOT EXISTS smdm_item (
    item_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    item_code VARCHAR(60),
    item_name VARCHAR(360),
    category_id BIGINT,
    uom_id BIGINT,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- taxes
CREATE TABLE IF NOT EXISTS smdm_tax (
    tax_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    tax_code VARCHAR(60),
    tax_rate DECIMAL(20,6),
    description VARCHAR(240),
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- tenant settings (site-level rows have tenant_id 0)
CREATE TABLE IF NOT EXISTS spfm_customize_setting (
    setting_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    setting_code VARCHAR(60),
    setting_value VARCHAR(480),
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- users of the IAM service
CREATE TABLE IF NOT EXISTS iam_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login_name VARCHAR(120),
    real_name VARCHAR(240),
    email VARCHAR(240),
    phone VARCHAR(60),
    organization_id BIGINT,
    tenant_id BIGINT,
    company_id BIGINT,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- roles of the IAM service (the expert role of a tenant has code SSRC_EXPERT)
CREATE TABLE IF NOT EXISTS iam_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(120),
    name VARCHAR(240),
    tenant_id BIGINT,
    enabled_flag INT DEFAULT 1,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- role grants of the IAM service (written by its stand-in): role_id held by user member_id in
-- organization_id, at a level (assign_level 'organization', assign_level_value = the organization id)
CREATE TABLE IF NOT EXISTS iam_member_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    member_id BIGINT,
    role_id BIGINT,
    organization_id BIGINT,
    assign_level VARCHAR(30),
    assign_level_value BIGINT,
    object_version_number BIGINT DEFAULT 1,
    created_by BIGINT DEFAULT -1,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_updated_by BIGINT DEFAULT -1,
    last_update_date DATETIME DEFAULT CURRENT_TIMESTAMP
);
