// A stand-in for Gradle's org.gradle.api.plugins.ExtensionContainer (Gradle is the host and can't
// run here): extensions added by name and found by name.
package org.gradle.api.plugins;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContainer {
    private final Map<String, Object> extensions = new HashMap<>();

    public void add(String name, Object extension) {
        if (extensions.putIfAbsent(name, extension) != null) {
            throw new IllegalArgumentException("Extension " + name + " already exists");
        }
    }

    public Object findByName(String name) {
        return extensions.get(name);
    }
}
