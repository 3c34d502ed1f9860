#!/usr/bin/env python3
"""Android side of the Maven build (run by maven-antrun at generate-sources).

1. Unzips each AAR that maven-dependency-plugin copied (target/aar/main, target/aar/test): its classes.jar
   and libs/*.jar go into target/classes (test-only AARs into target/test-classes).
2. Copies each main AAR's res/ and rewrites the copy where Debian's aapt v1 (Android 10) can't read it.
3. Runs aapt once over src/main/res and the libraries' res: target/resources.ap_ and one R per package
   (the app's packages and each library's), then compiles the R classes into target/classes.
Steps are skipped when their inputs did not change.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
# packages the code imports R from (aapt writes the same R into each)
APP_PACKAGES = ['com.telredor.uoro.common_base', 'com.telredor.uoro.module_main', 'com.telredor.uoro.module_home',
                'com.telredor.uoro.module_login', 'com.telredor.uoro.module_user', 'com.telredor.uoro.module_equipment',
                'com.telredor.uoro.module_garden', 'com.telredor.uoro.device', 'com.teltarel.popup']


# old support-library names some served AARs still use, and their AndroidX names (Gradle's jetifier does this)
SUPPORT = [(a.encode(), b.encode()) for a, b in (
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'))]
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    """Renames support-library classes in a class file's constant pool to their AndroidX names."""
    if b'android/support/' not in data:
        return data
    out, i, k, n = bytearray(data[:10]), 10, 1, int.from_bytes(data[8:10], 'big')
    while k < n:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            k += tag in (5, 6)
        k += 1
    return bytes(out + data[i:])


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(T, 'aar-tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if e.endswith('/') or (e.startswith('META-INF/') and not e.endswith('.kotlin_module')
                                               and not e.startswith('META-INF/services/')):
                            continue
                        out = os.path.join(dest, e)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jetify(j.read(e)) if e.endswith('.class') else j.read(e))
                os.remove(tmp)


def stamp(path):
    return os.path.join(T, 'stamps', os.path.basename(path) + '.' + os.path.basename(os.path.dirname(path)))


def extract_classes():
    os.makedirs(os.path.join(T, 'stamps'), exist_ok=True)
    main = {os.path.basename(a) for a in glob.glob(os.path.join(T, 'aar/main/*.aar'))}
    for folder, dest in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(T, 'aar', folder, '*.aar'))):
            if folder == 'test' and os.path.basename(aar) in main:
                continue
            s = stamp(aar)
            if not os.path.exists(s) or not os.path.isdir(os.path.join(T, dest)):
                unzip_classes(aar, os.path.join(T, dest))
                open(s, 'w').close()


# ---- rewriting the libraries' res for aapt v1 ----
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()
        out = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="(android:[^"]+)"[^>]*>', line)
            if a:
                if a.group(1) in seen or a.group(1) == 'android:lStar':
                    continue
                seen.add(a.group(1))
                line = line.replace(a.group(0), re.sub(r'\s+format="[^"]*"', '', a.group(0)))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def prepare_library_res(aars):
    """Returns the list of rewritten res folders and library packages."""
    lib_root = os.path.join(T, 'aar-res')
    shutil.rmtree(lib_root, ignore_errors=True)
    dirs, packages = [], []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8') if 'AndroidManifest.xml' in names else ''
            pkg = re.search(r'package="([^"]+)"', manifest)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            d = os.path.join(lib_root, os.path.basename(aar)[:-4])
            for n in res:
                folder = n.split('/')[1]
                v = re.search(r'-v(\d+)', folder)
                if v and int(v.group(1)) > 29:
                    continue
                out = os.path.join(d, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(z.read(n))
            if pkg:
                packages.append(pkg.group(1))
            dirs.append(os.path.join(d, 'res'))
    # macros are inlined at their uses everywhere
    macros = {}
    for f in glob.glob(os.path.join(lib_root, '*/res/values*/*.xml')):
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    ids = set()
    for d in dirs:
        for f in glob.glob(os.path.join(d, '*/*.xml')):
            text = open(f, encoding='utf-8').read()
            orig = text
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                text = fix_values(text, macros)
            for _ in range(3):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            if text != orig:
                open(f, 'w', encoding='utf-8').write(text)
    if dirs:
        os.makedirs(os.path.join(dirs[0], 'values'), exist_ok=True)
        with open(os.path.join(dirs[0], 'values', 'zz_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    return dirs, packages


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        files = [p] if os.path.isfile(p) else sorted(glob.glob(os.path.join(p, '**'), recursive=True))
        for f in files:
            if os.path.isfile(f):
                h.update(f.encode())
                h.update(str(os.path.getmtime(f)).encode())
    return h.hexdigest()


def resources():
    aars = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
    key = digest([MANIFEST, APP_RES, ASSETS, os.path.abspath(__file__)] + aars)
    key_file = os.path.join(T, 'stamps', 'resources')
    if os.path.exists(key_file) and open(key_file).read() == key and os.path.exists(os.path.join(T, 'classes/R.stamp')):
        return
    dirs, lib_packages = prepare_library_res(aars)
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in APP_PACKAGES + sorted(set(lib_packages)) if p != 'com.telredor.uoro']
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(extra)]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    sources = glob.glob(os.path.join(gen, '**/R.java'), recursive=True)
    for f in sources:
        text = open(f, encoding='utf-8').read()
        text = re.sub(r'/\*\*.*?\*/', '', text, flags=re.S)
        text = re.sub(r'\n\s*\n', '\n', text)
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\w+);', text)
        if m:
            text = text.replace(m.group(0), m.group(0) + '\n public static final int ColorStateListItem_android_lStar=%s;' % m.group(1))
        open(f, 'w', encoding='utf-8').write(text)
    out = os.path.join(T, 'classes')
    os.makedirs(out, exist_ok=True)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', out] + sources, check=True)
    open(os.path.join(out, 'R.stamp'), 'w').close()
    open(key_file, 'w').write(key)


if __name__ == '__main__':
    extract_classes()
    resources()
