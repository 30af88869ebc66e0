#!/usr/bin/env python3
"""Build step: aapt writes R once, in the manifest package; every other package that the sources
or the libraries read R from gets a small R whose inner classes extend that one (same ids).
Also writes the data-binding BR that the bindings read (only _all; other ids are numbers in the code)."""
import re, sys, os
gen, main_pkg, packages = sys.argv[1], sys.argv[2], sys.argv[3]
path = os.path.join(gen, *main_pkg.split('.'), 'R.java')
src = open(path).read()
src = src.replace('public final class R', 'public class R').replace('public static final class', 'public static class')
open(path, 'w').write(src)
inner = re.findall(r'public static class (\w+) \{', src)
for pkg in sorted(set(p for p in packages.split(':') if p and p != main_pkg)):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (n, main_pkg, n) for n in inner)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))

brdir = os.path.join(gen, 'androidx', 'databinding', 'library', 'baseAdapters')
os.makedirs(brdir, exist_ok=True)
open(os.path.join(brdir, 'BR.java'), 'w').write('package androidx.databinding.library.baseAdapters;\n\npublic class BR {\n    public static final int _all = 0;\n}\n')
