/*
 * A navigation command naming one order by UUID, which OrdersEventCollector sends when a
 * NavigateUp listing event arrives. Equality, hash and text all come from the order id alone.
 */
package app.orders3;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class NavigateToOrderDetailsScreen implements NavigationCommand {
    public final UUID orderId;

    public NavigateToOrderDetailsScreen(UUID uuid) {
        // A null id is rejected here, which lets hashCode call orderId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(uuid, "orderId");
        this.orderId = uuid;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToOrderDetailsScreen)) {
            return false;
        }
        NavigateToOrderDetailsScreen navigateToOrderDetailsScreen = (NavigateToOrderDetailsScreen) object;
        if (!Intrinsics.areEqual(this.orderId, navigateToOrderDetailsScreen.orderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.orderId.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToOrderDetailsScreen(orderId=" + this.orderId + ")";
    }
}
