#!/usr/bin/env bash
# Starts the app here: Robolectric runs it from SplashActivity with the real MainApplication against
# the stand-in server on 127.0.0.1, signs in with the given user through the sign-in screen and saves
# a picture of each screen it reaches under target/screens.
#   bash start.sh <user> <password>      (the stand-in's user: see README, "Starting the app")
set -uo pipefail
cd "$(dirname "$0")"
if [ $# -ne 2 ]; then
  echo "usage: bash start.sh <user> <password>" >&2
  exit 2
fi
rm -rf target/screens
MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx4g" mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.user="$1" -Dstart.password="$2"
rc=$?
out=target/surefire-reports/com.priratec.core.comm.StartApp-output.txt
[ -f "$out" ] && grep -E '^(stand-in server|screen [0-9]+|signed in|SplashActivity)' "$out"
exit $rc
