package app.dependency;

import dex.model.TypeName;
import javassist.CtBehavior;

import javax.annotation.Nullable;

/**
 * A method or constructor of an owner type recorded in a MemberRegistry. Without a descriptor it
 * stands for every overload of its method id and is a fallback, used only when no overload with
 * the exact descriptor is recorded.
 */
public class BehaviorInfo {
    private final TypeName owner;
    private final String methodId;
    @Nullable
    private final String descriptor;

    public BehaviorInfo(TypeName owner, String methodId, @Nullable String descriptor) {
        this.owner = owner;
        this.methodId = methodId;
        this.descriptor = descriptor;
    }

    public TypeName getOwner() {
        return owner;
    }

    public boolean isFallback() {
        return descriptor == null;
    }

    public boolean matches(TypeName type, String methodId, String descriptor, boolean checkSuperClasses,
                           CtBehavior ctBehav) {
        return owner.equals(type) && this.methodId.equals(methodId)
                && (this.descriptor == null || this.descriptor.equals(descriptor));
    }
}
