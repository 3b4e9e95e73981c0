#!/usr/bin/env bash
# Transitional: until every first-commit file compiles, the build compiles src/main/java less the
# files named in tools/transitional.txt (one path per line, relative to src/main/java).
# Writes $TARGET/src-main, a tree of links to the files that are compiled.
set -euo pipefail
: "${TARGET:=target}"
OUT="$TARGET/src-main"
rm -rf "$OUT"; mkdir -p "$OUT"
cd src/main/java
find . -type f | sed 's#^\./##' | grep -vxF -f <(grep -v '^#' ../../../tools/transitional.txt | sed '/^$/d'; echo /) | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$(pwd)/$f" "$OUT/$f"
done
