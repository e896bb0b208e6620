#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Lays out target/active-src: links to every source of src/main/java and stubs/ that
   pending-sources.txt doesn't list; other files under stubs/ go on the class path.
2. Unpacks the AARs that Maven copied to target/aars: classes into target/classes, res/ for aapt.
3. Pins the ids of the R classes that the sources hold (generated stable-ids file), runs Debian's
   aapt2 over the manifest, src/main/res and the libraries' res: R for every package whose code
   reads an R that the sources don't hold, and the resource package Robolectric loads.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import io
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
ACTIVE = os.path.join(TARGET, "active-src")
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
STABLE_IDS = os.path.join(TARGET, "stable-ids.txt")
COMPILED = os.path.join(TARGET, "aapt2")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SOURCE_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")]
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")


def pending():
    path = os.path.join(ROOT, "pending-sources.txt")
    entries = []
    if os.environ.get("COMPILE_ALL") == "1":  # a full compile, to list what stands in the way
        return entries
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip().rstrip("/")
            if line:
                entries.append(line)
    return entries


def is_pending(rel, entries):
    return any(rel == e or rel.startswith(e + "/") for e in entries)


def lay_out_sources():
    shutil.rmtree(ACTIVE, ignore_errors=True)
    entries = pending()
    sources = []
    for src_root in SOURCE_ROOTS:
        for d, _, files in os.walk(src_root):
            for f in files:
                full = os.path.join(d, f)
                rel_root = os.path.relpath(full, ROOT)
                rel = os.path.relpath(full, src_root)
                if f.endswith((".java", ".kt")):
                    if is_pending(rel_root, entries):
                        continue
                    dest = os.path.join(ACTIVE, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    os.symlink(full, dest)
                    sources.append(full)
                elif src_root.endswith("stubs"):
                    dest = os.path.join(CLASSES, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    shutil.copyfile(full, dest)
    return sources


def active_res():
    """src/main/res less the resource files that pending-sources.txt lists. aapt 1 has no navigation
    type: the navigation graphs go in as xml resources, and R gets a navigation class for them."""
    entries = [e for e in pending() if e.startswith("src/main/res")]
    out = os.path.join(TARGET, "res-active")
    shutil.rmtree(out, ignore_errors=True)
    if not os.path.isdir(RES):
        return RES
    shutil.copytree(RES, out, ignore=lambda d, names: [
        n for n in names if is_pending(os.path.relpath(os.path.join(d, n), ROOT), entries)])
    for sub in [d for d in os.listdir(out) if d == "navigation" or d.startswith("navigation-")]:
        dest = os.path.join(out, "xml" + sub[len("navigation"):])
        os.makedirs(dest, exist_ok=True)
        for f in os.listdir(os.path.join(out, sub)):
            NAVIGATION.add(f.split(".")[0])
            shutil.move(os.path.join(out, sub, f), os.path.join(dest, f))
        os.rmdir(os.path.join(out, sub))
    return out


NAVIGATION = set()


def navigation_class():
    """Adds R.navigation (the graphs' ids, compiled as xml) to each generated R."""
    if not NAVIGATION:
        return
    for d, _, files in os.walk(GEN_R):
        if "R.java" not in files:
            continue
        path = os.path.join(d, "R.java")
        text = open(path, encoding="utf-8").read()
        m = re.search(r"\n( *)public static final class xml \{(.*?)\n\1\}", text, re.S)
        if not m:
            continue
        fields = [l for l in m.group(2).split("\n") if re.search(r"int (\w+)=", l)
                  and re.search(r"int (\w+)=", l).group(1) in NAVIGATION]
        pad = m.group(1)
        block = "%spublic static final class navigation {\n%s\n%s}\n" % (pad, "\n".join(fields), pad)
        text = text.replace(pad + "public static final class xml {", block + pad + "public static final class xml {", 1)
        open(path, "w", encoding="utf-8").write(text)


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        if not aar.endswith(".aar"):
            continue
        out = os.path.join(AAR_DIR, aar[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(TARGET, "aars", aar)) as z:
                z.extractall(out)
            libs = os.path.join(out, "libs")
            jars = ["classes.jar"] + ([os.path.join("libs", j) for j in sorted(os.listdir(libs))
                                       if j.endswith(".jar")] if os.path.isdir(libs) else [])
            for jar in jars:
                jar_path = os.path.join(out, jar)
                if os.path.exists(jar_path):
                    with zipfile.ZipFile(jar_path) as j:
                        for name in j.namelist():
                            if not name.startswith("META-INF/") or name.startswith("META-INF/services/") or name.endswith(".kotlin_module"):
                                j.extract(name, CLASSES)
            open(stamp, "w").close()
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(api29_res(os.path.join(out, "res"), os.path.join(out, "res-api29")))
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
        if m:
            packages.append(m.group(1))
    return res_dirs, packages


def api29_res(res, out):
    """The libraries' res without the folders for API levels past the framework's 29: they use attrs
    that aapt2 can't find in it."""
    if os.path.isdir(out):
        return out
    shutil.copytree(res, out)
    for sub in os.listdir(out):
        v = re.search(r"-v(\d+)$", sub)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(out, sub))
    return out


def unpack_test_aars():
    """AARs that only the tests use (Robolectric's androidx.test): their classes go to target/test-classes."""
    folder = os.path.join(TARGET, "aars-test")
    main = set(os.listdir(os.path.join(TARGET, "aars")))
    out = os.path.join(TARGET, "test-classes")
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if aar in main or not aar.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(folder, aar)) as z, z.open("classes.jar") as jar:
            data = jar.read()
        with zipfile.ZipFile(io.BytesIO(data)) as j:
            for name in j.namelist():
                if not name.startswith("META-INF/") or name.endswith(".kotlin_module"):
                    j.extract(name, out)


CLASS_RE = re.compile(r"static final class (\w+) \{(.*?)\n\s*\}", re.S)
FIELD_RE = re.compile(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);")


def held_r_classes(sources):
    """R classes the sources hold: {package: {type: {name: id}}}, and whole vs. per-type files."""
    held, whole, split = {}, set(), {}
    for path in sources:
        name = os.path.basename(path)
        if name != "R.java" and not name.startswith("R$"):
            continue
        text = open(path, encoding="utf-8").read()
        pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        types = held.setdefault(pkg, {})
        if name == "R.java":
            whole.add(pkg)
            for m in CLASS_RE.finditer(text):
                for n, v in FIELD_RE.findall(m.group(2)):
                    types.setdefault(m.group(1), {})[n] = int(v, 0)
        else:
            t = name[2:-5]
            split.setdefault(pkg, set()).add(t)
            for n, v in FIELD_RE.findall(text):
                types.setdefault(t, {})[n] = int(v, 0)
    return held, whole, split


VALUE_TYPES = {"string", "color", "dimen", "bool", "integer", "array", "string-array",
               "integer-array", "style", "attr", "fraction", "plurals", "drawable", "id"}


def defined_resources(res_dirs):
    """(type, name) pairs that the resource folders define."""
    found = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            base = sub.split("-")[0]
            folder = os.path.join(res, sub)
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if base == "values":
                    text = open(path, encoding="utf-8", errors="replace").read()
                    for tag, name in re.findall(r"<([\w-]+)\s[^>]*?name=\"([^\"]+)\"", text):
                        if tag == "item":
                            continue
                        t = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                        if tag == "attr" and ":" in name:
                            continue
                        found[(t, name.replace(".", "_"))] = name
                    for t, name in re.findall(r"<item\s[^>]*?type=\"(\w+)\"[^>]*?name=\"([^\"]+)\"", text):
                        found[(t, name)] = name
                    for name, t in re.findall(r"<item\s[^>]*?name=\"([^\"]+)\"[^>]*?type=\"(\w+)\"", text):
                        found[(t, name)] = name
                else:
                    found[(base, f.split(".")[0])] = f.split(".")[0]
                    if f.endswith(".xml") and base in ("layout", "menu", "navigation", "xml", "drawable"):
                        text = open(path, encoding="utf-8", errors="replace").read()
                        for name in re.findall(r"@\+id/(\w+)", text):
                            found[("id", name)] = name
    return found


def stable_ids(held, res_dirs, package):
    """Pins the held R ids that some resource folder defines."""
    app = defined_resources(res_dirs[:1])
    defined = {**defined_resources(res_dirs[1:]), **app}
    pins = {}
    for types in held.values():
        for t, fields in types.items():
            if t == "styleable":
                continue
            for n, v in fields.items():
                if (t, n) in defined:
                    pins[(t, defined[(t, n)])] = v
    with open(STABLE_IDS, "w", encoding="utf-8") as out:
        for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
            out.write(f"{package}:{t}/{n} = 0x{v:08x}\n")


def r_readers(sources):
    """Packages whose R the sources read."""
    pkgs = set()
    for path in sources:
        text = open(path, encoding="utf-8", errors="replace").read()
        pkgs.update(re.findall(r"^import ([\w.]+)\.R(?:\.\w+)?;?\s*$", text, re.M))
        pkgs.update(re.findall(r"[^\w.]((?:com|androidx|org)\.[\w.]+)\.R\.[a-z]+\.", text))
        if re.search(r"(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|anim|raw|attr|styleable|bool|integer|array|navigation|xml|font|menu|mipmap)\.", text):
            m = re.search(r"^package ([\w.]+)", text, re.M)
            own_import = re.search(r"^import [\w.]+\.R;?\s*$", text, re.M)
            if m and not own_import:
                pkgs.add(m.group(1))
    return pkgs


def compile_res(res, out):
    """aapt2 compile of one res folder; None when it succeeds, else aapt2's output."""
    result = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out],
                            stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    return result.stdout if result.returncode else None


def run_aapt(res_dirs, packages, held, package, res=RES):
    stable_ids(held, [d for d in [res] + res_dirs if os.path.isdir(d)], package)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R, exist_ok=True)
    os.makedirs(COMPILED, exist_ok=True)
    cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
           "--manifest", MANIFEST, "-I", FRAMEWORK, "--java", GEN_R, "--stable-ids", STABLE_IDS,
           "-o", os.path.join(TARGET, "resources.ap_")]
    # Overlays: the last one given wins, so the libraries go first and the app's res last.
    for d in reversed(res_dirs):
        flat = d + ".flata"
        if not os.path.exists(flat):
            errors = compile_res(d, flat + ".tmp")
            if errors:
                sys.stderr.write(errors)
                sys.exit("aapt2 compile failed: " + d)
            os.rename(flat + ".tmp", flat)
        cmd += ["-R", flat]
    app = os.path.join(COMPILED, "app.flata")
    output = compile_res(res, app) if os.path.isdir(res) else None
    if os.path.isdir(res):
        cmd += ["-R", app]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(packages))]
    if output is None:
        result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if result.returncode == 0:
            return
        output = result.stdout
    if os.environ.get("COMPILE_ALL") != "1":
        sys.stderr.write(output.replace(res, RES))
        sys.exit("aapt2 failed")
    # A full compile goes on without the resource files aapt2 rejects, and names them.
    bad = set(re.findall(r"^" + re.escape(res) + r"/(\S+?)(?::\d+)?: error", output, re.M))
    if not bad:
        sys.stderr.write(output)
        sys.exit("aapt2 failed")
    for line in output.splitlines():
        if ": error" in line and line.startswith(res):
            print("aapt-dropped: " + line.replace(res, "src/main/res", 1))
    if res != os.path.join(TARGET, "res-all"):
        src = res
        res = os.path.join(TARGET, "res-all")
        shutil.rmtree(res, ignore_errors=True)
        shutil.copytree(src, res)
    for path in bad:
        os.remove(os.path.join(res, path))
    run_aapt(res_dirs, packages, held, package, res)


def drop_held_r(whole, split):
    """The R classes the sources hold are the R of their package: no second copy."""
    for pkg in whole:
        path = os.path.join(GEN_R, *pkg.split("."), "R.java")
        if os.path.exists(path):
            os.remove(path)
    for pkg, types in split.items():
        path = os.path.join(GEN_R, *pkg.split("."), "R.java")
        if not os.path.exists(path):
            continue
        text = open(path, encoding="utf-8").read()
        for t in types:
            text = re.sub(r"\n( +)public static final class %s \{.*?\n\1\}\n" % t, "\n", text, flags=re.S)
        open(path, "w", encoding="utf-8").write(text)


def test_config(manifest_package):
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    assets = ASSETS if os.path.isdir(ASSETS) else os.path.join(TARGET, "no-assets")
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={manifest_package}\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    sources = lay_out_sources()
    res_dirs, lib_packages = unpack_aars()
    held, whole, split = held_r_classes(sources)
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    packages = (r_readers(sources) | set(lib_packages)) - whole - {manifest_package}
    run_aapt(res_dirs, packages, held, manifest_package, active_res())
    drop_held_r(whole, split)
    navigation_class()
    test_config(manifest_package)
    unpack_test_aars()


if __name__ == "__main__":
    main()
