/*
 * Binds a type name to a list of names given as varargs, held in a fixed-size list backed by the
 * argument array.
 */
package dex.model;

import java.util.Arrays;
import java.util.List;

public class NamedType {
    private final TypeName type;
    private final List<String> names;

    public NamedType(TypeName type, String... name) {
        this.type = type;
        names = Arrays.asList(name);
    }

    public TypeName getType() {
        return type;
    }

    public List<String> getNames() {
        return names;
    }
}
