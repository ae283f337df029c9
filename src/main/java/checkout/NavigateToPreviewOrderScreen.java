/*
 * A navigation event that carries a list of product items. Equality compares the lists' contents.
 */
package checkout;

import java.util.ArrayList;
import java.util.List;

public final class NavigateToPreviewOrderScreen implements NavigationEvent {
    public final List productItems;

    public NavigateToPreviewOrderScreen(ArrayList productItems) {
        // Stores the list reference as passed, with no null check. Later changes to that list
        // change this event's equals, hashCode and toString results.
        this.productItems = productItems;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateToPreviewOrderScreen)) return false;
        NavigateToPreviewOrderScreen that = (NavigateToPreviewOrderScreen) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(productItems, that.productItems);
    }

    public int hashCode() {
        return productItems.hashCode();
    }

    public String toString() {
        return "NavigateToPreviewOrderScreen(productItems=" + productItems + ")";
    }
}
