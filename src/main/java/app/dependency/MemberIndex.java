/*
 * Lookup contract for fields, methods and behaviors, keyed by type, descriptor and method id.
 */
package app.dependency;

import dex.model.TypeName;
import javassist.CtBehavior;

public interface MemberIndex {
    FieldInfo findField(TypeName type);

    MethodInfo findMethod(String desc, String methodId);

    BehaviorInfo findBehavior(TypeName type, String methodId, String desc, boolean isVirtualCall, CtBehavior behav);
}
