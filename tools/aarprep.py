#!/usr/bin/env python3
"""Android build step for a Maven build (no Gradle, no Android SDK).

Run by exec-maven-plugin in generate-sources. It
 1. extracts every AAR that Maven resolved (lists written by dependency:build-classpath)
    and copies the classes of classes.jar + libs/*.jar into target/classes
    (test-only AARs, e.g. androidx.test:monitor, into target/test-classes),
 2. copies the AARs' res/ folders, rewritten so that Debian's aapt (aapt1, Android 10)
    linking against framework-res.apk (API 29) accepts them,
 3. runs aapt2 link: resources apk + R.java for the app and every library package,
    ids of the app's own resources kept by --stable-ids made of the given R.java,
 4. patches the library R classes for framework attrs newer than API 29
    (e.g. android:lStar that androidx.core reads) with their real ids from android-all,
 5. writes com/android/tools/test_config.properties for Robolectric.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = "http://schemas.android.com/apk/res/android"


def log(msg):
    print("[aarprep] " + msg, flush=True)


def read_list(path):
    if not path or not os.path.exists(path):
        return []
    txt = open(path).read().strip()
    return [p for p in txt.split(os.pathsep) if p.endswith(".aar")] if txt else []


def extract_aar(aar, dest):
    stamp = os.path.join(dest, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, "w").close()


def copy_jar_classes(jar, out_dir):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class"):
                continue
            target = os.path.join(out_dir, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, "wb") as dst:
                shutil.copyfileobj(src, dst)


def aar_package(aar_dir):
    m = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    return ET.parse(m).getroot().get("package")


def framework_public(aapt, framework):
    """public resource names of framework-res.apk by type: {'attr': {...}, 'color': {...}}"""
    out = subprocess.run([aapt, "dump", "resources", framework], check=True,
                         capture_output=True, text=True).stdout
    pub = {}
    for m in re.finditer(r"spec resource 0x01[0-9a-f]{6} android:(\w+)/(\S+): flags=0x([0-9a-f]+)", out):
        if int(m.group(3), 16) & 0x40000000:
            pub.setdefault(m.group(1), set()).add(m.group(2))
    return pub


def android_all_attr_ids(android_all):
    out = subprocess.run(["javap", "-constants", "-classpath", android_all, "android.R$attr"],
                         check=True, capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in
            re.finditer(r"public static final int (\w+) = (-?\d+);", out)}


QUAL_V = re.compile(r"-v(\d+)$")


class ResNormalizer:
    """Rewrites AAR resources that aapt1 + API 29 framework cannot take."""

    def __init__(self, fw_pub, max_api):
        self.fw = fw_pub
        self.max_api = max_api
        self.macros = {}
        self.removed_styleable_attrs = {}   # styleable -> [android attr names]
        self.stats = {}

    def count(self, k):
        self.stats[k] = self.stats.get(k, 0) + 1

    def fw_has(self, typ, name):
        return name in self.fw.get(typ, ())

    def dir_ok(self, d):
        m = QUAL_V.search(d)
        if m and int(m.group(1)) > self.max_api:
            self.count("dropped folder -v%s" % m.group(1))
            return False
        return True

    def refs_ok(self, text):
        """False if text references a framework resource that API 29 lacks."""
        for m in re.finditer(r"[@?]\*?android:(?:(\w+)/)?([\w.]+)", text or ""):
            typ = m.group(1) or "attr"
            if typ == "style":
                name = m.group(2)
            else:
                name = m.group(2)
            if not self.fw_has(typ, name):
                return False
        return True

    def collect_macros(self, values_file):
        txt = open(values_file, encoding="utf-8").read()
        if "<macro" not in txt:
            return
        root = ET.fromstring(txt)
        for el in root.findall("macro"):
            self.macros[el.get("name")] = (el.text or "").strip()

    def rewrite_values(self, src, dst):
        tree = ET.parse(src)
        root = tree.getroot()
        for el in list(root):
            tag = el.tag
            if tag == "macro":
                root.remove(el); self.count("macro inlined"); continue
            if tag == "id":
                el.tag = "item"; el.set("type", "id"); el.text = None
                self.count("<id> -> <item type=id>")
                continue
            if tag == "declare-styleable":
                seen = set()
                for a in list(el):
                    n = a.get("name") or ""
                    if a.tag != "attr" or not n:
                        continue
                    if n in seen:
                        el.remove(a); self.count("duplicate styleable attr"); continue
                    seen.add(n)
                    if n.startswith("android:") and (a.get("format") or len(a)):
                        # aapt1: a format on a framework attr re-defines it
                        a.attrib.pop("format", None)
                        for c in list(a):
                            a.remove(c)
                        self.count("format dropped from framework attr in styleable")
                    if n.startswith("android:") and not self.fw_has("attr", n[8:]):
                        el.remove(a)
                        self.removed_styleable_attrs.setdefault(el.get("name"), []).append(n[8:])
                        self.count("styleable android attr newer than API %d" % self.max_api)
                continue
            if tag == "style":
                parent = el.get("parent") or ""
                if parent.startswith("@android:style/") or parent.startswith("android:"):
                    pn = parent.split("/")[-1].split(":")[-1]
                    if not self.fw_has("style", pn):
                        self.count("style parent newer than API"); root.remove(el); continue
                for it in list(el):
                    n = it.get("name") or ""
                    if n.startswith("android:") and not self.fw_has("attr", n[8:]):
                        el.remove(it); self.count("style item android attr newer than API"); continue
                    if not self.refs_ok(it.text):
                        el.remove(it); self.count("style item value newer than API"); continue
                    self.inline_macro(it)
                continue
            if tag == "attr":
                continue
            if tag == "dimen" and (el.text or "").strip().endswith("%"):
                # aapt1 rejects a fraction in <dimen>; <item type=dimen format=fraction> is the same value
                el.tag = "item"; el.set("type", "dimen"); el.set("format", "fraction")
                self.count("fraction <dimen> -> <item format=fraction>")
            # plain values (color, dimen, string, item, ...)
            if not self.refs_ok(el.text):
                root.remove(el); self.count("value referencing newer framework res"); continue
            self.inline_macro(el)
            for it in list(el):
                self.inline_macro(it)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        tree.write(dst, encoding="utf-8", xml_declaration=True)

    def inline_macro(self, el):
        t = el.text
        if t and "@macro/" in t:
            name = t.strip()[len("@macro/"):]
            v = self.macros.get(name)
            while v and v.startswith("@macro/"):
                v = self.macros.get(v[len("@macro/"):])
            if v is not None:
                el.text = v

    def rewrite_xml(self, src, dst):
        txt = open(src, encoding="utf-8").read()
        if "@macro/" in txt:
            def rep(m):
                v = self.macros.get(m.group(1))
                while v and v.startswith("@macro/"):
                    v = self.macros.get(v[len("@macro/"):])
                return v if v is not None else m.group(0)
            txt = re.sub(r"@macro/([\w.]+)", rep, txt)
            self.count("macro inlined in xml")
        # aapt1 wants @+id where aapt2 takes a forward @id reference
        if '"@id/' in txt:
            txt = txt.replace('"@id/', '"@+id/')
            self.count("@id -> @+id in xml")
        # drop attributes naming android attrs unknown to API 29 (e.g. android:lStar="...")
        def drop_attr(m):
            if self.fw_has("attr", m.group(1)):
                return m.group(0)
            self.count("xml android attr newer than API")
            return ""
        txt = re.sub(r'\s+android:(\w+)="[^"]*"', drop_attr, txt)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "w", encoding="utf-8") as f:
            f.write(txt)


def parse_r(path):
    """R.java (aapt's or hand-written) -> {cls: {name: int | [int]}}"""
    src = re.sub(r"/\*.*?\*/|//[^\n]*", "", open(path, encoding="utf-8").read(), flags=re.S)
    out = {}
    heads = list(re.finditer(r"public static final class (\w+)\s*\{", src))
    for i, h in enumerate(heads):
        body, fields = src[h.end():heads[i + 1].start() if i + 1 < len(heads) else len(src)], {}
        for m in re.finditer(r"public static (?:final )?int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}", body):
            fields[m.group(1)] = [int(x, 0) if x.startswith("0x") else _ref(x, out)
                                  for x in (t.strip() for t in m.group(2).split(",")) if x]
        for m in re.finditer(r"public static (?:final )?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", body):
            fields[m.group(1)] = int(m.group(2), 0)
        out[h.group(1)] = fields
    return out


def _ref(token, parsed):
    # hand-written styleable arrays may say R.attr.x
    t = token.split(".")
    return parsed.get(t[-2], {}).get(t[-1], token)


def reinsert_framework_attrs(r, removed, attr_ids):
    """Put framework attrs newer than API 29 (stripped before aapt) back into styleables."""
    st = r.get("styleable", {})
    for styleable, attrs in removed.items():
        if styleable not in st:
            continue
        ids = st[styleable]
        idx = {v: k[len(styleable) + 1:] for k, v in st.items()
               if k.startswith(styleable + "_") and isinstance(v, int)}
        entries = [(ids[i], idx.get(i)) for i in range(len(ids))]
        for a in attrs:
            if a in attr_ids and ("android_" + a) not in idx.values():
                entries.append((attr_ids[a], "android_" + a))
        entries.sort(key=lambda e: e[0] & 0xffffffff)
        for k in [k for k in st if k.startswith(styleable + "_") and k[len(styleable) + 1:] in idx.values()]:
            del st[k]
        st[styleable] = [e[0] for e in entries]
        for i, e in enumerate(entries):
            if e[1]:
                st["%s_%s" % (styleable, e[1])] = i


def r_txt_symbols(path):
    syms = set()
    for line in open(path, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))
    return syms


def write_r(path, package, r, keep=None):
    lines = ["/* generated by tools/aarprep.py from aapt output */", "package %s;" % package, "",
             "public final class R {", "    private R() {}"]
    for cls in sorted(r):
        fields = [(n, v) for n, v in r[cls].items() if keep is None or (cls, n) in keep]
        if not fields:
            continue
        lines.append("    public static final class %s {" % cls)
        lines.append("        private %s() {}" % cls)
        for n, v in fields:
            if isinstance(v, list):
                lines.append("        public static final int[] %s = { %s };" % (n, ", ".join("0x%08x" % (x & 0xffffffff) for x in v)))
            else:
                lines.append("        public static final int %s = 0x%08x;" % (n, v & 0xffffffff))
        lines.append("    }")
    lines.append("}")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--build-dir", required=True)
    ap.add_argument("--main-aars", required=True)
    ap.add_argument("--test-aars")
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--res", action="append", default=[])
    ap.add_argument("--assets")
    ap.add_argument("--package", required=True)
    ap.add_argument("--android-all", required=True)
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    ap.add_argument("--framework-api", type=int, default=29)
    ap.add_argument("--aapt", default="aapt")
    ap.add_argument("--aapt2", default="aapt2")
    ap.add_argument("--min-sdk", default="21")
    ap.add_argument("--target-sdk", default="35")
    ap.add_argument("--stable-ids", help="an R.java whose ids the app's resources keep (aapt2 --stable-ids)")
    ap.add_argument("--also-package", action="append", default=[],
                    help="another package that gets the app's full R too (in-tree library code importing its own R)")
    a = ap.parse_args()

    b = os.path.abspath(a.build_dir)
    classes, test_classes = os.path.join(b, "classes"), os.path.join(b, "test-classes")
    gen = os.path.join(b, "generated-sources", "aapt")
    work = os.path.join(b, "aar")
    main_aars = read_list(a.main_aars)
    test_aars = [x for x in read_list(a.test_aars) if x not in set(main_aars)]

    # 1. classes
    lib_dirs = []
    for aars, out in ((main_aars, classes), (test_aars, test_classes)):
        for aar in aars:
            d = os.path.join(work, "x", os.path.basename(aar)[:-4])
            extract_aar(aar, d)
            jars = [os.path.join(d, "classes.jar")]
            libs = os.path.join(d, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    copy_jar_classes(j, out)
            if out is classes:
                lib_dirs.append(d)
    log("classes of %d main AARs -> %s, %d test AARs -> %s" % (len(main_aars), classes, len(test_aars), test_classes))

    # 2. resources
    fw = framework_public(a.aapt, a.framework)
    norm = ResNormalizer(fw, a.framework_api)
    res_root = os.path.join(work, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    for d in lib_dirs:  # macros first: they are global
        rd = os.path.join(d, "res")
        if os.path.isdir(rd):
            for sub in os.listdir(rd):
                if sub.startswith("values"):
                    for f in os.listdir(os.path.join(rd, sub)):
                        if f.endswith(".xml"):
                            norm.collect_macros(os.path.join(rd, sub, f))
    res_dirs, packages = [], []
    for d in lib_dirs:
        pkg = aar_package(d)
        rd = os.path.join(d, "res")
        if not os.path.isdir(rd) or not os.listdir(rd):
            continue
        out = os.path.join(res_root, os.path.basename(d))
        for sub in sorted(os.listdir(rd)):
            if not norm.dir_ok(sub):
                continue
            for f in sorted(os.listdir(os.path.join(rd, sub))):
                s, t = os.path.join(rd, sub, f), os.path.join(out, sub, f)
                if sub.startswith("values") and f.endswith(".xml"):
                    norm.rewrite_values(s, t)
                elif f.endswith(".xml"):
                    norm.rewrite_xml(s, t)
                else:
                    os.makedirs(os.path.dirname(t), exist_ok=True)
                    shutil.copyfile(s, t)
        res_dirs.append(out)
        if pkg and pkg != a.package and pkg not in packages:
            packages.append(pkg)
    for k, v in sorted(norm.stats.items()):
        log("res rewrite: %-50s x%d" % (k, v))

    # 3. aapt2: compile each res dir, link them as overlays (libraries in reverse Maven order, so a
    #    library overrides its dependencies; the app last), one full R for the app package.
    #    Ids of the app's own resources: --stable-ids made from the hand-written R.java (aapt1 +
    #    public.xml cannot: aapt1 aborts "First type is not attr!" unless attr is type 0x01).
    shutil.rmtree(gen, ignore_errors=True)
    tmp_gen = os.path.join(work, "aapt-r")
    flat = os.path.join(work, "flat")
    for x in (tmp_gen, flat):
        shutil.rmtree(x, ignore_errors=True)
        os.makedirs(x)
    apk = os.path.join(b, "resources.ap_")
    overlays = []
    for i, rd in enumerate(list(reversed(res_dirs)) + [os.path.abspath(x) for x in a.res]):
        z = os.path.join(flat, "%03d.zip" % i)
        r = subprocess.run([a.aapt2, "compile", "--dir", rd, "-o", z], capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt2 compile %s failed" % rd)
        overlays.append(z)
    cmd = [a.aapt2, "link", "-o", apk, "-I", a.framework, "--manifest", a.manifest,
           "--java", tmp_gen, "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", a.min_sdk, "--target-sdk-version", a.target_sdk,
           "--emit-ids", os.path.join(work, "emitted-ids.txt")]
    if a.stable_ids and os.path.exists(a.stable_ids):
        ids_file = os.path.join(work, "stable-ids.txt")
        with open(ids_file, "w") as f:
            for cls, fields in parse_r(a.stable_ids).items():
                if cls == "styleable":
                    continue
                for n, v in fields.items():
                    f.write("%s:%s/%s = 0x%08x\n" % (a.package, cls, n, v))
        cmd += ["--stable-ids", ids_file]
    if a.assets and os.path.isdir(a.assets):
        cmd += ["-A", a.assets]
    for z in overlays:
        cmd += ["-R", z]
    log("aapt2 link: %d compiled res dirs" % len(overlays))
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt2 link failed (rc=%d)" % r.returncode)
    full = parse_r(os.path.join(tmp_gen, *a.package.split("."), "R.java"))

    # 4. framework attrs newer than API 29, re-inserted with their ids from android-all
    if norm.removed_styleable_attrs:
        reinsert_framework_attrs(full, norm.removed_styleable_attrs, android_all_attr_ids(a.android_all))
        log("re-inserted framework attrs into styleables: %s" % norm.removed_styleable_attrs)

    # 5. R of each library package, with the symbols of its R.txt (all symbols when it has none)
    n_libs = 0
    for d in lib_dirs:
        pkg = aar_package(d)
        if not pkg or pkg == a.package:
            continue
        rtxt = os.path.join(d, "R.txt")
        keep = r_txt_symbols(rtxt) if os.path.exists(rtxt) else None
        if keep is not None and not keep:
            continue
        write_r(os.path.join(gen, *pkg.split("."), "R.java"), pkg, full, keep)
        n_libs += 1
    log("wrote R.java for %d library packages under %s" % (n_libs, gen))
    for pkg in [a.package] + a.also_package:
        write_r(os.path.join(gen, *pkg.split("."), "R.java"), pkg, full)

    # 6. Robolectric test config
    cfg_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.abspath(a.manifest))
        if a.assets and os.path.isdir(a.assets):
            f.write("android_merged_assets=%s\n" % os.path.abspath(a.assets))
        f.write("android_custom_package=%s\n" % a.package)
    log("wrote %s" % os.path.join(cfg_dir, "test_config.properties"))


if __name__ == "__main__":
    main()
