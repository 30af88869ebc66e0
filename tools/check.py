#!/usr/bin/env python3
"""Compile check outside Maven, so that several people can check at once.

  tools/check.py OUT [REGEX]   compile every source into OUT, print the errors of files matching REGEX
  tools/check.py --leftout     find the files that don't compile (repeat until the rest does) and
                               write them into pom.xml's left-out list
Needs `mvn -q generate-sources` run once (AAR classes and res under target/)."""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
POM = open('pom.xml').read()
FW = '/usr/share/android-framework-res/framework-res.apk'


def classpath():
    cache = 'target/check-cp.txt'
    if not os.path.exists(cache):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(cache),
                        '-Dmdep.includeTypes=jar'], check=True)
    jars = [j for j in open(cache).read().strip().split(':') if j.endswith('.jar')]
    return ':'.join(['target/classes'] + jars)


def gen_r(out):
    gen = os.path.join(out, 'gen')
    subprocess.run(['rm', '-rf', gen], check=True)
    os.makedirs(gen)
    res = sorted(glob.glob('target/aar/*/*/res'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', 'src/main/AndroidManifest.xml',
           '-I', FW, '-S', 'src/main/res'] + sum([['-S', r] for r in res], []) + ['-J', gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        print(r.stdout + r.stderr)
        sys.exit('aapt failed')
    pkgs = []
    for m in glob.glob('target/aar/*/*/AndroidManifest.xml'):
        pkgs += re.findall(r'\spackage="([^"]+)"', open(m).read())
    extra = re.search(r'<aapt.extraPackages>([^<]*)<', POM).group(1)
    main = re.search(r'<aapt.manifestPackage>([^<]*)<', POM).group(1)
    subprocess.run(['python3', 'tools/rgen.py', gen, main, ':'.join(pkgs) + ':' + extra], check=True)
    return gen


def sources(gen, skip):
    files = []
    for d in ['src/main/java', 'stubs', gen]:
        for dp, _, fs in os.walk(d):
            files += [os.path.join(dp, f) for f in fs if f.endswith('.java')]
    return [f for f in files if f not in skip]


def javac(out, files, classes_name='classes', extra_cp=''):
    classes = os.path.join(out, classes_name)
    subprocess.run(['rm', '-rf', classes], check=True)
    os.makedirs(classes)
    lombok = glob.glob(os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/*/lombok-*.jar'))[0]
    argf = os.path.join(out, 'files.txt')
    open(argf, 'w').write('\n'.join(files))
    cmd = ['javac', '-J-Xmx6g', '-encoding', 'UTF-8', '--release', '11', '-nowarn', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '-cp', extra_cp + classpath(),
           '-processorpath', lombok, '-processor', 'lombok.launch.AnnotationProcessorHider$AnnotationProcessor',
           '-d', classes, '@' + argf]
    r = subprocess.run(cmd, capture_output=True, text=True)
    open(os.path.join(out, 'errors.txt'), 'w').write(r.stdout + r.stderr)
    return r.stdout + r.stderr


def error_files(text):
    return sorted(set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', text, re.M)))


def leftout():
    out = 'target/leftout'
    os.makedirs(out, exist_ok=True)
    gen = gen_r(out)
    skip = set()
    while True:
        text = javac(out, sources(gen, skip))
        bad = error_files(text)
        if not bad:
            break
        outside = [f for f in bad if not f.startswith(('src/main/java/', 'stubs/'))]
        if outside:
            print(text[:20000])
            sys.exit('errors outside src/main/java and stubs: ' + ' '.join(outside))
        skip |= set(bad)
        print('left out so far:', len(skip), flush=True)
    rel = sorted(f.split('/', 3)[3] if f.startswith('src/') else f[len('stubs/'):] for f in skip)
    tests = [os.path.join(dp, f) for dp, _, fs in os.walk('src/test/java') for f in fs if f.endswith('.java')]
    tskip = set()
    while tests:
        text = javac(out, [t for t in tests if t not in tskip], 'test-classes', os.path.join(out, 'classes') + ':target/test-classes:')
        bad = error_files(text)
        if not bad:
            break
        tskip |= set(bad)
    pom = POM
    for mark, names in (('LEFTOUT', rel), ('TESTLEFTOUT', sorted(f[len('src/test/java/'):] for f in tskip))):
        block = ''.join('            <exclude>%s</exclude>\n' % f.replace('$', '?') for f in names)  # Maven eats $$
        pom = re.sub(r'(<!-- %s-BEGIN -->\n).*?([ \t]*<!-- %s-END -->)' % (mark, mark), lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('left out:', len(rel), 'of', len(sources(gen, set())), '; tests left out:', len(tskip), 'of', len(tests))


if __name__ == '__main__':
    if sys.argv[1] == '--leftout':
        leftout()
    else:
        out = sys.argv[1]
        os.makedirs(out, exist_ok=True)
        text = javac(out, sources(gen_r(out), set()))
        pat = re.compile(sys.argv[2]) if len(sys.argv) > 2 else None
        lines = text.splitlines()
        keep, show = [], False
        for l in lines:
            m = re.match(r'^(\S+\.java):\d+: error:', l)
            if m:
                show = pat is None or bool(pat.search(m.group(1)))
            if show:
                keep.append(l)
        print('\n'.join(keep))
        print('errors (all files):', len(re.findall(r': error:', text)), '; files with errors:', len(error_files(text)))
