-- 005's tables (release management), in the plainest form its mappers read and write.
CREATE DATABASE IF NOT EXISTS byh_release DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS byh_release.login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(64) NOT NULL,
    password VARCHAR(64) NOT NULL,
    view_id VARCHAR(64),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.account (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64) NOT NULL,
    password VARCHAR(255),
    type INT,
    remark VARCHAR(255),
    status INT NOT NULL DEFAULT 1,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.configuration_file (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    project_name VARCHAR(255),
    service_name VARCHAR(255),
    chinese_name_service VARCHAR(255),
    git_address VARCHAR(255),
    port VARCHAR(64),
    build_configuration_test TEXT,
    build_configuration_pro TEXT,
    docker_file_test VARCHAR(255),
    docker_file_pro VARCHAR(255),
    status INT,
    type INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.configuration_sealing_plate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_id BIGINT,
    profile VARCHAR(255),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.dependency_management_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    parent_id BIGINT,
    file_id BIGINT,
    tags_number VARCHAR(64),
    status INT NOT NULL DEFAULT 1,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.deployment_situation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    file_id BIGINT,
    service_name VARCHAR(255),
    app_code VARCHAR(64),
    domain_name VARCHAR(255),
    interface_url VARCHAR(255),
    job_number INT,
    status INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.gitlab_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    project_id VARCHAR(64),
    project_name VARCHAR(255),
    branch VARCHAR(255),
    personnel VARCHAR(64),
    upload_name VARCHAR(1024),
    submit_amount BIGINT,
    time DATETIME
);

CREATE TABLE IF NOT EXISTS byh_release.gitlab_log_happy LIKE byh_release.gitlab_log;

CREATE TABLE IF NOT EXISTS byh_release.initialize_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    app_code VARCHAR(64),
    db_network_ip VARCHAR(64),
    db_intranet_ip VARCHAR(64),
    db_port INT,
    db_username VARCHAR(64),
    db_password VARCHAR(64),
    redis_port_one INT,
    redis_port_two INT,
    redis_port_three INT,
    redis_ip VARCHAR(64),
    mq_username VARCHAR(64),
    mq_password VARCHAR(64),
    mq_ip VARCHAR(64),
    domain_name VARCHAR(255),
    type INT
);

CREATE TABLE IF NOT EXISTS byh_release.job_server_ip (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    node_name VARCHAR(255),
    file_id BIGINT,
    service_name VARCHAR(255),
    chinese_name_service VARCHAR(255),
    server_ip VARCHAR(255),
    tags_number VARCHAR(64),
    status INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.monitoring_interface (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_id BIGINT,
    interface_url VARCHAR(255),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.node_configuration (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code VARCHAR(64),
    node_name VARCHAR(255),
    view_name VARCHAR(255),
    view VARCHAR(255),
    label VARCHAR(255),
    profile VARCHAR(64),
    extra_hosts VARCHAR(1024),
    server_ip VARCHAR(255),
    status INT,
    deployment_type INT,
    type INT,
    belongs INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.organ_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    initialize_id BIGINT,
    organ_id BIGINT,
    organ_name VARCHAR(255),
    app_code VARCHAR(64),
    account_id VARCHAR(64),
    type INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.platform_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    platform_code VARCHAR(64),
    platform_name VARCHAR(255),
    type INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.platform_outreach (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    node_name VARCHAR(255),
    platform_id BIGINT,
    platform_name VARCHAR(255),
    file_id BIGINT,
    service_name VARCHAR(255),
    chinese_name_service VARCHAR(255),
    status INT NOT NULL DEFAULT 1,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT NULL ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS byh_release.version_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    file_id BIGINT,
    service_name VARCHAR(255),
    chinese_name_service VARCHAR(255),
    tags_number VARCHAR(64),
    version_history_json TEXT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- the front-end node that the front-end jobs use (JobServiceImpl reads node 10)
INSERT IGNORE INTO byh_release.node_configuration (id, node_name, view_name, label, profile, status, deployment_type, type, belongs)
VALUES (10, '前端', 'web', 'web', 'pro', 4, 3, 10, 4);
