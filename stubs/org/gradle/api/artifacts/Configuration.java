// A stand-in for Gradle's org.gradle.api.artifacts.Configuration (Gradle is the host and can't run
// here): a configuration whose first-level dependencies are given, each with its own children.
package org.gradle.api.artifacts;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class Configuration {
    private final String name;
    private final ResolvedConfiguration resolved;

    public Configuration(String name, ResolvedDependency... firstLevel) {
        this.name = name;
        this.resolved = new ResolvedConfiguration(new LinkedHashSet<>(Arrays.asList(firstLevel)));
    }

    public String getName() {
        return name;
    }

    public ResolvedConfiguration getResolvedConfiguration() {
        return resolved;
    }
}
