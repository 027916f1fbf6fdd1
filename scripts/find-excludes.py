#!/usr/bin/env python3
"""Development aid: compiles, and adds each source file that fails to the not-yet list in pom.xml,
until what is left compiles. Run scripts/prepare.py first."""
import re, subprocess, shutil, os, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get("BUILD_DIR", os.path.join(ROOT, "target"))
POM = os.path.join(ROOT, os.environ.get("POM", "pom.xml"))
if not os.path.exists(POM):  # a private copy of the build, so that several people can try at once
    shutil.copy(os.path.join(ROOT, "pom.xml"), POM)
BEGIN, END = "<!-- BEGIN not-yet -->", "<!-- END not-yet -->"


def current():
    p = open(POM).read()
    block = p[p.index(BEGIN):p.index(END)]
    return set(e.replace("?", "$") for e in re.findall(r"<exclude>([^<]+)</exclude>", block))


def write(ex):
    p = open(POM).read()
    ind = " " * 20
    # Maven reads "$$" in a pattern as an escaped "$": a "?" stands for each "$"
    body = "".join("%s<exclude>%s</exclude>\n" % (ind, e.replace("$", "?")) for e in sorted(ex))
    p = p[:p.index(BEGIN) + len(BEGIN)] + "\n" + body + ind + p[p.index(END):]
    open(POM, "w").write(p)


fresh = "--fresh" in sys.argv  # start again from an empty list
keep = set(a for a in sys.argv[1:] if a != "--fresh")  # files never to exclude (to see their errors)
if fresh:
    write(set())
for rnd in range(20):
    shutil.rmtree(os.path.join(TARGET, "filtered-src"), ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, "classes"), ignore_errors=True)
    out = subprocess.run(["mvn", "-B", "-o", "-f", POM, "-Dbuild.dir=" + TARGET, "compile"], cwd=ROOT, capture_output=True, text=True).stdout
    open(os.path.join(TARGET, "compile.log"), "w").write(out)
    open(os.path.join(TARGET, "compile-%d.log" % rnd), "w").write(out)
    bad = set(re.findall(r"filtered-src/([^:\s]+\.(?:kt|java))[:\[]", "\n".join(l for l in out.splitlines() if "ERROR" in l)))
    if not bad:
        print("compiles; %d excluded" % len(current()))
        break
    hit = bad & keep
    if hit:
        print("kept files fail:", hit)
    ex = current() | (bad - keep)
    print("round %d: %d failing, %d excluded" % (rnd, len(bad), len(ex)))
    if not (bad - keep):
        break
    write(ex)
