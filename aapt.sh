#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks each AAR that Maven copied to
# target/aar into a folder of its own, puts its classes into target/classes, and has Debian's
# aapt make R and the resource APK from src/main/res and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r
mkdir -p aar-x generated-sources/r classes
res=() pakete=()
for aar in aar/*.aar; do
  ordner=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$ordner"
  [ -f "$ordner/classes.jar" ] && unzip -qo "$ordner/classes.jar" -d classes
  [ -d "$ordner/res" ] && res+=(-S "$ordner/res")
  pakete+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$ordner/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pakete[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F kombinatorik.ap_
