#!/usr/bin/env bash
# git merge driver for build/excluded.txt (a sorted set of paths):
#   result = base - removed on either side + added on either side.
# Set up once per clone: git config merge.pathset.driver 'bash build/merge-list.sh %O %A %B'
set -euo pipefail
base=$1 ours=$2 theirs=$3
tmp=$(mktemp)
{ comm -12 <(sort -u "$base") <(sort -u "$ours") | comm -12 - <(sort -u "$theirs")   # kept by both
  comm -13 <(sort -u "$base") <(sort -u "$ours")                                     # added by ours
  comm -13 <(sort -u "$base") <(sort -u "$theirs")                                   # added by theirs
} | sort -u > "$tmp"
mv "$tmp" "$ours"
