/*
 * Three navigation events that carry no data. equals is not overridden, so each one is matched by
 * identity.
 */
package checkout;

public final class SimpleNavigationEvent implements NavigationEvent {
    public static final SimpleNavigationEvent navigationEvent1 = new SimpleNavigationEvent();
    public static final SimpleNavigationEvent navigationEvent2 = new SimpleNavigationEvent();
    public static final SimpleNavigationEvent navigationEvent3 = new SimpleNavigationEvent();
}
