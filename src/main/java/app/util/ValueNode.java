package app.util;

/**
 * One link of ChainedRecord's chain of values: its value and the next link, or null at the end.
 */
public final class ValueNode {
    public Object value;
    public Object next;
}
