#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ through Debian's aapt into R classes and a resource
# APK, writes the config Robolectric reads, and puts each AAR's classes.jar into target/classes.
# Drawables named x<hex>.png keep the number <hex> that the code uses: their public ids are added here.
set -eu
T=target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res && mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools && cp -r src/main/res $T/res
{ sed '/<\/resources>/d' src/main/res/values/public.xml
  for f in src/main/res/drawable-nodpi/x*.png; do n=$(basename $f .png); echo "<public type=\"drawable\" name=\"$n\" id=\"0${n}\"/>"; done
  echo '</resources>'; } > $T/res/values/public.xml
args=() pkgs=com.dalrirel.fflogomakernew
for a in $T/aars/*.aar; do
  d=${a%.aar}/; [ -d $d ] || { unzip -qo $a -d $d
    grep -rl '<id name=' $d | xargs -r sed -i 's/<id name=/<item type="id" name=/'; }
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && args+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml -S $T/res "${args[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/app.apk
printf '%s\n' "android_resource_apk=$PWD/$T/app.apk" "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_merged_assets=$PWD/src/main/assets" "android_custom_package=com.dalrirel.fflogomakernew" \
  > $T/test-classes/com/android/tools/test_config.properties
