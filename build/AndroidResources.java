// Build step (run by Maven in generate-sources): unpacks the AAR dependencies, puts their classes on
// the class path, runs Debian's aapt on the app's and the AARs' resources to make R and the resource
// APK, and writes the config that tells Robolectric where they are.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Path handed to aapt with -I, so that references to android: resources and attributes resolve
     * against the platform's framework package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project base directory. target/aars.txt and target/test-aars.txt must already
     * exist, each holding AAR paths joined by the platform path separator.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), target = base.resolve("target");
        // -f overwrites existing output and -m writes R.java into package directories under -J.
        // --auto-add-overlay lets the AAR -S directories added later define resources the app's
        // own res does not have.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        // The TreeSet keeps packages sorted and drops duplicates, so an AAR sharing a package with
        // another is named once. The common package is seeded so its R class is always generated.
        Set<String> packages = new TreeSet<>(Set.of("com.brarefen.common"));
        for (String list : new String[]{"aars.txt", "test-aars.txt"}) {
            // AARs listed in test-aars.txt unpack into test-classes, so they sit only on the test
            // class path.
            Path classes = target.resolve(list.startsWith("test") ? "test-classes" : "classes");
            // trim removes the trailing newline. An empty list file splits into one empty string,
            // which the next line skips.
            for (String aar : Files.readString(target.resolve(list)).trim().split(File.pathSeparator)) {
                if (aar.isEmpty()) continue;
                // For example, ".../foo-1.2.aar" becomes "foo-1.2", so each AAR gets its own
                // folder under target/aars.
                String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
                Path dir = target.resolve("aars").resolve(name);
                // Extracts the whole AAR (manifest, res, jars) apart from directories and META-INF
                // entries.
                unzip(new FileInputStream(aar), dir, p -> true);
                // Only .class entries are copied, flattened into one classes tree. An entry with
                // the same name as one already written replaces it.
                for (Path jar : jars(dir)) unzip(new FileInputStream(jar.toFile()), classes, p -> p.endsWith(".class"));
                // Test AARs contribute classes only: no R package and no resources.
                if (list.startsWith("test")) continue;
                // Takes the first package="..." attribute in the AAR manifest. If there is no
                // match, nothing is added. If the manifest file is missing, readString throws and
                // the build stops.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
                Path res = dir.resolve("res");
                // A missing or empty res folder is skipped, so aapt never gets an -S for it.
                if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                    // The XML is rewritten in place before aapt reads it.
                    patchValues(res);
                    command.addAll(List.of("-S", res.toString()));
                }
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) command.addAll(List.of("-A", assets.toString()));
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // For example, --extra-packages "com.brarefen.common:com.example.lib" makes aapt write one
        // R class per package into rDir. -F writes the packaged resources to resources.ap_.
        command.addAll(List.of("-I", FRAMEWORK, "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO puts aapt's output in the build log. A nonzero exit stops the build before the
        // config file is written.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest and resource APK paths are absolute. android_custom_package names the
        // package whose R the tests use.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.talnovex.meitu\n");
    }

    /**
     * classes.jar comes first and then the libs jars, so a class in a libs jar overwrites a
     * same-named one from classes.jar. Files.list gives no fixed order among the libs jars.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) Files.list(dir.resolve("libs")).filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        return jars;
    }

    // Old aapt rejects <id name=...> and a format on android: attributes inside styleables.
    static void patchValues(Path res) throws IOException {
        try (var files = Files.walk(res)) {
            // Keeps only .xml files directly inside a folder whose name starts with "values", such
            // as res/values-zh/strings.xml.
            for (Path xml : files.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(xml);
                // For example, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                // format="string" name="android:text"/> becomes <attr name="android:text"/>. The
                // second rewrite matches only when format comes right before name, separated by
                // one space.
                String patched = text.replace("<id name=", "<item type=\"id\" name=")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                // Writes the file back only when something changed.
                if (!patched.equals(text)) Files.writeString(xml, patched);
            }
        }
    }

    /**
     * keep receives the entry name. Kept entries are written under dir at their relative path, and
     * the stream is closed when extraction ends.
     */
    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName()) || e.getName().startsWith("META-INF")) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copies only the current entry, reading the zip stream up to that entry's end.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
