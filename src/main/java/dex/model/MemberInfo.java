/*
 * Describes a class member by name, descriptor, parameter list, thrown exception list and access
 * flags. Equality compares all five, while the hash uses only name and descriptor, which stays
 * consistent because equal members always share both. Parameters wraps a list of strings with
 * value equality, so two members built from separate arrays still compare equal.
 */
package dex.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MemberInfo {
    /**
     * Bit tested by isPublic; for example flags 0x09 give 0x09 & 0x01 = 1, so the member counts as
     * public.
     */
    public static final int PUBLIC_FLAG = 0x01;

    private final String name;
    private final String descriptor;
    private final Parameters parameters;
    private final Parameters exceptions;
    private int accessFlags;

    public static class Parameters {
        private final List<String> values;

        /**
         * Zero arguments give an empty list; the wrapper rejects add or remove calls on the list
         * that getValues returns.
         */
        public Parameters(String... parameters) {
            values = Collections.unmodifiableList(Arrays.asList(parameters));
        }

        public List<String> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Parameters)) {
                return false;
            }

            Parameters otherParams = (Parameters) other;
            return values.equals(otherParams.values);
        }

        @Override
        public int hashCode() {
            return values.hashCode();
        }
    }

    /**
     * Leaves exceptions null and flags 0, so isPublic returns false for members built this way.
     */
    public MemberInfo(String name, String descriptor, Parameters parameters) {
        this(name, descriptor, parameters, null, 0);
    }

    public MemberInfo(String name, String descriptor, Parameters parameters, Parameters exceptions, int accessFlags) {
        this.name = name;
        this.descriptor = descriptor;
        this.parameters = parameters;
        this.exceptions = exceptions;
        this.accessFlags = accessFlags;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public Parameters getExceptions() {
        return exceptions;
    }

    public String getName() {
        return name;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public boolean isPublic() {
        return (accessFlags & PUBLIC_FLAG) != 0;
    }

    @Override
    public boolean equals(Object other) {
        // Include name, descriptor, parameters, exceptions and access flags
        if (!(other instanceof MemberInfo)) {
            return false;
        }

        MemberInfo otherMember = (MemberInfo)other;

        // Objects.equals treats two null exception lists as equal, and the accessFlags ints are
        // boxed before comparing.
        return Objects.equals(name, otherMember.name) &
                Objects.equals(descriptor, otherMember.descriptor) &
                Objects.equals(parameters, otherMember.parameters) &
                Objects.equals(exceptions, otherMember.exceptions) &
                Objects.equals(accessFlags, otherMember.accessFlags);
    }

    @Override
    public int hashCode() {
        // This is not very efficient, but whatever
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return name + "-" + descriptor;
    }
}
