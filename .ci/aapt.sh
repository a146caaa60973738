#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt 1, as the Android build would:
#   $1 the repo root, $2 the app module's target folder, $3 the folder of unzipped AARs.
# Stages src/main/res and each AAR's res (rewriting what aapt 1 can't read), writes
# com.lornetec.pocketquest.R (the package of the classes; the manifest's package is the
# application id, com.example.pocketquest), an R for each library package (its nested classes
# extend the app's, so library code finds its ids), resources.ap_ and Robolectric's
# test_config.properties.
set -euo pipefail
root=$1; target=$2; aars=$3
app_package=com.lornetec.pocketquest
manifest="$root/src/main/AndroidManifest.xml"
stage="$target/aapt-res"; rsrc="$target/generated-sources/r"
rm -rf "$stage" "$rsrc"; mkdir -p "$stage" "$rsrc"

# Material's <macro name="x">v</macro>, expanded where they are used.
macros="$target/aapt-macros.sed"; : > "$macros"
cat "$aars"/*/res/values/values.xml 2>/dev/null \
  | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1|\2|g#p' >> "$macros"

copy_res() { # copy_res <res dir> <staged res dir>
  local from=$1 to=$2 dir name file
  for dir in "$from"/*/; do
    name=$(basename "$dir")
    case "$name" in navigation*) name="xml${name#navigation}";; esac
    mkdir -p "$to/$name"
    for file in "$dir"*; do
      case "$name:$file" in
        values*:*.xml)
          sed -E -f "$macros" \
            -e '/<macro /d' \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item format="fraction" type="dimen" name="\1">\2</item>#g' \
            "$file" > "$to/$name/$(basename "$file")";;
        *:*.xml)
          sed -E -f "$macros" -e 's#"@id/#"@+id/#g' -e 's#@navigation/#@xml/#g' \
            "$file" > "$to/$name/$(basename "$file")";;
        *) cp "$file" "$to/$name/";;
      esac
    done
  done
}

res_args=()
if [ -d "$root/src/main/res" ]; then
  copy_res "$root/src/main/res" "$stage/0-app/res"; res_args+=(-S "$stage/0-app/res")
fi
for aar in $(ls "$aars"); do
  if [ -d "$aars/$aar/res" ]; then
    copy_res "$aars/$aar/res" "$stage/$aar/res"; res_args+=(-S "$stage/$aar/res")
  fi
done

aapt package -f -m --auto-add-overlay -M "$manifest" --custom-package "$app_package" "${res_args[@]}" \
  -I "$target/aapt-framework.jar" -J "$rsrc" -F "$target/resources.ap_"

# The app's R: nested classes open for the library Rs, and R.navigation as the xml it is here.
r="$rsrc/${app_package//.//}/R.java"
sed -i -e 's/public static final class /public static class /' "$r"
sed -i -e '$ d' "$r"
printf '    public static class navigation extends xml {}\n}\n' >> "$r"
classes=$(sed -n 's/^    public static class \([a-z_]*\) .*/\1/p; s/^    public static class \([a-z_]*\)$/\1/p' "$r" | sort -u)

for aar in $(ls "$aars"); do
  [ -f "$aars/$aar/AndroidManifest.xml" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && [ "$package" != "$app_package" ] || continue
  out="$rsrc/${package//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $package;"
    echo "public final class R {"
    for c in $classes; do echo "    public static class $c extends $app_package.R.$c {}"; done
    echo "}"
  } > "$out"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
