/*
 * Immutable pair of strings, a name and a value; neither is checked for null.
 */
package transport.storage;

public final class ColumnPair {
    public final String name;
    public final String value;

    public ColumnPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
