-- 004's referral orders and their pictures (006's ReferralOrderEntity and ReferralPictureInfoEntity).
CREATE DATABASE IF NOT EXISTS byh_referral DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS byh_referral.referral_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    order_seq VARCHAR(32),
    launch_hospital_id VARCHAR(64),
    launch_hospital_name VARCHAR(128),
    launch_hospital_mark INT,
    receive_hospital_id VARCHAR(64),
    receive_hospital_name VARCHAR(128),
    receive_hospital_mark INT,
    receive_department_id VARCHAR(64),
    receive_department_name VARCHAR(64),
    receive_doctor_id VARCHAR(64),
    receive_doctor_name VARCHAR(64),
    launch_doctor_id VARCHAR(64),
    launch_doctor_name VARCHAR(64),
    -- 1 上转 2 下转
    referral_type INT,
    -- 1 住院 2 门诊 3 检查
    referral_project INT,
    -- 1 医疗保险 2 公费医疗 3 新农合 4 自费 5 其他
    fee_type INT,
    referral_time VARCHAR(32),
    patient_name VARCHAR(64),
    patient_id VARCHAR(64),
    patient_gender INT,
    patient_age INT,
    patient_id_card VARCHAR(32),
    patient_phone VARCHAR(32),
    treatment_des VARCHAR(1024),
    referral_suggestion VARCHAR(1024),
    illness_des VARCHAR(1024),
    -- 1 待签署 2 待审核 3 待接诊 4 待分配 5 已接诊 6 取消 7 已拒绝 8 审核未通过
    referral_status INT,
    launch_doctor_signature VARCHAR(512),
    receive_doctor_signature VARCHAR(512),
    patient_signature_type INT,
    patient_electronic_signature VARCHAR(512),
    patient_picture_signature VARCHAR(512),
    -- 0 未拒绝 1 已拒绝
    reject_status INT NOT NULL DEFAULT 0,
    patient_card_no VARCHAR(64),
    launch_department_id VARCHAR(64),
    launch_department_name VARCHAR(64),
    -- 0 删除 1 正常
    status INT NOT NULL DEFAULT 1,
    signator_relationship INT,
    app_code VARCHAR(64),
    lauch_user_id VARCHAR(64),
    receive_app_code VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS byh_referral.referral_picture_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    order_seq VARCHAR(32) NOT NULL,
    url TEXT,
    -- 1 医嘱 2 病例资料 3 化验资料 4 手术记录 5 康复计划 6 影像资料
    item_type_code INT NOT NULL,
    description VARCHAR(1024),
    status INT NOT NULL DEFAULT 1
);
