/*
 * Renumbers a method's local variables while ASM visits its bytecode. Parameter slots pass through
 * unchanged, and each later slot gets a fresh index for each value size, in first-use order.
 * Copies made with the second constructor share the mapping and counter, and visitMaxs reports
 * that counter.
 */
package app.locals;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;

public class LocalsRemapper extends MethodVisitor {

    private final RemapState state;
    public final int firstLocal;

    public static class RemapState {
        // two entries per original local: one for single-size, one for double-size values
        public int[] mapping;
        public int nextLocal;

        private RemapState() {
            // Entries hold the new index plus one, so the zero default means unassigned; forty
            // entries cover old indices up to 19.
            mapping = new int[40];
        }
    }

    public LocalsRemapper(int access, String desc, MethodVisitor mv) {
        super(327680, mv);
        this.state = new RemapState();
        int i = 0;
        Type[] args = Type.getArgumentTypes(desc);
        // Static methods have no receiver slot; for example, an instance (JI)V method gets
        // firstLocal 1+2+1=4.
        state.nextLocal = ((access & 8) != 0) ? 0 : 1;
        while (i < args.length) {
            state.nextLocal += args[i].getSize();
            ++i;
        }
        this.firstLocal = state.nextLocal;
    }

    /**
     * Tries the single-size entry, then the double-size one; an index never assigned either way
     * throws.
     */
    private int remapOldIndex(int oldIndex) {
        if (oldIndex < firstLocal) {
            return oldIndex;
        }
        int i = oldIndex * 2;

        int newIndex = ((i) < (this.state.mapping.length)) ? (this.state.mapping[i]) : 0;
        if (newIndex == 0) {
            i++;

            newIndex = ((i) < (this.state.mapping.length)) ? (this.state.mapping[i]) : 0;
        }
        if (newIndex == 0) {
            throw new IllegalStateException("Unknown local variable " + oldIndex);
        }
        return newIndex - 1;
    }

    /**
     * Assigns nextLocal on first use. Example: with firstLocal 4 and nextLocal 4, a long at old
     * index 5 uses entry 11, stores 5 and returns 4, and nextLocal becomes 6.
     */
    private int newLocalIndex(int oldIndex, int size) {
        if (oldIndex < firstLocal) {
            return oldIndex;
        }
        int i = oldIndex * 2 + size - 1;
        if (i >= (this.state.mapping.length)) {
            int[] newMapping = new int[Math.max((this.state.mapping.length) * 2, i + 1)];
            System.arraycopy((this.state.mapping), 0, newMapping, 0, (this.state.mapping.length));
            this.state.mapping = newMapping;
        }
        if ((this.state.mapping[i]) == 0) {
            this.state.mapping[i] = this.state.nextLocal + 1;
            this.state.nextLocal += size;
        }
        return this.state.mapping[i] - 1;
    }

    @Override
    public void visitVarInsn(int opcode, int var)
    {
        // The four listed opcodes count as size 2, so one old index can map separately for each
        // size.
        int size = (opcode == 22) || (opcode == 24) || (opcode == 55) || (opcode == 57) ? 2 : 1;
        mv.visitVarInsn(opcode, newLocalIndex(var, size));
    }

    /**
     * Reserves slots without a mapping entry, so remapped locals never reuse them.
     */
    public int allocate(int size) {
        int newLocal = this.state.nextLocal;
        this.state.nextLocal += size;
        return newLocal;
    }

    @Override
    public void visitIincInsn(int var, int increment)
    {
        mv.visitIincInsn(newLocalIndex(var, 1), increment);
    }

    @Override
    public void visitLocalVariable(String name, String desc, String signature, Label start, Label end, int index)
    {
        // Falls back to remapOldIndex when no entry exists for the declared type's size.
        int i = index * 2 + Type.getType(desc).getSize() - 1;
        int newIndex = (index >= firstLocal && i < this.state.mapping.length && this.state.mapping[i] != 0)
                ? this.state.mapping[i] - 1 : remapOldIndex(index);
        mv.visitLocalVariable(name, desc, signature, start, end, newIndex);
    }

    @Override
    public void visitMaxs(int maxStack, int maxLocals) { mv.visitMaxs(maxStack, this.state.nextLocal); }


    /**
     * Shares the state, so both visitors assign from one table.
     */
    public LocalsRemapper(LocalsRemapper remapper) {
        super(327680, remapper.mv);
        this.state = remapper.state;
        this.firstLocal = remapper.firstLocal;
    }
}
