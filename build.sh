#!/bin/bash
# Builds the app and starts it in its test under Robolectric.
set -e
cd "$(dirname "$0")"
npm ci
B=build C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.6.0 -DoutputDirectory=$B
java -jar $B/ivy-2.6.0.jar -warn -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
mkdir -p $B/aar $B/gen $B/classes
S="-S src/main/res -S $C/res" P= CP=$(echo $B/lib/*.jar | tr ' ' :)
for a in $B/lib/*.aar; do
  d=$B/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  CP=$CP:$d/classes.jar
  [ -d $d/res ] && S="$S -S $d/res" P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
find $B/aar -name values.xml | xargs sed -i 's/<id name=/<item type="id" name=/'
aapt package -f -M src/main/AndroidManifest.xml $S --auto-add-overlay -I $B/lib/android-all-*.jar \
  -A src/main/assets -A $C/assets -F $B/app.ap_ -m -J $B/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $B/classes -cp $CP $(find src/*/java $C/java $B/gen -name '*.java')
cp -r src/test/resources/. $B/classes
java -cp $B/classes:$CP org.junit.runner.JUnitCore de.prinenia.timelog.MainActivityTest
