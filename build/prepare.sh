#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml), from the project's root:
#   build/prepare.sh FRAMEWORK_RES_APK ANDROID_ALL_JAR
# 1. copies the source files that build/excluded.txt does not list into target/src, and the
#    stand-ins of stubs/ (their .kt and .java files) beside them;
# 2. unpacks each AAR that Maven copied to target/aars: classes.jar and libs/*.jar into
#    target/classes, res/, R.txt and AndroidManifest.xml into target/aar-res/NAME
#    (the test AARs in target/test-aars go to target/test-aar-classes);
# 3. runs Debian's aapt over src/main/res and every library's res: R.java for com.dalsadex and each
#    library package (one id space), and the resource package target/resources.ap_;
# 4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
FW=$1
ANDROID_ALL=$2
ROOT=$(pwd)
T=$ROOT/target
mkdir -p "$T/classes" "$T/aar-res" "$T/test-aar-classes"

# 1. sources
rm -rf "$T/src" && mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - <(sed -n 's|^src/main/java/||p' build/excluded.txt | sort) > "$T/sources.txt"
tar -C src/main/java -cf - -T "$T/sources.txt" | tar -C "$T/src" -xf -
(cd stubs && find . -type f \( -name '*.kt' -o -name '*.java' \) | tar -cf - -T -) | tar -C "$T/src" -xf -
echo "prepare: $(wc -l < "$T/sources.txt") source files in the build, $(grep -c . build/excluded.txt || true) left out"

# 2. AARs
unpack_classes() {  # unpack_classes AAR DEST
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$tmp/x" && mkdir "$tmp/x"
    unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'META-INF/versions/*' 'module-info.class' -d "$tmp/x" 2>&1 | { grep -v '^caution: excluded' || true; }
    # several libraries name their Kotlin module file alike (core_release); keep each one
    for m in "$tmp"/x/META-INF/*.kotlin_module; do
      [ -f "$m" ] && mv "$m" "${m%.kotlin_module}-$(basename "$1" .aar).kotlin_module"
    done
    cp -r "$tmp/x/." "$2/"
  done
  rm -rf "$tmp"
}
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unpack_classes "$aar" "$T/classes"
  unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  # aapt1 takes no bare <id name=".."/> in values files
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  touch "$dir/.done"
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack_classes "$aar" "$T/test-aar-classes"
done

# 3. aapt. Framework attributes newer than the framework-res.apk of Debian (API 29) come from a
# stub package that declares them with their API 35 ids, read off android-all's android.R$attr.
STUB=$T/android-api35-attrs.apk
if [ ! -f "$STUB" ]; then
  s=$T/fw-stub && rm -rf "$s" && mkdir -p "$s/res/values"
  aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$s/fw-attrs.txt"
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
    | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' | sort > "$s/all-attrs.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    join -v1 "$s/all-attrs.txt" "$s/fw-attrs.txt" | while read -r n id; do
      printf '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$n"
      printf '<public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$id"
    done
    echo '</resources>'
  } > "$s/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$s/AndroidManifest.xml"
  aapt package -f -x -M "$s/AndroidManifest.xml" -S "$s/res" -F "$STUB" 2>&1 | grep -v 'ResourceType W' || true
fi
args=(-S src/main/res)
packages=()
for dir in "$T"/aar-res/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.dalsadex' | paste -sd: -)
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I "$FW" -I "$STUB" "${args[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
[ -f "$T/resources.ap_" ] || { echo "prepare: aapt failed" >&2; exit 1; }

# 4. Robolectric's view of the app
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dalsadex
PROPS
