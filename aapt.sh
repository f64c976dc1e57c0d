#!/bin/sh
# Run by Maven: unpacks the AARs' classes and builds the resources with Debian's aapt.
set -e
cd target
mkdir -p gen classes test-classes/com/android/tools
res=
for aar in aar/*/*.aar; do
  dir=${aar%.aar}
  mkdir -p $dir && (cd $dir && jar xf ../../../$aar)
  case $aar in
    aar/test/*) out=test-classes ;;
    *) out=classes; [ ! -d $dir/res ] || res="$res -S $dir/res" ;;
  esac
  (cd $out && jar xf ../$dir/classes.jar)
done
aapt package -f --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -F app.ap_ -m -J gen \
  --extra-packages androidx.appcompat
javac -d classes gen/androidx/appcompat/R.java
echo android_resource_apk=target/app.ap_ > test-classes/com/android/tools/test_config.properties
