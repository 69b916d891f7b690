#!/usr/bin/env bash
# Starts the program: builds it, starts the backend replacement as a process on a free loopback port,
# opens the app's launcher activity under Robolectric pointed at it (FAMILYSAFETY_BACKEND), and prints
# the screen that is showing (also drawn to target/start-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" backend.BackendServer 0 > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q 'listening on' target/backend.log && break; sleep 0.2; done
export FAMILYSAFETY_BACKEND=$(sed -n 's/.*listening on \(http[^ ]*\).*/\1/p' target/backend.log | head -1)
echo "Backend replacement: $FAMILYSAFETY_BACKEND"
mvn -q -B surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false > target/start.log 2>&1 || { cat target/start.log; exit 1; }
cat target/start-screen.txt
echo "Screen drawn to target/start-screen.png; backend log: target/backend.log"
