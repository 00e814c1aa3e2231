/*
 * Pairs a local variable index with its ASM type; neither value changes after the constructor sets
 * them.
 */
package app.locals;

import org.objectweb.asm.Type;

public class LocalSlot {

    private Type type;

    private int index;


    public LocalSlot(int index, Type type) {
        this.type = type;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return type;
    }
}
