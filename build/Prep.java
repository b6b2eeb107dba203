// Build step run by Maven (maven-antrun-plugin) before javac: Maven puts no AAR on a class path and
// there is no Android SDK here. It unpacks each resolved AAR under the build directory, jetifies the
// archives built on the old support library, copies their classes into the class output, and runs
// Debian's aapt once for R.java and the resource apk that Robolectric loads.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Prep {
    /**
     * Set once by main from its first two arguments, then read by unpack and jetify, which put
     * their output under build. Every other method here expects main to have run first.
     */
    static File base;
    static File build;

    public static void main(String[] args) throws Exception {
        base = new File(args[0]);
        build = new File(args[1]);
        // Each list file holds one class path joined by the platform path separator, and a missing
        // file gives an empty list. The test list usually repeats the main entries, so removing
        // them leaves only the test-only libraries and keeps any archive from being unpacked
        // twice.
        List<String> mainLibs = readList(new File(args[2]));
        List<String> testLibs = readList(new File(args[3]));
        testLibs.removeAll(mainLibs);

        File classes = new File(build, "classes");
        File testClasses = new File(build, "test-classes");
        List<File> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Main libraries fill the class output and also collect the resource folders and package
        // names that the aapt call below needs.
        unpack(mainLibs, classes, resDirs, packages);
        // Only AARs in the test-only list are handled; plain test jars stay as Maven put them,
        // even ones that would need jetifying.
        testLibs.removeIf(lib -> !lib.endsWith(".aar"));
        // Kept out of test-classes, where surefire would scan them for tests.
        unpack(testLibs, new File(build, "test-libs"), null, null);

        File gen = new File(build, "generated-sources/r");
        gen.mkdirs();
        File apk = new File(build, "resources.ap_");
        List<String> cmd = new ArrayList<>();
        // -f overwrites earlier output and -m writes R.java into package folders under the -J
        // directory. The app's own res folder is passed first because aapt gives precedence to the
        // first -S folder that defines a resource, so the app overrides its libraries.
        Collections.addAll(cmd, "aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", new File(base, "src/main/AndroidManifest.xml").getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", new File(base, "src/main/res").getPath());
        for (File res : resDirs) {
            Collections.addAll(cmd, "-S", res.getPath());
        }
        File assets = new File(base, "src/main/assets");
        if (assets.isDirectory()) {
            Collections.addAll(cmd, "-A", assets.getPath());
        }
        // The app package already gets its R from the manifest. Each other collected package goes
        // into --extra-packages, joined by colons, so that each library gets its own R class with
        // the merged ids; for example, packages a.b and c.d become a.b:c.d.
        packages.remove("com.ralverio.edutech");
        Collections.addAll(cmd, "--extra-packages", String.join(":", packages), "-J", gen.getPath(),
                "-F", apk.getPath());
        // The full argument list is saved one per line so the aapt call can be rerun by hand.
        Files.write(new File(build, "aapt-args.txt").toPath(), String.join("\n", cmd).getBytes("UTF-8"));
        // inheritIO sends aapt's messages to the build log. A non-zero exit stops the build here,
        // before javac is left without an R.java.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric reads this properties file from the test class path to find the resource
        // apk, the manifest and the package whose R to use.
        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_merged_manifest=" + new File(base, "src/main/AndroidManifest.xml").getAbsolutePath() + "\n"
                + "android_custom_package=com.ralverio.edutech\n").getBytes("UTF-8"));
    }

    static List<String> readList(File f) throws IOException {
        List<String> out = new ArrayList<>();
        if (!f.exists()) {
            return out;
        }
        // Entries containing android-all are dropped, so that framework jar is never scanned or
        // unpacked. Empty pieces, such as those between doubled separators, are skipped.
        for (String p : new String(Files.readAllBytes(f.toPath()), "UTF-8").trim().split(File.pathSeparator)) {
            if (p.length() > 0 && !p.contains("android-all")) {
                out.add(p);
            }
        }
        return out;
    }

    static void unpack(List<String> libs, File classes, List<File> resDirs, Set<String> packages) throws Exception {
        File aars = new File(build, "aars");
        for (String lib : libs) {
            File archive = new File(lib);
            boolean aar = lib.endsWith(".aar");
            // Every archive is scanned, plain jars included, since a jar built on the old support
            // library also has to be rewritten.
            boolean jetify = needsJetifier(archive);
            if (!aar && !jetify) {
                continue;
            }
            if (jetify) {
                archive = jetify(archive);
            }
            // For a jetified plain jar, the rewritten classes are copied straight into the class
            // output in place of the original.
            if (!aar) {
                extractClasses(new ZipFile(archive), classes);
                continue;
            }
            // Jetified archives keep their file name, so the folder is named after the AAR without
            // its extension; for example, foo-1.0.aar unpacks to aars/foo-1.0.
            File dir = new File(aars, archive.getName().replaceAll("\\.aar$", ""));
            unzip(archive, dir);
            // Extraction overwrites, so when two jars hold the same entry, the one copied later
            // wins. Jars in libs come after classes.jar, and later libraries after earlier ones.
            for (File jar : jarsOf(dir)) {
                try (ZipFile zip = new ZipFile(jar)) {
                    extractClasses(zip, classes);
                }
            }
            // Test libraries pass null here, so they add classes only, with no resource folders
            // and no R packages.
            if (resDirs == null) {
                continue;
            }
            File res = new File(dir, "res");
            File rTxt = new File(dir, "R.txt");
            boolean hasRes = res.isDirectory() && res.list().length > 0;
            if (hasRes) {
                resDirs.add(res);
            }
            // A non-empty R.txt is enough on its own to ask for an R class in the library's
            // package, even when the library has no res of its own.
            if (hasRes || (rTxt.exists() && rTxt.length() > 0)) {
                String manifest = new String(Files.readAllBytes(new File(dir, "AndroidManifest.xml").toPath()), "UTF-8");
                // Only the first package attribute in the manifest is taken; a manifest without
                // one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
    }

    /**
     * Returns classes.jar first when it exists, then each .jar directly inside libs in the order
     * listFiles gives. An AAR with neither gives an empty list.
     */
    static List<File> jarsOf(File dir) {
        List<File> jars = new ArrayList<>();
        File main = new File(dir, "classes.jar");
        if (main.exists()) {
            jars.add(main);
        }
        File[] libs = new File(dir, "libs").listFiles();
        if (libs != null) {
            for (File l : libs) {
                if (l.getName().endsWith(".jar")) {
                    jars.add(l);
                }
            }
        }
        return jars;
    }

    /** An archive whose classes name the old support library and not AndroidX. */
    static boolean needsJetifier(File archive) throws IOException {
        // found[0] records any mention of the old support library and found[1] any mention of
        // AndroidX, across every class, including those inside nested jars.
        boolean[] found = new boolean[2];
        try (InputStream in = Files.newInputStream(archive.toPath())) {
            scan(new ZipInputStream(in), found);
        }
        // Only the support-only case is jetified. An archive that mentions androidx anywhere
        // counts as already migrated, even if some classes still name android/support.
        return found[0] && !found[1];
    }

    static void scan(ZipInputStream zip, boolean[] found) throws IOException {
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.getName().endsWith(".jar")) {
                // A nested jar is read in place: a ZipInputStream over the outer stream sees only
                // the current entry's bytes, so the recursion scans the inner archive without
                // extracting it.
                scan(new ZipInputStream(zip), found);
            } else if (entry.getName().endsWith(".class")) {
                // ISO-8859-1 maps each byte to exactly one char, so names in the class constant
                // pool can be searched as text without decoding errors.
                String text = new String(zip.readAllBytes(), "ISO-8859-1");
                found[0] |= text.contains("android/support/");
                found[1] |= text.contains("androidx/");
            }
        }
    }

    static File jetify(File archive) {
        // The output goes to jetified/ under the same file name. An existing file is reused as it
        // is, so the Jetifier runs again only after that file is deleted.
        File out = new File(build, "jetified/" + archive.getName());
        if (out.exists()) {
            return out;
        }
        out.getParentFile().mkdirs();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // The default Jetifier config supplies the support-to-AndroidX mapping, applied to this
        // single input/output pair.
        processor.transform(Collections.singleton(new FileMapping(archive, out)), true);
        return out;
    }

    static void unzip(File archive, File dir) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            Enumeration<? extends ZipEntry> e = zip.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                // Each entry lands at its own relative path under dir. Parents are created for
                // files too, since an archive may list a file before its folder or have no folder
                // entries at all.
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    // REPLACE_EXISTING lets a later build unpack over the files of an earlier one.
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractClasses(ZipFile zip, File classes) throws IOException {
        Enumeration<? extends ZipEntry> e = zip.entries();
        while (e.hasMoreElements()) {
            ZipEntry entry = e.nextElement();
            String name = entry.getName();
            // && binds before ||, so this skips folders and every META-INF entry except services.
            // For example, META-INF/MANIFEST.MF is dropped while META-INF/services/x is copied,
            // which keeps ServiceLoader registrations. Non-class entries outside META-INF are
            // copied as well.
            if (entry.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")) {
                continue;
            }
            Path target = new File(classes, name).toPath();
            Files.createDirectories(target.getParent());
            try (InputStream in = zip.getInputStream(entry)) {
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

}
