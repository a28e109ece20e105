#!/bin/bash
# Makes R (in com.example.juxianapp and each library's package) and target/resources.ap_ with Debian's aapt
# from the app's res, the AARs' res (unpacked by libs) and the manifest.
set -e
app="$(cd "$(dirname "$0")" && pwd)"
target="$app/target"
rm -rf "$target/aar-res" && mkdir -p "$target/aar-res" "$target/generated-sources/r"
res=() pkgs=()
for dir in "$app"/../libs/target/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ "$name" != monitor ] && [ "$name" != espresso-idling-resource ] || continue
  cp -r "$dir/res" "$target/aar-res/$name"
  # aapt v1 doesn't know the short <id name="x"/> form
  find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$target/aar-res/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/src/main/AndroidManifest.xml" \
  -S "$app/src/main/res" "${res[@]}" -A "$app/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --custom-package com.example.juxianapp --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$target/resources.ap_"
