#!/bin/bash
# usage: android-prepare.sh <basedir> <build-dir>
# 1. copies src/main/java and stubs/ into target/build-src, less the files named in build-excluded.txt
# 2. unpacks target/aar-files/*.aar into target/aar/<name>/ (classes.jar, libs/, res/, manifest)
# 3. unzips every classes.jar and libs/*.jar into target/classes (= on the class path)
# 4. runs aapt (scripts/aapt.sh)
set -euo pipefail
base=$1; out=$2
src=$out/build-src
rm -rf "$src"; mkdir -p "$src"
cp -r "$base/src/main/java/." "$src/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$src/"
grep -v '^\s*\(#\|$\)' "$base/build-excluded.txt" | sed 's|^src/main/java/||' | while read -r f; do rm -f "$src/$f"; done
files=$out/aar-files; aars=$out/aar; classes=$out/classes
mkdir -p "$aars" "$classes"
stamp=$aars/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$files" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  rm -rf "$aars"; mkdir -p "$aars"
  for f in "$files"/*.aar; do
    n=$(basename "$f" .aar); d=$aars/$n
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$classes"
    done
  done
  touch "$stamp"
fi
bash "$base/scripts/aapt.sh" "$base" "$aars" "$out"
