#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to
# target/aar/{main,test}. Needs Debian's aapt and unzip. No Gradle, no Android SDK:
#  1. classes.jar (+ libs/*.jar) of every AAR -> unpacked into target/classes (main) or target/test-classes (test)
#  2. app res + every AAR's res -> compiled by aapt into target/app.ap_ (Robolectric's binary resources)
#  3. R.java for every AAR package that has resources -> target/generated-sources/aapt (ids match app.ap_)
# The app's own R.java is committed: aapt's copy is only compared with it (public.xml pins the ids), then dropped.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
FRAMEWORK=${FRAMEWORK:?set FRAMEWORK to API 31+ framework resources (dir or apk with resources.arsc)}
T=target GEN=target/generated-sources/aapt X=target/aar/x
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" $T/classes $T/test-classes
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=() pkgs=()
for scope in main test; do
  out=$T/classes; if [ $scope = test ]; then out=$T/test-classes; fi
  for aar in $T/aar/$scope/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt 10 knows <item type="id" name=.../>, not aapt2's <id name=.../>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg "$d/AndroidManifest.xml")"); fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -F $T/app.ap_ -J "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

app=$(pkg src/main/AndroidManifest.xml)
ids() { grep -oE 'class [A-Za-z_]+|int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+' "$1" |
        awk '/^class/ {t=$2; next} {gsub(/ /, ""); sub(/^int/, ""); print t "." $0}' | sort -t= -k1,1; }
hand=src/main/java/${app//.//}/R.java gen=$GEN/${app//.//}/R.java
# the committed R.java lists more than res/ holds, and aapt's lists the libraries' res too: compare the names in both
bad=$(join -t= <(ids "$hand") <(ids "$gen") | awk -F= '$2 != $3')
if [ -n "$bad" ]; then echo "R.java ids differ from aapt's (fix res/values/public.xml): $bad" >&2; exit 1; fi
rm "$gen"
