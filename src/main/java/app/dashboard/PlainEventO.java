/*
 * Dashboard event with no data, exposed as the shared constant INSTANCE.
 */
package app.dashboard;

public final class PlainEventO implements DashboardEvent {

    public static final PlainEventO INSTANCE = new PlainEventO();
}
