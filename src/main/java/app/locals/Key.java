package app.locals;

/**
 * The value a Descriptor is compared and hashed by.
 */
public class Key {
    private final String value;

    public Key(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Key && value.equals(((Key) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
