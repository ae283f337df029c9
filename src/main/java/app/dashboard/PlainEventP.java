/*
 * Dashboard event with no data, exposed as the shared constant INSTANCE.
 */
package app.dashboard;

public final class PlainEventP implements DashboardEvent {
    public static final PlainEventP INSTANCE = new PlainEventP();
}
