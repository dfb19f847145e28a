#!/usr/bin/env bash
# Android resources without Gradle: unpacks the AARs that Maven copied to $1/aar, puts their classes in
# $1/classes, runs Debian's aapt over the app's res and theirs, and tells Robolectric where the result is.
# R.java of the first commit keeps its ids (res/values/public.xml), so aapt's own R for the app is dropped.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
gen="$target/generated-sources/r"
rm -rf "$target/aar-unpacked" "$gen"
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    if [ -d "$dir/res" ]; then
        # aapt1 takes no <id name="x"/> tag.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" -J "$gen" \
    --extra-packages "$extra"
rm "$gen/net/taldano/maprulerpro/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.taldano.maprulerpro
EOF
