/*
 * Holds fields, methods and behaviors in memory and answers MemberIndex lookups from them.
 * Behaviors are grouped by owner type, fields keep one entry per owner, and methods sit in a list
 * scanned in insertion order. remapped builds a new registry by passing each entry through a
 * Remapper, whose default methods return their input unchanged.
 */
package app.dependency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dex.model.TypeName;
import javassist.CtBehavior;

public class MemberRegistry implements MemberIndex {

    public Map<TypeName, List<BehaviorInfo>> behaviors = new HashMap<>();
    public List<MethodInfo> methods = new ArrayList<>();
    public Map<TypeName, FieldInfo> fields = new HashMap<>();

    @Override
    public FieldInfo findField(TypeName type) {
        // One field per owner type; addField replaces an earlier field with the same owner.
        return fields.get(type);
    }

    @Override
    public MethodInfo findMethod(String descriptor, String methodId) {
        // Linear scan, so the first match in insertion order wins.
        for (MethodInfo method : methods) {
            if (method.matches(descriptor, methodId)) {
                return method;
            }
        }
        return null;
    }

    @Override
    public BehaviorInfo findBehavior(TypeName type, String methodId, String descriptor, boolean checkSuperClasses,
                                     CtBehavior ctBehav) {
        List<BehaviorInfo> list = behaviors.get(type);
        if (list == null) {
            return null;
        }
        BehaviorInfo result = null;
        // Among the owner's behaviors the first non-fallback match returns at once, while each
        // fallback match replaces the previous one, so the last matching fallback is returned when
        // no non-fallback matches.
        for (BehaviorInfo behav : list) {
            if (behav.matches(type, methodId, descriptor, checkSuperClasses, ctBehav)) {
                if (behav.isFallback()) {
                    result = behav;
                } else {
                    return behav;
                }
            }
        }
        return result;
    }

    public void addField(FieldInfo fieldInfo) {
        fields.put(fieldInfo.getOwner(), fieldInfo);
    }

    public void addBehavior(BehaviorInfo behav) {
        List<BehaviorInfo> list = behaviors.get(behav.getOwner());
        if (list == null) {
            list = new ArrayList<>();
            behaviors.put(behav.getOwner(), list);
        }
        list.add(behav);
    }

    public void addMethod(MethodInfo method) {
        methods.add(method);
    }

    /**
     * Each behavior goes into the result in both its remapped and original form, remapped first,
     * so with the default Remapper it appears twice under its owner. Methods and fields are stored
     * only in remapped form.
     */
    public MemberRegistry remapped(Remapper remapper) {
        MemberRegistry result = new MemberRegistry();

        for (List<BehaviorInfo> behavs : behaviors.values()) {
            for (BehaviorInfo behav : behavs) {
                result.addBehavior(remapper.remapBehavior(behav));
                result.addBehavior(behav);
            }
        }
        for (MethodInfo method : methods) {
            result.addMethod(remapper.remapMethod(method));
        }
        for (FieldInfo field : fields.values()) {
            result.addField(remapper.remapField(field));
        }
        return result;
    }

    /**
     * Subclasses override the methods they need; each default returns its argument.
     */
    public static class Remapper {
        public FieldInfo remapField(FieldInfo field) {
            return field;
        }

        public BehaviorInfo remapBehavior(BehaviorInfo behav) {
            return behav;
        }

        public MethodInfo remapMethod(MethodInfo method) {
            return method;
        }
    }

}
