#!/usr/bin/env python3
"""Gradle-like resolver for androidx/compose Maven POMs -> flat, locked Maven <dependency> list.

Why: androidx *-android POMs pin sibling KMP roots with exact ranges ([1.8.1]) and older POMs
reference aar-only artifacts without <type>aar</type>; Maven's nearest-wins resolution fails
("Could not resolve version conflict") or tries to download non-existent .jar files.
This tool resolves the graph the way Gradle does (highest requested version wins, KMP root
artifacts are replaced by their -android/-jvm artifact, packaging taken from the artifact's own
POM), then prints a flat dependency list where every entry has <exclusions>*:*</exclusions>,
so Maven does no transitive resolution for these. Run it only when versions change; paste the
output between the LOCKED-DEPS markers of pom.xml (done automatically with --write).

usage: tools/lockdeps.py [--write pom.xml]
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import cmp_to_key

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
CACHE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '.pomcache')

# --- roots: (group, artifact, version, scope) ---
ROOTS = [
    ('org.jetbrains.kotlin', 'kotlin-stdlib', '2.3.21', 'compile'),
    ('org.jetbrains.kotlin', 'kotlin-reflect', '2.3.21', 'compile'),
    ('androidx.compose.material3', 'material3-android', '1.4.0', 'compile'),
    ('androidx.compose.material', 'material-android', '1.7.6', 'compile'),
    ('androidx.activity', 'activity-compose', '1.10.1', 'compile'),
    ('androidx.compose.material', 'material-icons-core-android', '1.7.8', 'compile'),
    ('androidx.compose.material', 'material-icons-extended-android', '1.7.8', 'compile'),
    ('androidx.core', 'core-ktx', '1.15.0', 'compile'),
    ('androidx.datastore', 'datastore-preferences-core-jvm', '1.1.7', 'compile'),
    ('org.jetbrains.compose.components', 'components-resources-android', '1.9.3', 'compile'),
    ('cafe.adriel.voyager', 'voyager-navigator-android', '1.1.0-beta02', 'compile'),
    ('cafe.adriel.voyager', 'voyager-screenmodel-android', '1.1.0-beta02', 'compile'),
    ('cafe.adriel.voyager', 'voyager-koin-android', '1.1.0-beta02', 'compile'),
    ('cafe.adriel.voyager', 'voyager-transitions-android', '1.1.0-beta02', 'compile'),
    ('io.insert-koin', 'koin-core-jvm', '3.5.3', 'compile'),
    ('io.insert-koin', 'koin-android', '3.5.3', 'compile'),
    ('io.insert-koin', 'koin-compose-jvm', '1.1.2', 'compile'),
    ('io.ktor', 'ktor-client-core-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-client-okhttp-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-client-content-negotiation-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-serialization-kotlinx-json-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-client-auth-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-client-websockets-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-server-core-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-server-cio-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-server-content-negotiation-jvm', '3.5.2', 'compile'),
    ('io.ktor', 'ktor-server-websockets-jvm', '3.5.2', 'compile'),
    ('org.jetbrains.kotlinx', 'kotlinx-io-core-jvm', '0.9.1', 'compile'),
    ('org.jetbrains.kotlinx', 'kotlinx-serialization-json-jvm', '1.11.0', 'compile'),
    ('org.jetbrains.kotlinx', 'kotlinx-datetime-jvm', '0.6.2', 'compile'),
    ('org.jetbrains.kotlinx', 'kotlinx-coroutines-android', '1.11.0', 'compile'),
    ('io.arrow-kt', 'arrow-core-jvm', '2.2.3', 'compile'),
    ('org.hildan.krossbow', 'krossbow-stomp-core-jvm', '8.2.0', 'compile'),
    ('org.hildan.krossbow', 'krossbow-stomp-kxserialization-json-jvm', '8.2.0', 'compile'),
    ('org.hildan.krossbow', 'krossbow-websocket-core-jvm', '8.2.0', 'compile'),
    ('io.coil-kt.coil3', 'coil-compose-android', '3.3.0', 'compile'),
    ('io.coil-kt.coil3', 'coil-svg-android', '3.3.0', 'compile'),
    ('com.squareup.okio', 'okio-jvm', '3.18.2', 'compile'),
    ('com.google.firebase', 'firebase-messaging', '24.0.1', 'compile'),
    ('io.sentry', 'sentry', '8.41.0', 'compile'),
    ('androidx.privacysandbox.ads', 'ads-adservices', '1.0.0-beta05', 'compile'),
    ('org.commonmark', 'commonmark', '0.24.0', 'compile'),
    ('co.touchlab', 'kermit-jvm', '2.0.4', 'compile'),
    ('androidx.compose.ui', 'ui-test-junit4-android', '1.9.3', 'test'),
    ('androidx.compose.ui', 'ui-test-manifest', '1.9.3', 'test'),
    ('androidx.annotation', 'annotation-jvm', '1.9.1', 'compile'),
    # what org.robolectric:robolectric:4.18.1 itself asks for (so the flat list does not downgrade it)
    ('androidx.test', 'monitor', '1.8.0', 'test'),
    ('androidx.test.espresso', 'espresso-idling-resource', '3.7.0', 'test'),
]
# BOM-like forced versions (regex on group:artifact -> version); first match wins.
# (the compose BOM cannot be used: it manages jar-typed entries, and the mirror lacks some versions)
FORCE = [
    (r'^androidx\.compose\.ui:', '1.9.3'),
    (r'^androidx\.compose\.runtime:', '1.9.3'),
    (r'^androidx\.compose\.foundation:', '1.9.4'),
    (r'^androidx\.compose\.animation:', '1.9.3'),
    (r'^androidx\.compose\.material:material-ripple', '1.9.3'),
    (r'^androidx\.compose\.material:material-android$', '1.7.6'),
    (r'^org\.jetbrains\.kotlinx:kotlinx-io-', '0.9.1'),
    (r'^org\.jetbrains\.kotlinx:kotlinx-coroutines-', '1.11.0'),
    (r'^org\.jetbrains\.kotlinx:kotlinx-serialization-', '1.11.0'),
    (r'^org\.jetbrains\.kotlin:kotlin-(stdlib|reflect)$', '2.3.21'),
]
# groups whose members are released together (Gradle aligns them via constraints)
ALIGN_GROUPS = r'^androidx\.(compose\..*|lifecycle|activity|savedstate|navigation)$'
# never follow / never emit (Robolectric brings its own test runtime; lint is not a runtime lib)
SKIP = [r'.*-lint$', r'^org\.jetbrains\.compose\.(runtime|ui|foundation|animation|material3?|annotation-internal|collection-internal):',
        r'^org\.jetbrains\.androidx\.', r'^org\.jetbrains\.kotlin:kotlin-stdlib-(common|jdk7|jdk8)$',
        r'^org\.jetbrains\.kotlin:kotlin-test.*', r'^junit:junit$']
NS = '{http://maven.apache.org/POM/4.0.0}'

def fetch(path):
    f = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(f):
        d = open(f, 'rb').read()
        return None if d == b'404' else d
    os.makedirs(CACHE, exist_ok=True)
    try:
        d = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404: raise
        d = None
    open(f, 'wb').write(d if d is not None else b'404')
    return d

def gpath(g, a): return g.replace('.', '/') + '/' + a

def vcmp(x, y):
    def key(v):
        out = []
        for p in re.split(r'[.\-]', v):
            if p.isdigit(): out.append((2, int(p), ''))
            else:
                q = {'dev': 0, 'alpha': 0, 'beta': 0, 'rc': 0}.get(re.sub(r'\d+', '', p.lower()), 1)
                out.append((q, int(re.sub(r'\D', '', p) or 0), p))
        return out
    kx, ky = key(x), key(y)
    n = max(len(kx), len(ky))
    kx += [(1, 0, '')] * (n - len(kx)); ky += [(1, 0, '')] * (n - len(ky))
    return (kx > ky) - (kx < ky)

def available(g, a):
    d = fetch(gpath(g, a) + '/maven-metadata.xml')
    return re.findall(r'<version>([^<]+)</version>', d.decode()) if d else []

def pick_existing(g, a, v):
    """smallest published version >= v (the mirror may lack some versions)"""
    if fetch(f'{gpath(g, a)}/{v}/{a}-{v}.pom') is not None: return v
    cands = sorted([x for x in available(g, a) if vcmp(x, v) >= 0 and not re.search('alpha|beta|rc|dev', x)],
                   key=cmp_to_key(vcmp))
    if not cands: raise SystemExit(f'no version of {g}:{a} >= {v}')
    print(f'  note: {g}:{a}:{v} not published here, using {cands[0]}', file=sys.stderr)
    return cands[0]

_pom = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in _pom: return _pom[k]
    d = fetch(f'{gpath(g, a)}/{v}/{a}-{v}.pom')
    if d is None: raise SystemExit(f'missing pom {g}:{a}:{v}')
    root = ET.fromstring(d)
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props, dm = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pp['props']); dm.update(pp['dm'])
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    props['project.version'] = t(root, 'version') or (t(par, 'version') if par is not None else '')
    props['project.groupId'] = t(root, 'groupId') or (t(par, 'groupId') if par is not None else '')
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    for e in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        dm[(sub(t(e, 'groupId')), sub(t(e, 'artifactId')))] = sub(t(e, 'version'))
    deps, aligned = [], []
    for e in root.findall(f'{NS}dependencies/{NS}dependency'):
        dg, da = sub(t(e, 'groupId')), sub(t(e, 'artifactId'))
        dv = sub(t(e, 'version')) or dm.get((dg, da), '')
        scope = t(e, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or t(e, 'optional') == 'true': continue
        m = re.match(r'^\[([^,\]]+)(,[^\]]*)?\]$', dv)
        if m: dv = m.group(1)
        excl = {(sub(t(x, 'groupId')), sub(t(x, 'artifactId'))) for x in e.findall(f'{NS}exclusions/{NS}exclusion')}
        deps.append((dg, da, dv, excl))
        if m and dg == g and re.match(ALIGN_GROUPS, g): aligned.append((dg, da))
    packaging = t(root, 'packaging') or 'jar'
    # KMP root (e.g. androidx.compose.ui:ui) -> only forwards to ui-android / *-jvm
    kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _, _ in deps)
    if kmp_root: aligned += [(g, a + '-android'), (g, a + '-jvm')]
    res = {'props': props, 'dm': dm, 'deps': deps, 'packaging': packaging, 'kmp_root': kmp_root, 'aligned': aligned}
    _pom[k] = res
    return res

def skipped(g, a): return any(re.match(p, f'{g}:{a}') for p in SKIP)

def excluded(g, a, excl):
    return any((eg in ('*', g)) and (ea in ('*', a)) for eg, ea in excl)

def resolve():
    want = {}  # (g,a) -> max requested version
    for g, a, v, _ in ROOTS: want[(g, a)] = v
    forced = {(g, a): v for g, a, v, _ in ROOTS}
    def forced_v(ga):
        if ga in forced: return forced[ga]
        for rx, v in FORCE:
            if re.match(rx, f'{ga[0]}:{ga[1]}'): return v
    while True:
        sel = {}
        for ga, v in want.items():
            sel[ga] = pick_existing(*ga, v)
        # traverse from roots with current selection
        scope_of, seen, req, uf = {}, set(), {}, {}
        def find(x):
            while uf.get(x, x) != x: x = uf[x]
            return x
        stack = [((g, a), sc, frozenset()) for g, a, _, sc in ROOTS]
        while stack:
            ga, sc, excl = stack.pop()
            st = (ga, sc, excl)
            if st in seen: continue
            seen.add(st)
            if scope_of.get(ga) != 'compile': scope_of[ga] = sc if scope_of.get(ga) is None else ('compile' if 'compile' in (sc, scope_of[ga]) else sc)
            p = pom(*ga, sel[ga])
            for o in p['aligned']:  # androidx atomic groups: same version for all members (Gradle constraints)
                ra, rb = find(ga), find(o)
                if ra != rb: uf[ra] = rb
            for dg, da, dv, dex in p['deps']:
                if skipped(dg, da) or excluded(dg, da, excl): continue
                if dv: req[(dg, da)] = max([req.get((dg, da), dv), dv], key=cmp_to_key(vcmp))
                if sel.get((dg, da)) is None:
                    sel[(dg, da)] = pick_existing(dg, da, forced_v((dg, da)) or max([x for x in (want.get((dg, da)), dv) if x], key=cmp_to_key(vcmp)))
                stack.append(((dg, da), sc, excl | frozenset(dex)))
        new, comp = {}, {}
        for ga in scope_of:
            cand = [v for v in (want.get(ga), req.get(ga)) if v]
            new[ga] = forced_v(ga) or max(cand, key=cmp_to_key(vcmp))
            r = find(ga)
            comp[r] = max([comp.get(r, new[ga]), new[ga]], key=cmp_to_key(vcmp))
        for ga in scope_of:
            if not forced_v(ga): new[ga] = max([new[ga], comp[find(ga)]], key=cmp_to_key(vcmp))
        if new == want:
            return {ga: sel[ga] for ga in scope_of}, scope_of
        want = new

def main():
    sel, scope_of = resolve()
    out = []
    n_aar = 0
    for (g, a), v in sorted(sel.items()):
        p = pom(g, a, v)
        if p['kmp_root'] or p['packaging'] == 'pom': continue
        typ = 'aar' if p['packaging'] == 'aar' else 'jar'
        if typ == 'aar': n_aar += 1
        sc = scope_of[(g, a)]
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{typ}</type>' if typ != 'jar' else '')
                   + (f'<scope>{sc}</scope>' if sc != 'compile' else '')
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    block = '\n'.join(out)
    print(f'{len(out)} artifacts, {n_aar} aars', file=sys.stderr)
    if len(sys.argv) > 2 and sys.argv[1] == '--write':
        s = open(sys.argv[2]).read()
        s = re.sub(r'(<!-- LOCKED-DEPS-BEGIN.*?-->\n).*?\s*(<!-- LOCKED-DEPS-END -->)', lambda m: m.group(1) + block + '\n    ' + m.group(2), s, flags=re.S)
        open(sys.argv[2], 'w').write(s)
    else:
        print(block)

main()
