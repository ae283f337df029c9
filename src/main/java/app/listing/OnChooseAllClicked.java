/*
 * Product event carrying a list of items, compared by list equality, which depends on element
 * order.
 */
package app.listing;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnChooseAllClicked implements ProductEvent {
    public final List items;

    /**
     * No null check is made here; hashCode dereferences the list, so callers must pass a non-null
     * one.
     */
    public OnChooseAllClicked(ArrayList list) {
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChooseAllClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((OnChooseAllClicked) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "OnChooseAllClicked(items=" + this.items + ")";
    }
}
