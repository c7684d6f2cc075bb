#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that Maven resolved onto the
# class paths, makes aapt1-readable copies of their res, and runs Debian's aapt to make R (for the app
# and every library package) and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
ANDROID_ALL=$(tr ':' '\n' < $T/classpath-main.txt | grep android-all)

if [ ! -f $T/aar/.done ]; then
  rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes
  for aar in $(aars $T/classpath-test.txt); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$T/classes
    grep -qxF "$aar" <(aars $T/classpath-main.txt) || out=$T/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ "$out" = $T/classes ] || rm -rf "$d/res"
  done
  # aapt1 reads no aapt2-only syntax: rewrite it in the unpacked copies.
  macros=$(cat $T/aar/*/res/values/values.xml | perl -ne 'print "$1=$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
  for v in $T/aar/*/res/values*/values*.xml; do
    MACROS="$macros" perl -0pi -e '
      my %m = map { split /=/, $_, 2 } split /\n/, $ENV{MACROS};
      s#<macro name="[^"]+">[^<]*</macro>##g;
      s#\@macro/([\w.]+)#$m{$1}#g;
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="$1">$2</item>#g;
      s#<attr format="[^"]+" (name="android:)#<attr $1#g;
      s#(<attr name="android:[^"]+") format="[^"]+"#$1#g;' "$v"
  done
  for x in $(grep -rl '@macro/' $T/aar/*/res || true); do
    MACROS="$macros" perl -pi -e 'my %m = map { split /=/, $_, 2 } split /\n/, $ENV{MACROS}; s#\@macro/([\w.]+)#$m{$1}#g' "$x"
  done
  # ids referred to before their @+id: declare them all up front.
  mkdir -p $T/ids/res/values
  { echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res src/main/res 2>/dev/null | sort -u |
      sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/ids/res/values/ids.xml
  # android.R names that android-all has and framework-res.apk (API 29) lacks, with their real ids.
  mkdir -p $T/fw-extra/res/values
  aapt dump resources $FW | perl -ne 'print "$1/$2\n" if /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/' | sort -u > $T/fw-extra/have.txt
  { echo '<resources>'
    for type in attr color dimen drawable id integer string style bool array; do
      javap -constants -cp "$ANDROID_ALL" "android.R\$$type" 2>/dev/null |
        perl -ne "print \"$type \$1 \$2\n\" if /static final int (\w+) = (-?\d+);/"
    done | while read -r type name id; do
      rname=${name//_/.}; [ "$type" = style ] || rname=$name
      grep -qxF "$type/$rname" $T/fw-extra/have.txt && continue
      printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$rname" "$id"
      case $type in
        attr) echo "<attr name=\"$rname\"/>";;
        style) echo "<style name=\"$rname\"/>";;
        id) echo "<item type=\"id\" name=\"$rname\"/>";;
        color) echo "<color name=\"$rname\">#000</color>";;
        dimen) echo "<dimen name=\"$rname\">0dp</dimen>";;
        integer) echo "<integer name=\"$rname\">0</integer>";;
        bool) echo "<bool name=\"$rname\">false</bool>";;
        string) echo "<string name=\"$rname\"></string>";;
        array) echo "<array name=\"$rname\"/>";;
        drawable) echo "<drawable name=\"$rname\">#000</drawable>";;
      esac
    done
    echo '</resources>'; } > $T/fw-extra/res/values/values.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/fw-extra/AndroidManifest.xml
  aapt package -f -x -M $T/fw-extra/AndroidManifest.xml -S $T/fw-extra/res -F $T/fw-extra/extra.apk 2>&1 | grep -vE "ResourceType W|Package not found for resource" || true
  touch $T/aar/.done
fi

res=() pkgs=
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=${pkgs:+:}$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml"); fi
done
mkdir -p $T/generated-sources/r && rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FW -I $T/fw-extra/extra.apk \
  -S src/main/res "${res[@]}" -S $T/ids/res -A src/main/assets --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -vE "ResourceType W|Package not found for resource" || true
test -f $T/resources.ap_
