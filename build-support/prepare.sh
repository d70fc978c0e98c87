#!/usr/bin/env bash
# Prepares what the compilers and Robolectric need, run by Maven in generate-sources:
#  1. the first-commit sources less those named in excluded-sources.txt, into target/generated-sources/app;
#  2. each AAR unpacked, its classes into target/classes (test-only AARs into target/test-classes);
#  3. R for the app, for every R package the code imports and for the AARs, and the resource table
#     that Robolectric loads (target/resources.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
SRC=$T/generated-sources/app

rm -rf "$SRC" && mkdir -p "$SRC"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  awk 'FILENAME == ARGV[1] { sub(/[ \t]*#.*$/, ""); if ($0 != "") skip[$0] = 1; next }
       { p = $0; out = (p in skip)
         while (!out && sub(/\/[^\/]*$/, "", p)) out = ((p "/") in skip)
         if (!out) print }' excluded-sources.txt - |
  (cd src/main/java && xargs -r cp --parents -t "../../../$SRC")

mkdir -p $T/classes $T/test-classes $T/aar
RES=(-S src/main/res)
PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    out=$T/classes
    case $name in monitor-*|espresso-*) out=$T/test-classes ;; esac
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    # Kotlin finds an AAR's top-level functions (core-ktx's bundleOf) through its module file.
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || [ $? = 11 ]; fi
    if [ -d "$dir/res" ]; then find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +; fi
  fi
  if [ -d "$dir/res" ]; then RES+=(-S "$dir/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# R packages that the first commit's code imports.
PKGS+=($(grep -rhoE '^import +[a-z][a-zA-Z0-9_.]*\.R;?$' src/main/java stubs |
         sed -E 's/^import +//; s/\.R;?$//' | sort -u))
# R packages of the files that use their own package's R without importing one.
PKGS+=($(grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' src/main/java stubs |
         xargs -r grep -LE '^import +[a-z][a-zA-Z0-9_.]*\.R;?$' |
         xargs -r sed -nE 's/^package +([a-z][a-zA-Z0-9_.]*).*/\1/p' | sort -u))
PKGS=($(printf '%s\n' "${PKGS[@]}" | grep -v '^com.peltelin.driver$' | sort -u))

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
