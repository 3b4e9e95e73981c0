#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources) after the AARs were unpacked to
# $TARGET/aars/{main,test}/<artifact>/.
# 1. links the app's resources (src/main/res) with every AAR's res/ into ONE resource
#    table with Debian's aapt (v1), against Debian's framework-res.apk
#    -> $TARGET/android/resources.ap_   (binary resources, read by Robolectric)
# 2. writes R.java for the app package and for every AAR's package (--extra-packages),
#    all with the same ids -> $TARGET/generated-sources/r
# 3. writes com/android/tools/test_config.properties for Robolectric into test-classes.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${APP_PACKAGE:?}" "${TARGET:=target}"
BASE=$(pwd)
OUT="$TARGET/android"
GEN="$TARGET/generated-sources/r"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }
: "${CLASSES:=$TARGET/classes}" "${TEST_CLASSES:=$TARGET/test-classes}"
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/res-fixed" "$GEN" "$CLASSES" "$TEST_CLASSES"

if command -v unzip >/dev/null; then
  unz() { unzip -q -o "$1" -d "$2" "${@:3}" 2>/dev/null || [ $? -eq 11 ]; }   # 11 = no matching files
else
  # no unzip: the JDK's jar tool (slower; no -x, so extract all and delete the excluded entries)
  unz() { mkdir -p "$2"; (cd "$2" && jar xf "$1"); [ $# -gt 2 ] && rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"; return 0; }
fi

# unpack each AAR to $TARGET/aars/<scope>/<name>/, its classes.jar and libs/*.jar into the class path
for scope in main test; do
  dest=$CLASSES; [ $scope = test ] && dest=$TEST_CLASSES
  for aar in "$TARGET"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"; unz "$(realpath "$aar")" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$(realpath "$j")" "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; fi
    done
  done
done

pkgs=()
resargs=(-S "$BASE/src/main/res")
for d in "$TARGET"/aars/main/*/ "$TARGET"/aars/test/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    name=$(basename "$d")
    # aapt v1 predates some aapt2-era resource syntax: copy and fix up
    cp -r "$d/res" "$OUT/res-fixed/$name"
    resargs+=(-S "$OUT/res-fixed/$name")
  fi
done
# aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
grep -rl '<id name=' "$OUT/res-fixed" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# android:lStar (API 31) is unknown to Debian's framework-res (API 29): drop references to it
grep -rl 'android:lStar' "$OUT/res-fixed" 2>/dev/null | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' -e '/<item name="android:lStar">/d'
# a framework attribute may not be given a format again (constraintlayout): drop the format
grep -rl '<attr format="[^"]*" name="android:' "$OUT/res-fixed" 2>/dev/null | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
# resources for API 30 and later name framework resources that API 29's framework-res lacks
rm -rf "$OUT"/res-fixed/*/*-v3[0-9]
# aapt2 creates an id at its first @id/ use; aapt v1 needs @+id/
grep -rl '"@id/' "$OUT/res-fixed" 2>/dev/null | xargs -r sed -i 's#"@id/#"@+id/#g'
# aapt v1 takes a fraction only as an item of type dimen
grep -rl '%</dimen>' "$OUT/res-fixed" 2>/dev/null | xargs -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# aapt2-only <macro name="m">value</macro> (Material Components): put each value in place of @macro/m
perl -MFile::Find -e 'my (%m, @f); find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]);
  for (@f) { open my $h, "<", $_; local $/; my $s = <$h>; $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
  exit unless %m;
  for my $f (@f) { open my $h, "<", $f; local $/; my $s = <$h>; close $h; my $o = $s;
    $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; $s =~ s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge;
    if ($s ne $o) { open $h, ">", $f; print $h $s } }' "$OUT/res-fixed"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${resargs[@]}" \
  -m -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Robolectric (RobolectricTestRunner) reads /com/android/tools/test_config.properties from the
# test class path, as written by the Android Gradle plugin; these three keys are all 4.18.1 reads
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(cd "$BASE" && realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$OUT/resources.ap_")
android_custom_package=$APP_PACKAGE
PROPS
echo "android-resources: $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $(( ${#resargs[@]} / 2 )) resource dirs -> $OUT/resources.ap_"
