#!/usr/bin/env bash
# Installs MariaDB where it is missing, starts it in the background and creates the database and
# user that AthenServerConfig names. Running it again does no harm.
set -e
if ! command -v mariadbd >/dev/null; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    setsid mariadbd --user=mysql </dev/null >/tmp/mariadbd.log 2>&1 &
    for i in $(seq 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS libraryuser;
CREATE USER IF NOT EXISTS 'libraryuser'@'localhost' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
GRANT ALL ON libraryuser.* TO 'libraryuser'@'localhost';
SQL
