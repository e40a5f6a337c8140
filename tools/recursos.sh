#!/usr/bin/env bash
# Run by Maven (generate-sources), from the project's folder: opens the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes in target/classes, and has
# Debian's aapt make R (target/generated-sources/r) and the resource package target/resources.ap_,
# which Robolectric loads through com/android/tools/test_config.properties.
# $1: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
objetivo="$PWD/target"
mkdir -p "$objetivo/classes" "$objetivo/test-classes/com/android/tools" "$objetivo/generated-sources/r"

recursos=(-S src/main/res)
paquetes=()
for aar in "$objetivo"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$objetivo/classes" && jar xf "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
    recursos+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf "$objetivo/classes/META-INF"

extra=$(printf '%s\n' "${paquetes[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" "${recursos[@]}" \
  ${extra:+--extra-packages "$extra"} -J "$objetivo/generated-sources/r" -F "$objetivo/resources.ap_"

echo "android_resource_apk=$objetivo/resources.ap_" > "$objetivo/test-classes/com/android/tools/test_config.properties"
