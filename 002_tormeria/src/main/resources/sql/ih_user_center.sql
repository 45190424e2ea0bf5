-- Luoyang's source (db2)
CREATE DATABASE IF NOT EXISTS ly_ih_user_center DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ly_ih_user_center.uc_patient_user (
    id BIGINT PRIMARY KEY,
    user_id BIGINT,
    nickname VARCHAR(64),
    personalized_signature VARCHAR(255),
    head_portrait VARCHAR(255),
    contact_mobile VARCHAR(32),
    register_mobile VARCHAR(32),
    email VARCHAR(128),
    name VARCHAR(64),
    gender INT,
    cred_no VARCHAR(64),
    cred_type INT,
    dob DATETIME,
    nation VARCHAR(32),
    realname_id BIGINT,
    referral_user_id BIGINT,
    user_status INT,
    realname_status INT,
    referral_user_code VARCHAR(64),
    referral_code VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME
);

-- Nanchang's source (db1) holds the same table
CREATE DATABASE IF NOT EXISTS ncefy_ih_user_center DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ncefy_ih_user_center.uc_patient_user LIKE ly_ih_user_center.uc_patient_user;
