#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and Debian's
# aapt makes R for the app and each AAR (target/gen) and the resource package Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aars gen && mkdir -p aars gen classes
res=() packages=()
for aar in aar/*.aar; do
    dir=aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets -J gen --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.apk
