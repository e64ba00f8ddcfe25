#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs Maven resolved, puts their classes on the class
# path (target/classes, or target/test-classes for test-only AARs), links the app's res with theirs through
# Debian's aapt 1 into target/resources.ap_ and the app's R.java, and writes an R class for each AAR
# package whose fields alias the app's R.
# Environment: BASEDIR, TARGET, AAPT, FRAMEWORK_RES, APP_PACKAGE, EXTRA_R_PACKAGES (':'-separated).
set -euo pipefail

aar_dir="$TARGET/aar"
r_dir="$TARGET/generated-sources/r"
mkdir -p "$aar_dir" "$r_dir" "$TARGET/classes" "$TARGET/test-classes"

# aapt 1 reads res written for aapt 2 once three things are mended (only in the unpacked copies).
aapt1_compat() {
    local res="$1"
    [ -d "$res" ] || return 0
    find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g'
    find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

main_aars=$(tr ':' '\n' < "$TARGET/aars-main.txt" | sed '/^$/d')
test_aars=$(tr ':' '\n' < "$TARGET/aars-test.txt" | sed '/^$/d' | grep -vxF -f <(printf '%s\n' "$main_aars") || true)

# Pre-AndroidX AARs (classes that name android.support.*) get their references moved to AndroidX with
# jarjar and build/jetify-rules.txt, as Gradle's jetifier does; androidx AARs are left alone.
jetify_rules="$BASEDIR/build/jetify-rules.txt"
jarjar_cp="$M2_REPO/org/pantsbuild/jarjar/1.7.2/jarjar-1.7.2.jar"
for a in asm asm-commons asm-tree asm-analysis; do jarjar_cp="$jarjar_cp:$M2_REPO/org/ow2/asm/$a/7.0/$a-7.0.jar"; done
jetify() {
    local aar="$1" jar="$2"
    case "$aar" in */androidx/*) return 0 ;; esac
    [ -f "$jar" ] || return 0
    local refs
    refs=$(unzip -p "$jar" | grep -ac 'android/support/' || true)
    [ "${refs:-0}" -gt 0 ] || return 0
    java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$jetify_rules" "$jar" "$jar.jetified"
    mv "$jar.jetified" "$jar"
}

res_args=()
r_txts=()
unpack() {
    local aar="$1" classes="$2" name dir
    name=$(basename "$aar" .aar)
    dir="$aar_dir/$name"
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ] || [ "$jetify_rules" -nt "$dir/.stamp" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        aapt1_compat "$dir/res"
        jetify "$aar" "$dir/classes.jar"
        rm -f "$classes/.aar-$name"
        touch "$dir/.stamp"
    fi
    if [ ! -f "$classes/.aar-$name" ]; then
        # Kotlin's META-INF/*.kotlin_module files come along: kotlinc finds top-level functions through them.
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
        touch "$classes/.aar-$name"
    fi
}
for aar in $main_aars; do
    unpack "$aar" "$TARGET/classes"
    dir="$aar_dir/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -f "$dir/R.txt" ] && r_txts+=("$dir")
done
for aar in $test_aars; do
    unpack "$aar" "$TARGET/test-classes"
done

# aapt only when its inputs changed.
stamp="$TARGET/.aapt-stamp"
inputs=""
if [ -f "$stamp" ]; then
    watched=()
    for p in "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" \
        "$BASEDIR/build/android-res.sh" "$TARGET/aars-main.txt"; do
        [ -e "$p" ] && watched+=("$p")
    done
    inputs=$(find "${watched[@]}" -newer "$stamp" -print -quit)
fi
if [ ! -f "$stamp" ] || [ ! -f "$TARGET/resources.ap_" ] || [ -n "$inputs" ]; then
    assets=()
    [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
    extra=()
    [ -n "${EXTRA_R_PACKAGES:-}" ] && extra=(--extra-packages "$EXTRA_R_PACKAGES")
    rm -rf "$r_dir" && mkdir -p "$r_dir"
    "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
        -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
        -S "$BASEDIR/src/main/res" "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
        -J "$r_dir" --output-text-symbols "$TARGET" -F "$TARGET/resources.ap_"

    # One R class per AAR package, aliasing the app's R, with the symbols the app's R holds.
    for dir in "${r_txts[@]}"; do
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
        case ":$EXTRA_R_PACKAGES:" in *":$pkg:"*) continue;; esac
        out="$r_dir/${pkg//.//}/R.java"
        [ -f "$out" ] && continue
        mkdir -p "$(dirname "$out")"
        awk -v pkg="$pkg" -v app="$APP_PACKAGE" '
            NR == FNR { have[$2 " " $3] = 1; next }
            !(($2 " " $3) in have) { next }
            { cls[$2] = cls[$2] sprintf("        public static final %s %s = %s.R.%s.%s;\n", ($1 == "int[]" ? "int[]" : "int"), $3, app, $2, $3) }
            END {
                printf "/* Generated by build/android-res.sh from the AAR'"'"'s R.txt. */\npackage %s;\n\npublic final class R {\n", pkg
                for (c in cls) printf "    public static final class %s {\n%s    }\n", c, cls[c]
                print "}"
            }' "$TARGET/R.txt" "$dir/R.txt" > "$out"
    done
    touch "$stamp"
fi
