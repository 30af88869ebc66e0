#!/usr/bin/env python3
"""Jetifier pass for arouter-api's classes (from start): rewrites the support-library names in the
class files' constant pools to their AndroidX names, so _ARouter uses androidx Fragment /
ActivityCompat / ActivityOptionsCompat (as Jetifier does in a Gradle build).
  tools/jetify.py DIR     rewrite every .class under DIR in place (e.g. the unzipped classes.jar)"""
import os, struct, sys

MAP = [(b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat')]


def rewrite(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n, changed = 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            t = s
            for a, b in MAP:
                t = t.replace(a + b';', b + b';')
                if t == a:
                    t = b
            if t != s:
                changed = True
            out += bytes([1]) + struct.pack('>H', len(t)) + t
            i += 3 + ln
        elif tag in (7, 8, 16, 19, 20):
            out += data[i:i + 3]; i += 3
        elif tag == 15:
            out += data[i:i + 4]; i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            out += data[i:i + 5]; i += 5
        elif tag in (5, 6):
            out += data[i:i + 9]; i += 9; n += 1
        else:
            raise ValueError('constant tag %d' % tag)
        n += 1
    out += data[i:]
    return bytes(out) if changed else None


changed = 0
for dp, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f.endswith('.class'):
            p = os.path.join(dp, f)
            new = rewrite(open(p, 'rb').read())
            if new is not None:
                open(p, 'wb').write(new)
                changed += 1
print('jetified %d class files' % changed)
