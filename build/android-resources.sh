#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res/ (one aapt run), generates R for the app and each
# AAR package, puts each AAR's classes.jar on the class path and writes Robolectric's test config.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"
res_args=() packages=()
for file in "$aars"/*.aar; do
  name=$(basename "$file" .aar) aar=${file%.aar}
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  if [ -f "$aar/classes.jar" ]; then
    case "$name" in monitor|espresso-idling-resource) out=$target/test-classes ;; *) out=$target/classes ;; esac
    (cd "$out" && unzip -qo "$aar/classes.jar" -x 'META-INF/*' >/dev/null)
  fi
  [ "$out" = "$target/test-classes" ] && continue
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.pelletia.neoledkeyboard
PROPS
