#!/usr/bin/env bash
# Generates R.java for the app and for every AAR package, plus a binary resource apk
# for Robolectric, with Debian's aapt (v1) against framework-res.apk (API 29).
# usage: aar-resources.sh <basedir> <build dir>   (called by maven-antrun-plugin in 'initialize')
set -euo pipefail
shopt -s nullglob
B=$1; T=$2
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "error: aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "error: $FW missing: apt-get install android-framework-res" >&2; exit 1; }

JAR=${JAR:-jar}
# the test copy also contains the main-scope AARs (excludeScope does not filter them): drop those
for f in "$T"/aar-test/*.aar; do [ -f "$T/aar-main/$(basename "$f")" ] && rm -f "$f"; done
# extract each copied .aar (target/aar-main/x.aar -> target/aar-main/x/)
for f in "$T"/aar-main/*.aar "$T"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
  find "$d" -mindepth 1 -maxdepth 1 ! -name classes.jar ! -name libs ! -name res ! -name AndroidManifest.xml ! -name R.txt -exec rm -rf {} +
done

W=$T/aar-res; GEN=$T/generated-sources/r
rm -rf "$W" "$GEN"; mkdir -p "$W" "$GEN"

# manifest for the resource apk Robolectric reads: the app manifest plus the activity that
# ui-test-manifest would merge in (createComposeRule starts it)
M=$T/AndroidManifest.xml
sed 's#</application>#  <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n  </application>#' \
  "$B/src/main/AndroidManifest.xml" > "$M"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M" | head -1)

# android:* attributes that the API-29 framework knows; references to newer ones are dropped
"$AAPT" dump resources "$FW" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$W/framework-attrs.txt"

args=(); pkgs=()
[ -d "$B/src/main/res" ] && args+=(-S "$B/src/main/res")
for d in "$T"/aar-main/*/ "$T"/aar-test/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); mkdir -p "$W/$n"
  for r in "$d"/res/*; do
    # aapt v1 + API-29 framework cannot compile resources that need API 30+ attributes
    case "$(basename "$r")" in *-v3[0-9]|*-v3[0-9]-*|*-v[4-9][0-9]*) continue ;; esac
    cp -r "$r" "$W/$n/"
  done
  # aapt2-only syntax -> aapt v1: <id name="x"/> becomes <item name="x" type="id"/>
  for v in "$W/$n"/values*/*.xml; do
    sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' "$v"
    # drop <attr name="android:x"/> (styleables) and one-line <item name="android:x">..</item> (styles)
    # when x is newer than API 29 (e.g. android:lStar)
    awk -v known="$W/framework-attrs.txt" '
      BEGIN { while ((getline a < known) > 0) ok[a] = 1 }
      match($0, /<(attr|item) name="android:[A-Za-z0-9_]+"/) {
        s = substr($0, RSTART, RLENGTH); sub(/.*android:/, "", s); sub(/"$/, "", s)
        if (!(s in ok)) next
      }
      { print }' "$v" > "$v.tmp" && mv "$v.tmp" "$v"
  done
  args+=(-S "$W/$n")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$M" -I "$FW" "${args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$T/resources.ap_"
echo "aapt: $(( ${#args[@]} / 2 )) res dirs, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) R packages -> $T/resources.ap_"
