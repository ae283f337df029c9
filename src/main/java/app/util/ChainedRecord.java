/*
 * Holds a label, a chain of value nodes and a stats object, and prints them in braces only when
 * kind is 0; the no-argument constructor fixes kind at 2.
 */
package app.util;

import java.util.Arrays;

public final class ChainedRecord {
    public final int kind;
    public Object label;
    public Object head;
    public Object stats;

    public ChainedRecord() {
        this.kind = 2;
    }

    @Override
    public final String toString() {
        // Only kind 0 renders the label and the chained values.
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.label);
                sb.append('{');
                // head is a sentinel node, so printing starts at head.next and skips it.
                ValueNode node = (ValueNode) ((ValueNode) this.head).next;
                // The prefix starts empty so that ", " appears only between values and never
                // before the first one.
                String prefix = "";
                while (node != null) {
                    Object value = node.value;
                    sb.append(prefix);
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Wrapping the array in a one-element array and stripping the outer
                        // brackets gives its deep form, e.g. int[]{1, 2} becomes "[[1, 2]]" and
                        // then "[1, 2]".
                        String str = Arrays.deepToString(new Object[]{value});
                        sb.append(str, 1, str.length() - 1);
                    }
                    node = (ValueNode) node.next;
                    prefix = ", ";
                }
                sb.append('}');
                String sb2 = sb.toString();
                return sb2;
            default:
                return super.toString();
        }
    }
}
