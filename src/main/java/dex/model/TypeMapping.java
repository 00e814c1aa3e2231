/*
 * Records a rename from one type to another; each end accepts either a dotted name or an L...;
 * descriptor and is normalized by TypeName.
 */
package dex.model;

public class TypeMapping {
    private final TypeName from;
    private final TypeName to;

    public TypeMapping(String from, String to) {
        this.from = new TypeName(from);
        this.to = new TypeName(to);
    }

    public TypeName getTo() {
        return to;
    }

    public TypeName getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return from.getDescriptor() + "-" + to.getDescriptor();
    }
}
