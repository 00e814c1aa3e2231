/*
 * Pairs one or more type mappings with the members that belong to them; both lists are stored as
 * passed in, not copied.
 */
package dex.model;

import java.util.Arrays;
import java.util.List;

public class ClassMapping {
    private final List<TypeMapping> mappings;
    private final List<MemberInfo> members;

    public ClassMapping(List<TypeMapping> mappings, List<MemberInfo> members) {
        this.mappings = mappings;
        this.members = members;
    }

    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }

    /**
     * Wraps the single mapping in a fixed-size one-element list.
     */
    public ClassMapping(TypeMapping mapping, List<MemberInfo> members) {
        this(Arrays.asList(mapping), members);
    }
}
