#!/usr/bin/env bash
# Run by Maven (generate-sources) in the project's root. Maven puts no AAR on a class path, so this
# unpacks each AAR that target/aar holds: its classes.jar and libs/*.jar go to target/classes (test
# AARs to target/test-classes). aapt then builds the resources of the app and of the AARs into
# target/app.apk, which Robolectric reads, and the R classes of the libraries.
set -euo pipefail
cd target
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case $dir in
    */monitor-*|*/espresso-*) dest=test-classes ;;
    *) dest=classes
       packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
       if [ -d "$dir/res" ]; then
         # aapt v1 does not know the <id name="x"/> tag; <item type="id" name="x"/> is its form.
         find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
         res+=(-S "$dir/res")
       fi ;;
  esac
  mkdir -p "$dest"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
  done
done
rm -rf gen && mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R classes are committed and keep their ids.
rm -rf gen/nl
javac -nowarn -d classes $(find gen -name R.java)
