#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aar: their classes go to $1/classes (so that they are on
# the compile and test class path), their res/ to aapt. aapt then makes R (cn.belvabex and each AAR
# package) and the resource package that Robolectric reads through test_config.properties.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes/com/android/tools" "$B/generated-sources/r" "$B/aar-x"
args=(-S "$ROOT/src/main/res")
[ -d "$ROOT/stubs/res" ] && args+=(-S "$ROOT/stubs/res")
packages=()
for aar in "$B"/aar/*.aar; do
    x="$B/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$x" ]; then
        mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
    fi
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        # exit code 11: the jar holds nothing but META-INF
        [ ! -f "$jar" ] || unzip -q -o "$jar" -x 'META-INF/*' -d "$B/classes" || [ $? -eq 11 ]
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        args+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=cn.belvabex
EOF
