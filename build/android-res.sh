#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every AAR dependency (all scopes) into target/aar/. It:
#  1. unpacks each AAR into target/aar/<name>/ and explodes its classes.jar (and libs/*.jar) into
#     target/classes, which is on javac's and surefire's class path;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt against the Android 10
#     framework-res.apk into target/resources.ap_, and writes R.java for the app package and for
#     every library package (+ any extra packages given) into target/generated-sources/r;
#  3. writes com/android/tools/test_config.properties (Robolectric's build-system API, binary resources).
# Old support-library AARs (com.android.support:*, android.arch.*) give classes and R classes only (see below).
# Usage: android-res.sh <basedir> <app package> [extra R packages, colon-separated]
set -euo pipefail
B=$(cd "$1" && pwd); APP_PKG=$2; EXTRA=${3:-}
T=$B/target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk

NEED=(); command -v aapt >/dev/null || NEED+=(aapt); [ -f $FW ] || NEED+=(android-framework-res)
command -v unzip >/dev/null || NEED+=(unzip)
if [ ${#NEED[@]} -gt 0 ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${NEED[@]}"
fi

# Up to date? Then keep R.java untouched, so that maven-compiler-plugin's incremental build skips javac.
if [ -f $T/resources.ap_ ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] \
    && [ -d $T/generated-sources/r ] && [ -d $T/classes/androidx ] && [ -z "$(find \
    $B/src/main/res $B/src/main/assets $B/src/main/AndroidManifest.xml $B/pom.xml "$0" $A/*.aar \
    -newer $T/resources.ap_ 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
shopt -s nullglob
RES=(-S $B/src/main/res); ASSETS=(); PKGS=$EXTRA
[ -d $B/src/main/assets ] && ASSETS+=(-A $B/src/main/assets)
for a in $A/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q -o $a -d $d
  # The old support library (com.android.support, android.arch.*; target/aar names start with the groupId
  # thanks to prependGroupId) is used for its classes only: its res/ clashes with androidx's in aapt
  # ("Attribute fontStyle already defined with incompatible format"). Its R classes are still written
  # (package added below): androidx's res has the same names, so e.g. android.support.v7.appcompat.R works.
  # Its classes never overwrite androidx's (unzip -n): 29 class files exist in both, e.g. in
  # android.support.v4.os and androidx.versionedparcelable, and differ.
  case ${a##*/} in com.android.support.*|android.arch.*) SUPPORT=1; OVERWRITE=-n ;; *) SUPPORT=; OVERWRITE=-o ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q $OVERWRITE $j -d $T/classes; done
  if [ -z "$SUPPORT" ]; then
    [ -d $d/res ] && RES+=(-S $d/res)
    [ -n "$(ls -A $d/assets 2>/dev/null)" ] && ASSETS+=(-A $d/assets)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && PKGS=$PKGS${PKGS:+:}$p
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $B/src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
