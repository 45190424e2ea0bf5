-- 003's five business databases, in the plainest form its statistics read.

-- db1 智慧就医：挂号记录
CREATE DATABASE IF NOT EXISTS byh_wisdom_medical DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS byh_wisdom_medical.register_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    hospital_code VARCHAR(64),
    amount DECIMAL(12, 2) NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL
);

-- db2 线上问诊：订单与接诊 (serv_type 2 在线咨询 3 在线复诊)
CREATE DATABASE IF NOT EXISTS byh_online_outpatient DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS byh_online_outpatient.inquiry_order (
    x_id VARCHAR(64) PRIMARY KEY,
    x_create_time DATETIME NOT NULL,
    app_code VARCHAR(64),
    hospital_id VARCHAR(64),
    dept_id VARCHAR(64),
    dept_name VARCHAR(64),
    doctor_name VARCHAR(64),
    patient_id VARCHAR(64),
    serv_type INT,
    -- 0 未支付 1 已支付待就诊 5 已退款 6 已完成
    status INT NOT NULL DEFAULT 0,
    pay_amount DECIMAL(12, 2) NOT NULL DEFAULT 0,
    is_test_order INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS byh_online_outpatient.inquiry_admission (
    x_id VARCHAR(64) PRIMARY KEY,
    x_create_time DATETIME NOT NULL,
    order_id VARCHAR(64),
    serv_type INT,
    -- 2 接诊中 7/8/9 已完成 65 已取消
    status INT NOT NULL DEFAULT 0,
    start_time DATETIME,
    end_time DATETIME
);

-- db3 处方流转
CREATE DATABASE IF NOT EXISTS byh_prescription DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS byh_prescription.prescription_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    amount DECIMAL(12, 2) NOT NULL DEFAULT 0,
    -- 0 未支付 1 已支付
    pay_status INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL
);

-- db4 用户中心：用户、绑定就诊卡、白名单
CREATE DATABASE IF NOT EXISTS byh_user_center DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS byh_user_center.uc_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code VARCHAR(64),
    create_time DATETIME NOT NULL
);
CREATE TABLE IF NOT EXISTS byh_user_center.uc_patient_card (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    create_time DATETIME NOT NULL
);
CREATE TABLE IF NOT EXISTS byh_user_center.mobile_screen (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    phone VARCHAR(32) NOT NULL,
    name VARCHAR(64)
);

-- db5 医疗云：处方外流购药
CREATE DATABASE IF NOT EXISTS byh_medicalcloud DEFAULT CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS byh_medicalcloud.drug_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code VARCHAR(64),
    patient_id VARCHAR(64),
    create_time DATETIME NOT NULL
);
