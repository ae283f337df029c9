/*
 * Dashboard event with no arguments whose constructor always sets the same route literal, so every
 * instance equals every other and all share one hash code.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class OnSalesReportsViewAppearedEvent implements DashboardEvent {


    public final String screenRoute;

    public OnSalesReportsViewAppearedEvent() {

        // Fixing the route here, instead of taking it as a parameter, is what makes all instances
        // equal.
        this.screenRoute = "sales_reports_screen";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSalesReportsViewAppearedEvent)) {
            return false;
        }

        return Intrinsics.areEqual(this.screenRoute, ((OnSalesReportsViewAppearedEvent) obj).screenRoute);
    }

    public int hashCode() {

        return this.screenRoute.hashCode();
    }

    public String toString() {

        return new StringBuilder("OnSalesReportsViewAppeared(screenRoute=").append(this.screenRoute).append(")").toString();
    }
}
