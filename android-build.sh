#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path and runs aapt, which makes R for the app and
# every library with resources, and the resource APK that Robolectric reads.
# Usage: android-build.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S src/main/res)
packages=com.brarovio.chalisa
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Robolectric's own AARs (androidx.test) belong to the tests only.
    case "$name" in androidx.test*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # unzip answers 11 when a jar has no META-INF to leave out
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages="$packages:$pkg"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$packages" -F "$target/app-res.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_custom_package=com.pribevex.app
EOF
