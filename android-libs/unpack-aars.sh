#!/bin/bash
# Unpacks each AAR that Maven copied: its classes (classes.jar, libs/*.jar) into this module's classes,
# its res/ and manifest under target/aars/<name>/ for aapt.
set -e
cd target
rm -rf aars && mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "aars/$name" 2>/dev/null || true
  for jar in "aars/$name"/classes.jar "aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x "META-INF/*" -d classes; unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; fi
  done
done
