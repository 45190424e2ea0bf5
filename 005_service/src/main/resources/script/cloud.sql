-- 云端数据库的表结构：医院(平台)与机构的基础数据
CREATE DATABASE IF NOT EXISTS byh_doctor_basedata DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS byh_doctor_basedata.hospital_info (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  hospital_code VARCHAR(64) NOT NULL COMMENT 'AppCode',
  hospital_name VARCHAR(128) NOT NULL COMMENT '平台名称',
  status INT NOT NULL DEFAULT 2 COMMENT '1 已激活 2 未激活'
);

CREATE TABLE IF NOT EXISTS byh_doctor_basedata.organ (
  organ_id BIGINT PRIMARY KEY,
  organ_name VARCHAR(128) NOT NULL COMMENT '医院名称',
  organ_address VARCHAR(255) COMMENT '医院地址',
  app_code VARCHAR(64) COMMENT '关联的AppCode'
);
