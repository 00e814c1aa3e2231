/*
 * Compiles two small classes that refer to ArrayList, rewrites them with ClassTransformer and
 * loads the result to check that the references now name LinkedList. rewrite renames the type in
 * each class that getClasses hands out from the pool, then calls transform to write them to the
 * output. The tests cover a jar input, a folder input whose META-INF files must be copied, and an
 * incremental run limited to changed files.
 */
package app.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dex.model.TypeMapping;
import javassist.ClassPool;
import javassist.CtClass;

public class ClassTransformerTest {
    /**
     * The type being replaced and the one replacing it.
     */
    private static final TypeMapping MAPPING = new TypeMapping("java.util.ArrayList", "java.util.LinkedList");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File classes;

    @Before
    public void compileClasses() throws Exception {
        // Basket refers to ArrayList as its superclass, and Shop refers to it inside a method body
        // by constructing one, so both kinds of reference get rewritten.
        File src = tmp.newFolder("src");
        classes = tmp.newFolder("classes");
        File basket = new File(src, "Basket.java");
        File shop = new File(src, "Shop.java");
        Files.writeString(basket.toPath(), "package demo; public class Basket extends java.util.ArrayList<String> {}");
        Files.writeString(shop.toPath(),
                "package demo; public class Shop { public static Object fill() { return new java.util.ArrayList<String>(); } }");
        // The compiler returns 0 on success. getSystemJavaCompiler gives null when the tests run
        // on a JRE without a compiler.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", classes.getPath(), basket.getPath(), shop.getPath()));
    }

    /**
     * The renaming has to happen on the pool's CtClass objects before transform, because transform
     * writes the classes as they then stand.
     */
    private static void rewrite(ClassTransformer transformer, ClassPool pool) throws Exception {
        for (CtClass cc : transformer.getClasses(pool)) {
            cc.replaceClassName(MAPPING.getFrom().getName(), MAPPING.getTo().getName());
        }
        transformer.transform(pool);
    }

    private static void assertLoadsWithNewType(File output) throws Exception {
        // A null parent keeps the loader from reaching the test class path, so the demo classes
        // come only from the output, while java.util still loads from the bootstrap loader.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {output.toURI().toURL()}, null)) {
            assertEquals("java.util.LinkedList", loader.loadClass("demo.Basket").getSuperclass().getName());
            // fill is static, so it is invoked with a null target. The object it returns shows
            // which list type the rewritten method body constructs.
            Object filled = loader.loadClass("demo.Shop").getMethod("fill").invoke(null);
            assertEquals("java.util.LinkedList", filled.getClass().getName());
        }
    }

    @Test
    public void jarIsRewrittenByMapping() throws Exception {
        File input = tmp.newFile("input.jar");
        // Entry names follow the package path, so each entry resolves the same way its class file
        // does in the folder.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(input))) {
            for (String name : new String[] {"demo/Basket.class", "demo/Shop.class"}) {
                jar.putNextEntry(new JarEntry(name));
                jar.write(Files.readAllBytes(new File(classes, name).toPath()));
                jar.closeEntry();
            }
        }
        File output = new File(tmp.getRoot(), "output.jar");
        ClassPool pool = new ClassPool(true);
        // The jar stays open on the pool until transform has read the classes through it, and is
        // closed only afterwards.
        JarClassPath jarPath = new JarClassPath(input);
        pool.appendClassPath(jarPath);

        rewrite(new ClassTransformer(input, output, null), pool);
        jarPath.close();

        assertLoadsWithNewType(output);
    }

    @Test
    public void folderIsRewrittenByMappingWithItsMetaInf() throws Exception {
        // A services file that is not a class; the test expects it to appear in the output with
        // the same text.
        File services = new File(classes, "META-INF/services");
        services.mkdirs();
        Files.writeString(new File(services, "demo.Service").toPath(), "demo.Shop");
        File output = tmp.newFolder("output");
        ClassPool pool = new ClassPool(true);
        pool.appendClassPath(classes.getPath());

        rewrite(new ClassTransformer(classes, output, null), pool);

        assertLoadsWithNewType(output);
        assertEquals("demo.Shop", Files.readString(new File(output, "META-INF/services/demo.Service").toPath()));
    }

    @Test
    public void incrementalRunRewritesOnlyChangedClassesOfAFolderAndNoJar() throws Exception {
        File changed = new File(classes, "demo/Shop.class");
        File output = tmp.newFolder("output");
        ClassPool pool = new ClassPool(true);
        pool.appendClassPath(classes.getPath());

        // Only Shop.class is listed as changed, so only Shop is written and Basket is left out.
        ClassTransformer folder = new ClassTransformer(classes, output, Collections.singleton(changed));
        assertTrue(folder.hasClassesToProcess());
        rewrite(folder, pool);

        assertTrue(new File(output, "demo/Shop.class").exists());
        assertFalse(new File(output, "demo/Basket.class").exists());

        File jarOutput = new File(tmp.getRoot(), "unchanged.jar");
        // A jar input has none of the changed folder files, so hasClassesToProcess is false and
        // transform writes no output jar.
        ClassTransformer jar = new ClassTransformer(tmp.newFile("in.jar"), jarOutput, Collections.singleton(changed));
        assertFalse(jar.hasClassesToProcess());
        jar.transform(pool);
        assertFalse(jarOutput.exists());
    }
}
