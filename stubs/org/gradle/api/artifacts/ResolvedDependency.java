// A stand-in for Gradle's org.gradle.api.artifacts.ResolvedDependency (Gradle is the host and
// can't run here): one node of a resolved dependency tree, with the modules it depends on. As in a
// resolved Gradle graph, a module met twice is the same node, so trees can share subtrees and
// form cycles (add to getChildren()).
package org.gradle.api.artifacts;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResolvedDependency {
    private final String group;
    private final String name;
    private final String version;
    private final Set<ResolvedDependency> children = new LinkedHashSet<>();

    public ResolvedDependency(String group, String name, String version, ResolvedDependency... children) {
        this.group = group;
        this.name = name;
        this.version = version;
        this.children.addAll(Arrays.asList(children));
    }

    public String getModuleGroup() {
        return group;
    }

    public String getModuleName() {
        return name;
    }

    public String getModuleVersion() {
        return version;
    }

    public Set<ResolvedDependency> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return group + ":" + name + ":" + version;
    }
}
