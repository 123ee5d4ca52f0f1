#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes in target/classes and makes the R classes
# and the resource table (target/resources.ap_) with Debian's aapt.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
RES=(-S src/main/res -S stubs/res) PKGS=(com.google.android.gms.ads)
mkdir -p target/classes target/gen target/aar-x
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt 1: no <id name=".."/> shorthand, and no android: attrs newer than API 29
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' "$d"/res/values*/*.xml
    RES+=(-S "$d/res")
  fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I "$FW" -F target/resources.ap_ -J target/gen --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
javac -nowarn -d target/classes $(find target/gen -name R.java)
