/*
 * Gathers the changes made to one class and renders them as an HTML fragment. Callers record a
 * superclass swap, renamed methods, replaced allocations and rewritten calls; allocations are
 * counted per original type and rewrites per source MethodRef, each keeping the target seen first.
 * buildReport then emits a heading and one section per non-empty category, and hasNoChanges lets a
 * caller skip classes with nothing recorded. compareTo orders reports by class name for sorting.
 */
package html.report;

import dex.model.SignatureParseException;
import dex.model.Signatures;
import dex.model.TypeName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class ClassChangeReport implements Comparable {

    private TypeName type;
    /**
     * Both stay null until setSuperclassChange; newSuperclass alone decides whether the superclass
     * paragraph appears.
     */
    private TypeName oldSuperclass;
    private TypeName newSuperclass;
    private List<MethodChange> renamedMethods;
    /**
     * Keyed by the original type; each value carries the replacement type and how many times it
     * was recorded.
     */
    private Map<TypeName, Allocation> allocations;
    private Map<MethodRef, MethodChange> rewrittenCalls;

    /**
     * Inner class, so it is created through a report instance; count starts at zero and is raised
     * by recordAllocation.
     */
    public class Allocation {
        public int count;
        public final TypeName type;

        public Allocation(TypeName newType) {
            count = 0;
            this.type = newType;
        }
    }

    public static class MethodRef {
        public final String owner;
        public final String name;
        public final String descriptor;

        public MethodRef(String owner, String name, String descriptor) {
            this.owner = owner;
            this.name = name;
            this.descriptor = descriptor;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MethodRef)) {
                return false;
            }
            return owner.equals(((MethodRef)o).owner) &&
                    name.equals(((MethodRef)o).name) &&
                    descriptor.equals(((MethodRef)o).descriptor);
        }

        /**
         * Hashes the name only, which agrees with equals since equal refs share a name; overloads
         * of one name land in the same bucket but still compare unequal.
         */
        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }

    public class MethodChange {
        public final MethodRef from;
        public final MethodRef to;
        public int count;

        /**
         * Uses the enclosing report's class name as owner on both ends, so a rename keeps the
         * method in the same class.
         */
        public MethodChange(String oldName, String oldDescriptor, String newName, String newDescriptor) {
            count = 0;
            from = new MethodRef(type.getName(), oldName, oldDescriptor);
            to = new MethodRef(type.getName(), newName, newDescriptor);
        }

        public MethodChange(MethodRef from, MethodRef to) {
            count = 0;
            this.from = from;
            this.to = to;
        }
    }

    public ClassChangeReport(TypeName type) {
        this.oldSuperclass = null;
        this.newSuperclass = null;
        this.type = type;
        renamedMethods = new ArrayList<>();
        allocations = new HashMap<>();
        rewrittenCalls = new HashMap<>();
    }

    private String describeMethod(String name, String descriptor) {
        return describeMember(name, descriptor, null);
    }

    /**
     * Renders a descriptor as Java-like text; for foo with (I[Ljava/lang/String;)V and owner
     * Landroid/app/Activity; it gives void Activity.foo(int, String[]). An unparseable descriptor
     * gives <unknown> as the return type and an empty parameter list.
     */
    private String describeMember(String name, String descriptor, @Nullable String owner) {
        String returnType = "<unknown>";
        try {
            returnType = Signatures.returnType(descriptor);
        } catch (SignatureParseException ignored) {
            // fall back to the placeholder return type
        }
        List<String> parameters;
        try {
            parameters = Signatures.parameterTypes(descriptor);
        } catch (SignatureParseException ignored) {
            parameters = new ArrayList<>();
        }
        // Reduce joins with comma-space; with no parameters the Optional is empty and orElse
        // supplies the empty string.
        String params = parameters.stream().map(parameter -> describeParameter(parameter)).reduce((a, b) -> a + ", " + b).orElse("");

        String type = toJavaType(returnType);

        if (owner != null) {
            return String.format("%s %s.%s(%s)", type, toJavaType(owner), name, params);
        } else {
            return String.format("%s %s(%s)", type, name, params);
        }
    }

    private String toJavaType(String param) {
        switch (param) {
            case Signatures.BOOLEAN_DESC:
                return "boolean";

            case Signatures.INT_DESC:
                return "int";

            case Signatures.LONG_DESC:
                return "long";

            case Signatures.FLOAT_DESC:
                return "float";

            case Signatures.DOUBLE_DESC:
                return "double";

            case Signatures.VOID_DESC:
                return "void";
        }
        if (param.startsWith(Signatures.ARRAY_PREFIX)) {
            return toJavaType(param.substring(1)) + "[]";
        }
        return new TypeName(param).getSimpleName();
    }

    private Allocation newAllocation(TypeName newType, TypeName originalType) {
        return new Allocation(newType);
    }

    public void recordAllocation(TypeName originalType, TypeName newType) {
        // The first call for an original type fixes its replacement; later calls only add to the
        // count, so (A, B) then (A, C) yields one row A to B with count 2.
        Allocation allocation = allocations.computeIfAbsent(originalType, k -> newAllocation(newType, k));
        allocation.count++;
    }

    @Override
    public int compareTo(Object o) {
        if (!(o instanceof ClassChangeReport)) {
            // This report sorts after any object that is not a report.
            return 1;
        }
        return type.getName().compareTo(((ClassChangeReport)o).type.getName());
    }

    private MethodChange newRewrite(MethodRef fromRef, MethodRef toRef, MethodRef dontCare) {
        return new MethodChange(fromRef, toRef);
    }

    public void recordRewrite(MethodRef fromRef, MethodRef toRef) {
        // A call rewritten to itself is not a change and is not counted.
        if (fromRef.equals(toRef)) {
            return;
        }

        // As with allocations, the target of the first rewrite for a source is kept and later ones
        // only raise the count.
        MethodChange rewrite = rewrittenCalls.computeIfAbsent(fromRef, k -> newRewrite(fromRef, toRef, k));
        rewrite.count++;
    }

    public void addRenamedMethod(String oldName, String oldDescriptor, String newName, String newDescriptor) {
        renamedMethods.add(new MethodChange(oldName, oldDescriptor, newName, newDescriptor));
    }

    private String describeParameter(String param) {
        return toJavaType(param);
    }

    public void setSuperclassChange(TypeName oldSuperclass, TypeName newSuperclass) {
        this.oldSuperclass = oldSuperclass;
        this.newSuperclass = newSuperclass;
    }

    public TypeName getType() {
        return type;
    }

    public HtmlElement buildReport() throws IOException {
        HtmlElement div = new HtmlElement("div");
        div.heading1("class " + type.getName());

        // Requires oldSuperclass to be set whenever newSuperclass is, since its name is read here.
        if (newSuperclass != null) {
            div.paragraph("Base class " + oldSuperclass.getName() + " changed to " + newSuperclass.getName());
        }

        if (!renamedMethods.isEmpty()) {
            div.heading2("Renamed Methods");
            HtmlElement table = div.table();

            // Renamed methods are listed without owner and without a header row, in the order they
            // were added.
            for (MethodChange methodChange: renamedMethods) {
                HtmlElement row = table.row();
                row.cell(describeMethod(methodChange.from.name, methodChange.from.descriptor));
                row.cell("\u2192");
                row.cell(describeMethod(methodChange.to.name, methodChange.to.descriptor));
            }
        }

        if (!allocations.isEmpty()) {
            div.heading2("Changed allocations");
            HtmlElement table = div.table();

            HtmlElement header = table.row();
            header.headerCell("From");
            header.headerCell("");
            header.headerCell("To");
            header.headerCell("Count");

            // Rows follow HashMap iteration order, not the order of recording.
            for (Map.Entry<TypeName, Allocation> e: allocations.entrySet()) {
                HtmlElement row = table.row();
                row.cell(e.getKey().getName());
                row.cell("\u2192");
                row.cell(e.getValue().type.getName());
                row.cell(String.format("%d", e.getValue().count));
            }
        }

        if (!rewrittenCalls.isEmpty()) {
            div.heading2("Rewritten method calls");
            HtmlElement table = div.table();
            HtmlElement header = table.row();
            header.headerCell("From");
            header.headerCell("");
            header.headerCell("To");
            header.headerCell("Count");

            for (MethodChange methodChange: rewrittenCalls.values()) {
                HtmlElement row = table.row();
                row.cell(describeMember(methodChange.from.name, methodChange.from.descriptor, methodChange.from.owner));
                row.cell("\u2192");
                row.cell(describeMember(methodChange.to.name, methodChange.to.descriptor, methodChange.to.owner));
                // Locale.US keeps the count in plain Western digits regardless of the default
                // locale.
                row.cell(String.format(Locale.US, "%d", methodChange.count));
            }
        }

        return div;
    }

    public boolean hasNoChanges() {
        // True only when no category holds an entry; ReportWriter then writes no page for the
        // class.
        return newSuperclass == null &&
                renamedMethods.isEmpty() &&
                allocations.isEmpty() &&
                rewrittenCalls.isEmpty();
    }
}
