package app.sync3;

/**
 * The three fixed events that app.chart.ActionDispatcher sends for its kinds 21, 22 and 23. They carry no
 * data and are compared by identity.
 */
public final class CommonSignal {
    public static final CommonSignal first = new CommonSignal();
    public static final CommonSignal second = new CommonSignal();
    public static final CommonSignal third = new CommonSignal();
}
