#!/usr/bin/env python3
# waiting-closure.py SRC_DIR WAITING_FILE -- appends to WAITING_FILE every file that imports (or, in the same package, names)
# a class whose file waits, until nothing changes. Prints how many it added.
import os, re, sys
src, wf = sys.argv[1], sys.argv[2]
lines = open(wf).read().split('\n')
waiting = set(l.strip() for l in lines if l.strip() and not l.startswith('#'))
files = {}
for root, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            p = os.path.relpath(os.path.join(root, f), src)
            files[p] = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.$`]+)', re.M)
info = {}
for p, t in files.items():
    m = pkg_re.search(t); pkg = m.group(1) if m else ''
    name = os.path.basename(p).rsplit('.', 1)[0]
    info[p] = (pkg, name, [i.replace('`', '') for i in imp_re.findall(t)])
fq = {}
for p, (pkg, name, _) in info.items():
    fq.setdefault(pkg + '.' + name if pkg else name, []).append(p)
added = 0
while True:
    wfq = {}
    for p in waiting:
        if p in info:
            pkg, name, _ = info[p]
            wfq.setdefault(pkg, set()).add(name)
    new = set()
    for p, (pkg, name, imps) in info.items():
        if p in waiting: continue
        bad = False
        for i in imps:
            parts = i.split('.')
            for k in range(len(parts), 0, -1):
                cand = '.'.join(parts[:k])
                if cand in fq:
                    if any(q in waiting for q in fq[cand]) and not any(q not in waiting for q in fq[cand]):
                        bad = True
                    break
            if bad: break
        if not bad and pkg in wfq:
            names = wfq[pkg] - {name}
            if names and re.search(r'\b(' + '|'.join(map(re.escape, names)) + r')\b', files[p]):
                bad = True
        if bad: new.add(p)
    if not new: break
    waiting |= new; added += len(new)
    with open(wf, 'a') as f:
        f.write('\n'.join(sorted(new)) + '\n')
print(added)
