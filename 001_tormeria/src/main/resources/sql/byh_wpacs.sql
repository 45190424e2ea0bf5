-- 001 reads no table of its own: its datasource only needs the database.
CREATE DATABASE IF NOT EXISTS byh_wpacs DEFAULT CHARACTER SET utf8mb4;
