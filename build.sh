# Builds the app, packs its resources at the ids in R.java and runs the tests.
set -e
m=~/.m2/repository
mvn test-compile
cp -r src/main/res target
awk 'BEGIN {print "<resources>"} {sub(";", "")} /class/ {t = $5}
  /int/ && t !~ /color|xml/ {if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
    print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>"}
  END {print "</resources>"}' src/main/java/com/ralnerex/science17980/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -F target/app.apk -I $m/org/robolectric/android-all/14*/*.jar
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd target/test-classes && jar x)
mvn surefire:test
