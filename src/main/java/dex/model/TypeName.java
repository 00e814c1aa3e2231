/*
 * Holds a class type in both dotted-name and L...; descriptor form, deriving whichever was not
 * given; equality and hashing use only the descriptor, so both spellings of a type are equal.
 */
package dex.model;

public class TypeName {
    private String name;
    private String descriptor;

    public TypeName(String nameOrDescriptor) {
        // Only strings that start with L and end with a semicolon count as descriptors;
        // Ljava/lang/String; gives name java.lang.String, and java.lang.String gives back that
        // descriptor.
        if (nameOrDescriptor.startsWith("L") && nameOrDescriptor.endsWith(";")) {
            descriptor = nameOrDescriptor;
            name = nameOrDescriptor.substring(1, nameOrDescriptor.length() - 1).replace('/', '.');
        } else {
            this.name = nameOrDescriptor;
            descriptor = "L" + nameOrDescriptor.replace('.', '/') + ";";
        }
    }

    public String getName() {
        return name;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getSimpleName() {
        // java.lang.String gives String; a name with no dot is returned whole.
        int dotIndex = this.name.lastIndexOf(".");
        if (dotIndex < 0) {
            return name;
        }
        return name.substring(dotIndex + 1);
    }

    @Override
    public boolean equals(Object rhs) {
        if (rhs == null) {
            return false;
        }
        if (rhs instanceof TypeName) {
            return this.descriptor.equals(((TypeName) rhs).descriptor);
        }
        // A String operand is normalized first, so a TypeName equals either spelling of its type.
        if (rhs instanceof String) {
            return this.descriptor.equals(new TypeName((String)rhs).getDescriptor());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.descriptor.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
