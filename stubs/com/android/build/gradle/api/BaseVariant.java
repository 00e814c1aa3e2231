// A stand-in for the Android Gradle plugin's com.android.build.gradle.api.BaseVariant (Gradle is
// the host and can't run here): a build variant with its compile and runtime configurations.
package com.android.build.gradle.api;

import org.gradle.api.artifacts.Configuration;

public class BaseVariant {
    private final String name;
    private final Configuration compileConfiguration;
    private final Configuration runtimeConfiguration;

    public BaseVariant(String name, Configuration compileConfiguration, Configuration runtimeConfiguration) {
        this.name = name;
        this.compileConfiguration = compileConfiguration;
        this.runtimeConfiguration = runtimeConfiguration;
    }

    public String getName() {
        return name;
    }

    public Configuration getCompileConfiguration() {
        return compileConfiguration;
    }

    public Configuration getRuntimeConfiguration() {
        return runtimeConfiguration;
    }
}
