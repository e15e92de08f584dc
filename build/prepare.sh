#!/usr/bin/env bash
# Makes the Android parts Maven cannot: jetifies the support-library AARs, unpacks every AAR
# (classes into target/classes, resources into target/aar), runs aapt for R and the resource
# table, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
CP=$(cat $T/classpath.txt)
if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar $T/jetified; mkdir -p $T/aar $T/jetified $T/classes
  jars=() jetify=()
  for f in ${CP//:/ }; do
    case "$f" in
      *.jar) jars+=("$f") ;;
      */scwang90/*.aar|*/afollestad/*.aar|*/zhanghai/*.aar) jetify+=("$f" "$T/jetified/$(basename "$f")") ;;
    esac
  done
  java -cp "$(IFS=:; echo "${jars[*]}")" build/Jetify.java "${jetify[@]}"
  for f in ${CP//:/ }; do
    [[ "$f" == *.aar ]] || continue
    case "$f" in */scwang90/*|*/afollestad/*|*/zhanghai/*) f=$T/jetified/$(basename "$f") ;; esac
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -s "$j" ] && unzip -qo "$j" -d $T/classes || true
    done
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
         s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
         s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
  done
  touch $T/aar/.done
fi
res=() pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p $T/generated-sources/aapt $T/aapt $T/generated-test-resources/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --custom-package com.pritania --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/aapt -F $T/aapt/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.pritania
PROPS
