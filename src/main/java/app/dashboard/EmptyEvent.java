/*
 * Two shared screen events with no fields, told apart only by identity because equals is not
 * overridden.
 */
package app.dashboard;

public final class EmptyEvent implements ScreenEvent {
    public static final EmptyEvent primary = new EmptyEvent();
    public static final EmptyEvent secondary = new EmptyEvent();
}
