#!/usr/bin/env python3
"""Pre-step of the Maven build (run before `mvn`).

1. Maven puts no AAR on a class path: every dependency that Maven can't find as a jar is fetched as
   an .aar, its classes.jar (with libs/*.jar merged) is written with its POM into the file
   repository .aar-repo/, which pom.xml lists first; a small build extension there maps type `aar`
   to that jar.
2. The resources of those AARs are rewritten for Debian's aapt (v1) and linked with src/main/res:
   R.java for the app and each library package goes to target/generated-r, the resource table to
   target/resources.ap_ with src/main/assets (Robolectric reads it through test_config.properties).
Nothing it writes is tracked.
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.join(ROOT, ".aar-repo")
TARGET = os.environ.get("BUILD_DIR", os.path.join(ROOT, "target"))
M2 = os.path.join(os.path.expanduser("~"), ".m2", "repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# packages whose R the code imports without an AAR of that name
EXTRA_R = ["com.gallatra.hjt.login", "com.taobao.accs", "me.pqpo.librarylog4a", "com.gallatra.module_utils_image"]

HANDLER = """<component-set><components><component>
<role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
<implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
<configuration><type>aar</type><extension>jar</extension><packaging>aar</packaging>
<language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
"""


def mvn(args, pom=None, cwd=ROOT):
    cmd = ["mvn", "-B", "-U"] + (["-f", pom] if pom else []) + args
    p = subprocess.run(cmd, cwd=cwd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr


def gav_dir(base, g, a, v):
    return os.path.join(base, *g.split("."), a, v)


def write_metadata(g, a):
    adir = os.path.join(REPO, *g.split("."), a)
    versions = sorted(d for d in os.listdir(adir) if os.path.isdir(os.path.join(adir, d)))
    vs = "".join("<version>%s</version>" % v for v in versions)
    with open(os.path.join(adir, "maven-metadata.xml"), "w") as f:
        f.write("<metadata><groupId>%s</groupId><artifactId>%s</artifactId><versioning>"
                "<latest>%s</latest><release>%s</release><versions>%s</versions></versioning></metadata>"
                % (g, a, versions[-1], versions[-1], vs))


def install_handler():
    d = gav_dir(REPO, "com.gallatra.build", "aar-handler", "1.0")
    os.makedirs(d, exist_ok=True)
    with zipfile.ZipFile(os.path.join(d, "aar-handler-1.0.jar"), "w") as z:
        z.writestr("META-INF/plexus/components.xml", HANDLER)
    with open(os.path.join(d, "aar-handler-1.0.pom"), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>com.gallatra.build</groupId>"
                "<artifactId>aar-handler</artifactId><version>1.0</version></project>")
    write_metadata("com.gallatra.build", "aar-handler")


def convert(aar, g, a, v):
    """Writes the AAR's classes (with libs/*.jar merged) and POM into the file repository."""
    d = gav_dir(REPO, g, a, v)
    os.makedirs(d, exist_ok=True)
    jar = os.path.join(d, "%s-%s.jar" % (a, v))
    seen = set()
    with zipfile.ZipFile(aar) as src, zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as out:
        inner = [n for n in src.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in inner:
            with zipfile.ZipFile(src.open(n)) as cj:
                for e in cj.namelist():
                    if e not in seen and not e.endswith("/"):
                        seen.add(e)
                        out.writestr(e, cj.read(e))
    shutil.copy(aar, os.path.join(d, "%s-%s.aar" % (a, v)))
    pom = os.path.join(gav_dir(M2, g, a, v), "%s-%s.pom" % (a, v))
    if os.path.exists(pom):
        shutil.copy(pom, os.path.join(d, "%s-%s.pom" % (a, v)))
    write_metadata(g, a)
    # drop whatever Maven cached for this jar (a miss, or an empty placeholder) so it is taken anew
    for f in glob.glob(os.path.join(gav_dir(M2, g, a, v), "%s-%s.jar*" % (a, v))):
        os.remove(f)
    for f in glob.glob(os.path.join(gav_dir(M2, g, a, v), "*.lastUpdated")):
        os.remove(f)


def fetch_aars(gavs):
    """Fetches the given artifacts as .aar into target/aar-fetch and converts each."""
    work = os.path.join(TARGET, "aar-fetch")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        % gav for gav in sorted(gavs))
    pom = os.path.join(work, "pom.xml")
    with open(pom, "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar-fetch</artifactId>"
                "<version>1</version><dependencies>%s</dependencies></project>" % deps)
    rc, out = mvn(["-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
                   "-DoutputDirectory=" + os.path.join(work, "out"), "-Dmdep.useRepositoryLayout=true"], pom)
    if rc != 0:
        bad = set(re.findall(r"([\w.\-]+):([\w.\-]+):aar:([\w.\-]+)", out)) & set(gavs)
        if not bad:
            sys.exit("could not fetch AARs:\n" + out[-4000:])
        sys.exit("not to be had as jar or aar: " + ", ".join(":".join(b) for b in sorted(bad)))
    for g, a, v in gavs:
        aar = os.path.join(gav_dir(os.path.join(work, "out"), g, a, v), "%s-%s.aar" % (a, v))
        convert(aar, g, a, v)


def classpath():
    cp = os.path.join(TARGET, "classpath.txt")
    rc, out = mvn(["-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath",
                   "-Dmdep.outputFile=" + cp, "-Dmdep.includeScope=test"])
    if rc != 0:
        return None, out
    return open(cp).read().strip().split(os.pathsep), out


def has_classes(jar):
    try:
        with zipfile.ZipFile(jar) as z:
            return any(n.endswith(".class") for n in z.namelist())
    except zipfile.BadZipFile:
        return False


def resolve():
    install_handler()
    for _ in range(6):
        jars, out = classpath()
        if jars is None:
            missing = set(re.findall(r"([\w.\-]+):([\w.\-]+):jar:([\w.\-]+)", out))
            missing = {m for m in missing if not m[0].startswith("com.gallatra")}
            if not missing:
                sys.exit("dependency resolution failed:\n" + out[-4000:])
            print("converting %d AARs" % len(missing))
            fetch_aars(missing)
            continue
        # jars taken from .aar-repo by an earlier run whose AAR this checkout lacks (its resources are needed)
        stale = set()
        for j in jars:
            if j.startswith(M2):
                rel = os.path.relpath(j, M2).split(os.sep)
                g, a, v = ".".join(rel[:-3]), rel[-3], rel[-2]
                remote = os.path.join(os.path.dirname(j), "_remote.repositories")
                if (os.path.exists(remote) and "%s-%s.jar>aar-repo=" % (a, v) in open(remote).read()
                        and not os.path.exists(os.path.join(gav_dir(REPO, g, a, v), "%s-%s.aar" % (a, v)))):
                    stale.add((g, a, v))
        if stale:
            print("converting %d AARs again" % len(stale))
            fetch_aars(stale)
            continue
        # AARs that also publish an empty placeholder jar
        empty = set()
        for j in jars:
            if j.startswith(M2) and not has_classes(j):
                rel = os.path.relpath(j, M2).split(os.sep)
                g, a, v = ".".join(rel[:-3]), rel[-3], rel[-2]
                if not os.path.exists(os.path.join(gav_dir(REPO, g, a, v), "%s-%s.aar" % (a, v))):
                    empty.add((g, a, v))
        found = {e for e in empty if probe_aar(*e)}
        if found:
            for g, a, v in found:
                convert(os.path.join(gav_dir(M2, g, a, v), "%s-%s.aar" % (a, v)), g, a, v)
            continue
        return jars
    sys.exit("dependency resolution did not settle")


_probe = {}


def probe_aar(g, a, v):
    if (g, a, v) not in _probe:
        # outside the project, so that its aar->jar extension doesn't turn the request into the jar
        os.makedirs(TARGET, exist_ok=True)
        rc, _ = mvn(["-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                     "-Dartifact=%s:%s:%s:aar" % (g, a, v), "-Dtransitive=false"], cwd=TARGET)
        _probe[(g, a, v)] = rc == 0 and os.path.exists(os.path.join(gav_dir(M2, g, a, v), "%s-%s.aar" % (a, v)))
    return _probe[(g, a, v)]


# ---------------------------------------------------------------- resources for aapt v1

NEW_DIR = re.compile(r"-v(3[1-9]|[4-9]\d)(?=-|$)")


def rewrite_res(aar, dest):
    """Extracts an AAR's res/ into dest, rewritten for aapt v1. Returns its package name or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" not in names:
            return None
        pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        files = {}
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                parts = n.split("/")
                if len(parts) != 3 or NEW_DIR.search(parts[1]):
                    continue
                files[n] = z.read(n)
    if not files:
        return pkg
    macros = {}
    for n, data in files.items():
        if n.endswith(".xml") and "/values" in n:
            for m in re.finditer(rb'<macro name="([^"]+)">(.*?)</macro>', data, re.S):
                macros[m.group(1)] = m.group(2).strip()
    for n, data in files.items():
        if n.endswith(".xml"):
            data = re.sub(rb'\s*<macro name="[^"]+">.*?</macro>', b"", data, flags=re.S)
            for _ in range(3):
                data = re.sub(rb"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), data)
            data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
            data = re.sub(rb'<id name="([^"]+)"\s*>\s*</id>', rb'<item type="id" name="\1"/>', data)
            data = re.sub(rb'\s+android:lStar="[^"]*"', b"", data)
            data = re.sub(rb'<attr name="android:lStar"\s*/>', b"", data)
            data = re.sub(rb'(<attr name="android:[\w]+")\s+format="[^"]*"', rb"\1", data)
            data = re.sub(rb'<attr format="[^"]*" (name="android:[\w]+")', rb"<attr \1", data)
            data = re.sub(rb'<dimen name="([^"]+)">([\d.]+%)</dimen>', rb'<item name="\1" type="fraction">\2</item>', data)
            if "/values" not in n:
                data = re.sub(rb'"@id/', b'"@+id/', data)
            files[n] = data
    for n, data in files.items():
        p = os.path.join(dest, n)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, "wb") as f:
            f.write(data)
    return pkg


def drop_failing(out, dirs):
    """Removes from the AAR copies what aapt v1 can't link (framework names newer than its API)."""
    changed = False
    for path, line in re.findall(r"^(\S+?\.xml):(\d+): error", out, re.M):
        if not any(path.startswith(d) for d in dirs):
            continue
        lines = open(path, encoding="utf-8").read().split("\n")
        i = int(line) - 1
        text = lines[i]
        if re.search(r'<item name="[^"]+"[^>]*>.*</item>', text) or re.search(r"<item .*/>", text):
            lines[i] = ""
        elif re.search(r'android:\w+="', text) and text.strip().startswith("android:"):
            lines[i] = ""
        else:
            # an element spanning lines or an attribute inside it: drop the offending attribute
            m = re.search(r'No resource identifier found for attribute \'(\w+)\'', out)
            if m and m.group(1) in text:
                lines[i] = re.sub(r'\s*android:%s="[^"]*"' % m.group(1), "", text)
            else:
                lines[i] = re.sub(r'<item name="[^"]+">[^<]*</item>', "", text)
        if lines[i] != text:
            changed = True
            open(path, "w", encoding="utf-8").write("\n".join(lines))
    return changed


LSTAR = 0x01010647  # android.R.attr.lStar (API 31), unknown to Debian's framework-res


def add_lstar(gen):
    """Puts android:lStar, which aapt v1 had to drop, back into R.styleable.ColorStateListItem
    (androidx.core reads ColorStateListItem_android_lStar); attribute arrays stay sorted."""
    for d, _, names in os.walk(gen):
        for name in names:
            path = os.path.join(d, name)
            src = open(path, encoding="utf-8").read()
            m = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\}", src)
            if not m or "ColorStateListItem_android_lStar" in src:
                continue
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
            new = sorted(old + [LSTAR])
            src = src.replace(m.group(1), " " + ", ".join("0x%08x" % x for x in new) + " ")
            src = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);",
                         lambda f: "%s%d;" % (f.group(1), new.index(old[int(f.group(2))])), src)
            src = src.replace("public static final int ColorStateListItem_alpha",
                              "public static final int ColorStateListItem_android_lStar = %d;\n"
                              "        public static final int ColorStateListItem_alpha" % new.index(LSTAR), 1)
            open(path, "w", encoding="utf-8").write(src)


def link(jars):
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    dirs, pkgs = [], []
    for j in jars:
        if not j.startswith(M2):
            continue
        rel = os.path.relpath(j, M2).split(os.sep)
        g, a, v = ".".join(rel[:-3]), rel[-3], rel[-2]
        aar = os.path.join(gav_dir(REPO, g, a, v), "%s-%s.aar" % (a, v))
        if not os.path.exists(aar):
            continue
        dest = os.path.join(res_root, "%s_%s" % (g, a))
        pkg = rewrite_res(aar, dest)
        if pkg:
            pkgs.append(pkg)
            # the old support library repeats androidx.core's resources in other formats: its R gets those
            if os.path.isdir(os.path.join(dest, "res")) and g != "com.android.support":
                dirs.append(os.path.join(dest, "res"))
    gen = os.path.join(TARGET, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(pkgs + EXTRA_R) - {"com.gallatra.hjt"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(extra), "-J", gen,
            "-F", os.path.join(TARGET, "resources.ap_")]
    for _ in range(30):
        p = subprocess.run(cmd, capture_output=True, text=True)
        if p.returncode == 0:
            return add_lstar(gen)
        if not drop_failing(p.stderr, dirs):
            sys.exit("aapt failed:\n" + p.stderr[-6000:])
    sys.exit("aapt failed:\n" + p.stderr[-6000:])


if __name__ == "__main__":
    os.makedirs(TARGET, exist_ok=True)
    cp = os.path.join(TARGET, "classpath.txt")
    if os.path.exists(cp) and os.path.getmtime(cp) > os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        jars = open(cp).read().strip().split(os.pathsep)
    else:
        jars = resolve()
    link(jars)
    print("prepare: %d class-path entries, R in target/generated-r" % len(jars))
