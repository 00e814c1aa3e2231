/*
 * Value type naming a dependency module by group, name and version, compared on all three strings
 * and printed as group:name:version.
 */
package app.dependency;

import java.util.Objects;

/**
 * A module of a resolved dependency graph: its group, name and version.
 */
public class ModuleId {
    private final String group;
    private final String name;
    private final String version;

    public ModuleId(String group, String name, String version) {
        this.group = group;
        this.name = name;
        this.version = version;
    }

    /**
     * The copy uses an empty version, so copies of one module at different versions compare equal:
     * g:a:1.0 and g:a:2.0 both become g:a: with a trailing colon.
     */
    public ModuleId withoutVersion() {
        return new ModuleId(group, name, "");
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ModuleId)) {
            return false;
        }
        ModuleId other = (ModuleId) obj;
        return group.equals(other.group) && name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, name, version);
    }

    @Override
    public String toString() {
        return group + ":" + name + ":" + version;
    }
}
