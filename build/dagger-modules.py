#!/usr/bin/env python3
"""Factories of the Dagger modules that the tree lacks (the component calls a module's @Provides
methods through their factories). Dagger's processor runs over the compiled modules (javac takes
class names as processing roots) and writes every factory; those already in the tree are dropped
again before the compile, so only the missing ones are compiled and none clashes with a sibling.
  roots STAGE1 OUT : OUT/roots.args lists the stage-1 modules with provide methods, OUT/src the one
                     (empty) source javac needs to start
  prune GEN STAGE1 : deletes each generated factory that the stage-1 sources already hold
  @ARGFILE, -version: javac for Maven's forked compiler, with the roots added (an argument file
                     can't name another one, so they are passed here)
"""
import os, re, shutil, sys

if sys.argv[1][0] in '@-':  # Maven first asks for the version
    javac = os.path.join(os.environ['JAVA_HOME'], 'bin', 'javac') if 'JAVA_HOME' in os.environ else shutil.which('javac')
    roots = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'target', 'dagger-modules', 'roots.args')
    os.execv(javac, [javac] + sys.argv[1:] + (['@' + roots] if sys.argv[1][0] == '@' else []))
mode, a, b = sys.argv[1:4]
if mode == 'roots':
    names = []
    for root, _, files in os.walk(a):
        for n in files:
            if not n.endswith(('.kt', '.java')):
                continue
            s = open(os.path.join(root, n), encoding='utf-8').read()
            pkg = re.search(r'^package\s+([\w.]+)', s, re.M)
            if '@Provides' not in s:  # only provide methods have factories
                continue
            for m in re.finditer(r'^\s*@(?:dagger\.)?Module\b', s, re.M):
                c = re.compile(r'^\s*(?:(?:public|internal|abstract|open|final)\s+)*(?:class|interface|object)\s+([\w$]+)', re.M).search(s, m.end())
                if c and pkg and not s[m.end():c.start()].count('{') and '_' not in c.group(1):
                    names.append(pkg.group(1) + '.' + c.group(1))
    os.makedirs(os.path.join(b, 'src'), exist_ok=True)
    with open(os.path.join(b, 'roots.args'), 'w') as f:
        f.write('\n'.join(sorted(set(names))) + '\n')
    with open(os.path.join(b, 'src', 'DaggerModuleRoots.java'), 'w') as f:
        f.write('// javac needs one source file; the modules themselves are named in roots.args\n')
    print(f"dagger-modules: {len(set(names))} modules")  # the *_Contribute* and AssistedInject_* ones bind only
elif mode == 'prune':
    kept = dropped = 0
    for root, _, files in os.walk(a):
        for n in files:
            rel = os.path.relpath(os.path.join(root, n), a)
            if os.path.exists(os.path.join(b, rel)):
                os.remove(os.path.join(root, n)); dropped += 1
            else:
                kept += 1
    print(f"dagger-modules: {kept} factories written, {dropped} already in the tree")
