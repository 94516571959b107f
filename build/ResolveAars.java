/*
 * Build pre-step, run by pom.xml at generate-sources: plain Maven can't resolve the AndroidX graph
 * (AAR-only artifacts, Gradle's exact-version ranges), so this resolves the AARs given as arguments
 * the way Gradle does (highest version wins, each POM's dependencyManagement counts as a constraint),
 * lets a nested mvn download them, unpacks their classes into target/classes, and runs Debian's aapt
 * to make com.example.R, the libraries' R classes and target/res.apk for Robolectric.
 * Arguments: local repository, project folder, then groupId:artifactId:version of each root.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class ResolveAars {
    /**
     * Set once by main before anything else runs: repo is the local Maven repository that file()
     * reads and the nested mvn fills, base is the project folder where aapt runs, and target is
     * its build folder.
     */
    static Path repo, base, target;

    /**
     * ga holds "groupId:artifactId" without the version, the key used throughout selection.
     */
    record Dep(String ga, String version) {}

    /**
     * pom() has already mapped the packaging: "jar" for none or "bundle", and "pom" for artifacts
     * with nothing to unpack. constraints holds only the artifact's own dependencyManagement
     * entries.
     */
    record Pom(String packaging, List<Dep> deps, List<Dep> constraints) {}

    /**
     * Parsed POMs keyed "group:artifact:version", filled through pom() during resolve and read
     * again by unpack for the packaging. Missing POMs are not stored, so a later pass retries
     * them.
     */
    static final Map<String, Pom> poms = new HashMap<>();

    public static void main(String[] args) throws Exception {
        repo = Path.of(args[0]);
        base = Path.of(args[1]);
        target = base.resolve("target");
        // The marker makes resolution and unpacking run once per target folder, while aapt runs on
        // every build. It is written only after unpack succeeds, so a failed run starts over.
        Path done = target.resolve("aars/done");
        if (!Files.exists(done)) {
            Map<String, String> selected = resolve(Arrays.asList(args).subList(2, args.length));
            unpack(selected);
            // target/aars exists by now because download, which unpack always calls, creates it.
            Files.writeString(done, selected.toString());
        }
        aapt();
    }

    /**
     * Resolves the graph breadth-first from the roots. Whenever some POMs are absent from the
     * repository, it downloads them and repeats the whole pass, since their dependencies and
     * constraints can change any choice. Returns a sorted map from "group:artifact" to the chosen
     * version.
     */
    static Map<String, String> resolve(List<String> roots) throws Exception {
        while (true) {
            Map<String, String> selected = new TreeMap<>();
            Map<String, String> constraints = new HashMap<>();
            Deque<String> queue = new ArrayDeque<>();
            for (String root : roots) {
                int i = root.lastIndexOf(':');
                raise(selected, root.substring(0, i), root.substring(i + 1), queue);
            }
            Set<String> missing = new TreeSet<>();
            while (!queue.isEmpty()) {
                // An artifact can sit in the queue several times. Each poll reads its current
                // selection, so a stale entry just re-reads the newest version from the cache.
                String ga = queue.poll();
                String version = selected.get(ga);
                Pom pom = pom(ga, version);
                if (pom == null) {
                    // Its dependencies stay unknown until the download, so the pass goes on with
                    // the rest to gather every missing POM at once.
                    missing.add(ga + ":" + version);
                    continue;
                }
                for (Dep dep : pom.deps) raise(selected, dep.ga, dep.version, queue);
                for (Dep c : pom.constraints) {
                    // The highest version named for an artifact across all constraints seen so far
                    // wins.
                    if (newer(c.version, constraints.get(c.ga))) constraints.put(c.ga, c.version);
                }
                // Constraints only raise artifacts already selected and never add new ones. They
                // are reapplied after each POM, so a constraint met early still lifts an artifact
                // that a later POM brings in.
                for (Map.Entry<String, String> c : constraints.entrySet()) {
                    if (selected.containsKey(c.getKey())) raise(selected, c.getKey(), c.getValue(), queue);
                }
            }
            if (missing.isEmpty()) return selected;
            download(missing, "pom");
        }
    }

    static void raise(Map<String, String> selected, String ga, String version, Deque<String> queue) {
        // The Kotlin standard library and test artifacts are never selected, so they are neither
        // followed, downloaded nor unpacked.
        if (ga.startsWith("org.jetbrains.kotlin:kotlin-stdlib") || ga.startsWith("org.jetbrains.kotlin:kotlin-test")) return;
        // Only a strictly higher version is recorded and queued. An equal one stops here, which is
        // what ends the traversal.
        if (newer(version, selected.get(ga))) {
            selected.put(ga, version);
            queue.add(ga);
        }
    }

    /**
     * Splits both versions at dots and dashes and compares them part by part: two numbers compare
     * numerically, a number beats text, and two texts compare as strings, so "rc01" beats
     * "beta01". Returns true when a is higher or b is null; equal versions give false.
     */
    static boolean newer(String a, String b) {
        if (b == null) return true;
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
            // When one version runs out of parts: "1.0.1" beats "1.0" because the extra part is a
            // number, while "1.0" beats "1.0-alpha01" because the other's extra part is text.
            if (p == null || q == null) return p == null ? !q.matches("\\d+") : p.matches("\\d+");
            if (p.equals(q)) continue;
            boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
            if (pn && qn) return Long.parseLong(p) > Long.parseLong(q);
            return pn || (!qn && p.compareTo(q) > 0);
        }
        return false;
    }

    /**
     * Builds the path in the Maven repository layout: for example, androidx.core:core, 1.0 and pom
     * give androidx/core/core/1.0/core-1.0.pom.
     */
    static Path file(String ga, String version, String ext) {
        String[] p = ga.split(":");
        return repo.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(version)
                .resolve(p[1] + "-" + version + "." + ext);
    }

    /**
     * Reads a POM together with its chain of parents and returns its packaging, dependencies and
     * constraints. Returns null when the POM or any of its parents is not yet in the repository.
     */
    static Pom pom(String ga, String version) throws Exception {
        String key = ga + ":" + version;
        if (poms.containsKey(key)) return poms.get(key);
        Map<String, String> props = new HashMap<>();
        Map<String, String> managed = new HashMap<>();
        List<Element> chain = new ArrayList<>();
        String g = ga, v = version;
        while (g != null) {
            Path f = file(g, v, "pom");
            if (!Files.exists(f)) return null;
            Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
            chain.add(e);
            Element parent = child(e, "parent");
            g = parent == null ? null : text(parent, "groupId") + ":" + text(parent, "artifactId");
            v = parent == null ? null : text(parent, "version");
        }
        props.put("project.version", version);
        props.put("project.groupId", ga.split(":")[0]);
        // Properties are applied from the top ancestor down to the artifact itself, so a child's
        // value overrides its parent's.
        for (int i = chain.size() - 1; i >= 0; i--) {
            Element p = child(chain.get(i), "properties");
            if (p != null) for (Element e : children(p)) props.put(e.getTagName(), e.getTextContent().trim());
        }
        Element own = chain.get(0);
        List<Dep> constraints = new ArrayList<>();
        // Managed versions also go parent first, so the child's entries win, and each entry can
        // already use versions managed before it. Import-scoped entries are skipped, so imported
        // BOMs are never read. Only the artifact's own entries count as constraints.
        for (int i = chain.size() - 1; i >= 0; i--) {
            for (Element d : children(child(child(chain.get(i), "dependencyManagement"), "dependencies"))) {
                Dep dep = dep(d, props, managed);
                if (dep == null || "import".equals(text(d, "scope"))) continue;
                managed.put(dep.ga, dep.version);
                if (i == 0) constraints.add(dep);
            }
        }
        List<Dep> deps = new ArrayList<>();
        // Only the artifact's own dependencies are read, not those inherited from parents.
        // Optional entries and any scope other than compile or runtime are dropped.
        for (Element d : children(child(own, "dependencies"))) {
            String scope = text(d, "scope");
            if ("true".equals(text(d, "optional")) || !(scope == null || scope.equals("compile") || scope.equals("runtime"))) continue;
            Dep dep = dep(d, props, managed);
            if (dep != null) deps.add(dep);
        }
        String packaging = text(own, "packaging");
        // An artifact that depends on its own -android or -jvm variant is handled as a POM. The
        // variant, selected as its dependency, supplies the code instead.
        if (deps.stream().anyMatch(d -> d.ga.equals(ga + "-android") || d.ga.equals(ga + "-jvm"))) packaging = "pom";
        Pom pom = new Pom(packaging == null || packaging.equals("bundle") ? "jar" : packaging, deps, constraints);
        poms.put(key, pom);
        return pom;
    }

    /**
     * Builds a Dep from a dependency element with properties substituted. A missing version falls
     * back to the managed one; with neither, it returns null and the entry is ignored. A range
     * keeps only its first bound: "[1.2]" gives "1.2" and "[1.0,2.0)" gives "1.0".
     */
    static Dep dep(Element d, Map<String, String> props, Map<String, String> managed) {
        String ga = subst(text(d, "groupId"), props) + ":" + subst(text(d, "artifactId"), props);
        String version = text(d, "version");
        version = version == null ? managed.get(ga) : subst(version, props).replaceAll("[\\[\\]()]", "");
        return version == null ? null : new Dep(ga, version.split(",")[0]);
    }

    /**
     * Replaces each ${name} with its property, leaving unknown names as written. quoteReplacement
     * keeps a $ or \ in a value from being read as a group reference.
     */
    static String subst(String s, Map<String, String> props) {
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(props.getOrDefault(m.group(1), m.group())));
        return m.appendTail(sb).toString();
    }

    /**
     * Accepts a null parent and returns null, so nested calls such as child(child(e, a), b) work
     * when a level is absent.
     */
    static Element child(Element e, String name) {
        if (e == null) return null;
        for (Element c : children(e)) if (c.getTagName().equals(name)) return c;
        return null;
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        if (e == null) return list;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) list.add(c);
        return list;
    }

    static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    /** Lets a nested mvn fetch each artifact alone, none of its transitive dependencies. */
    static void download(Collection<String> gavs, String type) throws Exception {
        // A fourth part in an entry overrides type. resolve sends plain coordinates with "pom";
        // unpack sends typed entries with null.
        StringBuilder deps = new StringBuilder();
        for (String gav : gavs) {
            String[] p = gav.split(":");
            deps.append("<dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
                .append("</artifactId><version>").append(p[2]).append("</version><type>")
                .append(p.length > 3 ? p[3] : type).append("</type><exclusions><exclusion><groupId>*</groupId>")
                .append("<artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        // Each call overwrites the generated pom.xml. mvn uses the same local repository, so the
        // files land where file() looks.
        Path dir = Files.createDirectories(target.resolve("aars"));
        Files.writeString(dir.resolve("pom.xml"), "<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId>"
                + "<artifactId>aars</artifactId><version>1</version><dependencies>\n" + deps + "</dependencies></project>\n");
        run(dir, "mvn", "-q", "-B", "-Dmaven.repo.local=" + repo, "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve");
    }

    static void run(Path dir, String... command) throws Exception {
        // inheritIO shows the tool's output in the build log, and a nonzero exit aborts the build.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static void unpack(Map<String, String> selected) throws Exception {
        List<String> artifacts = new ArrayList<>();
        for (Map.Entry<String, String> e : selected.entrySet()) {
            // Every selected version is in the cache, because resolve returns only after polling
            // each artifact at its final version.
            String packaging = poms.get(e.getKey() + ":" + e.getValue()).packaging;
            if (!packaging.equals("pom")) artifacts.add(e.getKey() + ":" + e.getValue() + ":" + packaging);
        }
        download(artifacts, null);
        Path classes = target.resolve("classes");
        for (String gav : artifacts) {
            String[] p = gav.split(":");
            Path f = file(p[0] + ":" + p[1], p[2], p[3]);
            // A plain jar is extracted whole into target/classes; extract closes the stream.
            if (p[3].equals("jar")) {
                extract(new ZipInputStream(Files.newInputStream(f)), classes);
                continue;
            }
            // Each AAR's resources, R.txt and manifest go to a folder named by artifactId alone,
            // which aapt() later scans.
            Path aar = target.resolve("aars").resolve(p[1]);
            try (ZipFile zip = new ZipFile(f.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (name.endsWith(".jar")) {
                        extract(new ZipInputStream(zip.getInputStream(entry)), classes);
                    } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                        if (entry.isDirectory()) continue;
                        Path out = aar.resolve(name);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(entry).readAllBytes();
                        if (name.endsWith(".xml")) {
                            // aapt v1 knows neither the <id name=.../> shorthand nor android:lStar.
                            bytes = new String(bytes, "UTF-8").replace("<id name=", "<item type=\"id\" name=")
                                    .replaceAll("<attr name=\"android:lStar\"\\s*/>|\\s+android:lStar=\"[^\"]*\"", "")
                                    .getBytes("UTF-8");
                        }
                        Files.write(out, bytes);
                    }
                }
            }
        }
    }

    /**
     * Copies each entry of the stream under dir, replacing files written by earlier archives, so
     * the later archive in sorted order wins. META-INF is skipped except for .kotlin_module files,
     * which Kotlin reads to find top-level declarations.
     */
    static void extract(ZipInputStream zip, Path dir) throws Exception {
        try (zip) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Runs aapt from the project folder so the relative src paths resolve there. -m creates
     * package folders under generated-sources/r, --auto-add-overlay lets each AAR's res folder add
     * new resources, and -F writes target/res.apk.
     */
    static void aapt() throws Exception {
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("res.apk").toString(), "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(target.resolve("aars"), Files::isDirectory)) {
            for (Path aar : aars) {
                if (Files.isDirectory(aar.resolve("res"))) cmd.addAll(List.of("-S", aar.resolve("res").toString()));
                Path rTxt = aar.resolve("R.txt");
                // Only AARs with a non-empty R.txt get an R class, in the package read from their
                // manifest and passed through --extra-packages.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(base, cmd.toArray(new String[0]));
        // The generated R sources are compiled straight into target/classes with the running JDK's
        // compiler.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", target.resolve("classes").toString()));
        try (var files = Files.walk(gen)) {
            files.filter(f -> f.toString().endsWith(".java")).forEach(f -> javac.add(f.toString()));
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac of R failed");
        }
        // Robolectric reads com/android/tools/test_config.properties from the test classpath to
        // find the manifest, the resource APK and the R package.
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("res.apk").toAbsolutePath() + "\n"
                + "android_custom_package=com.example\n");
    }
}
