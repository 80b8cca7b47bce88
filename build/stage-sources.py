#!/usr/bin/env python3
"""Copy src/main/java into the compile stages, applying pattern lists (one glob per line, '#' comments,
paths relative to src/main/java, fnmatch semantics: '*' also crosses '/', so 'com/foo/*' = the subtree).
  include list : if it has any pattern, only matching files are compiled (a slice); empty = everything
  exclude list : matching files are left out of the build; a pattern written '!pattern' takes matching
                 files back in (the last matching line wins, as in .gitignore)
  stage-2 list : matching files go to stage 2 (compiled after the Dagger component is generated);
                 a pattern written '+pattern' copies the file to BOTH stages (the @Component interface:
                 stage-1 code refers to it, and kapt needs it as a source root in stage 2)
The stage dirs are recreated on every run, so an exclusion never leaves a stale copy behind.
usage: stage-sources.py SRC STAGE1 STAGE2 INCLUDE_LIST EXCLUDE_LIST STAGE2_LIST
"""
import fnmatch, os, shutil, sys

src, out1, out2, inc_f, exc_f, st2_f = sys.argv[1:7]

def patterns(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.lstrip().startswith('#')]

inc, exc, st2 = patterns(inc_f), patterns(exc_f), patterns(st2_f)
both = [p[1:] for p in st2 if p.startswith('+')]
st2 = [p for p in st2 if not p.startswith('+')]
match = lambda rel, pats: any(fnmatch.fnmatchcase(rel, p) for p in pats)

def excluded(rel):
    out = False
    for p in exc:
        if p.startswith('!'):
            if fnmatch.fnmatchcase(rel, p[1:]):
                out = False
        elif fnmatch.fnmatchcase(rel, p):
            out = True
    return out
for d in (out1, out2):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
n1 = n2 = nx = 0
for root, _, files in os.walk(src):
    for n in files:
        full = os.path.join(root, n)
        rel = os.path.relpath(full, src).replace(os.sep, '/')
        if match(rel, both):
            os.makedirs(os.path.join(out2, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(full, os.path.join(out2, rel))
            n2 += 1
        if match(rel, st2):
            dst, n2 = out2, n2 + 1
        elif (inc and not match(rel, inc)) or excluded(rel):
            nx += 1
            continue
        else:
            dst, n1 = out1, n1 + 1
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(full, os.path.join(dst, rel))
print(f"stage-sources: stage1={n1} stage2={n2} left out={nx}")
