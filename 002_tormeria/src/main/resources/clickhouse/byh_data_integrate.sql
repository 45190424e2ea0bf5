CREATE DATABASE IF NOT EXISTS byh_data_integrate;

CREATE TABLE IF NOT EXISTS byh_data_integrate.scheduled_task_record (
    task_name String,
    is_enable Nullable(String),
    db_name Nullable(String),
    table_name Nullable(String),
    task_start_time String,
    task_end_time Nullable(String),
    task_batch Nullable(String),
    task_total Nullable(String),
    success_total Nullable(String),
    is_run_success Nullable(String),
    create_time Nullable(String),
    update_time Nullable(String)
) ENGINE = MergeTree() ORDER BY (task_name, task_start_time);

CREATE TABLE IF NOT EXISTS byh_data_integrate.ly_uc_patient_user (
    id Int64,
    user_id Nullable(Int64),
    nickname Nullable(String),
    personalized_signature Nullable(String),
    head_portrait Nullable(String),
    contact_mobile Nullable(String),
    register_mobile Nullable(String),
    email Nullable(String),
    name Nullable(String),
    gender Nullable(Int32),
    cred_no Nullable(String),
    cred_type Nullable(Int32),
    dob Nullable(String),
    nation Nullable(String),
    realname_id Nullable(Int64),
    referral_user_id Nullable(Int64),
    user_status Nullable(Int32),
    realname_status Nullable(Int32),
    referral_user_code Nullable(String),
    referral_code Nullable(String),
    create_time Nullable(DateTime),
    update_time Nullable(DateTime)
) ENGINE = MergeTree() ORDER BY id;

CREATE TABLE IF NOT EXISTS byh_data_integrate.ncefy_uc_patient_user AS byh_data_integrate.ly_uc_patient_user;

-- dob holds the text the service writes: DateTime here cannot hold a time before 1970 (tables of earlier runs are altered)
ALTER TABLE byh_data_integrate.ly_uc_patient_user MODIFY COLUMN dob Nullable(String);
ALTER TABLE byh_data_integrate.ncefy_uc_patient_user MODIFY COLUMN dob Nullable(String);
