#!/bin/bash
# Unpacks the AARs (classes into target/classes, res rewritten for aapt v1), pins the ids of
# R$id.java and R$string.java, links the resources with aapt, adds the assets and writes
# Robolectric's test config.
set -e
T=target; R=src/main/java/com/product/show
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/pins/values
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar)
  [ -d $d ] && continue
  mkdir -p $d; unzip -q -o $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qq -o $d/classes.jar -d $T/classes -x 'META-INF/*' > /dev/null 2>&1 || true; fi
  find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
  find $d/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
done
for d in $T/aar/*; do
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
  fi
done
# Pins: every id of R$id.java (declared too), every string of R$string.java that some res defines.
grep -rhoE '<string name="[^"]+"' $T/aar/*/res/values*/ src/main/res/values*/ | sed -E 's/.*name="([^"]+)"/\1/' | sort -u > $T/defined-strings.txt
{ echo '<resources>'
  grep -oE 'int [A-Za-z0-9_]+ *= *0x7f0a[0-9a-f]{4}' "$R/R\$id.java" | sed -E 's/int ([A-Za-z0-9_]+) *= *(0x[0-9a-f]+)/<item type="id" name="\1"\/>\n<public type="id" name="\1" id="\2"\/>/'
  grep -oE 'int [A-Za-z0-9_]+ *= *0x7f13[0-9a-f]{4}' "$R/R\$string.java" | sed -E 's/int ([A-Za-z0-9_]+) *= *(0x[0-9a-f]+)/\1 \2/' |
    awk 'NR == FNR { d[$1]; next } $1 in d { printf "<public type=\"string\" name=\"%s\" id=\"%s\"/>\n", $1, $2 }' $T/defined-strings.txt -
  echo '</resources>'; } > $T/pins/values/public.xml
aapt package -f -m --auto-add-overlay --extra-packages ${P#:}:com.yalantis.ucrop -M src/main/AndroidManifest.xml \
  -S src/main/res -S $T/pins $S -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r
# aapt v1 refuses the emoji assets' non-ASCII names: they are added to the linked package after it.
jar uf $T/resources.ap_ -C src/main assets
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.product.show\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
