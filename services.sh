#!/bin/bash
# Installs what is missing, starts MariaDB, RabbitMQ and ClickHouse on 127.0.0.1, creates the user and loads each
# program's databases and tables (MariaDB: */src/main/resources/sql/*.sql, ClickHouse:
# */src/main/resources/clickhouse/*.sql), then returns. Run as root; safe to run again.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null || ! command -v clickhouse-server >/dev/null || ! command -v rabbitmq-server >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server rabbitmq-server clickhouse-server clickhouse-client curl >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
    (mariadbd-safe --user=mysql --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &)
    for _ in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi

mariadb -e "CREATE USER IF NOT EXISTS 'byh'@'127.0.0.1' IDENTIFIED BY 'byh';
            CREATE USER IF NOT EXISTS 'byh'@'localhost' IDENTIFIED BY 'byh';
            GRANT ALL ON *.* TO 'byh'@'127.0.0.1'; GRANT ALL ON *.* TO 'byh'@'localhost';"
for sql in */src/main/resources/sql/*.sql; do
    mariadb < "$sql"
done
if ! (echo >/dev/tcp/127.0.0.1/5672) 2>/dev/null; then
    (RABBITMQ_NODE_IP_ADDRESS=127.0.0.1 setsid rabbitmq-server >/dev/null 2>&1 &)
    for _ in $(seq 60); do (echo >/dev/tcp/127.0.0.1/5672) 2>/dev/null && break; sleep 1; done
fi

CH=/var/lib/byh-clickhouse
if ! curl -sf http://127.0.0.1:8123/ping >/dev/null; then
    mkdir -p $CH
    cat > $CH/config.xml <<XML
<yandex>
    <logger><level>warning</level><log>$CH/server.log</log><errorlog>$CH/error.log</errorlog></logger>
    <listen_host>127.0.0.1</listen_host>
    <http_port>8123</http_port>
    <tcp_port>9000</tcp_port>
    <path>$CH/data/</path>
    <tmp_path>$CH/tmp/</tmp_path>
    <mark_cache_size>536870912</mark_cache_size>
    <users_config>/etc/clickhouse-server/users.xml</users_config>
    <default_profile>default</default_profile>
    <default_database>default</default_database>
</yandex>
XML
    (cd $CH && setsid clickhouse-server --config-file=$CH/config.xml >/dev/null 2>&1 &)
    for _ in $(seq 60); do curl -sf http://127.0.0.1:8123/ping >/dev/null && break; sleep 1; done
fi
for sql in */src/main/resources/clickhouse/*.sql; do
    clickhouse-client --host 127.0.0.1 --multiquery < "$sql"
done
echo "services ready: MariaDB on 127.0.0.1:3306 (user byh/byh), RabbitMQ on 127.0.0.1:5672 (user guest), ClickHouse on 127.0.0.1:8123 (user default)"
