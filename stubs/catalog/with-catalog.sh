#!/usr/bin/env bash
# Starts the stand-in catalog (CatalogServer.java) on localhost:8089, runs the command given from
# the project's root, then stops the stand-in; exits with the command's status.
cd "$(dirname "$0")/../.." || exit 1
java stubs/catalog/CatalogServer.java &
server=$!
trap 'kill $server' EXIT
for i in $(seq 60); do
    (exec 3<>/dev/tcp/localhost/8089) 2>/dev/null && break
    sleep 1
done
"$@"
