#!/usr/bin/env bash
# Android resources without Gradle or the Android SDK (run by Maven in generate-sources).
# 1. unpack each AAR that Maven copied to target/aar-files into target/aar/<name>/
# 2. put its classes.jar (and libs/*.jar) into target/classes, so they are on the compile and test class path
# 3. aapt: compile src/main/res plus every AAR's res/ into target/resources.ap_, and R.java for each AAR
#    whose R.txt is not empty (its code reads its own R); the app's R is the committed one
# 4. com/android/tools/test_config.properties tells Robolectric where the manifest and the .ap_ are
# usage: aapt.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail
base=$1 build=$2 pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk   # API 29, from Debian's android-framework-res
gen=$build/generated-sources/r
apk=$build/resources.ap_
cfg=$build/test-classes/com/android/tools/test_config.properties
mkdir -p "$build/classes" "$gen" "$(dirname "$cfg")"

res=(-S "$base/src/main/res")
extra=()
for f in "$build"/aar-files/*.aar; do
  d=$build/aar/$(basename "$f" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  # framework-res.apk is API 29: folders for API 30+ may name attributes it lacks (android:lStar)
  rm -rf "$d"/res/*-v3[0-9]*
  # aapt 1 reads neither <id name=".."/> (aapt2 shorthand) nor a format on an android: attribute;
  # android:lStar (API 31, named in core >= 1.7 values/) becomes a local attribute android_lStar, which
  # keeps the field names R.styleable.ColorStateListItem_android_lStar that core's code reads
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$build/classes"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

packages=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$packages" -F "$apk"

# the committed R.java is the app's R: public.xml pins the same numbers, so aapt's copy goes
rm -f "$gen/${pkg//.//}/R.java"

cat > "$cfg" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
CFG
