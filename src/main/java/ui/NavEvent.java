/*
 * Three singleton navigation events, told apart only by reference because equals is inherited from
 * Object.
 */
package ui;

public final class NavEvent implements NavigationEvent {
    public static final NavEvent back = new NavEvent();
    public static final NavEvent close = new NavEvent();
    public static final NavEvent retry = new NavEvent();
}
