#!/usr/bin/env bash
# Puts the classes of the AARs that Maven resolved onto the class path and makes R and the
# resource apk with Debian's aapt (shared/BUILD.md). Run by exec-maven-plugin at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # archive dir
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

tr ':' '\n' < "$T/aars-runtime.txt" | grep . | sort -u > "$T/aars-runtime.list"
tr ':' '\n' < "$T/aars-test.txt" | grep . | sort -u > "$T/aars-test.list"
sort -u "$T/aars-runtime.list" "$T/aars-test.list" > "$T/aars.new"
if ! cmp -s "$T/aars.new" "$T/aars.list"; then
    rm -rf "$T/aar"
    while read -r aar; do
        dest=classes
        grep -qxF "$aar" "$T/aars-runtime.list" || dest=test-classes
        dir="$T/aar/$(basename "$aar" .aar)"
        unpack "$aar" "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unpack "$jar" "$T/$dest" && rm -rf "$T/$dest/META-INF"
        done
        # aapt v1 reads neither <id name=".."/> nor a format on an android: attr.
        find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} + 2>/dev/null || true
    done < "$T/aars.new"
    mv "$T/aars.new" "$T/aars.list"
fi

args=() pkgs=com.example.modulebase
while read -r aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done < "$T/aars-runtime.list"

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/aapt" "$T/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/aapt/resources.ap_"

cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.galleryapp
PROPS
