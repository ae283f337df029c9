/*
 * Receives positional query arguments; the boxed parameter types allow null values.
 */
package app.value;

public interface BindingSink {
    void bindString(int index, String value);
    void bindLong(int index, Long value);
    void bindDouble(int index, Double value);
    void bindBoolean(int index, Boolean value);
}
