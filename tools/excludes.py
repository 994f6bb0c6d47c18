#!/usr/bin/env python3
"""Recomputes the pom's list of source files not yet joined to the build.

Usage (after `mvn -B -o clean generate-sources`, which unpacks the AARs and writes R; the classes of an
earlier compile must not be in target/classes):
    python3 tools/excludes.py

Kotlin and Java are compiled against each other, as in the build: kotlinc (the embeddable compiler that the
kotlin-maven-plugin brings) compiles the Kotlin files with the joined Java files as sources, then javac compiles the
Java files with the Kotlin classes on the class path; any file with an error leaves, and both passes repeat until
nothing more leaves. The result is written into pom.xml between <excludes> and </excludes>.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
M2 = os.path.expanduser("~/.m2/repository")


def classpath():
    out = os.path.join(tempfile.mkdtemp(), "cp.txt")
    subprocess.run(["mvn", "-q", "-B", "-o", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + out], check=True)
    return "target/classes:" + open(out).read().strip()


def kotlin_compiler():
    version = re.search(r"<kotlin.version>([^<]+)<", open("pom.xml").read()).group(1)
    jars = [f"{M2}/org/jetbrains/kotlin/{a}/{version}/{a}-{version}.jar"
            for a in ("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime",
                      "kotlin-daemon-embeddable")]
    jars += glob.glob(f"{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar")[:1]
    jars += glob.glob(f"{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar")[:1]
    jars += glob.glob(f"{M2}/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar")[:1]
    jars += glob.glob(f"{M2}/org/jetbrains/annotations/13.0/*.jar")
    return ":".join(jars)


def errors(output, suffix):
    found = set()
    for line in output.splitlines():
        m = re.match(r"^(?:" + re.escape(ROOT) + r"/)?(src/main/java/\S+?" + suffix + r"):\d+:(?:\d+:)? error:", line)
        if m:
            found.add(m.group(1))
    return found


def main():
    cp = classpath()
    kotlinc = kotlin_compiler()
    fixed = glob.glob("target/generated-sources/r/**/*.java", recursive=True) + \
        glob.glob("stubs/java/**/*.java", recursive=True)
    java = set(glob.glob("src/main/java/**/*.java", recursive=True))
    kotlin = set(glob.glob("src/main/java/**/*.kt", recursive=True))
    work = tempfile.mkdtemp()
    while True:
        left = False
        while kotlin:
            out = os.path.join(work, "kt")
            shutil.rmtree(out, ignore_errors=True)
            r = subprocess.run(["java", "-Xmx4g", "-cp", kotlinc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-cp", cp, "-d", out]
                               + sorted(kotlin) + sorted(java) + fixed, capture_output=True, text=True)
            bad = errors(r.stdout + r.stderr, r"\.kt") & kotlin
            if r.returncode == 0:
                break
            if not bad:
                sys.exit("kotlinc failed without a file error:\n" + (r.stdout + r.stderr)[-3000:])
            kotlin -= bad
            left = True
        while java:
            sources = os.path.join(work, "sources.txt")
            open(sources, "w").write("\n".join(sorted(java) + fixed) + "\n")
            r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-d",
                                os.path.join(work, "javac"), "-cp", cp + ":" + os.path.join(work, "kt"),
                                "@" + sources], capture_output=True, text=True)
            bad = errors(r.stderr, r"\.java") & java
            if r.returncode == 0:
                break
            if not bad:
                sys.exit("javac failed without a file error:\n" + r.stderr[-3000:])
            java -= bad
            left = True
        print(f"joined: {len(java)} Java, {len(kotlin)} Kotlin", file=sys.stderr)
        if not left:
            break
    everything = glob.glob("src/main/java/**/*.java", recursive=True) + \
        glob.glob("src/main/java/**/*.kt", recursive=True)
    excluded = sorted(p[len("src/main/java/"):] for p in everything if p not in java and p not in kotlin)
    body = "\n".join(f"                    <exclude>{p}</exclude>" for p in excluded)
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- Files not yet joined to the build. -->\n\s*<excludes>\n).*?(\n\s*</excludes>)",
                 lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"left out: {len(excluded)}", file=sys.stderr)


if __name__ == "__main__":
    main()
