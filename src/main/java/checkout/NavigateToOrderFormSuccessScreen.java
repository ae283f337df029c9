/*
 * A navigation event that carries an order UUID and an editing flag. Equality needs both fields to
 * match.
 */
package checkout;

import java.util.UUID;

public final class NavigateToOrderFormSuccessScreen implements NavigationEvent {
    public final UUID orderId;
    public final boolean isEditing;

    public NavigateToOrderFormSuccessScreen(UUID orderId, boolean isEditing) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.isEditing = isEditing;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToOrderFormSuccessScreen)) return false;
        NavigateToOrderFormSuccessScreen that = (NavigateToOrderFormSuccessScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(orderId, that.orderId) && isEditing == that.isEditing;
    }

    public int hashCode() {
        // Folds the flag into the hash. For example, the same orderId gives hashes h*31 and h*31+1
        // for isEditing false and true, so the two variants usually hash apart.
        return orderId.hashCode() * 31 + (isEditing ? 1 : 0);
    }

    public String toString() {
        return "NavigateToOrderFormSuccessScreen(orderId=" + orderId + ", isEditing=" + isEditing + ")";
    }
}
