/*
 * A ProductState event that names the screen route that came into view;
 * TimePeriodViewModel.onEvent records the route and starts a load for it. Equality and hash depend
 * only on the route string.
 */
package app.period2;

public final class OnViewAppeared implements ProductState {
    public final String screenRoute;

    public OnViewAppeared(String screenRoute) {
        // A null route throws here, so screenRoute is always non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenRoute, "screenRoute");
        this.screenRoute = screenRoute;
    }

    @Override
    public final String toString() {
        return "OnViewAppeared(screenRoute=" + this.screenRoute + ")";
    }

    @Override
    public final int hashCode() {
        return this.screenRoute.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnViewAppeared)) {
            return false;
        }
        OnViewAppeared onViewAppeared = (OnViewAppeared)object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.screenRoute, onViewAppeared.screenRoute);
    }
}
