#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied to $1/aar-files into $1/aars/<name>,
# and its classes.jar and libs/*.jar into $1/classes, the module's output folder.
set -euo pipefail
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
done
