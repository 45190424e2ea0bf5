#!/bin/bash
# Installs what is missing, starts MariaDB on 127.0.0.1, creates the user and loads each program's
# databases and tables (*/src/main/resources/sql/*.sql), then returns. Run as root; safe to run again.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent 2>/dev/null; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
    (mariadbd-safe --user=mysql --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &)
    for _ in $(seq 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi

mariadb -e "CREATE USER IF NOT EXISTS 'byh'@'127.0.0.1' IDENTIFIED BY 'byh';
            CREATE USER IF NOT EXISTS 'byh'@'localhost' IDENTIFIED BY 'byh';
            GRANT ALL ON *.* TO 'byh'@'127.0.0.1'; GRANT ALL ON *.* TO 'byh'@'localhost';"
for sql in */src/main/resources/sql/*.sql; do
    mariadb < "$sql"
done
echo "services ready: MariaDB on 127.0.0.1:3306 (user byh/byh)"
