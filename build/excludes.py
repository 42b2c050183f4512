#!/usr/bin/env python3
"""Rewrites the compiler excludes in pom.xml: the source files that don't compile yet (DESIGN.md 1.9).

Run from the project folder after `mvn -q generate-sources` (it needs the generated R classes and
the unpacked AAR classes in target/). Compiles every source of src/main/java and stubs/, drops the
files with errors, and repeats until the rest compiles. A folder is excluded as a whole only when
no other source root has a folder of the same name (a Maven exclude applies to every root).
"""
import os, re, subprocess
from collections import defaultdict

roots = ["src/main/java", "stubs"]
gen = "target/generated-sources/r"
subprocess.run("mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt", shell=True, check=True)
cp = "target/classes:" + open("target/cp.txt").read().strip()
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f == "R.java"]
files = {os.path.join(d, f): r for r in roots for d, _, fs in os.walk(r)
         for f in fs if f.endswith(".java") and not f.startswith("R$")}
cur = set(files)
while True:
    open("target/sources.txt", "w").write("\n".join(rfiles + sorted(cur)))
    out = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "100000", "-proc:none",
                          "-d", "target/excludes-check", "-cp", cp, "@target/sources.txt"],
                         capture_output=True, text=True).stderr
    bad = set(re.findall(r"^(\S+?\.java):\d+: error", out, re.M)) & cur
    if not bad:
        break
    cur -= bad
excluded, all_in = defaultdict(list), defaultdict(int)
for f in files:
    all_in[os.path.dirname(f)] += 1
for f in sorted(set(files) - cur):
    excluded[os.path.dirname(f)].append(f)
patterns = []
for d, fs in sorted(excluded.items()):
    rel = os.path.relpath(d, files[fs[0]])
    shared = [r for r in roots + [gen] if os.path.isdir(os.path.join(r, rel))]
    if len(fs) == all_in[d] and len(shared) == 1:
        patterns.append(rel + "/*.java")
    else:
        patterns += [os.path.relpath(f, files[f]) for f in fs]
patterns = ["com/product/show/R$id.java", "com/product/show/R$string.java"] + patterns
pom = open("pom.xml").read()
block = "".join("            <exclude>%s</exclude>\n" % p for p in patterns)
pom = re.sub(r"(          <excludes>\n).*?(          </excludes>)", lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("%d of %d files compile; %d exclude patterns" % (len(cur), len(files), len(patterns)))
