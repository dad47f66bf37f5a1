#!/bin/bash
# README's start command: builds, then runs com.zalratec.vmnovel.Start (server stand-in + the app under
# Robolectric) in a plain JVM so that it reads the typed commands from this terminal's stdin.
set -e
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath "$@" </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dorg.slf4j.simpleLogger.defaultLogLevel=warn \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.zalratec.vmnovel.Start
