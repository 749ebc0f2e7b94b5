#!/usr/bin/env bash
# settle.sh [BUILD_DIR]: brings into the build every source file that compiles now. It empties build-waiting.txt (but
# for its two header lines), compiles, moves each file that fails into the list (with the files that import one that
# waits, tools/waiting-closure.py), and repeats until the build compiles. Each round's Maven output and the files it
# moved are left in BUILD_DIR/settle/.
set -u
cd "$(dirname "$0")/.."
B=$(realpath -m "${1:-target}"); L=$B/settle; mkdir -p "$L"; rm -f "$L"/*
head -2 build-waiting.txt > "$L/waiting" && cp "$L/waiting" build-waiting.txt
for round in $(seq 1 40); do
  if mvn -B -q -Dbuild.dir="$B" compile > "$L/round-$round.log" 2>&1; then echo "round $round: compiles"; break; fi
  { grep -oE "file://$B/generated-sources/app/[^:]+\.kt" "$L/round-$round.log" | sed "s#file://$B/generated-sources/app/##"
    grep -oE "^\[ERROR\] $B/generated-sources/app/[^:]+\.(java|kt)" "$L/round-$round.log" \
      | sed "s#^\[ERROR\] $B/generated-sources/app/##"; } | sort -u > "$L/failed-$round.txt"
  n=$(grep -c . "$L/failed-$round.txt")
  if [ "$n" = 0 ]; then echo "round $round: the build fails outside the app's files, see $L/round-$round.log"; exit 1; fi
  cat "$L/failed-$round.txt" >> build-waiting.txt
  echo "round $round: $n files fail, $(python3 tools/waiting-closure.py src/main/java build-waiting.txt) more wait on them"
done
{ head -2 build-waiting.txt; tail -n +3 build-waiting.txt | sort -u; } > "$L/waiting" && cp "$L/waiting" build-waiting.txt
echo "$(($(grep -c . build-waiting.txt) - 2)) files wait"
