#!/usr/bin/env bash
# Run by Maven in generate-sources ($1: the local Maven repository). Fetches the AARs and jars of
# android-deps.txt (group:artifact:version[:type[:test]]) flat, unpacks their classes where javac,
# kotlinc and surefire look, links src/main/res with their res through Debian's aapt into
# target/resources.ap_ and compiles R for the app and each library, and the stand-ins in stubs/.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/classes $t/test-classes $t/aar $t/r
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
  while IFS=: read -r g a v type scope; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-aar}</type><scope>${scope:-compile}</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < android-deps.txt
  echo '</dependencies></project>'
} > $t/deps-pom.xml
mvn -q -B -f $t/deps-pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies \
  -DoutputDirectory=$t/deps -Dmdep.useSubDirectoryPerScope=true
res= packages=
for f in $t/deps/*/*; do
  to=$t/classes
  case $f in */test/*) to=$t/test-classes ;; esac
  case $f in
    *.jar) unzip -qo $f -d $to ;;
    *.aar)
      d=$t/aar/$(basename $f .aar)
      rm -rf $d && unzip -qo $f -d $d
      for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $to; done
      [ -s $d/R.txt ] && packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
      if [ -d $d/res ]; then
        res="$res -S $d/res"
        # aapt 1 reads neither API 31's lStar, nor <id> tags, nor formats on android: attrs.
        find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e '/android:lStar/d' \
          -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
      fi ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_ --extra-packages ${packages#:}
javac -nowarn -d $t/classes $(find $t/r -name R.java)
javac -nowarn -d $t/classes -cp $1/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar:$t/classes $(find stubs -name '*.java')
