"""Gathers the sources that the build compiles and makes the R classes and the resource APK.

1. Copies 001_installer/src/main/java, 002_com/src/main/java and stubs/ to target/src, leaving out each path
   that a pattern in ../excluded-sources.txt (and the optional file given as the first argument) matches.
2. Links the project's res/ folders and assets with the unpacked AARs' res/ through aapt2, against Debian's
   framework-res (Android 10): R classes for every package in target/generated-sources/r, the resource APK
   in target/resources.ap_, and Robolectric's test_config.properties pointing at them.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
TARGET = os.path.join(HERE, "target")
SOURCE_ROOTS = ["001_installer/src/main/java", "002_com/src/main/java", "stubs"]
RES_DIRS = ["001_installer/src/main/res", "002_com/src/main/res"]
ASSET_DIRS = ["001_installer/src/main/assets", "002_com/src/main/assets"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(HERE, "AndroidManifest.xml")
# R packages that the code names beside the manifest's own (com.mimezo.messenger)
OWN_PACKAGES = ["ae.lanlerex.shared", "ae.lanlerex.news", "ae.lanlerex.sport", "com.brasarel.installer"]


def patterns(path):
    """Each non-empty line's first word is a pattern (fnmatch, '*' crosses folders); '#' starts a comment."""
    if not path or not os.path.isfile(path):
        return []
    return [line.split("#", 1)[0].split()[0] for line in open(path) if line.split("#", 1)[0].strip()]


def copy_sources(excluded):
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    for root in SOURCE_ROOTS:
        for folder, _, files in os.walk(os.path.join(ROOT, root)):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(folder, name), ROOT)
                if any(fnmatch.fnmatch(rel, p) for p in excluded):
                    continue
                dest = os.path.join(out, os.path.relpath(rel, root))
                # A Java file goes where its package says (ui/discover holds package ui.Discover), as
                # the Kotlin compiler finds Java classes by their package's folder.
                package = re.search(r"^package\s+([\w.]+)\s*;", open(os.path.join(ROOT, rel), errors="replace").read(), re.M)
                if name.endswith(".java") and package:
                    dest = os.path.join(out, *package.group(1).split("."), name)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(ROOT, rel), dest)


def link_resources():
    flat = os.path.join(TARGET, "res-flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    aars = sorted(d for d in glob.glob(os.path.join(ROOT, "android-libs/target/aars/*")) if os.path.isdir(d + "/res"))
    own = [os.path.join(ROOT, d) for d in RES_DIRS if os.path.isdir(os.path.join(ROOT, d))]
    packages, links = [], []
    for d in aars:
        packages.append(re.search(r'package="([^"]+)"', open(d + "/AndroidManifest.xml").read()).group(1))
    for i, res in enumerate([d + "/res" for d in aars] + own):
        zipped = os.path.join(flat, "%03d.zip" % i)
        subprocess.run(["aapt2", "compile", "--dir", res, "-o", zipped], check=True)
        links += ["-R", zipped]
    packages += OWN_PACKAGES
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    apk = os.path.join(TARGET, "resources.ap_")
    assets = []
    for d in ASSET_DIRS:
        if os.path.isdir(os.path.join(ROOT, d)):
            assets += ["-A", os.path.join(ROOT, d)]
    # Android 10's aapt2 does not know newer manifest elements such as <queries>: a warning, not a failure
    links += ["--warn-manifest-validation"]
    subprocess.run(["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay", "--java", gen,
                    "--extra-packages", ":".join(packages), "-o", apk] + assets + links, check=True)
    config = os.path.join(TARGET, "generated-test-resources/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, MANIFEST))


if __name__ == "__main__":
    copy_sources(patterns(os.path.join(ROOT, "excluded-sources.txt")) + patterns(sys.argv[1] if len(sys.argv) > 1 else ""))
    link_resources()
