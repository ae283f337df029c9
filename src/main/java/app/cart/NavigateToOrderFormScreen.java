/*
 * Navigation command carrying the product items to hand to the order form; it offers only a
 * getter, with no copy or component1 like the sibling commands.
 */
package app.cart;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class NavigateToOrderFormScreen implements CartNavigation {
    private final List productItems;

    /**
     * Accepts only an ImmutableList but stores it under the plain List type, and the getter
     * returns that same reference.
     */
    public NavigateToOrderFormScreen(ImmutableList productItems) {
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        this.productItems = productItems;
    }

    public final List getProductItems() {
        return this.productItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToOrderFormScreen)) {
            return false;
        }
        NavigateToOrderFormScreen navigateToOrderFormScreen = (NavigateToOrderFormScreen) obj;
        // Equality defers to the lists' own equals.
        return Intrinsics.areEqual(this.productItems, navigateToOrderFormScreen.productItems);
    }

    public int hashCode() {
        return this.productItems.hashCode();
    }

    public String toString() {
        return "NavigateToOrderFormScreen(productItems=" + this.productItems + ')';
    }
}
