package app.dependency;

/**
 * A method recorded in a MemberRegistry by its id and descriptor.
 */
public class MethodInfo {
    private final String methodId;
    private final String descriptor;

    public MethodInfo(String methodId, String descriptor) {
        this.methodId = methodId;
        this.descriptor = descriptor;
    }

    public boolean matches(String descriptor, String methodId) {
        return this.descriptor.equals(descriptor) && this.methodId.equals(methodId);
    }
}
