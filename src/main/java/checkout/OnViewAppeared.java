/*
 * Immutable order-form event carrying the customer id, product id and ProductItem list supplied
 * when the view appears; every field may be null, and equals, hashCode and toString each tolerate
 * that.
 */
package checkout;

import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class OnViewAppeared implements OrderFormEvent {
    public final UUID customerId;
    public final UUID productId;
    public final List<ProductItem> productItems;

    /**
     * No null checks here; the list reference is stored as given, so if the caller later mutates
     * that list, this event's equality and hash change with it.
     */
    public OnViewAppeared(UUID customerId, UUID productId, List<ProductItem> productItems) {
        this.customerId = customerId;
        this.productId = productId;
        this.productItems = productItems;
    }

    public final UUID getCustomerId() {
        return this.customerId;
    }

    public final UUID getProductId() {
        return this.productId;
    }

    public final List<ProductItem> getProductItems() {
        return this.productItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnViewAppeared)) {
            return false;
        }
        OnViewAppeared onViewAppeared = (OnViewAppeared) obj;
        // Fields are compared in order customer, product, items; areEqual treats two nulls as
        // equal, so an event with all fields null equals another like it.
        if (!Intrinsics.areEqual(this.customerId, onViewAppeared.customerId) || !Intrinsics.areEqual(this.productId, onViewAppeared.productId) || !Intrinsics.areEqual(this.productItems, onViewAppeared.productItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds as (customer * 31 + product) * 31 + items, each null counting as 0; all
        // null gives 0, and a customer hash of 1 with the rest null gives 961.
        UUID customer = this.customerId;
        int itemsHash = 0;
        int customerHash = (customer == null ? 0 : customer.hashCode()) * 31;
        UUID product = this.productId;
        int productHash = (customerHash + (product == null ? 0 : product.hashCode())) * 31;
        List<ProductItem> items = this.productItems;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return productHash + itemsHash;
    }

    @Override
    public final String toString() {
        return "OnViewAppeared(customerId=" + this.customerId + ", productId=" + this.productId + ", productItems=" + this.productItems + ')';
    }
}
