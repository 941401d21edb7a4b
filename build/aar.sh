#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes (on both class paths), their res into aapt, which makes R for the app and each
# library and packs the resources and assets for Robolectric into target/resources.ap_.
set -eu
cd target
rm -rf aar r && mkdir -p aar r classes
res=() pkgs=()
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=...> nor the API 31 attribute android:lStar.
    grep -rlZ -e '<id name=' -e 'android:lStar' "$d/res" | xargs -0r sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/g'
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.recyclerview.R is src/main/java's own.
  [ "$pkg" = androidx.recyclerview ] || pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J r -F resources.ap_ --extra-packages "$extra"
javac -nowarn -encoding UTF-8 -d classes $(find r -name '*.java')
