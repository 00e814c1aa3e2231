/*
 * Declares an abstract descriptor exposing an owner Handle, ASM types, a count and a Key;
 * equality, hashing and toString depend only on the key, whatever the subclass.
 */
package app.locals;

import org.objectweb.asm.Type;

public abstract class Descriptor {

    public abstract Handle getOwner();

    public abstract Type[] getTypes();

    public abstract int getCount();

    public abstract Key getKey();

    @Override
    public boolean equals(Object obj) {

        if(obj == null) {
            return false;
        }

        if(!(obj instanceof Descriptor)) {
            return false;
        }
      return getKey().equals(((Descriptor) obj).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return getKey().toString();
    }
}
