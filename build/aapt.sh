#!/usr/bin/env bash
# The AAR step of the build (run by maven-antrun in generate-sources, from the project folder):
# unpacks each AAR copied to target/aar, puts its classes in target/classes, fixes two things in
# its resources that aapt 1 cannot read, then runs aapt once for the app's and every library's
# resources, writing R for each package and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/generated-sources/r"
packages=""
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # unzip exits with 1 on a mere warning, such as an empty classes.jar.
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes" || [ $? -eq 1 ]; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="$packages:$pkg"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    values="$T/aar-res/$name/values/values.xml"
    if [ -f "$values" ]; then
      sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
             -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' "$values"
    fi
    res_args+=(-S "$T/aar-res/$name")
  fi
done
# Every R package that the code imports; one src/main/res serves them all.
packages="$packages:cn.telrenix.im.livekit:cn.telrenix.im.redpacket:cn.telrenix.im.transfer:com.chat.base:com.chat.login:com.chat.advanced:com.elvirex.im.locam"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/chat-app.ap_" \
  --extra-packages "${packages#:}"
