#!/usr/bin/env python3
"""Writes the Compose resource files that the generated accessors point at.

usage: tools/resgen.py             write every strings .cvr and every missing placeholder drawable
       tools/resgen.py next KEY    print "offset size" for a new key appended to values/app.commonMain.cvr
       tools/resgen.py sounds      write the files/*.mp3 tones (needs lame)

A new string key: run `next KEY`, add `val Res.string.KEY` and its StringResource builder with that
offset and size to src/main/kotlin/resources/ScreenResources.kt, then run the script. A new
drawable: add its DrawableResource there with a new path; the script draws the placeholder.

Accessors are read from src/main/java/app/resources*/*.kt and src/main/kotlin/**/*.kt. A .cvr file
starts with "version:0\\n"; each entry is the line `string|<key>|<base64 of UTF-8 value>` at exactly
the offset and size its ResourceItem gives. The value is plain wording read from the key, padded
with spaces (URLs: with '/') to the length the size leaves, or one of VALUES as it is.
"""
import base64, glob, hashlib, math, os, re, struct, subprocess, sys, wave, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
OUT = os.path.join(ROOT, 'src/main/resources')
APP_CVR = 'composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr'
HEADER = b'version:0\n'
GENERIC = {'btn', 'button', 'label', 'screen', 'text', 'field', 'title', 'desc', 'name', 'dialog', 'hint'}
ITEM = re.compile(r'ResourceItem\(\s*(?:qualifiers\s*=\s*)?(?:emptySet\(\)|setOf\([^()]*(?:\([^()]*\))?[^()]*\))\s*,'
                  r'\s*(?:path\s*=\s*)?"([^"]+)"\s*,\s*(?:offset\s*=\s*)?(-?\d+)L\s*,\s*(?:size\s*=\s*)?(-?\d+)L')
RES = re.compile(r'(String|Drawable)Resource\(\s*(?:id\s*=\s*)?"\w+:(\w+)"(.*?)\n\s*\)\s*\n', re.S)


def accessors():
    files = glob.glob(os.path.join(ROOT, 'src/main/java/app/resources*/*.kt'))
    files += glob.glob(os.path.join(ROOT, 'src/main/kotlin/**/*.kt'), recursive=True)
    for f in files:
        for kind, key, body in RES.findall(open(f, encoding='utf-8').read()):
            for path, off, size in ITEM.findall(body):
                yield kind, key, path, int(off), int(size)


# Values that are data rather than wording (a label code the server knows), written as they are.
VALUES = {'dashboard_label': 'CISSP'}


def wording(key):
    words = re.sub(r'([a-z])([A-Z])', r'\1 \2', key).replace('_', ' ').split()
    words = [w for w in words if w not in ('txt', 'msg')] or [key]
    if words[-1] == 'url' or 'policy' in words or 'use' in words:
        return 'https://localhost/' + '-'.join(w for w in words if w != 'url')
    text = ' '.join(words)
    return text[0].upper() + text[1:]


def entry(key, size):
    prefix = f'string|{key}|'.encode()
    if key in VALUES:
        value = base64.b64encode(VALUES[key].encode())
        if len(prefix + value) != size:
            sys.exit(f'{key}: size {size}, its value needs {len(prefix + value)}')
        return prefix + value
    room = size - len(prefix)
    if room <= 0 or room % 4:
        sys.exit(f'{key}: size {size} leaves {room} bytes, not a positive multiple of 4')
    value, n = wording(key), room * 3 // 4
    pad = '/' if value.startswith('https:') else ' '
    if len(value) > n and pad == ' ':  # too long: drop generic words, then words from the end
        words = [w for w in value.split() if w.lower() not in GENERIC] or value.split()[-1:]
        while len(words) > 1 and len(' '.join(words)) > n:
            words.pop()
        value = ' '.join(words)
        value = value[0].upper() + value[1:]
    value = value[:n].ljust(n, pad).encode()
    return prefix + base64.b64encode(value)


def strings(items):
    files = {}
    for kind, key, path, off, size in items:
        if kind == 'String':
            files.setdefault(path, {})[off] = (key, size)
    for path, entries in files.items():
        data, pos = bytearray(HEADER), len(HEADER)
        for off in sorted(entries):
            key, size = entries[off]
            if off != pos:
                sys.exit(f'{path}: {key} at {off}, expected {pos}')
            data += entry(key, size) + b'\n'
            pos = off + size + 1
        write(path, bytes(data))
    return files


def colour(key):
    h = hashlib.md5(key.encode()).digest()
    hue = h[0] / 255 * 6
    c = [max(0.0, min(1.0, abs((hue + k) % 6 - 3) - 1)) for k in (0, 4, 2)]
    return tuple(int(40 + 150 * v) for v in c)  # mid tones: readable text on light and dark


def png(key, n=48):
    r, g, b = colour(key)
    rows = b''
    for y in range(n):
        rows += b'\0' + b''.join(
            bytes((r, g, b, 255 if (x - n / 2 + .5) ** 2 + (y - n / 2 + .5) ** 2 <= (n / 2) ** 2 else 0))
            for x in range(n))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', n, n, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def vector(key):
    return ('<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp"'
            ' android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n'
            '  <path android:fillColor="#%02X%02X%02X" android:pathData="M12,2a10,10 0 1,0 0.01,0z"/>\n'
            '</vector>\n' % colour(key)).encode()


def drawables(items):
    for kind, key, path, off, size in items:
        if kind == 'Drawable' and not os.path.exists(os.path.join(OUT, path)):
            write(path, vector(key) if path.endswith('.xml') else png(key))


def sounds():
    tones = {'mouse-click': (1200, .04), 'swoosh': (500, .25), 'shine': (1500, .3), 'error': (220, .35), 'pop': (800, .08)}
    d = os.path.join(OUT, 'composeResources/org.cognitox.uilib.generated.resources/files')
    os.makedirs(d, exist_ok=True)
    for name, (hz, secs) in tones.items():
        rate, n = 22050, int(22050 * secs)
        frames = b''.join(struct.pack('<h', int(12000 * math.sin(2 * math.pi * hz * i / rate) * (1 - i / n))) for i in range(n))
        wav = os.path.join(d, name + '.wav')
        with wave.open(wav, 'wb') as w:
            w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate); w.writeframes(frames)
        subprocess.run(['lame', '--quiet', '-b', '32', wav, os.path.join(d, name + '.mp3')], check=True)
        os.remove(wav)


def write(path, data):
    p = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'wb') as f:
        f.write(data)


def main():
    items = list(accessors())
    if sys.argv[1:2] == ['next']:
        key = sys.argv[2]
        end = max([o + s + 1 for k, _, p, o, s in items if p == APP_CVR], default=len(HEADER))
        room = 4 * math.ceil(len(wording(key)) / 3)
        print(end, len(f'string|{key}|') + room)
    elif sys.argv[1:2] == ['sounds']:
        sounds()
    else:
        print(f'{len(strings(items))} .cvr files')
        drawables(items)


if __name__ == '__main__':
    main()
