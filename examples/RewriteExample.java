// The class-rewrite library in one run (see examples/rewrite-example.sh): compiles two tiny classes
// into a jar, rewrites the jar with ClassTransformer so that java.util.ArrayList is replaced by
// java.util.LinkedList, writes the HTML change report with ReportWriter, then asks DependencyGraph
// what a module depends on in a small dependency tree given to the Gradle stand-in of stubs/.
import app.dependency.ClassTransformer;
import app.dependency.DependencyGraph;
import app.dependency.JarClassPath;
import app.dependency.ModuleId;
import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.BaseVariant;
import dex.model.TypeMapping;
import dex.model.TypeName;
import html.report.ClassChangeReport;
import html.report.ReportWriter;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.expr.ExprEditor;
import javassist.expr.NewExpr;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ResolvedDependency;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;

/**
 * Everything is written under target/rewrite-example, relative to the working directory. A second
 * run overwrites the sources, both jars and the report there.
 */
public class RewriteExample {
    public static void main(String[] args) throws Exception {
        File work = new File("target/rewrite-example");
        File src = new File(work, "src/demo");
        File classes = new File(work, "classes");
        src.mkdirs();
        classes.mkdirs();
        Files.writeString(new File(src, "Basket.java").toPath(),
                "package demo; public class Basket extends java.util.ArrayList<String> {}");
        Files.writeString(new File(src, "Shop.java").toPath(),
                "package demo; public class Shop { public static Object fill() {"
                        + " java.util.List<String> l = new java.util.ArrayList<>(); l.add(\"tea\"); return l; } }");
        // The compiler's exit code is ignored. A failed compile only shows later, when
        // readAllBytes cannot find a class file.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
                new File(src, "Basket.java").getPath(), new File(src, "Shop.java").getPath());
        File input = new File(work, "input.jar");
        // Entries are named by their package path, so the class loader below finds demo.Basket at
        // demo/Basket.class.
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(input))) {
            for (String name : new String[] {"demo/Basket.class", "demo/Shop.class"}) {
                jar.putNextEntry(new JarEntry(name));
                jar.write(Files.readAllBytes(new File(classes, name).toPath()));
                jar.closeEntry();
            }
        }

        // Rewrite the jar by the mapping, recording what changes in each class.
        TypeMapping mapping = new TypeMapping("java.util.ArrayList", "java.util.LinkedList");
        File output = new File(work, "output.jar");
        // With true, the pool searches the system class path first, so java.util classes resolve,
        // and then the input jar added after it.
        ClassPool pool = new ClassPool(true);
        JarClassPath jarPath = new JarClassPath(input);
        pool.appendClassPath(jarPath);
        ClassTransformer transformer = new ClassTransformer(input, output, null);
        ReportWriter reports = new ReportWriter();
        // In each class the checks come before replaceClassName. Once that call has renamed
        // ArrayList, neither the superclass test nor the new-expression test would match.
        for (CtClass cc : transformer.getClasses(pool)) {
            ClassChangeReport report = reports.reportFor(new TypeName(cc.getName()));
            // For Basket the superclass name is java.util.ArrayList, so the change is recorded.
            // For Shop it is java.lang.Object, so nothing is recorded.
            if (mapping.getFrom().getName().equals(cc.getClassFile().getSuperclass())) {
                report.setSuperclassChange(mapping.getFrom(), mapping.getTo());
            }
            // The editor only records and does not replace the expression. Shop.fill has one `new
            // ArrayList`, recorded once. Basket's super() call is a constructor call, not a
            // new-expression, so Basket records no allocation.
            cc.instrument(new ExprEditor() {
                @Override
                public void edit(NewExpr e) {
                    if (mapping.getFrom().getName().equals(e.getClassName())) {
                        report.recordAllocation(mapping.getFrom(), mapping.getTo());
                    }
                }
            });
            // This rewrites every reference to the class name in the class file, including the
            // superclass, the `new` and its constructor call. Shop's add goes through the List
            // interface, so it still links against LinkedList.
            cc.replaceClassName(mapping.getFrom().getName(), mapping.getTo().getName());
        }
        // The edits from the loop are made on CtClass objects of this same pool before transform
        // is called.
        transformer.transform(pool);
        jarPath.close();
        File reportDir = new File(work, "report");
        reports.writeTo(reportDir);

        // The parent is null, so demo classes come only from output.jar and not from the compiled
        // classes directory. If the rewrite took effect, both printed lines name
        // java.util.LinkedList.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {output.toURI().toURL()}, null)) {
            System.out.println("demo.Basket now extends " + loader.loadClass("demo.Basket").getSuperclass().getName());
            System.out.println("demo.Shop.fill() now gives a "
                    + loader.loadClass("demo.Shop").getMethod("fill").invoke(null).getClass().getName());
        }
        System.out.println("Change report: " + new File(reportDir, "IntuneMAMBuildReport.html").getAbsolutePath());

        // A Gradle project stands in for the host: one variant, its compile and runtime trees.
        ResolvedDependency okio = new ResolvedDependency("com.squareup.okio", "okio", "2.10.0");
        // Both trees hold retrofit, then okhttp, then okio; only the runtime tree adds gson. Which
        // of the two DependencyGraph reads decides whether gson appears in the printed set.
        ResolvedDependency okhttp = new ResolvedDependency("com.squareup.okhttp3", "okhttp", "4.9.3", okio);
        ResolvedDependency gson = new ResolvedDependency("com.google.code.gson", "gson", "2.8.9");
        AppExtension android = new AppExtension();
        // The variant name matches the "debug" passed to DependencyGraph below.
        android.getApplicationVariants().add(new BaseVariant("debug",
                new Configuration("debugCompileClasspath",
                        new ResolvedDependency("com.squareup.retrofit2", "retrofit", "2.9.0", okhttp)),
                new Configuration("debugRuntimeClasspath",
                        new ResolvedDependency("com.squareup.retrofit2", "retrofit", "2.9.0", okhttp, gson))));
        Project project = new Project("app");
        project.getExtensions().add("android", android);
        DependencyGraph graph = new DependencyGraph(project, "debug");
        // The coordinates equal those of the retrofit node in both trees.
        ModuleId retrofit = new ModuleId("com.squareup.retrofit2", "retrofit", "2.9.0");
        System.out.println(retrofit + " depends on " + graph.getDependencies(retrofit));
    }
}
