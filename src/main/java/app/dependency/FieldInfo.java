package app.dependency;

import dex.model.TypeName;

/**
 * A field recorded in a MemberRegistry, keyed there by the type that owns it.
 */
public class FieldInfo {
    private final TypeName owner;
    private final String name;

    public FieldInfo(TypeName owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public TypeName getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return owner + "." + name;
    }
}
