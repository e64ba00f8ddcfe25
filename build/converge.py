#!/usr/bin/env python3
"""Shrinks build/excluded-sources.txt to the files that still do not compile.

Run from the project root:  python3 build/converge.py [--dry] [--no-mvn]
Compiles src/main/java (all of it, less the xiaomi copy) + stubs/ with kotlinc then javac, drops the files
with errors, repeats until green; writes the failing set back to build/excluded-sources.txt.
Errors are saved in target/converge-errors.txt (last round with errors, kotlin or javac).
"""
import os, re, subprocess, sys, glob, shutil
M = os.path.expanduser('~/.m2/repository')
root = os.getcwd()
T = os.path.join(root, 'target')
dry = '--dry' in sys.argv
if '--no-mvn' not in sys.argv:
    subprocess.run(['mvn', '-B', '-q', 'generate-sources'], check=True)
if not os.path.exists(f'{T}/cp.txt'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={T}/cp.txt', '-Dmdep.includeScope=compile'], check=True)
# target/classes holds the AARs' classes and the ahead-compiled CenterImageSpan (pom: stub-spans); the app's
# own classes of an earlier build are removed from it, so that a dropped file cannot be found there.
for stale in ['com/bravitia', 'quaralix']:
    shutil.rmtree(f'{T}/classes/{stale}', ignore_errors=True)
cp = f'{T}/classes:' + open(f'{T}/cp.txt').read().strip()
kc = ':'.join([f'{M}/org/jetbrains/kotlin/kotlin-compiler/1.7.21/kotlin-compiler-1.7.21.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-stdlib/1.7.21/kotlin-stdlib-1.7.21.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-script-runtime/1.7.21/kotlin-script-runtime-1.7.21.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-reflect/1.7.21/kotlin-reflect-1.7.21.jar',
    glob.glob(f'{M}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[0],
    f'{M}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
listfile = 'build/excluded-sources.txt'
lines = open(listfile).read().splitlines()
header = [l for l in lines if l.startswith('#') or not l.strip()]
old = set(l for l in lines if l.strip() and not l.startswith('#'))
files = []
for base in ['src/main/java', 'stubs', 'pending']:
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java', '.kt')) and not (base == 'stubs' and f == 'CenterImageSpan.java'):  # precompiled (pom: stub-spans)
                files.append((base, os.path.relpath(os.path.join(d, f), base)))
excluded = {'com/xiaomi/mipush/sdk/MiPushClient$3.java'}
fqn = {(r): r.rsplit('.', 1)[0].replace('/', '.') for b, r in files}
imports = {(b, r): re.findall(r'^import\s+(?:static\s+)?([\w.]+)', open(os.path.join(b, r), encoding='utf-8', errors='replace').read(), re.M)
           for b, r in files}
rsrc = [os.path.join(d, f) for d, _, fs in os.walk(f'{T}/generated-sources/r') for f in fs]
work = f'{T}/converge'
rounds = 0
while True:
    rounds += 1
    paths = [os.path.join(b, r) for b, r in files if not (b in ('src/main/java', 'pending') and r in excluded)]
    bad = set(); errtext = ''
    shutil.rmtree(work, ignore_errors=True); os.makedirs(f'{work}/k'); os.makedirs(f'{work}/j')
    if any(p.endswith('.kt') for p in paths):
        r = subprocess.run(['java', '-Xmx4g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:ignore', '-no-stdlib', '-no-reflect', '-jvm-target', '1.8',
            f'-Xplugin={T}/tools/kotlin-android-extensions-unshaded.jar',
            '-P', 'plugin:org.jetbrains.kotlin.android:package=com.bravitia.merchant',
            '-P', f'plugin:org.jetbrains.kotlin.android:variant=main;{root}/src/main/res',
            '-cp', cp, '-d', f'{work}/k'] + paths + rsrc, capture_output=True, text=True)
        errtext = r.stderr
        for m in re.finditer(r'^(\S+?\.(?:kt|java)):\d+:\d+: error', r.stderr, re.M):
            bad.add(m.group(1))
        if r.returncode != 0 and not bad:
            print(r.stderr[-4000:]); sys.exit(1)
    if not bad:
        javas = [p for p in paths if p.endswith('.java')]
        open(f'{work}/args', 'w').write('\n'.join(javas + rsrc))
        r = subprocess.run(['javac', '--release', '8', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
            '-cp', f'{work}/k:' + cp, '-d', f'{work}/j', f'@{work}/args'], capture_output=True, text=True)
        errtext = r.stdout + r.stderr
        for m in re.finditer(r'^(\S+?\.java):\d+: error', errtext, re.M):
            bad.add(m.group(1))
        if r.returncode != 0 and not bad:
            print(errtext[-4000:]); sys.exit(1)
    bad = {os.path.relpath(os.path.abspath(b), root) for b in bad}
    print(f'round {rounds}: {len(paths)} files, {len(bad)} with errors', flush=True)
    if not bad:
        break
    if rounds == 1:
        open(f'{T}/converge-errors.txt', 'w').write(errtext)
    else:
        open(f'{T}/converge-errors.txt', 'a').write(errtext)
    outside = [b for b in bad if not b.startswith(('src/main/java/', 'pending/'))]
    if outside:
        print('errors in files outside src/main/java (fix them):', outside)
        print('\n'.join(l for l in errtext.splitlines() if any(o in l for o in outside))[:6000]); sys.exit(1)
    for b in bad:
        excluded.add(b.split('/', 3)[3] if b.startswith('src/') else b[len('pending/'):])
    # A file that imports a dropped class fails next round anyway: drop it now (saves a round per level).
    while True:
        gone = {fqn[r] for b, r in files if b != 'stubs' and r in excluded}
        more = {r for b, r in files if b != 'stubs' and r not in excluded
                and any(i in gone or i.rsplit('.', 1)[0] in gone for i in imports[(b, r)])}
        if not more:
            break
        excluded |= more
pend = {r for b, r in files if b == 'pending'}
ready = sorted(pend - excluded)
if ready:
    print('pending/ files that compile now (move them into src/main/java):', ' '.join(ready))
excluded -= pend
grown = sorted(excluded - old)
if grown:
    print('NOW FAILING, not in the list before (fix these; the list must only shrink):')
    for g in grown: print('  ', g)
shrunk = sorted(old - excluded)
print(f'{len(shrunk)} files come into the build:', ' '.join(shrunk)[:3000])
if not dry and not grown:
    open(listfile, 'w').write('\n'.join(header + sorted(excluded)) + '\n')
    print('wrote', listfile, len(excluded), 'entries')
