/*
 * Unpacks Android library archives onto the class path, adapts their resources, links them with
 * the app's resources through aapt2, and writes the properties file that points Robolectric at the
 * result. main drives everything in order: it unpacks each AAR once per change (stamp file) and
 * collects manifest packages and non-empty res folders from the main set. It then rewrites those
 * res trees in place (fixResources), compiles each tree and src/main/res into separate zips, and
 * runs one aapt2 link over them. The static base and target paths are set first in main and read
 * only there.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by the pom in generate-sources, as a JDK single-file program):
 * <ol>
 * <li>unpacks the AARs that maven-dependency-plugin copied to target/aar-files (and aar-files-test) and puts their
 *     classes.jar and libs/*.jar on the class path (target/classes, target/test-classes);</li>
 * <li>adapts the AARs' res for Debian's aapt2, which links against Debian's framework-res.apk (API 29);</li>
 * <li>compiles and links src/main/res with them (aapt2, --stable-ids src/main/resource-ids.txt), writing R.java for the
 *     app package and every package that uses R, and target/resources.ap_ for Robolectric;</li>
 * <li>writes Robolectric's test_config.properties.</li>
 * </ol>
 * Usage: java tools/AarRes.java BASEDIR TARGETDIR FRAMEWORK_RES_APK
 */
public class AarRes {
    /** Packages whose R the code reads, besides the manifest package. */
    static final List<String> CODE_PACKAGES = List.of("app", "res", "commons", "debug2", "maplibrary",
            "com.melrerix.slideshow.upload", "app.binding3", "app.slideshow.ui", "com.melrerix.slideshow.maker.view",
            "com.melrerix.ui.play.video.view", "com.melrerix.ui.play.video.view.veltavo",
            "com.melrerix.property.search.view", "com.melrerix.property.videotype.view");
    /**
     * Matches folder names ending in -v and digits; group 1 is the API level, e.g.
     * "values-night-v31" gives 31 and "drawable-v21" gives 21.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)$");

    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Absolute paths, so the values written into the properties file and passed to aapt2 do
        // not depend on the reader's working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String framework = args[2];
        Path aarDir = target.resolve("aar");
        List<Path> mainAars = list(target.resolve("aar-files"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // A test AAR whose file name also appears among the main AARs is skipped, so a library in
        // both sets is unpacked once, into target/classes.
        List<Path> testAars = list(target.resolve("aar-files-test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            // Each AAR gets its own folder named after the file without a trailing .aar, e.g.
            // lib-1.0.aar goes to aar/lib-1.0.
            Path out = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unpack(aar, out, target.resolve("classes"));
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Packages stay unique and in first-seen order, which follows the sorted file order
            // from list.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
            // Only res folders with at least one entry are compiled; test AARs contribute classes
            // only, never res.
            if (Files.isDirectory(out.resolve("res")) && list(out.resolve("res")).size() > 0) resDirs.add(out.resolve("res"));
        }
        for (Path aar : testAars) {
            Path out = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unpack(aar, out, target.resolve("test-classes"));
        }
        // Must run before aapt2 compile, because it deletes and rewrites the res files that
        // compile reads.
        fixResources(resDirs);

        Path compiled = target.resolve("aapt");
        Files.createDirectories(compiled);
        // With --auto-add-overlay, later -R inputs may add new resources; the -R zips are added
        // below in resDirs order, then the app's own zip last, so on conflicts the app's resources
        // win.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", framework,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-o", target.resolve("resources.ap_").toString(),
                "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("R.txt").toString(),
                "--auto-add-overlay", "--no-version-vectors"));
        Path ids = base.resolve("src/main/resource-ids.txt");
        if (Files.exists(ids)) { link.add("--stable-ids"); link.add(ids.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        List<String> extra = new ArrayList<>(CODE_PACKAGES);
        // R classes are generated for CODE_PACKAGES plus every AAR manifest package not already
        // listed, except the package also set as android_custom_package; joined with colons, e.g.
        // "app:res:commons:...".
        for (String p : packages) if (!extra.contains(p) && !p.equals("com.melrerix.videosuite")) extra.add(p);
        link.add("--extra-packages");
        link.add(String.join(":", extra));
        int i = 0;
        for (Path res : resDirs) {
            // The index prefix keeps zip names in resDirs order, e.g. the first res under aar/foo
            // becomes 0-foo.zip.
            Path zip = compiled.resolve((i++) + "-" + res.getParent().getFileName() + ".zip");
            run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
            link.add("-R"); link.add(zip.toString());
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path zip = compiled.resolve("app.zip");
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString()));
            link.add("-R"); link.add(zip.toString());
        }
        // The --java output folder is created before linking.
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(link);

        // Placed under test-classes so it is on the test class path as
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.melrerix.videosuite\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "");
        Files.writeString(config, props);
    }

    /**
     * A missing folder yields an empty list; sorting makes unpack order, res order and so overlay
     * precedence the same on every run.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Merging stderr into stdout and reading all output before waitFor keeps the child from
     * blocking on a full pipe; on a non-zero exit the output is printed and the message names the
     * first four arguments, e.g. "failed: aapt2 compile --dir /x/res".
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(4, cmd.size()))));
        }
    }

    /** Unzips an AAR into out, and the classes of its classes.jar and libs/*.jar into classes. */
    static void unpack(Path aar, Path out, Path classes) throws IOException {
        Path stamp = out.resolve(".stamp");
        // The work is skipped when the stamp is at least as new as the AAR, so a freshly copied
        // AAR with a newer time is unpacked again.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (e.isDirectory()) continue;
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // Jars are read fully into memory and extracted into the shared classes
                    // folder; a class in a later jar overwrites the same path from an earlier one.
                    extractJar(new ByteArrayInputStream(zin.readAllBytes()), classes);
                } else {
                    Path f = out.resolve(name).normalize();
                    // Entries whose normalized path would fall outside out, such as "../x", are
                    // skipped.
                    if (!f.startsWith(out)) continue;
                    Files.createDirectories(f.getParent());
                    Files.write(f, zin.readAllBytes());
                }
            }
        }
        // Created here so the stamp can be written even when the AAR held only jars.
        Files.createDirectories(out);
        Files.writeString(stamp, "");
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String name = e.getName();
                // Module descriptors, versioned multi-release classes, signature files and the
                // manifest are left out, so the flat folder keeps only base-version entries.
                if (e.isDirectory() || name.equals("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.endsWith(".SF") || name.endsWith(".RSA") || name.equals("META-INF/MANIFEST.MF")) continue;
                Path f = classes.resolve(name).normalize();
                if (!f.startsWith(classes)) continue;
                Files.createDirectories(f.getParent());
                Files.write(f, zin.readAllBytes());
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the text; null when there is none or no
        // manifest.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- AAR res adapted for aapt2 of Android 10 and an API-29 framework ----

    static final Pattern ITEM = Pattern.compile("<(color|dimen|bool|integer|string|style|attr|item|declare-styleable|"
            + "array|string-array|integer-array|plurals|fraction|drawable|id)\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/?)>");

    /**
     * Pass one scans every res tree, removes folders for API 30 and above, and adds placeholders
     * for what only they defined; pass two edits the text of the remaining XML files.
     */
    static void fixResources(List<Path> resDirs) throws IOException {
        // 1. Resources that only folders for API 30 and above define get a neutral placeholder in values/.
        Map<String, String> defined = new HashMap<>();     // "type/name" seen outside dropped folders
        // Per res folder, the type/name pairs seen in dropped folders, in scan order.
        Map<Path, List<String[]>> onlyNew = new LinkedHashMap<>();
        // Macro name to trimmed body, gathered across all res folders; a later definition of the
        // same name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path dir : list(res)) {
                boolean dropped = isDropped(dir);
                // The type is the text before the first dash, e.g. "values-night-v31" gives
                // "values".
                String folderType = dir.getFileName().toString().split("-")[0];
                for (Path f : list(dir)) {
                    if (folderType.equals("values")) {
                        String text = Files.readString(f);
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        Matcher it = ITEM.matcher(text);
                        while (it.find()) {
                            // An <item type="dimen" name="x"> counts as dimen; an item without
                            // type stays "item", for which placeholder returns null.
                            String type = it.group(1).equals("item") ? typeAttr(it.group(0)) : it.group(1);
                            if (type.equals("string-array") || type.equals("integer-array")) type = "array";
                            String key = type + "/" + it.group(2);
                            // Keys from any res folder count, so a resource defined normally in
                            // one AAR suppresses its placeholder in another.
                            if (!dropped) defined.put(key, "");
                            else onlyNew.computeIfAbsent(res, k -> new ArrayList<>()).add(new String[] {type, it.group(2)});
                        }
                    } else {
                        // The name drops everything from the first dot, e.g. "ic_x.9.png" gives
                        // key "drawable/ic_x".
                        String name = f.getFileName().toString().replaceAll("\\..*$", "");
                        String key = folderType + "/" + name;
                        if (!dropped) defined.put(key, "");
                        else onlyNew.computeIfAbsent(res, k -> new ArrayList<>()).add(new String[] {folderType, name});
                    }
                }
            }
        }
        for (Path res : resDirs) {
            // Deletion waits until every folder is scanned, because defined must span all res
            // trees first.
            for (Path dir : list(res)) if (isDropped(dir)) deleteTree(dir);
            StringBuilder sb = new StringBuilder();
            Set<String> done = new HashSet<>();
            for (String[] tn : onlyNew.getOrDefault(res, List.of())) {
                String key = tn[0] + "/" + tn[1];
                // The done set stops duplicates within one res folder; the same key may still get
                // a placeholder in two different folders.
                if (defined.containsKey(key) || !done.add(key)) continue;
                String p = placeholder(tn[0], tn[1]);
                if (p != null) sb.append("  ").append(p).append('\n');
            }
            if (sb.length() > 0) {
                Files.createDirectories(res.resolve("values"));
                // Written only when at least one placeholder exists.
                Files.writeString(res.resolve("values/zz_placeholders_for_newer_apis.xml"),
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + sb + "</resources>\n");
            }
        }
        // 2. Text fixes in every remaining res file.
        for (Path res : resDirs) {
            for (Path dir : list(res)) {
                for (Path f : list(dir)) {
                    // Only XML is edited; image and other binary files are left alone.
                    if (!f.toString().endsWith(".xml")) continue;
                    String text = Files.readString(f);
                    String fixed = text;
                    // Macro definitions are removed, and each @macro/name reference is replaced by
                    // its resolved value.
                    fixed = fixed.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    if (fixed.contains("@macro/")) {
                        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(fixed);
                        StringBuilder out = new StringBuilder();
                        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(resolveMacro(macros, m.group(1))));
                        m.appendTail(out);
                        fixed = out.toString();
                    }
                    // The android:lStar attr declaration becomes a local float attr named
                    // android_lStar, and the next line removes android:lStar uses with their
                    // leading whitespace, so no file refers to android:lStar.
                    fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                    fixed = fixed.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                    // Only changed files are written, so the rest keep their times.
                    if (!fixed.equals(text)) Files.writeString(f, fixed);
                }
            }
        }
    }

    static String resolveMacro(Map<String, String> macros, String name) {
        String v = macros.getOrDefault(name, "@null");
        for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), "@null");
        return v;
    }

    static boolean isDropped(Path dir) {
        Matcher m = VERSIONED.matcher(dir.getFileName().toString());
        // values-v30 is dropped; values-v29 and unversioned folders such as values are kept.
        return m.matches() && Integer.parseInt(m.group(1)) >= 30;
    }

    /**
     * Reads the first type="..." in the tag, falling back to "item".
     */
    static String typeAttr(String tag) {
        Matcher m = Pattern.compile("type=\"([^\"]+)\"").matcher(tag);
        return m.find() ? m.group(1) : "item";
    }

    /**
     * Neutral values: grey color, zero sizes, false, empty string, a style with an empty parent, a
     * reference attr, a bare id and a transparent color drawable; other types get no placeholder.
     */
    static String placeholder(String type, String name) {
        switch (type) {
            case "color": return "<color name=\"" + name + "\">#FF808080</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "string": return "<string name=\"" + name + "\"></string>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "attr": return "<attr name=\"" + name + "\" format=\"reference\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            default: return null;
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parents; walk includes dir itself, which
            // goes last.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
