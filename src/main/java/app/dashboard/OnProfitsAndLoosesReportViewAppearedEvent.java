/*
 * Dashboard event with no arguments; the constructor always sets its route to the same literal, so
 * all instances are equal and hash alike.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class OnProfitsAndLoosesReportViewAppearedEvent implements DashboardEvent {

    public final String screenRoute;

    public OnProfitsAndLoosesReportViewAppearedEvent() {

        this.screenRoute = "profits_and_looses_reports_screen";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProfitsAndLoosesReportViewAppearedEvent)) {
            return false;
        }

        // The route strings are identical for every instance, so this comparison returns true for
        // any other instance of this class.
        return Intrinsics.areEqual(this.screenRoute, ((OnProfitsAndLoosesReportViewAppearedEvent) obj).screenRoute);
    }

    public int hashCode() {
        return this.screenRoute.hashCode();
    }

    public String toString() {
        return new StringBuilder("OnProfitsAndLoosesReportViewAppeared(screenRoute=").append(this.screenRoute).append(")").toString();
    }
}
