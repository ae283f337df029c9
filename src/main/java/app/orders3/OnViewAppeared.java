/*
 * A view event signalling that the orders list screen appeared. Every instance carries the same
 * fixed route string, so any two instances are equal and share one hash code.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

public final class OnViewAppeared implements ViewEvent {
    public final String screenRoute;

    public OnViewAppeared() {
        // The route is set here rather than passed in, and equals, hashCode and toString all
        // depend on it.
        this.screenRoute = "orders_list_screen";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnViewAppeared)) {
            return false;
        }
        OnViewAppeared onViewAppeared = (OnViewAppeared) object;
        if (!Intrinsics.areEqual(this.screenRoute, onViewAppeared.screenRoute)) {
            return false;
        }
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
