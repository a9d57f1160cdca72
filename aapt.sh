#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with aapt, writes R classes and the resource package.
set -e
T=target; mkdir -p $T/generated-sources/r $T/classes
args=(); pk=(com.mxehvn com.chinaums.pppay)
for a in $T/aar/*.aar; do d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$OLDPWD/$a" classes.jar "res/*" AndroidManifest.xml "assets/*" 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "$OLDPWD/$d/classes.jar" -x 'META-INF/*' || true)
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/classes/resources.ap_ --extra-packages "$extra"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/classes/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meldatra.tmyl
P
