#!/usr/bin/env bash
# Run from the project root: build/iterate.sh [ROUNDS]. Compiles; every source file with a compile error goes
# (back) onto build/excluded.txt; repeats until the build compiles. Log of the last round: target/iter.log
for i in $(seq 1 ${1:-30}); do
  mvn -B -o compile > target/iter.log 2>&1 && { echo "round $i: BUILD OK"; break; }
  root=$(pwd)
  grep -E "^\[ERROR\]" target/iter.log | grep -oE "(file://)?$root/target/src/[^:]+\.(kt|java)" | sed -E "s#^(file://)?$root/target/src/#src/main/java/#" | sort -u > target/bad.txt
  n=$(wc -l < target/bad.txt)
  echo "round $i: $n files with errors put back on the list"; cat target/bad.txt | head -50
  if [ "$n" = 0 ]; then echo "no file errors; see target/iter.log"; tail -40 target/iter.log; break; fi
  cat build/excluded.txt target/bad.txt | sort -u > target/ex.txt && cp target/ex.txt build/excluded.txt
  cp target/iter.log target/iter-$i.log
done
