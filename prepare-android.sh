#!/usr/bin/env bash
# Build step run by Maven at `initialize` (see pom.xml):
#  1. copies the sources that are in the build (src/main/java less build-excluded.txt) to target/src;
#  2. unpacks every AAR of target/aar, puts its classes in target/classes and mends its res for aapt v1;
#  3. links src/main/res with the AARs' res against Debian's framework-res.apk into R.java for the app,
#     every module and library package, and into the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MODULES="com.priratec.common com.baibu.netlib com.priratec.comm.login com.priratec.comm.chat com.priratec.contact com.priratec.lead com.priratec.listing com.priratec.opportunities com.priratec.properties com.priratec.todo"

rm -rf "$T/src"; mkdir -p "$T/src" "$T/classes" "$T/aar-x" "$T/generated-sources/r"
cp -a src/main/java/. "$T/src/"
grep -v '^\s*\(#\|$\)' build-excluded.txt | sed 's/[[:space:]].*//' | (cd "$T/src" && xargs -r rm -f)

res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && python3 jetify.py "$d/classes.jar"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' $MODULES "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

cfg="$T/test-classes/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.priratec.core.comm
PROPS
