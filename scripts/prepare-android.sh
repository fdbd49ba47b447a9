#!/usr/bin/env bash
# exec-maven-plugin, generate-sources: prepare-android.sh <basedir> <build dir>
# 1. unzip each AAR copied to target/aar-files/{main,test} into target/aars/<groupId.artifactId>/ and
#    its classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test scope);
# 2. aapt: R.java for the app and every library package -> target/generated-sources/r,
#    binary resources + manifest -> target/rabbit.ap_ (read by Robolectric via test_config.properties).
set -euo pipefail
basedir=$1 target=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in "$aapt" unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: run scripts/install-build-deps.sh" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: run scripts/install-build-deps.sh" >&2; exit 1; }

rm -rf "$target/aars" && mkdir -p "$target/aars"
for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
    done
    if [ "$scope" = test ]; then rm -rf "$dir/res"; fi   # test AARs' resources are not the app's
  done
done

res=(-S "$basedir/src/main/res")   # leftmost -S wins: the app overrides its libraries
packages=()
for dir in "$target"/aars/*/; do
  if [ -d "${dir}res" ]; then res+=(-S "${dir}res"); fi
  # a library whose R.txt lists resources (its own or its dependencies') gets its own R class
  if [ -s "${dir}R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
"$aapt" package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/rabbit.ap_"
