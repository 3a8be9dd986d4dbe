#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, links the
# resources with Debian's aapt (resource APK + R for every package), writes Robolectric's
# test_config.properties and builds the native stand-ins in stubs/native.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
libs="$target/aar-libs"
mkdir -p "$target/classes" "$target/test-classes" "$libs" "$target/generated-sources/r" "$target/native"

unpack() { # aar dir -> classes dir
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local dir="$libs/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 reads ids in library values only in the long form
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # a framework attribute is referenced, never given a format again
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      # and a forward reference to an id only as @+id
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -f "$dir/classes.jar" ]; then (cd "$out" && unzip -q -o "$dir/classes.jar"); fi
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do (cd "$out" && unzip -q -o "$j"); done; fi
}

res_args=()
packages=(com.wu.zx com.normerex.library)
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  unpack "$aar" "$target/classes"
  dir="$libs/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] && [ ! -e "$target/aar/$(basename "$aar")" ] || continue
  unpack "$aar" "$target/test-classes"
done

# resources: the app's first, then the libraries'
app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.wu.lan' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" \
  -I "$fw" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --extra-packages "$extra" $( [ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets" )

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.wu.lan
EOF

# native stand-ins (stubs/native/*.c -> lib<name>.so)
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in "$base"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  name=$(basename "$c" .c)
  so="$target/native/lib$name.so"
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$so" "$c" -lm
  fi
done
