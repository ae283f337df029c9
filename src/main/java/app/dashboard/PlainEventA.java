/*
 * Dashboard event type with ten shared constant instances that carry no data.
 */
package app.dashboard;

public final class PlainEventA implements DashboardEvent {
    /**
     * equals is not overridden, so each constant equals only itself: eventA and eventB are
     * different events even though they have the same class.
     */
    public static final PlainEventA eventA = new PlainEventA();

    public static final PlainEventA eventB = new PlainEventA();

    public static final PlainEventA eventC = new PlainEventA();

    public static final PlainEventA eventD = new PlainEventA();

    public static final PlainEventA eventE = new PlainEventA();

    public static final PlainEventA eventF = new PlainEventA();

    public static final PlainEventA eventG = new PlainEventA();

    public static final PlainEventA eventH = new PlainEventA();

    public static final PlainEventA eventI = new PlainEventA();

    public static final PlainEventA eventJ = new PlainEventA();
}
