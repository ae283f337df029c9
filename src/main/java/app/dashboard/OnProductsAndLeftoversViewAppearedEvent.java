/*
 * Dashboard event that takes no input: every instance holds the same fixed route string, so any
 * two instances are equal and share one hash code.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class OnProductsAndLeftoversViewAppearedEvent implements DashboardEvent {

    /**
     * The route is fixed here instead of being passed in, and this is what makes all instances
     * equal to one another.
     */
    public final String screenRoute = "products_reports_screen";

    public OnProductsAndLeftoversViewAppearedEvent() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }


        if (!(obj instanceof OnProductsAndLeftoversViewAppearedEvent)) {
            return false;
        }

        return Intrinsics.areEqual(this.screenRoute, ((OnProductsAndLeftoversViewAppearedEvent) obj).screenRoute);
    }

    public int hashCode() {
        return this.screenRoute.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnProductsAndLeftoversViewAppeared(screenRoute=").append(this.screenRoute).append(")").toString();
    }
}
