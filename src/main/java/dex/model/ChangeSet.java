/*
 * Abstract accumulator for class and type mappings: callers append lists of primary classes,
 * secondary classes and type mappings, and read them back through getters that return the live
 * lists, so changes made through a getter show up in the set itself.
 */
package dex.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeSet {
    public enum Mode {
        WRAP,
        BUILD
    }

    private List<ClassMapping> primaryClasses = new ArrayList<>();
    private List<ClassMapping> secondaryClasses = new ArrayList<>();
    private List<TypeMapping> mappings = new ArrayList<>();
    private Mode mode;

    /**
     * The mode is fixed per instance; each subclass chooses it.
     */
    public ChangeSet(Mode mode) {
        this.mode = mode;
    }

    public void addPrimaryClasses(List<ClassMapping> classes) {
        primaryClasses.addAll(classes);
    }

    public void addSecondaryClasses(List<ClassMapping> classes) {
        secondaryClasses.addAll(classes);
    }

    public void addMappings(List<TypeMapping> mappings) {
        this.mappings.addAll(mappings);
    }

    public List<ClassMapping> getPrimaryClasses() {
        return primaryClasses;
    }

    public List<ClassMapping> getSecondaryClasses() {
        return secondaryClasses;
    }

    public List<TypeMapping> getMappings() {
        return mappings;
    }
}
