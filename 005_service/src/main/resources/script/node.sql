-- 节点数据库的表结构：角色、账号的角色与机构
CREATE DATABASE IF NOT EXISTS byh_permissions DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS byh_permissions.role (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  role_name VARCHAR(64) NOT NULL COMMENT '角色名称',
  app_code VARCHAR(64) NOT NULL COMMENT 'AppCode'
);

CREATE TABLE IF NOT EXISTS byh_permissions.user_role (
  user_id VARCHAR(64) NOT NULL COMMENT '管理端账号id',
  role_id BIGINT NOT NULL,
  PRIMARY KEY (user_id, role_id)
);

CREATE TABLE IF NOT EXISTS byh_permissions.user_organ (
  user_id VARCHAR(64) NOT NULL COMMENT '管理端账号id',
  organ_id BIGINT NOT NULL,
  organ_name VARCHAR(128) COMMENT '医院名称',
  PRIMARY KEY (user_id, organ_id)
);
