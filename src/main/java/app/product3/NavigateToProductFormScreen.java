/*
 * Describes a navigation target for the product form with three optional values: a product id, a
 * model string and the last unit used. Any of them may be null. The int mask in the constructor
 * clears chosen arguments. equals, hashCode and toString cover all three fields in declaration
 * order.
 */
package app.product3;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import app.measure.MeasureUnit;

public final class NavigateToProductFormScreen implements NavigationDestination {
    public final UUID productId;
    public final String model;
    public final MeasureUnit lastProductUnit;

    // Each set bit of mask replaces the matching argument with null.
    public NavigateToProductFormScreen(UUID productId, String model, MeasureUnit lastProductUnit, int mask) {
        super();
        // Example: mask 5 sets bits 1 and 4, so productId and lastProductUnit become null while
        // model keeps the passed value. Mask 0 keeps all three arguments.
        if ((mask & 1) != 0) {
            productId = null;
        }

        if ((mask & 2) != 0) {
            model = null;
        }

        if ((mask & 4) != 0) {
            lastProductUnit = null;
        }

        this.productId = productId;
        this.model = model;
        this.lastProductUnit = lastProductUnit;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) return result;
        if (!(other instanceof NavigateToProductFormScreen)) return false;
        if (!Intrinsics.areEqual(this.productId, ((NavigateToProductFormScreen) other).productId)) return false;
        if (!Intrinsics.areEqual(this.model, ((NavigateToProductFormScreen) other).model)) return false;
        // The unit is compared with != by reference, not through equals, unlike the other two
        // fields.
        if (this.lastProductUnit != ((NavigateToProductFormScreen) other).lastProductUnit) return false;
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the fields with multiplier 31 and counts each null as 0, so the result is
        // (h(productId) * 31 + h(model)) * 31 + h(lastProductUnit). An instance with all three
        // fields null hashes to 0.
        int i = (((this.productId == null ? 0 : this.productId.hashCode()) * 31) + (this.model == null ? 0 : this.model.hashCode())) * 31;
        if (this.lastProductUnit != null) {
            result = this.lastProductUnit.hashCode();
        }
        return i + result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("NavigateToProductFormScreen(productId=").append(this.productId).append(", model=").append(this.model).append(", lastProductUnit=").append(this.lastProductUnit).append(')').toString();
    }
}
