#!/bin/bash
# Unpacks the AARs that Maven copied to $1/aars, jetifies the support-library ones,
# puts their classes on the class path ($1/classes) and links the resources with aapt:
# R.java for the app and every library package, and the resource file Robolectric reads.
set -e
out="$1"; cp="$2"; base="$(cd "$(dirname "$0")/../.." && pwd)"
aars="$out/aar"; mkdir -p "$aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(); pkgs=()
for f in "$out"/aars/*.aar; do
  name="$(basename "$f" .aar)"; dir="$aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$f" -d "$dir"
    case "$name" in refresh-*)
      java -cp "$cp" "$base/src/build/Jetify.java" "$dir/classes.jar" "$dir/classes-x.jar" && mv "$dir/classes-x.jar" "$dir/classes.jar";;
    esac
    case "$name" in monitor-*|espresso-*) dest="$out/test-classes";; *) dest="$out/classes";; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra:cn.norterex.basic" -F "$out/res.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$out/res.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.norterex.frame
P
