#!/usr/bin/env bash
# Regenerates the flat dependency list in pom.xml (between the BEGIN/END markers) from
# the root list below. A development step: the build does not run it.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 tools/resolve-android-deps.py --verify "$@" \
 --skip org.jetbrains.kotlin:kotlin-stdlib-common \
 --pin org.jetbrains.kotlinx:kotlinx-coroutines-android:1.11.0 \
 --pin org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:1.11.0 \
 --pin androidx.sqlite:sqlite:2.5.0 --pin androidx.sqlite:sqlite-framework:2.5.0 \
 --pin androidx.activity:activity-ktx:1.12.4 --pin androidx.activity:activity:1.12.4 --pin androidx.activity:activity-compose:1.12.4 \
 androidx.compose.ui:ui:1.12.1 androidx.compose.foundation:foundation:1.12.1 \
 androidx.compose.material:material:1.12.1 androidx.compose.material:material-icons-core-android:1.7.8 \
 androidx.compose.runtime:runtime:1.12.1 androidx.activity:activity-compose:1.12.4 \
 cafe.adriel.voyager:voyager-navigator:2.2.21-1.10.3 cafe.adriel.voyager:voyager-tab-navigator:2.2.21-1.10.3 cafe.adriel.voyager:voyager-screenmodel:1.1.0-beta03 \
 app.cash.sqldelight:android-driver:2.2.1 androidx.datastore:datastore-preferences:1.1.7 \
 io.ktor:ktor-client-okhttp:3.6.1 io.ktor:ktor-client-content-negotiation:3.6.1 io.ktor:ktor-serialization-kotlinx-json:3.6.1 \
 me.tatarka.inject:kotlin-inject-runtime:0.9.0 co.touchlab:kermit:2.2.0 androidx.paging:paging-compose:3.4.0 \
 com.google.android.material:material:1.12.0 \
 --test-root androidx.compose.ui:ui-test-junit4:1.12.1 --test-root androidx.test:core:1.7.0 \
 --test-root androidx.test:monitor:1.8.0 --test-root androidx.test.espresso:espresso-core:3.7.0 \
 > target/deps.xml
python3 - <<'PY'
import re
pom = open('pom.xml').read()
deps = open('target/deps.xml').read().rstrip('\n')
new = re.sub(r'(<!-- BEGIN generated[^\n]*\n).*?(\n\s*<!-- END generated)', lambda m: m.group(1) + deps + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(new)
PY
echo "pom.xml updated: $(grep -c '<dependency>' target/deps.xml) generated dependencies"
