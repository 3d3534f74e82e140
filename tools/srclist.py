#!/usr/bin/env python3
"""Edits the one list of first-commit files that are in the build (pom.xml).

usage: tools/srclist.py add FILE...     put files (paths under src/main/java) in the build
       tools/srclist.py remove FILE...  take them out
       tools/srclist.py out             print the first commit's files that are not in the build
Kotlin and Java files go into kotlinc's sourceDirs; Java files also into javac's includes.
"""
import os, re, subprocess, sys

POM = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pom.xml')
KT = ('<!-- FIRST-COMMIT-SOURCES-BEGIN', '<!-- FIRST-COMMIT-SOURCES-END -->')
JV = ('<!-- FIRST-COMMIT-JAVA-BEGIN -->', '<!-- FIRST-COMMIT-JAVA-END -->')

def block(s, marks):
    a = s.index(marks[0]); a = s.index('-->', a) + 3
    return a, s.index(marks[1], a)

def read(s, marks, rx):
    a, b = block(s, marks)
    return set(re.findall(rx, s[a:b]))

def write(s, marks, items, fmt, indent):
    a, b = block(s, marks)
    body = ''.join(f'\n{indent}{fmt.format(x)}' for x in sorted(items))
    return s[:a] + body + f'\n{indent}' + s[b:]

def main():
    cmd, files = sys.argv[1], [f.replace('src/main/java/', '') for f in sys.argv[2:]]
    s = open(POM).read()
    kt = read(s, KT, r'<sourceDir>\$\{src\}/([^<]+)</sourceDir>')
    jv = read(s, JV, r'<include>([^<]+)</include>')
    if cmd == 'out':
        top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
        first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
        names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True, cwd=top).stdout.split()
        for n in names:
            n = n.replace('src/main/java/', '')
            if n not in kt and os.path.exists(os.path.join(top, 'src/main/java', n)):
                print(n)
        return
    for f in files:
        if not os.path.exists(os.path.join(os.path.dirname(POM), 'src/main/java', f)):
            sys.exit(f'no such file: src/main/java/{f}')
        (kt.add if cmd == 'add' else kt.discard)(f)
        if f.endswith('.java'):
            (jv.add if cmd == 'add' else jv.discard)(f)
    s = write(s, KT, kt, '<sourceDir>${{src}}/{}</sourceDir>', ' ' * 16)
    s = write(s, JV, jv, '<include>{}</include>', ' ' * 16)
    open(POM, 'w').write(s)

main()
