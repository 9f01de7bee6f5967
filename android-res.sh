#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AARs in target/aar (classes into
# target/classes), links their resources with src/main/res through Debian's aapt2 into
# target/resources.ap_, writes R.java for the app and each AAR, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/res-zip
mkdir -p $t/aar-x $t/res-zip $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
links=()
packages=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/classes; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$dir/res" -o $t/res-zip/$name.zip
        links+=(-R $t/res-zip/$name.zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir src/main/res -o $t/res-zip/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    "${links[@]}" -R $t/res-zip/app.zip --auto-add-overlay --java $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.veldanex.webtvcampogrande
EOF
