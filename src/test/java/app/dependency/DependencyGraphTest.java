/*
 * Builds a DependencyGraph from a small Project whose debug variant has a compile tree and a
 * runtime tree. The graph maps each module to the set of modules it depends on, and the tests read
 * it back with getDependencies. The tests expect the graph to merge children found in both trees
 * and to find a module whatever its version. They also expect it to walk a shared subtree only a
 * fixed number of times even when the trees contain a cycle.
 */
package app.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ResolvedDependency;
import org.junit.Test;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.BaseVariant;

import dex.model.SignatureParseException;

public class DependencyGraphTest {

    /**
     * Registers an android extension with one debug variant, whose compile and runtime
     * configurations each hold one root dependency.
     */
    private static Project project(ResolvedDependency compile, ResolvedDependency runtime) {
        AppExtension android = new AppExtension();
        android.getApplicationVariants().add(new BaseVariant("debug",
                new Configuration("compile", compile), new Configuration("runtime", runtime)));
        Project project = new Project("app");
        project.getExtensions().add("android", android);
        return project;
    }

    /**
     * Every module in these tests has group g and version 1.0.
     */
    private static ResolvedDependency dep(String name, ResolvedDependency... children) {
        return new ResolvedDependency("g", name, "1.0", children);
    }

    private static ModuleId id(String name) {
        return new ModuleId("g", name, "1.0");
    }

    private static Set<ModuleId> ids(String... names) {
        Set<ModuleId> result = new HashSet<>();
        for (String name : names) {
            result.add(id(name));
        }
        return result;
    }

    @Test
    public void mergesCompileAndRuntimeDependencies() throws Exception {
        // lib sits in both trees with different children, so its set becomes b from compile plus c
        // from runtime.
        DependencyGraph graph = new DependencyGraph(project(
                dep("lib", dep("b", dep("x"))),
                dep("lib", dep("c"))), "debug");

        assertEquals(ids("b", "c"), graph.getDependencies(id("lib")));
        // A lookup of b with version 2.0 still returns b's child x, so modules are matched without
        // their version.
        assertEquals(ids("x"), graph.getDependencies(new ModuleId("g", "b", "2.0")));
    }

    @Test
    public void walksSharedSubtreeOnceAndStopsOnCycle() throws Exception {
        // A one-slot array lets the anonymous subclass increment the count.
        int[] sharedWalks = {0};
        ResolvedDependency shared = new ResolvedDependency("g", "shared", "1.0") {
            @Override
            public Set<ResolvedDependency> getChildren() {
                sharedWalks[0]++;
                return super.getChildren();
            }
        };
        ResolvedDependency lib = dep("lib", dep("b", shared), dep("c", shared));
        // Adding lib under shared closes the cycle lib, b, shared, lib. The getChildren call
        // counts once, so the counter is reset afterwards.
        shared.getChildren().add(lib);
        sharedWalks[0] = 0;

        DependencyGraph graph = new DependencyGraph(project(lib, dep("other")), "debug");

        // one walk through the compile tree, one pass to draw its edges
        assertEquals(2, sharedWalks[0]);
        // The edge that closes the cycle is still recorded, from shared back to lib.
        assertEquals(ids("lib"), graph.getDependencies(id("shared")));
        assertEquals(ids("shared"), graph.getDependencies(id("c")));
        assertEquals(ids("b", "c"), graph.getDependencies(id("lib")));
    }

    @Test
    public void unknownModuleGivesEmptySetAndUnknownVariantFails() throws Exception {
        // Both trees hold the same single root.
        DependencyGraph graph = new DependencyGraph(project(dep("lib"), dep("lib")), "debug");

        // A module absent from the graph gives an empty set, not null.
        assertTrue(graph.getDependencies(id("missing")).isEmpty());
        // A variant name the project does not define makes the constructor throw
        // SignatureParseException.
        assertThrows(SignatureParseException.class,
                () -> new DependencyGraph(project(dep("lib"), dep("lib")), "release"));
    }
}
