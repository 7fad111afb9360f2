"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, rewrites
their resources into the form Debian's aapt (API 29 framework) reads, and links R.java for the app
and every library package, plus the resource apk Robolectric loads.

Usage: python3 build/android.py <project dir> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base, target = sys.argv[1], sys.argv[2]
aars = sorted(glob.glob(os.path.join(target, "aar", "*.aar")))
classes_dir = os.path.join(target, "classes")
test_classes_dir = os.path.join(target, "test-aar-classes")
res_root = os.path.join(target, "aar-res")
gen_dir = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
app_assets = os.path.join(base, "src", "main", "assets")


def newest(paths):
    """The latest modification time of the given files and of every file under the given folders."""
    times = [0.0]
    for p in paths:
        if os.path.isfile(p):
            times.append(os.path.getmtime(p))
        for root, _, files in os.walk(p):
            times += [os.path.getmtime(os.path.join(root, f)) for f in files]
    return max(times)


def unpack_classes():
    """Each AAR's classes.jar (and libs/*.jar) goes into target/classes; the test monitor into
    target/test-aar-classes. GoBackend needs Android's native tunnel and is replaced by stubs/."""
    marker = os.path.join(classes_dir, ".aar-classes")
    if os.path.exists(marker) and os.path.getmtime(marker) >= newest(aars):
        return
    for aar in aars:
        out = test_classes_dir if os.path.basename(aar).startswith("test-") else classes_dir
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    jar = os.path.join(target, "tmp.jar")
                    with open(jar, "wb") as f:
                        f.write(z.read(name))
                    with zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            if entry == "META-INF/MANIFEST.MF" or "/backend/GoBackend" in entry:
                                continue
                            j.extract(entry, out)
                    os.remove(jar)
    os.makedirs(classes_dir, exist_ok=True)
    open(marker, "w").close()


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text):
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r"<macro [^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
    text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def unpack_resources():
    """Returns (res dirs, library packages) for aapt."""
    packages, dirs = [], []
    macros = {}
    unpacked = []
    shutil.rmtree(res_root, ignore_errors=True)
    for aar in aars:
        if os.path.basename(aar).startswith("test-"):
            continue
        name = os.path.splitext(os.path.basename(aar))[0]
        out = os.path.join(res_root, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")
                   and api_level(n.split("/")[1]) < 31]
            if not res:
                continue
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            for n in res:
                z.extract(n, out)
        packages.append(package)
        dirs.append(os.path.join(out, "res"))
        unpacked.append(out)
    for out in unpacked:
        for path in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for out in unpacked:
        for path in glob.glob(os.path.join(out, "res", "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            folder = os.path.basename(os.path.dirname(path))
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    return dirs, packages


def link_resources():
    inputs = [manifest, app_res, app_assets, __file__] + aars
    if os.path.exists(apk) and os.path.getmtime(apk) >= newest(inputs):
        return
    dirs, packages = unpack_resources()
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen_dir, "-M", manifest,
           "-I", FRAMEWORK, "-F", apk, "-S", app_res]
    for d in dirs:
        cmd += ["-S", d]
    if os.path.isdir(app_assets):
        cmd += ["-A", app_assets]
    cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    # Robolectric reads the linked apk and the manifest through this file on the test class path.
    config = os.path.join(test_classes_dir, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.radarpro\n"
                % (apk, manifest))


unpack_classes()
link_resources()
