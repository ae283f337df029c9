package app.period2;

// Both instances toggle the time period bottom sheet.
public final class SimpleEvent implements ProductState {
    /**
     * There are no fields and no equals override, so each instance is equal only to itself.
     */
    public static final SimpleEvent first = new SimpleEvent();
    public static final SimpleEvent second;

    static {
        second = new SimpleEvent();
    }
}
