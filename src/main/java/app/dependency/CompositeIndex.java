/*
 * Combines several member indexes by asking them in the order they were added, starting with the
 * constructor's delegate. Field and method lookups return the first non-null answer, and behavior
 * lookups let any non-fallback answer beat a fallback from an earlier delegate.
 */
package app.dependency;

import java.util.ArrayList;
import java.util.List;

import dex.model.TypeName;
import javassist.CtBehavior;

public class CompositeIndex implements MemberIndex {

    /**
     * Public and mutable; the order of this list sets lookup priority.
     */
    public List<MemberIndex> delegates = new ArrayList<>();

    public CompositeIndex(MemberIndex delegate) {
        delegates.add(delegate);
    }

    /**
     * Null only when no delegate knows the type.
     */
    @Override
    public FieldInfo findField(TypeName type) {
        for (MemberIndex d : delegates) {
            FieldInfo field = d.findField(type);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * Null only when no delegate has a matching method.
     */
    @Override
    public MethodInfo findMethod(String descriptor, String methodId) {
        for (MemberIndex d : delegates) {
            MethodInfo method = d.findMethod(descriptor, methodId);
            if (method != null) {
                return method;
            }
        }
        return null;
    }

    @Override
    public BehaviorInfo findBehavior(TypeName type, String methodId, String descriptor, boolean checkSuperClasses,
                                     CtBehavior ctBehav) {
        BehaviorInfo result = null;
        // Delegates are asked in the order they were added. A non-fallback answer returns at once,
        // while the first fallback is held unless a later delegate gives a non-fallback answer.
        for (MemberIndex d : delegates) {
            BehaviorInfo behav =
                    d.findBehavior(type, methodId, descriptor, checkSuperClasses, ctBehav);
            if (behav == null) {
                continue;
            }
            if (behav.isFallback()) {
                if (result == null) {
                    result = behav;
                }
            } else {
                return behav;
            }
        }
        return result;
    }

    /**
     * New delegates are consulted after all existing ones.
     */
    public void addDelegate(MemberIndex delegate) {
        delegates.add(delegate);
    }
}
