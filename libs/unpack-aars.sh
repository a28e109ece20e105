#!/bin/bash
# Unpacks each AAR into target/aar/<artifact>/ (its res/ stays there for aapt) and merges its classes.jar
# and libs/*.jar into target/classes; the test-only AARs go to target/test-aar-classes instead.
set -e
cd "$(dirname "$0")/target"
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  rm -rf "aar/$name" && mkdir -p "aar/$name" && unzip -q -o "$f" -d "aar/$name"
  case "$name" in monitor|espresso-idling-resource) dest=test-aar-classes ;; *) dest=classes ;; esac
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' > /dev/null 2>&1
  done
done
exit 0
