#!/usr/bin/env python3
"""Dev aid: computes the pom's exclude list from javac's error file.
usage: exclude-closure.py ERRORS.txt [--write]
A source with errors is excluded, and so is every source that names an excluded own class (directly or
through others), since javac's -sourcepath would compile it anyway. --write puts the list into pom.xml."""
import os, re, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java')
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(d, f)
            files[os.path.relpath(p, src)] = open(p, encoding='utf-8', errors='replace').read()
by_fqn = {r[:-5].replace('/', '.'): r for r in files}
def pkg(r): return os.path.dirname(r).replace('/', '.')
refs = {}
for r, text in files.items():
    body = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\])*"', ' ', text, flags=re.S)
    words = set(re.findall(r'[A-Za-z_]\w*', body))
    out = set()
    for imp in re.findall(r'import\s+(?:static\s+)?(com\.norlabex\.rabbit\.[\w.]+)\s*;', text):
        parts = imp.split('.')
        for i in range(len(parts), 3, -1):
            if '.'.join(parts[:i]) in by_fqn:
                out.add(by_fqn['.'.join(parts[:i])]); break
    p = pkg(r)
    for fq, other in by_fqn.items():
        if other != r and fq.rsplit('.', 1)[0] == p and fq.rsplit('.', 1)[1] in words:
            out.add(other)
    for fq in re.findall(r'com\.norlabex\.rabbit(?:\.\w+)+', body):
        parts = fq.split('.')
        for i in range(len(parts), 3, -1):
            if '.'.join(parts[:i]) in by_fqn:
                out.add(by_fqn['.'.join(parts[:i])]); break
    refs[r] = out
bad = set()
for line in open(sys.argv[1], encoding='utf-8', errors='replace'):
    m = re.match(r'(?:.*?)src/main/java/(\S+?\.java):\d+: error', line)
    if m and m.group(1) in files: bad.add(m.group(1))
changed = True
while changed:
    changed = False
    for r, out in refs.items():
        if r not in bad and out & bad:
            bad.add(r); changed = True
print(f'{len(bad)} of {len(files)} sources excluded', file=sys.stderr)
lines = ''.join(f'            <exclude>{b}</exclude>\n' for b in sorted(bad))
if '--write' in sys.argv:
    pom = os.path.join(root, 'pom.xml')
    s = open(pom).read()
    s = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), s, flags=re.S)
    open(pom, 'w').write(s)
else:
    sys.stdout.write(lines)
