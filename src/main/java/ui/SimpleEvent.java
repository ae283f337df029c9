/*
 * Six payload-free screen events held as singletons; with no equals override, the view model's
 * Intrinsics.areEqual checks against them come down to reference identity.
 */
package ui;

public final class SimpleEvent implements ProductMovementEvent {
    public static final SimpleEvent load = new SimpleEvent();
    public static final SimpleEvent clear = new SimpleEvent();
    public static final SimpleEvent toggleRights = new SimpleEvent();
    public static final SimpleEvent toggleAdDialog = new SimpleEvent();
    public static final SimpleEvent save = new SimpleEvent();
    public static final SimpleEvent toggleFilterDropDown = new SimpleEvent();
}
