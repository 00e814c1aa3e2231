/*
 * Rewrites a set of compiled classes, taken from a class directory or a jar, by loading them into
 * a Javassist ClassPool and writing them back out. The input's class names, plus names registered
 * through addClass, are resolved in the pool and cached per pool by getClasses. transform then
 * writes them as class files into an output directory, or rebuilds a jar that holds only class
 * entries. A non-null filter turns on incremental mode, where only listed files of a directory
 * input are taken and jar inputs are left untouched.
 */
package app.dependency;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import dex.model.TypeName;
import javassist.CannotCompileException;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.Loader;
import javassist.NotFoundException;

import javax.annotation.Nullable;

public class ClassTransformer {
    private final static Logger logger = Logger.getLogger(ClassTransformer.class.getName());

    /**
     * Cached result of getClasses for the pool held below; addClass resets it to null so the next
     * call reloads.
     */
    @Nullable
    private List<CtClass> classes;
    /**
     * Names of classes added through addClass; appended to every name listing and written after
     * the input's own entries in a jar.
     */
    private List<TypeName> classNames = new ArrayList<>();
    @Nullable
    private ClassPool pool;

    private final File input;
    private final File output;
    /**
     * Changed files for incremental mode; null means a full run. Membership uses File.equals,
     * which compares path strings, so entries must use the same path form as the files listed
     * under the input.
     */
    @Nullable
    private final Set<File> filter;

    public ClassTransformer(File input, File output, @Nullable Set<File> filter) {
        this.input = input;
        this.output = output;
        this.filter = filter;
    }

    /**
     * Walks the directory recursively, building dotted names from the folder path: with an empty
     * base, input/com/foo/Bar.class yields "com.foo.Bar". Only files passing isIncluded are added.
     */
    private void collectClassNames(File directory, List<String> classNames, String base) {
        // No separator at the top level, so names never start with a dot.
        String sep = base.isEmpty() ? "" : ".";

        for (File child : directory.listFiles()) {
            if (child.isDirectory()) {
                collectClassNames(child, classNames, base + sep + child.getName());
                continue;
            }

            if (isIncluded(child)) {
                classNames.add(base + sep + stripClassSuffix(child.getName()));
            }
        }
    }

    /**
     * Turns a jar entry path into a class name, for example "a/b/C.class" becomes "a.b.C".
     */
    private static String classNameOf(ZipEntry ze) {
        return stripClassSuffix(ze.getName().replace('/', '.'));
    }

    /**
     * Recursively copies a tree, creating missing directories and overwriting existing files.
     */
    private static void copyDirectory(File source, File destination) throws IOException {
        if (!destination.exists() && !destination.mkdir()) {
            throw new IOException("Unable to create directory " + destination.getAbsolutePath());
        }
        for (File child : source.listFiles()) {
            File childDest = new File(destination, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, childDest);
            } else {
                Files.copy(child.toPath(), childDest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private List<String> listClassNames(File input) throws IOException {
        // Generated names come after the input's own, so for a jar input in incremental mode the
        // list holds only generated names.
        List<String> result = input.isDirectory() ? listDirectoryClasses(input) : listJarClasses(input);
        for (TypeName classname : classNames) {
            result.add(classname.getName());
        }
        return result;
    }

    private List<String> listDirectoryClasses(File input) {
        List<String> classNames = new ArrayList<>();
        collectClassNames(input, classNames, "");
        return classNames;
    }

    private List<String> listJarClasses(File input) throws IOException {
        List<String> classNames = new ArrayList<>();
        if (isIncremental()) {
            // in incremental mode we only transform directories
            return classNames;
        }
        ZipFile zip = new ZipFile(input);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                if (ze.isDirectory()) {
                    continue;
                }
                // Only ".class" entries are listed; other resources are ignored.
                if (ze.getName().endsWith(".class")) {
                    classNames.add(classNameOf(ze));
                }
            }
        } finally {
            zip.close();
        }
        return classNames;
    }

    /**
     * A name the pool cannot resolve aborts the whole load with NotFoundException.
     */
    private List<CtClass> loadClasses(ClassPool pool, File input) throws NotFoundException, IOException {
        List<String> classNames = listClassNames(input);
        List<CtClass> classes = new ArrayList<>();
        for (String classname : classNames) {
            classes.add(pool.get(classname));
        }
        return classes;
    }

    private boolean isIncluded(File f) {
        if (!f.getName().endsWith(".class")) {
            logger.fine("Skipping non-class file " + f.getAbsolutePath());
            return false;
        }

        if (filter != null && !filter.contains(f)) {
            logger.fine("Skipping unchanged file in incremental mode " + f.getAbsolutePath());
            return false;
        }

        return true;
    }

    /**
     * The regex is anchored at the end, so only a trailing ".class" is removed: "Foo.class"
     * becomes "Foo".
     */
    private static String stripClassSuffix(String filename) {
        return filename.replaceFirst("\\.class$", "");
    }

    private static void writeClasses(List<CtClass> classes, File input, File output)
            throws CannotCompileException, IOException {
        for (CtClass cc : classes) {
            cc.writeFile(output.getAbsolutePath());
            // Detaching removes the written class from its pool, so a later lookup of the same
            // name loads it again from the class path.
            cc.detach();
        }

        // META-INF is copied from the input directory so non-class metadata reaches the output
        // directory too.
        File metaInf = new File(input, "META-INF");
        if (metaInf.exists()) {
            copyDirectory(metaInf, new File(output, "META-INF"));
        }
    }

    /**
     * Rebuilds the output jar from the pool's current version of each class entry in the input
     * jar, then appends the generated classes; non-class entries are not copied.
     */
    private void writeJar(ClassPool pool) throws IOException, CannotCompileException, NotFoundException {
        if (output.exists()) {
            output.delete();
        }

        ZipFile jar = new ZipFile(input);
        // Bytecode goes through the DataOutputStream into whichever entry is currently open.
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(output));
        DataOutputStream dos = new DataOutputStream(out);
        try {
            Enumeration<? extends ZipEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                if (!ze.getName().endsWith(".class")) {
                    logger.info("skipping non class file " + ze.getName());
                    continue;
                }

                out.putNextEntry(new JarEntry(ze.getName()));
                CtClass cc = pool.get(classNameOf(ze));
                cc.toBytecode(dos);
                out.closeEntry();
            }

            for (TypeName classname : classNames) {
                // Generated classes have no input entry, so their path is derived: "a.b.C" becomes
                // "a/b/C.class".
                out.putNextEntry(new JarEntry(toEntryName(classname.getName())));
                CtClass cc = pool.get(classname.getName());
                cc.toBytecode(dos);
                out.closeEntry();
            }
        } finally {
            jar.close();
            out.close();
        }
    }

    private static String toEntryName(String classname) {
        return classname.replace('.', '/') + ".class";
    }

    /**
     * Records a generated class so it is listed, loaded and written with the input classes;
     * clearing the cache makes the next getClasses include it.
     */
    public void addClass(CtClass generatedClass) throws IOException {
        classNames.add(new TypeName(generatedClass.getName()));
        classes = null;
    }

    /**
     * Returns the cached list only for a pool equal to the one that built it; otherwise reloads
     * from the input and caches for the new pool. Synchronized so the check and the reload happen
     * as one step.
     */
    public synchronized List<CtClass> getClasses(ClassPool pool) throws NotFoundException, IOException {
        if (classes != null) {
            if (this.pool.equals(pool)) {
                return classes;
            }
        }
        this.pool = pool;
        classes = loadClasses(pool, input);
        return classes;
    }

    public File getInput() {
        return input;
    }

    public File getOutput() {
        return output;
    }

    /**
     * Whether the input has classes to process.
     * Always true outside incremental mode; in incremental mode only a directory input
     * with included classes qualifies.
     */
    public boolean hasClassesToProcess() throws IOException {
        if (!isIncremental()) {
            return true;
        }
        // Jar inputs are never transformed in incremental mode, matching transform.
        if (!isInputDirectory()) {
            return false;
        }
        // Also true when only generated classes were added, since listClassNames includes them.
        return !listClassNames(getInput()).isEmpty();
    }

    public boolean isInputDirectory() {
        return input.isDirectory();
    }

    public boolean isIncremental() {
        return filter != null;
    }

    /**
     * Loads each listed class through a Javassist Loader backed by the pool, so definitions come
     * from the pool's versions. Missing classes and unsupported formats are logged and skipped;
     * any other error propagates.
     */
    public void verifyClasses(ClassPool pool) throws IOException {
        logger.info("Verifying classes for " + getInput().getAbsolutePath());
        List<String> classNames = listClassNames(getInput());

        ClassLoader classLoader = new Loader(pool);

        for (String className : classNames) {
            try {
                classLoader.loadClass(className);
            } catch (ClassNotFoundException|NoClassDefFoundError e) {
                // It is possible that some classes are not included in runtime classpath
                // These exceptions we can safely ignore
                logger.info("Cannot find class " + className + " to verify");
            } catch (UnsupportedClassVersionError e) {
                // Log and continue; an unsupported class format does not fail the build
                logger.info("Cannot load class " + className + " to verify due to unsupported class format. " +
                        e.getMessage());
            }
        }
    }

    /**
     * Directory inputs are written in both modes; a jar input is rebuilt only outside incremental
     * mode and otherwise produces no output.
     */
    public void transform(ClassPool pool) throws CannotCompileException, IOException, NotFoundException {
        if (input.isDirectory()) {
            writeClasses(getClasses(pool), input, output);
        } else if (!isIncremental()) {
            writeJar(pool);
        }
    }
}
