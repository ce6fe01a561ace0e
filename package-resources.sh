#!/bin/sh
# Packages src/main/res into target/app.ap_ under R.java's ids; takes androidx.test:monitor's
# classes out of its AAR for Surefire. Arguments: the local Maven repository, the android-all version.
set -e
mkdir -p target/res/values
awk 'BEGIN { print "<resources>" }
  / class / { type = $5 }
  / int / { name = $4; id = $6; sub(";", "", id); if (type == "style") gsub("_", ".", name)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>" }
  END { print "</resources>" }' src/main/java/com/nornetia/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay \
  -I "$1/org/robolectric/android-all/$2/android-all-$2.jar" \
  -F target/app.ap_
cd target && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar && mv classes.jar monitor.jar
