/*
 * Event sent when the movement screen appears; the view model reacts by launching a
 * SubmitCheckRunner coroutine that is given this event.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnViewAppeared implements ProductMovementEvent {
    public final String screenRoute;

    public OnViewAppeared() {
        // The route is fixed, so any two instances are equal and share one hash code.
        this.screenRoute = "product_movement_screen";
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnViewAppeared)) return false;
        OnViewAppeared other = (OnViewAppeared) p;
        if (!Intrinsics.areEqual(this.screenRoute, other.screenRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.screenRoute.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnViewAppeared(screenRoute=").append(this.screenRoute).append(")").toString();
    }
}
