// A stand-in for Gradle's org.gradle.api.artifacts.ResolvedConfiguration (Gradle is the host and
// can't run here): the first-level dependencies of a configuration.
package org.gradle.api.artifacts;

import java.util.Collections;
import java.util.Set;

public class ResolvedConfiguration {
    private final Set<ResolvedDependency> firstLevel;

    public ResolvedConfiguration(Set<ResolvedDependency> firstLevel) {
        this.firstLevel = firstLevel;
    }

    public Set<ResolvedDependency> getFirstLevelModuleDependencies() {
        return Collections.unmodifiableSet(firstLevel);
    }
}
