#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs (classes into target/classes, resources into the aapt run),
# makes the R classes and target/resources.ap_ with Debian's aapt, and compiles stubs/ before the main code.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/r $T/aar-x
res=(); pkgs=(com.brivivel.android.app)
for aar in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J $T/r -F $T/resources.ap_
# aapt v1 does not know android:lStar (API 31); androidx.core reads this field under SDK 35.
for r in $(grep -rl 'ColorStateListItem_lStar' $T/r); do
  grep -q ColorStateListItem_android_lStar "$r" || sed -i -E \
    's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$r"
done
# stubs/: stand-ins for outside code, built first (the AutoValue extension runs in the main compile).
[ -d stubs/src/main/java ] && find stubs/src/main/java -name '*.java' > $T/stubs-sources.txt
[ -s $T/stubs-sources.txt ] && javac -nowarn -proc:none -d $T/classes -cp "$(cat $T/classpath.txt):$T/classes" @$T/stubs-sources.txt
[ -d stubs/src/main/resources ] && cp -r stubs/src/main/resources/. $T/classes/
exit 0
