#!/usr/bin/env bash
# Installs the Debian packages the Maven build shells out to (idempotent; needs root or sudo).
#   aapt                  -> /usr/bin/aapt (Android 10 aapt 1)
#   android-framework-res -> /usr/share/android-framework-res/framework-res.apk (the -I for aapt)
#   unzip                 -> unpacks the AARs in scripts/prepare-android.sh
set -euo pipefail
missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
[ ${#missing[@]} -eq 0 ] && exit 0
sudo=; [ "$(id -u)" -eq 0 ] || sudo=sudo
$sudo apt-get update -qq
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq --no-install-recommends "${missing[@]}" >/dev/null
