#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): source copy, AAR classes, resources and R classes.

1. copies src/main/java, less the files listed in the pom's app.excluded, into target/src;
2. unzips each AAR of target/aars: its classes.jar and libs/*.jar into target/classes, its res/ into
   target/aar-res/<name>, rewritten where Debian's aapt 1 rejects what aapt 2 accepts;
3. runs aapt once over the app's res and the libraries' res, which writes the app's R and target/resources.ap_;
4. writes one R class per library package with the final ids of the app's R.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.abspath(sys.argv[2])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def copy_sources():
    excluded = set(os.environ.get('APP_EXCLUDED', '').split())
    src, dst = os.path.join(root, 'src/main/java'), os.path.join(target, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(dst, rel))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def rewrite_res(res, attrs):
    """Rewrites in the unpacked copy what aapt 1 can't read."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for d, _, files in os.walk(res):
        values = os.path.basename(d).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = t = open(p, encoding='utf-8').read()
            if values:
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*/>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'<attr name="android:(\w+)"\s*/>',
                           lambda m: m.group(0) if m.group(1) in attrs else '', t)
                t = re.sub(r'<item name="android:(\w+)">.*?</item>',
                           lambda m: m.group(0) if m.group(1) in attrs else '', t, flags=re.S)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def unpack_aars():
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    attrs = None
    for a in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        name = a[:-4]
        x = os.path.join(target, 'aar-x', name)
        if not os.path.isdir(x):
            with zipfile.ZipFile(os.path.join(aars, a)) as z:
                z.extractall(x + '.tmp')
            for jar in [os.path.join(x + '.tmp', 'classes.jar')] + [
                    os.path.join(x + '.tmp', 'libs', j) for j in sorted(os.listdir(os.path.join(x + '.tmp', 'libs')))
                    if j.endswith('.jar')] if os.path.isdir(os.path.join(x + '.tmp', 'libs')) else [
                    os.path.join(x + '.tmp', 'classes.jar')]:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith(('.class', '.kotlin_module')) or (
                                    not n.endswith('/') and not n.startswith('META-INF/')):
                                z.extract(n, classes)
            res = os.path.join(x + '.tmp', 'res')
            if os.path.isdir(res):
                attrs = attrs if attrs is not None else framework_attrs()
                rewrite_res(res, attrs)
            os.rename(x + '.tmp', x)
        manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, x, package))
    return libs


def run_aapt(libs):
    gen = os.path.join(target, 'generated-sources/r')
    txt = os.path.join(target, 'r-txt')
    for d in (gen, txt):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--non-constant-id',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', os.path.join(root, 'src/main/res')]
    for _, x, _ in libs:
        if os.path.isdir(os.path.join(x, 'res')) and os.listdir(os.path.join(x, 'res')):
            cmd += ['-S', os.path.join(x, 'res')]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', txt, '-F', os.path.join(target, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    return gen, os.path.join(txt, 'R.txt')


def library_r(libs, gen, app_txt):
    ids = {}
    for line in open(app_txt, encoding='utf-8'):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        ids[(typ, name)] = (kind, value)
    done = {'com.belratec.travelerroute'}
    for _, x, package in libs:
        rtxt = os.path.join(x, 'R.txt')
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4:
                continue
            kind, typ, name, value = parts
            if (typ, name) in ids:
                kind, value = ids[(typ, name)]
            elif kind == 'int[]':
                value = '{ }'
            types.setdefault(typ, []).append((kind, name, value))
        out = ['package %s;' % package, '', 'public final class R {']
        for typ, entries in sorted(types.items()):
            out.append('  public static final class %s {' % typ)
            for kind, name, value in entries:
                v = 'new int[] ' + value if kind == 'int[]' else value
                out.append('    public static %s %s = %s;' % (kind, name, v))
            out.append('  }')
        out.append('}')
        d = os.path.join(gen, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


copy_sources()
libs = unpack_aars()
gen, app_txt = run_aapt(libs)
library_r(libs, gen, app_txt)
