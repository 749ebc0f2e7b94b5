#!/usr/bin/env bash
# Helper for the Maven build (called from maven-antrun-plugin); needs bash, unzip (or the JDK's jar), sed, aapt.
#
#   aar.sh classes LIST UNPACK_DIR CLASSES_DIR
#       LIST: file written by dependency:build-classpath (includeTypes=aar): the AAR files, ':'-separated.
#       Unpacks each AAR to UNPACK_DIR/<group-tail>.<artifact>-<version>/ (only new ones; stale ones removed),
#       rewrites it to AndroidX first when its classes still use the support library (tools/Jetify.java, with the
#       class path in JETIFIER_CP), patches its res/ for aapt1, and - whenever the AAR set changed - empties CLASSES_DIR and extracts every
#       classes.jar and libs/*.jar into it (that is how the AAR classes reach javac, kotlinc and surefire).
#   aar.sh sources SRC_DIR WAITING_LIST OUT_DIR CLASSES_DIR
#       Mirrors SRC_DIR into OUT_DIR less the files that WAITING_LIST names (one path under SRC_DIR a line; '#' starts a
#       comment), keeping the files' times, so that kotlinc and javac compile only what builds. When that set changes,
#       the app's classes in CLASSES_DIR (all but the AARs' classes) are removed, so that none of a left-out file stays.
#   aar.sh aidl AIDL_DIR GEN_DIR
#       Turns every .aidl file under AIDL_DIR into Java under GEN_DIR with Debian's aidl.
#   aar.sh aapt LIST UNPACK_DIR MANIFEST APP_RES APP_ASSETS GEN_DIR OUT_APK EXTRA_PKGS FRAMEWORK_RES_APK R2_PKGS
#       Runs Debian's aapt (v1) once over the app's res + every AAR's res/ (in class path order; first -S wins, so
#       the app overrides libraries) and writes R.java for the app package, EXTRA_PKGS (':'-separated) and every
#       AAR's package, all with the same ids, plus OUT_APK (compiled resources + assets) for Robolectric.
#       Skipped when nothing changed. R2_PKGS (':'-separated) get an R2 class, a copy of their R, for ButterKnife.
set -euo pipefail
cmd=$1; shift

aars() { { tr ':' '\n' < "$1"; echo; } | sed '/^[[:space:]]*$/d'; }
name_of() { local v a g; v=$(dirname "$1"); a=$(dirname "$v"); g=$(dirname "$a")
            echo "$(basename "$g").$(basename "$1" .aar)"; }
x() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

fix_res() {  # AAR res/ is written for aapt2; rewrite the few aapt2-only spellings that aapt1 rejects
  # (android:lStar, API 31, is unknown to the framework-res that aapt1 links against: it becomes a plain attr
  #  whose R name, ColorStateListItem_android_lStar, stays the one that core's classes read)
  find "$1" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g'
  # forward references to ids declared later in the same file (@id/x before @+id/x)
  find "$1" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

case "$cmd" in
sources)
  src=$1 waiting=$2 out=$3 classes=$4
  mkdir -p "$out"
  [ -f "$out.list" ] && cp "$out.list" "$out.list.old"
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$waiting" | sort -u > "$out.waiting"
  (cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$out.all"
  comm -23 "$out.all" "$out.waiting" > "$out.list"
  (cd "$out" && find . -type f | sed 's#^\./##' | sort) | comm -23 - "$out.list" | (cd "$out" && xargs -r -d '\n' rm -f)
  (cd "$src" && xargs -r -d '\n' cp -p -u --parents -t "$out") < "$out.list"
  if ! cmp -s "$out.list" "$out.list.old" && [ -f "$classes/META-INF/aar-classes.files" ]; then
    (cd "$classes" && find . -type f | sort | comm -23 - META-INF/aar-classes.files | xargs -r -d '\n' rm -f)
  fi
  echo "sources: $(wc -l < "$out.list") of $(wc -l < "$out.all") files build, $(comm -12 "$out.all" "$out.waiting" | wc -l) wait"
  ;;
aidl)
  src=$1 gen=$2
  rm -rf "$gen"; mkdir -p "$gen"
  [ -d "$src" ] || exit 0
  find "$src" -name '*.aidl' -print0 | xargs -0 -r -n1 aidl -I"$src" -o"$gen"
  ;;
classes)
  list=$1 out=$2 classes=$3
  mkdir -p "$out"
  wanted=$(aars "$list" | while read -r f; do name_of "$f"; done)
  for d in "$out"/*/; do [ -d "$d" ] || continue
    grep -qxF "$(basename "$d")" <<<"$wanted" || rm -rf "$d"; done
  while read -r f; do
    d="$out/$(name_of "$f")"
    if [ ! -f "$d/.unpacked" ]; then rm -rf "$d"; mkdir -p "$d"; x "$f" "$d"
      if [ -n "${JETIFIER_CP:-}" ] && [[ "$f" != */androidx/* ]] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a 'android/support/' >/dev/null; then
        java -cp "$JETIFIER_CP" "$(dirname "${BASH_SOURCE[0]}")/Jetify.java" "$f" "$d.jetified.aar"
        rm -rf "$d"; mkdir -p "$d"; x "$d.jetified.aar" "$d"; rm -f "$d.jetified.aar"; echo "aar: jetified $(name_of "$f")"
      fi
      fix_res "$d"; touch "$d/.unpacked"; fi
  done < <(aars "$list")
  marker="$classes/META-INF/aar-classes.list"
  if ! cmp -s "$list" "$marker"; then
    rm -rf "$classes"; mkdir -p "$classes/META-INF"
    while read -r f; do d="$out/$(name_of "$f")"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$classes"; done
    done < <(aars "$list")
    cp "$list" "$marker"
    (cd "$classes" && { find . -type f; echo ./META-INF/aar-classes.files; } | sort > "$out/aar-classes.files" && mv "$out/aar-classes.files" META-INF/)
    echo "aar: extracted classes of $(aars "$list" | wc -l) AARs into $classes"
  fi
  ;;
aapt)
  list=$1 out=$2 manifest=$3 app_res=$4 app_assets=$5 gen_dir=$6 out_apk=$7 extra=$8 framework=$9 r2=${10:-}
  stamp="$out_apk.inputs"
  sig=$(printf '%s\n' "$@"; cat "$list")
  if [ -f "$out_apk" ] && [ -f "$stamp" ] && [ "$(cat "$stamp")" == "$sig" ] \
     && [ -z "$(find "$manifest" "$app_res" "$app_assets" "${BASH_SOURCE[0]}" -newer "$out_apk" 2>/dev/null | head -n1)" ]; then
    echo "aapt: up to date"; exit 0
  fi
  args=(-S "$app_res")
  pkgs=()
  [ -n "$extra" ] && pkgs+=(${extra//:/ })
  while read -r f; do d="$out/$(name_of "$f")"
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done < <(aars "$list")
  assets=(); [ -d "$app_assets" ] && assets=(-A "$app_assets")
  rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
  extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$manifest" -I "$framework" "${args[@]}" "${assets[@]}" \
    -J "$gen_dir" -F "$out_apk" --extra-packages "$extra_pkgs"
  for p in ${r2//:/ }; do d="$gen_dir/${p//.//}"
    sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"; done
  printf '%s' "$sig" > "$stamp"
  echo "aapt: $(find "$gen_dir" -name R.java | wc -l) R.java files from $(( ${#args[@]} / 2 )) res dirs -> $out_apk"
  ;;
*) echo "unknown command $cmd" >&2; exit 2 ;;
esac
