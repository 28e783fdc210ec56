#!/usr/bin/env bash
# The Android steps Maven cannot do itself; run by Maven (exec-maven-plugin, generate-sources)
# after maven-dependency-plugin has listed every AAR of the project in target/aars.txt.
#   1. unpacks each AAR to target/aar/<name>/; its classes.jar (and libs/*.jar) are unzipped
#      into target/classes, which is on the compile and test class path;
#   2. links src/main/res and every AAR's res/ with Debian's aapt against framework-res.apk:
#      target/resources.ap_ (for Robolectric) and com.example.app.R (target/generated-sources/r);
#   3. writes each library's R class (androidx.appcompat.R, ...) from the AAR's R.txt, with
#      the ids that aapt gave in step 2.
# Needs bash, unzip, sed, awk, find, and: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
SELF=build-res.sh

APP_PACKAGE=com.jalletro.balweer_candy
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
ASSETS=src/main/assets
T=target
AAR_LIST=$T/aars.txt             # ':'-separated paths in ~/.m2 (dependency:build-classpath)
LIB=$T/aar                       # one unpacked folder per AAR
EXTRA=$T/res-extra               # generated ids.xml (step 2)
GEN=$T/generated-sources/r       # R.java files (a source root through build-helper)
CLASSES=$T/classes
CLASS_LIST=$T/aar-classes.txt    # what step 1 put into target/classes
APK=$T/resources.ap_
MISSING=$T/build-res-missing.txt
STAMP=$T/build-res.stamp
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "$SELF: $*" >&2; exit 1; }
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || die "$tool not found: apt-get install -y aapt android-framework-res unzip"
done
[ -f "$FRAMEWORK" ] || die "$FRAMEWORK not found: apt-get install -y android-framework-res"
[ -s "$AAR_LIST" ] || die "no $AAR_LIST: run it through Maven (mvn test)"

# Up to date? Nothing newer than the stamp, and target/classes still holds the AAR classes.
inputs=("$SELF" pom.xml "$MANIFEST" "$RES" "$AAR_LIST")
[ -d "$ASSETS" ] && inputs+=("$ASSETS")
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -f "$CLASSES/.aar-classes" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi

# 1. Unpack the AARs; their classes go straight into target/classes (after removing what an
#    earlier run put there, in case an AAR was dropped since).
if [ -f "$CLASS_LIST" ] && [ -d "$CLASSES" ]; then
  (list=$PWD/$CLASS_LIST && cd "$CLASSES" && xargs -r rm -f < "$list")
fi
rm -rf "$LIB" "$EXTRA" "$GEN" "$APK" "$STAMP" "$CLASS_LIST"
mkdir -p "$LIB" "$EXTRA/values" "$GEN" "$CLASSES"
IFS=: read -r -a aars < "$AAR_LIST" || true   # (the file has no final newline)
i=0
for aar in "${aars[@]}"; do
  # target/aar/NN-appcompat-1.6.1: NN keeps Maven's order (direct dependencies first), which
  # is also the order of the -S options below, and keeps two same-named AARs apart
  i=$((i + 1))
  dir=$LIB/$(printf %02d "$i")-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$CLASSES"
    unzip -Z1 "$jar" | grep -v '/$' >> "$CLASS_LIST" || true
  done
done
touch "$CLASSES/.aar-classes"

# 2. Debian's aapt is aapt v1 from Android 10; newer AARs' values use things it predates.
#    Rewrite the unpacked copies (never the AARs in ~/.m2):
#    - <id name="x"/>                      -> <item type="id" name="x"/>
#    - <attr format="f" name="android:x"/> -> <attr name="android:x"/> (it won't redefine a framework attr)
#    - drop <attr name="android:lStar"/>: API 31, and framework-res.apk is API 29 (see step 3)
find "$LIB" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
#    aapt v1 also rejects a reference to an @+id that is declared further down the same
#    layout: declare every @+id up front.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$RES" "$LIB"/*/res 2>/dev/null | sort -u |
    sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$EXTRA/values/ids.xml"

res_args=(-S "$RES" -S "$EXTRA")        # with --auto-add-overlay the first -S wins
for dir in "$LIB"/*/; do
  [ -n "$(ls -A "${dir}res" 2>/dev/null)" ] && res_args+=(-S "${dir}res")
done
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
for dir in "$LIB"/*/; do   # library assets (e.g. audience_network.dex), as the real build merges them
  [ -n "$(ls -A "${dir}assets" 2>/dev/null)" ] && asset_args+=(-A "${dir}assets")
done

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$APK"

# 3. Library code reads its own R class (androidx.appcompat.R$attr, ...), which the app's
#    build supplies. For each AAR package: the names its R.txt lists, with the values from the
#    app's R.txt. (aapt --extra-packages would also do, but writes every resource into every
#    package: ~40 x 35k lines, ~12 s of javac.)
#    An AAR's R.txt may list resources that a newer version of its dependency has dropped
#    (material 1.4.0 lists appcompat 1.2's abc_ic_star_*): those are left out and listed in
#    target/build-res-missing.txt.
: > "$MISSING"
declare -A txts=()
for dir in "$LIB"/*/; do
  [ -s "${dir}R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && txts[$pkg]+=" ${dir}R.txt"
done
for pkg in "${!txts[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -v missing="$MISSING" '
    FNR == NR {                # the app R.txt: "int attr alpha 0x7f010001", "int[] styleable X { ... }"
      key = $2 " " $3; decl[key] = $1
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v
      next
    }
    {
      key = $2 " " $3; type = $2; name = $3
      if (key in seen) next
      seen[key] = 1
      src = key
      if (!(src in val)) {
        # X_android_lStar: aapt had to drop that attr (step 2); alias it to X_lStar, which
        # androidx reads anyway below API 31 (and no resource here can set android:lStar).
        alt = key
        if (type == "styleable" && name ~ /_android_lStar$/ && sub(/_android_lStar$/, "_lStar", alt) && (alt in val)) src = alt
        else { print pkg ".R." type "." name >> missing; next }
      }
      if (!(type in body)) order[++n] = type
      body[type] = body[type] "    public static final " decl[src] " " name " = " val[src] ";\n"
    }
    END {
      print "package " pkg ";"
      print "/** Generated by build-res.sh from the AARs R.txt. */"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= n; i++) {
        print "  public static final class " order[i] " {"
        print "    private " order[i] "() {}"
        printf "%s", body[order[i]]
        print "  }"
      }
      print "}"
    }' "$T/R.txt" ${txts[$pkg]} > "$out"
done
touch "$STAMP"
echo "$SELF: ${#aars[@]} AARs, ${#txts[@]} library R classes, $APK;" \
  "$(wc -l < "$MISSING") R.txt names without a resource (listed in $MISSING)"
