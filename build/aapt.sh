#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test AARs into target/test-classes),
# then compiles the app's res/ with the libraries' res/ through Debian's aapt, making R for the app
# and for each library package, and the resource package Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r

explode() { # aar, class folder
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar-x/$name
  [ -d "$dir" ] && return 0
  mkdir -p "$dir.tmp" && (cd "$dir.tmp" && jar xf "../../../$1")
  for j in "$dir.tmp/classes.jar" "$dir.tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
  done
  if [ -d "$dir.tmp/res" ]; then # rewrites for what aapt 10 rejects in library res/
    find "$dir.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir.tmp/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  fi
  mv "$dir.tmp" "$dir"
}
for a in $T/aars/main/*.aar; do explode "$a" $T/classes; done
for a in $T/aars/test/*.aar; do [ -f "$a" ] && explode "$a" $T/test-classes; done

out=$T/resources.ap_
if [ -f $out ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $out -print -quit)" ]; then
  exit 0
fi
args=() packages=()
for d in $T/aar-x/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  case "$d" in */aar-x/*.tmp/) continue;; esac
  # only the main AARs: test AARs are not linked into the app
  [ -f "$T/aars/main/$(basename "$d").aar" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  "${args[@]}" -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $out
