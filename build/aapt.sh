#!/usr/bin/env bash
# Compiles src/main/AndroidManifest.xml and src/main/res with Debian's aapt (v1) against the AARs that
# Maven resolved (listed in target/aars.txt): unpacks each AAR's classes into target/classes and hands
# its res/ to aapt; R.java (final ids) goes to target/generated-sources/r.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
work="$target/aar"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/generated-sources/r"
IFS=':' read -r -a aars < "$target/aars.txt" || true
sflags=(-S "$work/app/res")
packages=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ]; then sflags+=(-S "$dir/res"); fi
  if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
mkdir -p "$work/app"
cp -r "$base/src/main/res" "$work/app/res"
# aapt v1 does not read some aapt2-era forms: rewrite them to their older equivalents
find "$work" -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;'
find "$work" -path '*/res/*' -name '*.xml' ! -path '*/values*' -print0 | xargs -0 perl -pi -e 's/="\@id\//="\@+id\//g'
extra=$(IFS=':'; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${sflags[@]}" "${assets[@]}" --extra-packages "$extra" \
  -m -J "$target/generated-sources/r" -F "$target/resources.ap_"
