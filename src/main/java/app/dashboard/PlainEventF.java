/*
 * Dashboard event with no data, exposed as the shared constant INSTANCE.
 */
package app.dashboard;

public final class PlainEventF implements DashboardEvent {
    public static final PlainEventF INSTANCE = new PlainEventF();
}
