#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, after maven-dependency-plugin:list (initialize)
# wrote target/aars.txt, the AAR files of the whole dependency tree (paths in ~/.m2).
#   1. unzips each AAR once into target/aars/<group>.<artifact>-<version>/ and copies the classes
#      of every AAR (classes.jar + libs/*.jar) into target/classes, so that kotlinc, javac and
#      surefire all see them (Maven itself puts no AAR on a class path);
#   2. runs Debian's aapt on the app's res + every AAR's res (both sanitized by sanitize-res.py):
#      R.java for the app and target/resources.ap_ (the compiled resources); gen-r.py then writes
#      each library's R class from the R.txt in its AAR;
#   3. copies src/main/java less the files listed in build/left-out.txt into target/app-src;
#   4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
# Usage: android-prep.sh <basedir> <build dir> <framework res dir> <app package>
#   <framework res dir> holds resources.arsc + AndroidManifest.xml of android-all (unpacked by
#   maven-dependency-plugin:unpack); it is zipped into target/framework-res.apk for aapt -I.
set -euo pipefail
base=$1 target=$2 framework_dir=$3 app_package=$4
aars=$target/aars gen=$target/generated-sources/aapt classes=$target/classes
mkdir -p "$aars" "$classes" "$target/test-classes/com/android/tools"
here=$(cd "$(dirname "$0")" && pwd)
framework=$target/framework-res.apk
[ -s "$framework" ] || (cd "$framework_dir" && zip -q -0 "$framework" resources.arsc AndroidManifest.xml)
# public attribute names of the framework that aapt links against (for sanitize-res.py)
fw_attrs=$aars/framework-attrs.txt
fw_api=$(aapt dump badging "$framework" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p" | head -n1)
fw_api=${fw_api:-34}
[ -s "$fw_attrs" ] || aapt dump resources "$framework" | grep -oE ' android:attr/[A-Za-z0-9_]+' | sed 's/.*\///' | sort -u > "$fw_attrs"

# "group:artifact:aar:version:scope:/path/x.aar" lines -> "group:artifact /path/x.aar"
sed -n 's/^ *\([^ :]*:[^ :]*\):aar:[^ ]*:\(\/[^ ]*\.aar\).*/\1 \2/p' "$target/aars.txt" > "$aars/list.txt"
res_args=() packages=()
while read -r ga aar; do
  # Kotlin-multiplatform AndroidX modules moved their classes to <artifact>-android; an old
  # <artifact> AAR still in the tree (asked for by an older library) would clash with it.
  if grep -q "^$ga-android " "$aars/list.txt"; then echo "android-prep: skipping $aar ($ga-android supersedes it)"; continue; fi
  dir=$aars/$(echo "$aar" | sed 's#.*/repository/##; s#/#.#g; s#\.aar$##')
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    # (unzip exits 11 when a pattern matches nothing, e.g. an AAR without libs/ or res/)
    unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || [ $? -eq 11 ]
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$dir/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    [ -d "$dir/res" ] && python3 "$here/sanitize-res.py" "$dir/res" "$fw_attrs" "$fw_api"
    touch "$dir/.done"
  fi
  [ -d "$dir/classes" ] && cp -a "$dir/classes/." "$classes/"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg=$dir/R.txt")
done < "$aars/list.txt"
echo "android-prep: ${#packages[@]} AARs with an R class, $((${#res_args[@]} / 2)) with res/"

# the app's own res, copied and sanitized the same way (aapt v1 wants @+id/ for forward references)
rm -rf "$target/app-res" && cp -r "$base/src/main/res" "$target/app-res"
python3 "$here/sanitize-res.py" "$target/app-res" "$fw_attrs" "$fw_api"
# aapt v1 knows no res/navigation: the navigation graph goes in as an XML resource (@xml/nav_graph)
if [ -d "$target/app-res/navigation" ]; then
  mkdir -p "$target/app-res/xml" && mv "$target/app-res/navigation/"* "$target/app-res/xml/" && rmdir "$target/app-res/navigation"
fi

# the app's sources less the files listed in build/left-out.txt (those that do not compile yet):
# kotlinc and javac compile this copy (see pom.xml)
rm -rf "$target/app-src" && cp -r "$base/src/main/java" "$target/app-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/left-out.txt" | while read -r f; do
  if [ -n "$f" ]; then rm -rf "${target:?}/app-src/$f"; fi
done

rm -rf "$gen" && mkdir -p "$gen"
# the app's assets (the zipped status-db) go into resources.ap_, where Robolectric's AssetManager finds them
assets_args=(); [ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${assets_args[@]}" \
  -S "$target/app-res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" --output-text-symbols "$target" \
  -F "$target/resources.ap_"
# R classes of the libraries: their own symbols only, with the ids aapt just gave them
python3 "$here/gen-r.py" "$target/R.txt" "$gen" "${packages[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
