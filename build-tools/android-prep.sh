#!/usr/bin/env bash
# android-prep.sh BASEDIR BUILDDIR
# Runs in generate-sources, after maven-dependency-plugin copied every AAR of the tree to BUILDDIR/aar-files.
#  1. unzips classes.jar (and libs/*.jar) of each AAR into BUILDDIR/classes (on every class path Maven builds),
#     concatenating META-INF/services files instead of overwriting them;
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res/ (and src/main/assets), producing BUILDDIR/resources.apk and
#     R.java for the app package and for every library package (--extra-packages);
#  3. writes com/android/tools/test_config.properties into BUILDDIR/test-classes for Robolectric.
set -euo pipefail
B=$(cd "$1" && pwd); T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar; CL=$T/classes; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$CL" "$GEN" "$T/test-classes/com/android/tools"
SVC=$T/aar-services; rm -rf "$SVC"; mkdir -p "$SVC"
shopt -s nullglob
RES_ARGS=(); PKGS=()
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$X/$n; mkdir -p "$d"
  unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -q -o "$j" -d "$CL" -x 'META-INF/services/*' 'META-INF/MANIFEST.MF' 'META-INF/*.version' 2>/dev/null || true
    rm -rf "$SVC/tmp"; unzip -q -o "$j" 'META-INF/services/*' -d "$SVC/tmp" 2>/dev/null || true
    for s in "$SVC"/tmp/META-INF/services/*; do cat "$s" >> "$SVC/$(basename "$s")"; echo >> "$SVC/$(basename "$s")"; done
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
rm -rf "$SVC/tmp"
if compgen -G "$SVC/*" >/dev/null; then mkdir -p "$CL/META-INF/services"; for s in "$SVC"/*; do cp "$s" "$CL/META-INF/services/"; done; fi

# aapt 10 (API 29 framework) cannot link attributes newer than API 29 (android:lStar, ...): fix-ups, see NOTES.md
bash "$(dirname "$0")/aapt-fixups.sh" "$X" "$FW" > "$T/aapt-removed-styleable-attrs.txt"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
APP_RES=(); [ -d "$B/src/main/res" ] && APP_RES=(-S "$B/src/main/res")
[ -d "$B/src/main/assets" ] && APP_RES+=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${APP_RES[@]}" "${RES_ARGS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.apk"
# the app's own R.java (src/main/java-root/com/jalrivio/android) is kept as given; public.xml pins the same ids, so aapt's copy goes
rm -f "$GEN/${APP_PKG//.//}/R.java"
# library code reads R.styleable.<S>_android_<attr> for attributes we had to drop (e.g. ColorStateListItem_android_lStar):
# alias them to the app-namespace twin <S>_<attr> where the library declares one (core declares lStar)
while read -r S A; do
  find "$GEN" -name R.java -exec sed -i -E "s#^(\s*public static (final )?int ${S}_${A}\s*=\s*[0-9]+;)#\1 public static final int ${S}_android_${A} = ${S}_${A};#" {} +
done < "$T/aapt-removed-styleable-attrs.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.apk
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
P
echo "android-prep: $(ls "$T"/aar-files/*.aar | wc -l) aars, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) packages, $(find "$GEN" -name R.java | wc -l) R.java"
rm -rf "$T/aar-files"   # copied afresh by every build, so AARs that left the tree do not linger
