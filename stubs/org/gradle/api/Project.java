// A stand-in for Gradle's org.gradle.api.Project: Gradle is the host of the class-rewrite library
// and can't run here. Only what app.dependency calls: the project's name and its extensions.
package org.gradle.api;

import org.gradle.api.plugins.ExtensionContainer;

public class Project {
    private final String name;
    private final ExtensionContainer extensions = new ExtensionContainer();

    public Project(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ExtensionContainer getExtensions() {
        return extensions;
    }
}
