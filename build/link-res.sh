#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars. Their classes go on the class path (through
# target/aar-classes into target/classes; the test-only androidx ones into target/test-aar-classes),
# and their res/ is linked by aapt with the app's src/main/res into the R classes and the resource
# APK that Robolectric loads, with the assets that AMap's map jar carries.
set -e
FRAMEWORK_RES="$1"
T=target
mkdir -p $T/classes $T/aar-classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=(-S src/main/res)
# In-tree code also reads R under these library packages.
PKGS=(android.simple.toolbox cn.bingoogolapple.swipebacklayout com.amap.api.navi)
for a in $T/aars/*.aar; do
  d=${a%.aar}
  [ "$a" -nt "$d" ] && rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$OLDPWD/$a")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out=$T/aar-classes
  case "$pkg" in androidx.*) out=$T/test-aar-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $out && unzip -qqo "$OLDPWD/$j" -x 'META-INF/*' || [ $? -eq 11 ])
  done
  case "$pkg" in androidx.*|"") continue ;; esac
  PKGS+=("$pkg")
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
cp -r $T/aar-classes/. $T/classes/
mkdir -p $T/assets
for j in $T/asset-jars/*.jar; do
  unzip -qqo "$j" 'assets/*' -d $T/assets-unzipped || [ $? -eq 11 ]
done
[ -d $T/assets-unzipped/assets ] && cp -r $T/assets-unzipped/assets/. $T/assets/
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A $T/assets -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=com.valnotix.pet
PROPS
