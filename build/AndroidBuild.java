/*
 * Prepares the Android inputs of a Maven build from two arguments: the project directory and a
 * framework resource package. main runs four steps in order. It copies the sources minus an
 * exclusion list, then unpacks the class jars of the AARs named in target/aar-main.txt and
 * target/aar-test.txt. Next it links the app and AAR resources with aapt and writes R classes.
 * Last it writes a Robolectric properties file. Resource linking passes data through three maps:
 * each library's R.txt symbols, the framework attributes the given framework lacks, and the linked
 * symbol table that writeR reads its values from.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
 * 1. target/build-src: src/main/java less the files listed in build/not-yet-built.txt;
 * 2. the classes of each AAR (classes.jar, libs/*.jar) into target/classes (test-scope ones into target/test-classes);
 * 3. src/main/res and every AAR's res (copies with the fix-ups aapt v1 needs) linked by aapt into
 *    target/resources.ap_, with gb.cydatra.R and an R for each library package, cut to the symbols of its R.txt;
 * 4. com/android/tools/test_config.properties, which tells Robolectric where the manifest and resources are.
 */
public class AndroidBuild {
    /**
     * Absolute project directory and its target directory. main sets both before any other method
     * runs, and every step resolves its paths against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        // The framework resource package that aapt links against and dumps attribute names from.
        String frameworkRes = args[1];
        target = base.resolve("target");
        syncSources();
        List<Path> mainAars = readClasspath(target.resolve("aar-main.txt"));
        List<Path> testAars = readClasspath(target.resolve("aar-test.txt"));
        // A library on both lists is unpacked only into target/classes, so test-classes gets just
        // the test-only AARs. Paths must be equal for removeAll to drop them.
        testAars.removeAll(mainAars);
        // fresh each build: classes of files since put on the not-yet-built list must not linger
        deleteTree(target.resolve("classes"));
        deleteTree(target.resolve("test-classes"));
        for (Path aar : mainAars) unpackClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"));
        // Only main AARs give resources and R classes; test-only AARs contribute classes alone.
        linkResources(mainAars, frameworkRes);
        // Runs after test-classes was deleted, because the properties file lives inside that
        // directory.
        writeTestConfig();
    }

    /**
     * Reads one line of paths joined by the platform path separator (':' or ';'). A missing or
     * blank file yields an empty list, and the list is mutable because main removes entries from
     * it.
     */
    static List<Path> readClasspath(Path file) throws IOException {
        if (!Files.exists(file)) return new ArrayList<>();
        String text = Files.readString(file).trim();
        List<Path> list = new ArrayList<>();
        // Without this check, splitting an empty string would yield one empty path.
        if (text.isEmpty()) return list;
        for (String p : text.split(File.pathSeparator)) list.add(Paths.get(p));
        return list;
    }

    // 1. sources ------------------------------------------------------------------------------

    static void syncSources() throws IOException {
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/not-yet-built.txt");
        if (Files.exists(list)) {
            // Each non-blank line that is not a '#' comment names one file relative to
            // src/main/java with '/' separators, for example a/b/C.kt.
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        Path src = base.resolve("src/main/java"), out = target.resolve("build-src");
        // Cleared first, so removed or newly excluded files disappear; this also lets Files.copy
        // below run without REPLACE_EXISTING.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are normalised to '/' so the list matches on Windows too.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
    }

    // 2. classes ------------------------------------------------------------------------------

    static void unpackClasses(Path aar, Path into) throws IOException {
        // Only classes.jar and the jars under libs/ are read, each streamed straight out of the
        // AAR without being written to disk.
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzipClasses(new ZipInputStream(in), into);
                    }
                }
            }
        }
    }

    static void unzipClasses(ZipInputStream jar, Path into) throws IOException {
        // Walks the nested jar entry by entry. Files.copy reads the ZipInputStream only to the end
        // of the current entry and leaves it open for the next.
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF stays out, but for the Kotlin module files that let kotlinc find top-level functions
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path to = into.resolve(e.getName());
            Files.createDirectories(to.getParent());
            // When several jars carry the same path, the one unpacked last stays.
            Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // 3. resources ----------------------------------------------------------------------------

    static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    /**
     * Copies each main AAR's res into target/aar-res with fix-ups and collects each library's
     * R.txt symbols and package. It then runs aapt package once over the app and AAR resources,
     * extends the linked symbol table, and writes one R per library package from it.
     */
    static void linkResources(List<Path> aars, String frameworkRes) throws Exception {
        Path resRoot = target.resolve("aar-res");
        deleteTree(resRoot);
        // Names of the attributes the given framework defines; fixValues drops references to any
        // others, and readFrameworkStyleables records them.
        Set<String> frameworkAttrs = frameworkAttrs(frameworkRes);
        List<String> resDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // R package -> "type name" lines of its R.txt
        Map<String, String> newerFrameworkAttrs = new TreeMap<>(); // "styleable P_android_x" -> "P id"
        int index = 0;
        for (Path aar : aars) {
            // numbered: two AARs may share a file name (androidx.core:core and com.google.android.play:core)
            String name = String.format("%03d-", index++) + aar.getFileName().toString().replaceAll("\\.aar$", "");
            // For example, the first AAR core.aar is copied to target/aar-res/000-core.
            Path dir = resRoot.resolve(name);
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(read(zip, e));
                        // The first package="..." in the AAR's manifest; pkg stays null when
                        // nothing matches, and the library's symbols are then dropped below.
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        Set<String> symbols = new HashSet<>();
                        for (String line : read(zip, e).split("\n")) {
                            String[] parts = line.trim().split(" ");
                            // Keeps only type and name, so 'int id foo 0x..' gives 'id foo'; the
                            // value is dropped because the linked table supplies the final ids.
                            if (parts.length >= 3) symbols.add(parts[1] + " " + parts[2]);
                        }
                        libSymbols.put(name, symbols);
                        // The same R.txt is scanned again, this time for styleable entries of
                        // framework attributes.
                        readFrameworkStyleables(read(zip, e), frameworkAttrs, newerFrameworkAttrs);
                    } else if (n.startsWith("res/")) {
                        hasRes = true;
                        Path to = dir.resolve(n);
                        Files.createDirectories(to.getParent());
                        if (n.endsWith(".xml")) {
                            String text = read(zip, e);
                            // Covers every values folder, qualified ones such as values-v31
                            // included.
                            if (n.startsWith("res/values")) text = fixValues(text, frameworkAttrs);
                            else if (n.startsWith("res/layout")) text = text.replace("\"@id/", "\"@+id/");
                            Files.writeString(to, text);
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, to);
                            }
                        }
                    }
                }
            }
            // Directories are added in AAR order, which becomes the order of the -S options.
            if (hasRes) resDirs.add(dir.resolve("res").toString());
            if (pkg != null && libSymbols.containsKey(name)) {
                // Re-keyed as package, tab, directory name. TreeMap order then groups entries by
                // package, and two AARs of one package keep separate entries until byPackage
                // merges them. An AAR lacking a package or R.txt contributes no R.
                libSymbols.put(pkg + "\t" + name, libSymbols.remove(name));
            } else {
                libSymbols.remove(name);
            }
        }

        Path gen = target.resolve("generated-sources/r"), symbolsDir = target.resolve("r-txt");
        // Generated R sources are rebuilt from scratch on each run; r-txt is only ensured, since
        // aapt overwrites its R.txt.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbolsDir);
        // -f overwrites the output package, and -m writes R.java into package folders under the -J
        // directory.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // The app's own res comes first, before every AAR directory.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (String d : resDirs) cmd.addAll(List.of("-S", d));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        // Links against the framework package. It writes R.java into gen, the resource package to
        // target/resources.ap_, and the symbol table R.txt into r-txt.
        cmd.addAll(List.of("-I", frameworkRes, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbolsDir.toString()));
        // inheritIO passes aapt's messages into the build log, and any non-zero exit aborts the
        // build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // the linked symbols, then an R for each library package with the symbols of its own R.txt
        Map<String, String> linked = new LinkedHashMap<>(); // "type name" -> "int[]|int value"
        // Each line is split into at most four parts: 'int[] styleable Foo { 0x1, 0x2 }' gives key
        // 'styleable Foo' and value 'int[] { 0x1, 0x2 }'. The LinkedHashMap keeps aapt's order,
        // which writeR follows.
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            String[] parts = line.trim().split(" ", 4);
            if (parts.length == 4) linked.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        // Must run before writeR, so library R classes include the framework attributes that aapt
        // could not link.
        addNewerFrameworkAttrs(linked, newerFrameworkAttrs);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            String pkg = e.getKey().split("\t")[0];
            // Entries of the app's own package are skipped, so its R stays the one aapt wrote into
            // gen.
            if (pkg.equals("gb.cydatra")) continue;
            // Several AARs of one package merge into one symbol set and so into one R.
            byPackage.computeIfAbsent(pkg, k -> new HashSet<>()).addAll(e.getValue());
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), linked);
    }

    /**
     * The framework attributes in a library's styleables that the API-29 framework-res lacks (android:lStar, ...)
     * were dropped for aapt; their ids stand in the library's R.txt, and Robolectric's newer framework has them.
     */
    static void readFrameworkStyleables(String rTxt, Set<String> frameworkAttrs, Map<String, String> out) {
        // Collects styleable arrays (name to ids) and the index entries of android: attributes,
        // such as 'int styleable Foo_android_bar 3'.
        Map<String, String[]> arrays = new HashMap<>();
        List<String[]> children = new ArrayList<>();
        for (String line : rTxt.split("\n")) {
            String[] parts = line.trim().split(" ", 4);
            if (parts.length < 4 || !parts[1].equals("styleable")) continue;
            if (parts[0].equals("int[]")) arrays.put(parts[2], ids(parts[3]));
            else if (parts[2].contains("_android_")) children.add(parts);
        }
        for (String[] child : children) {
            String parent = parentOf(child[2], arrays.keySet());
            // Skips entries that have no parent array, and entries whose '_android_' follows a
            // deeper name than the parent's direct child.
            if (parent.isEmpty() || !child[2].startsWith(parent + "_android_")) continue;
            // Attributes the framework defines were linked by aapt as usual and need nothing here.
            if (frameworkAttrs.contains(child[2].substring(parent.length() + "_android_".length()))) continue;
            // Records the id at the child's index in the library's own array: with array {0x10,
            // 0x20, 0x30} and index 2, the value is 'Foo 0x30'. A later library with the same
            // entry overwrites an earlier one.
            out.put("styleable " + child[2], parent + " " + arrays.get(parent)[Integer.parseInt(child[3].trim())]);
        }
    }

    /**
     * Inserts each recorded framework attribute into its parent's linked array and shifts that
     * styleable's index entries to match.
     */
    static void addNewerFrameworkAttrs(Map<String, String> linked, Map<String, String> newer) {
        Set<String> arrays = new HashSet<>();
        // Names of every linked array, fixed before the loop. parentOf picks from them, so a
        // nested styleable such as Foo_Bar is not taken for Foo.
        for (String key : linked.keySet()) if (linked.get(key).startsWith("int[]")) arrays.add(key.substring(key.indexOf(' ') + 1));
        for (Map.Entry<String, String> e : newer.entrySet()) {
            String[] parentAndId = e.getValue().split(" ");
            String arrayKey = "styleable " + parentAndId[0];
            // Skipped when aapt already linked the child, or when the linked table has no such
            // styleable.
            if (linked.containsKey(e.getKey()) || !linked.containsKey(arrayKey)) continue;
            List<String> old = List.of(ids(linked.get(arrayKey).split(" ", 2)[1]));
            List<String> now = new ArrayList<>(old);
            now.add(parentAndId[1]);
            // Ids are kept in ascending numeric order, and Long.decode reads their 0x hex form.
            // Example: old {0x10, 0x30} plus 0x20 gives {0x10, 0x20, 0x30}.
            now.sort(Comparator.comparingLong(id -> Long.decode(id)));
            linked.put(arrayKey, "int[] {" + String.join(",", now) + "}");
            // Every existing index of this styleable moves to where its id now sits, so old index
            // 1 (0x30) becomes 2. Only values of existing keys change inside this loop, so
            // iterating the keys stays valid.
            for (String key : linked.keySet()) {
                String name = key.substring(key.indexOf(' ') + 1);
                if (key.startsWith("styleable ") && !linked.get(key).startsWith("int[]")
                        && parentOf(name, arrays).equals(parentAndId[0])) {
                    linked.put(key, "int " + now.indexOf(old.get(Integer.parseInt(linked.get(key).split(" ")[1]))));
                }
            }
            // The new child gets its id's index (1 in the example); as a new key it comes after
            // the styleable's other entries.
            linked.put(e.getKey(), "int " + now.indexOf(parentAndId[1]));
        }
    }

    /**
     * Returns the longest array name that prefixes the child with '_' after it, or an empty string
     * when none does. With arrays View and View_Layout, the child View_Layout_android_x gives
     * View_Layout.
     */
    static String parentOf(String child, Set<String> arrays) {
        String parent = "";
        for (String a : arrays) if (child.startsWith(a + "_") && a.length() > parent.length()) parent = a;
        return parent;
    }

    /**
     * Strips braces and whitespace and splits on commas; '{ }' gives an empty array rather than
     * one empty string.
     */
    static String[] ids(String array) {
        String list = array.replaceAll("[{}\\s]", "");
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    /**
     * Writes pkg's R.java with only the symbols listed for it. Values come from the linked table,
     * so ids match resources.ap_, and symbols the app did not link are left out. Nested classes
     * follow type order; fields follow aapt's order.
     */
    static void writeR(Path gen, String pkg, Set<String> symbols, Map<String, String> linked) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> s : linked.entrySet()) {
            if (!symbols.contains(s.getKey())) continue;
            String[] key = s.getKey().split(" ");
            String[] value = s.getValue().split(" ", 2);
            StringBuilder b = types.computeIfAbsent(key[0], k -> new StringBuilder());
            if (value[0].equals("int[]")) {
                // Braces get padding spaces; both aapt's '{ 0x1, 0x2 }' and the rebuilt
                // '{0x1,0x2}' remain valid Java initialisers.
                b.append("    public static final int[] ").append(key[1]).append(" = ")
                        .append(value[1].replace("{", "{ ").replace("}", " }")).append(";\n");
            } else {
                b.append("    public static final int ").append(key[1]).append(" = ").append(value[1]).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("/* Written by build/AndroidBuild.java from the linked resources. */\n");
        out.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        out.append("}\n");
        // The path follows the package, so a.b gives gen/a/b/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    /**
     * Matches an <attr> that names an android: attribute and carries format="...". The name comes
     * either before the format (group 1) or after it (groups 2 and 3).
     */
    static final Pattern ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"|(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\")");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+name=\"android:([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([^\"]+)\"[^>]*>[^<]*</item>");

    /**
     * Rewrites one values XML file. It drops the format from android: attribute references and
     * turns <id> tags into <item type="id">. It then removes attribute references and style items
     * of android: attributes the framework lacks.
     */
    static String fixValues(String text, Set<String> frameworkAttrs) {
        Matcher m = ATTR_FORMAT.matcher(text);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            // Rebuilds the tag without its format attribute; quoteReplacement keeps any $ or \ in
            // it literal.
            String r = m.group(1) != null ? m.group(1) : m.group(2) + m.group(3);
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        m.appendTail(b);
        text = ID_TAG.matcher(b.toString()).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // Format stripping came first, so <attr name="android:x" format="..."/> is now bare and
        // matches here.
        m = ANDROID_ATTR.matcher(text);
        b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, frameworkAttrs.contains(m.group(1)) ? "$0" : "");
        m.appendTail(b);
        // style items of attributes that the API-29 framework lacks (values-v31 splash screen ones)
        m = ANDROID_ITEM.matcher(b.toString());
        b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, frameworkAttrs.contains(m.group(1)) ? "$0" : "");
        m.appendTail(b);
        return b.toString();
    }

    /**
     * Attribute names of the framework package, cached in target/framework-attrs.txt. The dump
     * runs only when that file is missing, and no step here deletes it.
     */
    static Set<String> frameworkAttrs(String frameworkRes) throws Exception {
        Path cache = target.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
            Set<String> attrs = new TreeSet<>();
            // Output is read fully before waitFor, with stderr merged in, so aapt cannot stall on
            // a full pipe. Each 'android:attr/name:' occurrence adds one name, and the TreeSet
            // drops duplicates.
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) attrs.add(m.group(1));
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
            Files.createDirectories(target);
            // One name per line, read back into a HashSet for lookups.
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    // 4. Robolectric --------------------------------------------------------------------------

    static void writeTestConfig() throws IOException {
        // Placed under test-classes so it is on the test classpath. It names the app manifest, the
        // linked resource package and the custom package.
        Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=gb.cydatra\n");
    }

    // -----------------------------------------------------------------------------------------

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        // Reads the whole entry as UTF-8 text.
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts every entry before its parent directory, so each directory is
            // empty when it is deleted. A missing directory is ignored.
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
