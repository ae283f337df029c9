/*
 * A navigation event that carries one order UUID. Two events are equal, and hash alike, exactly
 * when their orderId values are equal.
 */
package checkout;

import java.util.UUID;

public final class NavigateToBarcodeDetectionScreen implements NavigationEvent {

    public final UUID orderId;

    public NavigateToBarcodeDetectionScreen(UUID orderId) {
        // A null orderId is rejected here, so hashCode can call orderId.hashCode() without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToBarcodeDetectionScreen)) return false;
        NavigateToBarcodeDetectionScreen that = (NavigateToBarcodeDetectionScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(orderId, that.orderId);
    }

    public int hashCode() {
        return orderId.hashCode();
    }

    public String toString() {
        return "NavigateToBarcodeDetectionScreen(orderId=" + orderId + ")";
    }
}
