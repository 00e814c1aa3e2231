#!/usr/bin/env bash
# Runs examples/RewriteExample.java against the class-rewrite library (compiling the project first
# if it has not been compiled yet).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/classes/app/dependency/ClassTransformer.class ] || mvn -B -ntp -q compile
mvn -B -ntp -q dependency:build-classpath -Dmdep.includeArtifactIds=javassist -Dmdep.outputFile=target/rewrite-example.cp
java -cp "target/classes:$(cat target/rewrite-example.cp)" examples/RewriteExample.java
