#!/usr/bin/env bash
# The Android part of the Maven build, for machines with no Android SDK (pom.xml runs it in
# generate-sources): puts the AARs' classes on the classpath, makes the R classes
# and resources.ap_ with Debian's aapt from the app's and the AARs' resources, and writes the
# test_config.properties through which Robolectric finds them. Its argument is Maven's local
# repository, where Maven has fetched the AARs that pom.xml lists.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=
while IFS=/ read -r g n v scope; do
  f=$1/${g//.//}/$n/$v/$n-$v.aar aar=$T/aar/$n
  unzip -qo "$f" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/${scope:-}classes"
  p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs=${pkgs:+$pkgs:}$p
  if [ -d "$aar/res" ]; then cp -r "$aar/res" "$T/res/$n"; res+=(-S "$T/res/$n"); fi
done < <(sed -n 's|.*<groupId>\(.*\)</groupId><artifactId>\(.*\)</artifactId><version>\(.*\)</version><type>aar</type>\(<scope>\(test\)</scope>\)\{0,1\}.*|\1/\2/\3/\5-|p' pom.xml | sed 's|/-$|/|')
# aapt 10 reads an older resource syntax than the AARs were built with.
python3 - "$T/res" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        if not f.endswith(".xml"):
            continue
        s = open(p, encoding="utf-8").read()
        t = re.sub(r"<id name=", '<item type="id" name=', s)
        if "/values" in root:
            def styleable(m):
                seen, out = set(), []
                for line in m.group(0).split("\n"):
                    a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                    if a and a.group(1) in seen and line.strip().endswith("/>"):
                        continue
                    if a:
                        seen.add(a.group(1))
                        if a.group(1).startswith("android:"):
                            line = re.sub(r'\s+format="[^"]*"', "", line)
                    out.append(line)
                return "\n".join(out)
            t = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, t, flags=re.S)
        if "/layout" in root:
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
PY
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package com.na.ma.whzh --extra-packages "$pkgs" -S src/main/res "${res[@]}" -A src/main/assets
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.na.ma.whzh
PROPS
