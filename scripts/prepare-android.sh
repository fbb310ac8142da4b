#!/usr/bin/env bash
# Android steps Maven has no plugin for here (see shared/BUILD-NOTES.md), run in generate-sources:
#  1. each AAR's classes unpacked onto the class path (test-only AARs onto the test class path);
#  2. the resources linked by Debian's aapt into the app's R, the libraries' R classes and resources.ap_.
# Argument: framework-res.apk.
set -euo pipefail
FRAMEWORK=$1
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/aapt" "$T/generated-sources/aapt"

# 1. AARs
main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep -v '^$' || true)
stamp=$(printf '%s\n%s\n' "$main_aars" "$test_aars" | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/aar/.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$T/aar" "$T/classes" "$T/test-classes"
  mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
  unpack() { # aar, class folder, list of names
    local name dir
    name=$(basename "$1" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qn "$dir/classes.jar" -d "$2"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qn "$j" -d "$2"; done
    # aapt 1 fixes: no res newer than API 29, old-style ids, no format on android: attrs, fractions
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' {} +
    fi
    echo "$name" >> "$3"
  }
  for a in $main_aars; do unpack "$a" "$T/classes" "$T/aar/order.txt"; done
  for a in $test_aars; do
    printf '%s\n' "$main_aars" | grep -qxF "$a" || unpack "$a" "$T/test-classes" "$T/aar/test-order.txt"
  done
  echo "$stamp" > "$T/aar/.stamp"
fi

# 2. resources
# data binding layouts: as the data binding compiler does, a <layout> root is dropped and its root
# view gets the tag "<folder>/<name>_0" that the app's DataBinderMapperImpl checks
rm -rf "$T/aapt/res"; cp -r src/main/res "$T/aapt/res"
for f in "$T"/aapt/res/layout*/*.xml; do
  [ -f "$f" ] && grep -q '^<layout' "$f" || continue
  tag="$(basename "$(dirname "$f")")/$(basename "$f" .xml)_0"
  awk -v tag="$tag" '
    /^<layout/ { ns = $0; sub(/^<layout/, "", ns); sub(/>[[:space:]]*$/, "", ns); next }
    /^<\/layout>/ { next }
    !done && /^[[:space:]]*<[A-Za-z]/ { sub(/<[A-Za-z0-9_.]+/, "&" ns " android:tag=\"" tag "\""); done = 1 }
    { print }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done
res_dirs=(-S "$T/aapt/res")
while IFS= read -r name; do
  [ -d "$T/aar/$name/res" ] && res_dirs+=(-S "$T/aar/$name/res")
done < "$T/aar/order.txt"
ids="$T/aapt/ids-res/values"
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T"/aar/*/res 2>/dev/null | sed 's|@+id/||' | sort -u \
    | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$ids/ids.xml"
res_dirs+=(-S "$T/aapt/ids-res")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --no-crunch --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" --output-text-symbols "$T/aapt" -F "$T/aapt/resources.ap_"

# each library's R: its own symbols, with the values the app's R.txt links them to
while IFS= read -r name; do
  rtxt="$T/aar/$name/R.txt"
  [ -s "$rtxt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$T/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != com.galvarix.videoder ] || continue
  out="$T/generated-sources/aapt/${pkg//.//}"
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; typ[key] = $1; next }
    { key = $2 " " $3; if (key in val && !(key in seen)) { seen[key] = 1; n[$2]++; line[$2, n[$2]] = key; if (!($2 in ord)) { ord[$2] = ++types; tname[types] = $2 } } }
    END {
      print "package " pkg ";"
      print "public final class R {"
      for (t = 1; t <= types; t++) {
        c = tname[t]; print "  public static final class " c " {"
        for (i = 1; i <= n[c]; i++) {
          k = line[c, i]; split(k, p, " ")
          if (typ[k] == "int[]") print "    public static final int[] " p[2] " = " val[k] ";"
          else print "    public static final int " p[2] " = " val[k] ";"
        }
        print "  }"
      }
      print "}"
    }' "$T/aapt/R.txt" "$rtxt" > "$out/R.java"
done < "$T/aar/order.txt"
