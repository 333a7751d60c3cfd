#!/usr/bin/env python3
"""Finds which source files compile, by removing files with errors until javac passes.

Run after `mvn -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`.
  python3 .ci/buildlist.py            prints the files that stay out, with their first error
  python3 .ci/buildlist.py --write    also writes them as <exclude> lines into pom.xml
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
POM = open("pom.xml", encoding="utf-8").read()
ROOTS = ["src/main/java"] + re.findall(r"<source>(stubs/(?!server)[^<]+)</source>", POM)
WORK = os.environ.get("BUILDLIST_DIR", "target/buildlist")
ALWAYS_OUT = set(re.findall(r"<exclude>([^<*]+)</exclude>", POM.split("<!-- BUILD-LIST")[0].replace("?", "$")))


def rel(path):
    for r in ROOTS:
        if path.startswith(r + "/"):
            return path[len(r) + 1:]
    return path


def sources():
    out = []
    for r in ROOTS:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith(".java"):
                    p = os.path.join(d, f)
                    q = rel(p)
                    if q in ALWAYS_OUT or re.search(r"youyoujourney/R\$\w+\.java$", q):
                        continue
                    out.append(p)
    return sorted(out)


def base_classes():
    base = os.path.join(WORK, "base")
    shutil.rmtree(base, ignore_errors=True)
    shutil.copytree("target/classes", base, ignore=lambda d, names: [
        n for n in names if n.endswith(".class") and "youyoujourney" in d and not n.startswith("R")
        or os.path.join(d, n) == "target/classes/com/tortetec/youyoujourney/ui"])
    r = os.path.join(WORK, "r")
    shutil.rmtree(r, ignore_errors=True)
    os.makedirs(r)
    aar = "target/aar/"
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for a in ["appcompat", "design", "recyclerview", "cardview", "ucrop"]:
        cmd += ["-S", aar + a + "/res"]
    cmd += ["-A", "src/main/assets", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", r, "--extra-packages",
            "android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:"
            "android.support.v7.cardview:com.yalantis.ucrop"]
    subprocess.run(cmd, check=True)
    rs = [os.path.join(d, f) for d, _, fs in os.walk(r) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "--release", "17", "-nowarn", "-encoding", "UTF-8", "-d", base] + rs, check=True)
    cp = open("target/cp.txt").read().strip()
    return base + ":" + cp


def compile_round(files, cp):
    out = os.path.join(WORK, "out")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(WORK, "files.txt"), "w") as f:
        f.write("\n".join(files))
    r = subprocess.run(["javac", "-J-Xmx6g", "--release", "17", "-encoding", "UTF-8", "-proc:none", "-nowarn",
                        "-Xmaxerrs", "100000", "-sourcepath", ".ci/empty", "-cp", cp, "-d", out,
                        "@" + os.path.join(WORK, "files.txt")], capture_output=True, text=True)
    errs = {}
    for line in r.stderr.splitlines():
        m = re.match(r"(\S+\.java):(\d+): error: (.*)", line)
        if m:
            errs.setdefault(m.group(1), "%s: %s" % (m.group(2), m.group(3)))
    return r.returncode, errs


def main():
    os.makedirs(WORK, exist_ok=True)
    cp = base_classes()
    files = sources()
    out = {}
    log = open(os.path.join(WORK, "rounds.txt"), "w")
    for i in range(60):
        rc, errs = compile_round(files, cp)
        print("round %d: %d files, %d with errors" % (i, len(files), len(errs)), file=sys.stderr)
        if rc == 0:
            break
        if not errs:
            sys.exit("javac failed without file errors")
        for f in sorted(errs):
            log.write("%d\t%s\t%s\n" % (i, rel(f), errs[f]))
        out.update(errs)
        files = [f for f in files if f not in errs]
    for p in sorted(out):
        print("%s\t%s" % (rel(p), out[p]))
    print("in: %d  out: %d" % (len(files), len(out)), file=sys.stderr)
    if "--write" in sys.argv:
        lines = "".join("                        <exclude>%s</exclude>\n" % rel(p).replace("$", "?") for p in sorted(out))
        new = re.sub(r"(<!-- BUILD-LIST[^>]*-->\n)(?:.*</exclude>\n)*", lambda m: m.group(1) + lines, POM)
        open("pom.xml", "w", encoding="utf-8").write(new)


main()
